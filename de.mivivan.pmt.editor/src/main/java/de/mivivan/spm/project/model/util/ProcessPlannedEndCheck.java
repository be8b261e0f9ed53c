/*
 * Warns about each ProcessModule whose planned end date is null and ties the diagnostic to the
 * plannedEndDate feature. The date's value and the module's status are not judged, and other
 * objects pass.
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
 * "Process Module has a planned end date".
 */
public class ProcessPlannedEndCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.project.model.util.ProcessPlannedEndCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ProcessPlannedEndCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (eObject instanceof ProcessModule && ((ProcessModule) eObject).getPlannedEndDate() == null) {
			// A module without this date is also skipped by the planned end comparisons, which
			// need both dates set.
			findings.add("no planned end date", ReferenceProcessPackage.Literals.PROCESS_MODULE__PLANNED_END_DATE);
		}
	}
}
