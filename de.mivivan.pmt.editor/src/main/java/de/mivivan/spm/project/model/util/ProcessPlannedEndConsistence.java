/*
 * Warns about a ProcessModule planned to end before its own planned start, and about one planned
 * to end after the process module that directly contains it. Each comparison uses isBefore, so a
 * missing date on either side produces no finding.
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
 * "Process Module planned end consistency": a process module is not planned to end before its
 * planned start, nor after the planned end of the process module that contains it.
 */
public class ProcessPlannedEndConsistence extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.project.model.util.ProcessPlannedEndConsistence";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ProcessPlannedEndConsistence() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof ProcessModule)) {
			return;
		}
		ProcessModule processModule = (ProcessModule) eObject;
		if (isBefore(processModule.getPlannedEndDate(), processModule.getPlannedStartDate())) {
			findings.add("planned end before its planned start", ReferenceProcessPackage.Literals.PROCESS_MODULE__PLANNED_END_DATE);
		}
		// This check is skipped when the direct container is not a ProcessModule. A container
		// planned to end on the 15th, holding this module planned to end on the 20th, is flagged,
		// and the container is the related object.
		if (processModule.eContainer() instanceof ProcessModule
				&& isBefore(((ProcessModule) processModule.eContainer()).getPlannedEndDate(), processModule.getPlannedEndDate())) {
			findings.add("planned end after that of its container", processModule.eContainer());
		}
	}
}
