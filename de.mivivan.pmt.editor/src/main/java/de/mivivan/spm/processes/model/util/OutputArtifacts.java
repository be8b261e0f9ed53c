/*
 * Warns on each process module whose output artifacts list is empty, attaching the finding to that
 * feature. It mirrors InputArtifacts.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessPackage;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Process Modules have output Artifacts": a process module creates an artifact.
 */
public class OutputArtifacts extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.OutputArtifacts";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public OutputArtifacts() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		// There is one test per module, so a module gets at most one finding from this rule.
		if (eObject instanceof ProcessModule && ((ProcessModule) eObject).getOutputArtifacts().isEmpty()) {
			findings.add("no output artifacts", ReferenceProcessPackage.Literals.PROCESS_MODULE__OUTPUT_ARTIFACTS);
		}
	}
}
