/*
 * Warns about each applicable Compliance that has no contained compliances and no verification
 * modules. The finding names the verificationModules feature, so the diagnostic is tied to it.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.ReferenceProcessPackage;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Compliances are linked with Verification Modules": an applicable compliance without contained
 * compliances is verified by a verification module.
 */
public class VandVLinks extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.VandVLinks";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public VandVLinks() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		// All three conditions must hold. A compliance that is not applicable, or that has
		// contained compliances, is never flagged, whatever its verification modules.
		if (eObject instanceof Compliance && ((Compliance) eObject).isApplicable()
				&& ((Compliance) eObject).getContainedCompliances().isEmpty() && ((Compliance) eObject).getVerificationModules().isEmpty()) {
			findings.add("verified by no verification module", ReferenceProcessPackage.Literals.COMPLIANCE__VERIFICATION_MODULES);
		}
	}
}
