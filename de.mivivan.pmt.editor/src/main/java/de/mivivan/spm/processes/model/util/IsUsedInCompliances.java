/*
 * Warns on each verification module whose verified compliances list is empty, attaching the
 * finding to that feature. Unlike HasCriterion, implicit modules and modules with sub-modules are
 * checked too.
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
 * "Verification Module is used in Compliances": a verification module verifies a compliance.
 */
public class IsUsedInCompliances extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.IsUsedInCompliances";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public IsUsedInCompliances() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		// A module gets at most one finding here, whatever its other links.
		if (eObject instanceof VerificationModule && ((VerificationModule) eObject).getVerifiedCompliances().isEmpty()) {
			findings.add("verifies no compliance", ReferenceProcessPackage.Literals.VERIFICATION_MODULE__VERIFIED_COMPLIANCES);
		}
	}
}
