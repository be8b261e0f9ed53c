/*
 * Warns on each tool whose process modules list is empty, attaching the finding to that feature.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.referenceProcess.Tool;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Tool used in Process": a tool is used by a process module.
 */
public class ToolUsedInProcess extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.ToolUsedInProcess";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ToolUsedInProcess() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		// Non-tool objects fall through with no finding.
		if (eObject instanceof Tool && ((Tool) eObject).getProcessModules().isEmpty()) {
			findings.add("used by no process module", ReferenceProcessPackage.Literals.TOOL__PROCESS_MODULES);
		}
	}
}
