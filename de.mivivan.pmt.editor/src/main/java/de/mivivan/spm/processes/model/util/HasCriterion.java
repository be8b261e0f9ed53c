/*
 * Warns on explicit verification modules that have no sub-process modules and no criteria.
 * Implicit modules are exempt, and so are modules with sub-modules. The finding is attached to the
 * criteria feature.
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
 * "Verification Module corresponds to Criteria": an explicit verification module without sub-
 * modules (an atomic check) has criteria.
 */
public class HasCriterion extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.HasCriterion";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public HasCriterion() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		// All four conditions must hold: an explicit module with one sub-module and no criteria
		// passes, as does an implicit module with none.
		if (eObject instanceof VerificationModule && !((VerificationModule) eObject).isImplicit()
				&& ((VerificationModule) eObject).getSubProcessModules().isEmpty() && ((VerificationModule) eObject).getCriteria().isEmpty()) {
			findings.add("no criteria", ReferenceProcessPackage.Literals.VERIFICATION_MODULE__CRITERIA);
		}
	}
}
