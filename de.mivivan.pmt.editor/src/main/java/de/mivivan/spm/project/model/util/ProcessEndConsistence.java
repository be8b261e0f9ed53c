/*
 * Warns when a ProcessModule's end date and DONE status disagree, and once for each direct sub
 * process module that ends after it. The checks are independent, so one module can yield a status
 * finding and several sub findings in one run.
 */
package de.mivivan.spm.project.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ProcessStatus;
import metaModel.referenceProcess.ReferenceProcessPackage;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Process Module end consistency": a process module has an end date exactly when it is done, and
 * does not end before one of its sub process modules.
 */
public class ProcessEndConsistence extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.project.model.util.ProcessEndConsistence";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ProcessEndConsistence() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof ProcessModule)) {
			return;
		}
		ProcessModule processModule = (ProcessModule) eObject;
		boolean done = processModule.getStatus() == ProcessStatus.DONE;
		// Works as an exclusive or: DONE with no end date reports "done without an end date", and
		// an end date without DONE reports "an end date but not done".
		if (done != (processModule.getEndDate() != null)) {
			findings.add(done ? "done without an end date" : "an end date but not done", ReferenceProcessPackage.Literals.PROCESS_MODULE__END_DATE);
		}
		for (ProcessModule sub : processModule.getSubProcessModules()) {
			// Only direct subs are compared, and only when both end dates are set. A parent ending
			// on the 8th with a sub ending on the 9th is flagged, with the sub as the related
			// object.
			if (isBefore(processModule.getEndDate(), sub.getEndDate())) {
				findings.add("ends before its sub process module " + sub.getName(), sub);
			}
		}
	}
}
