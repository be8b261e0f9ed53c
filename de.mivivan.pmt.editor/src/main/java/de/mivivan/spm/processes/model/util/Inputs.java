package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ProcessModule;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Process Modules have inputs": each input artifact of a process module is available to it: a
 * project input or created by another process module.
 */
public class Inputs extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.Inputs";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public Inputs() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof ProcessModule)) {
			return;
		}
		for (Artifact artifact : ((ProcessModule) eObject).getInputArtifacts()) {
			if (!artifact.isProjectInput() && artifact.getCreatedByProcessModules().stream().allMatch(creator -> creator == eObject)) {
				findings.add("input " + artifact.getName() + " is no project input and created by no other process module", artifact);
			}
		}
	}
}
