/*
 * Reports an error for a VerificationModule unless its verifies list holds exactly one element and
 * that element is also one of its input artifacts; other objects pass.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.referenceProcess.VerificationModule;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Verification Module verifies exactly one input": a verification module verifies one element,
 * and it is one of its input artifacts.
 */
public class VerifiesExactOneInput extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.VerifiesExactOneInput";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public VerifiesExactOneInput() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof VerificationModule)) {
			return;
		}
		VerificationModule verificationModule = (VerificationModule) eObject;
		// The size test runs first, so get(0) is only reached when the list has exactly one entry.
		// With two entries the detail reads "verifies 2 elements, not exactly one of its inputs",
		// and with one entry that is no input it reads "verifies 1 elements".
		if (verificationModule.getVerifies().size() != 1 || !verificationModule.getInputArtifacts().contains(verificationModule.getVerifies().get(0))) {
			findings.add("verifies " + verificationModule.getVerifies().size() + " elements, not exactly one of its inputs",
					ReferenceProcessPackage.Literals.IVERIFIER__VERIFIES);
		}
	}
}
