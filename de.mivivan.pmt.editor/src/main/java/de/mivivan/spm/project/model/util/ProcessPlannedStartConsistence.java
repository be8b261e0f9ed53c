package de.mivivan.spm.project.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.ProcessModule;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Process Module planned start consistency": a process module is not planned to start before the
 * process module that contains it, nor before the planned end of a process module before it
 * (beforeProcessModules).
 */
public class ProcessPlannedStartConsistence extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.project.model.util.ProcessPlannedStartConsistence";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ProcessPlannedStartConsistence() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof ProcessModule)) {
			return;
		}
		ProcessModule processModule = (ProcessModule) eObject;
		if (processModule.eContainer() instanceof ProcessModule
				&& isBefore(processModule.getPlannedStartDate(), ((ProcessModule) processModule.eContainer()).getPlannedStartDate())) {
			findings.add("planned start before that of its container", processModule.eContainer());
		}
		for (ProcessModule before : processModule.getBeforeProcessModules()) {
			if (isBefore(processModule.getPlannedStartDate(), before.getPlannedEndDate())) {
				findings.add("planned start before the planned end of " + before.getName(), before);
			}
		}
	}
}
