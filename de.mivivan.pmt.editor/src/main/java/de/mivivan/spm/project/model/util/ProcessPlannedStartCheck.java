/*
 * Warns about each ProcessModule whose planned start date is null and ties the diagnostic to the
 * plannedStartDate feature. Other objects, and modules with any date set, pass.
 */
package de.mivivan.spm.project.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessPackage;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Process Module has a planned start date".
 */
public class ProcessPlannedStartCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.project.model.util.ProcessPlannedStartCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ProcessPlannedStartCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (eObject instanceof ProcessModule && ((ProcessModule) eObject).getPlannedStartDate() == null) {
			// The severity comes from the constructor, so this is a warning, yet validate still
			// returns false for the module because a diagnostic was produced.
			findings.add("no planned start date", ReferenceProcessPackage.Literals.PROCESS_MODULE__PLANNED_START_DATE);
		}
	}
}
