/*
 * For a process module that refines or instantiates another, checks that every input and output
 * artifact of that template has a counterpart among the module's own inputs or outputs. A
 * counterpart is one of the module's artifacts that is the template's artifact itself or reaches
 * it by following refinedArtifact. Both templates are tested in turn, so a gap is reported once
 * per template, with a finding that points at the template and the artifact.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ProcessModule;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Process Modules have compatible interface": a process module that refines another or is an
 * instance of one has a counterpart for each of its input and output artifacts: the same artifact
 * or one that refines it.
 */
public class InterfaceCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.InterfaceCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public InterfaceCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof ProcessModule)) {
			return;
		}
		ProcessModule processModule = (ProcessModule) eObject;
		// Arrays.asList accepts nulls, so a missing refinement or instance reaches the loop and is
		// skipped by the continue.
		for (ProcessModule template : Arrays.asList(processModule.getRefinedProcessModule(), processModule.getInstanceOfProcessModule())) {
			if (template == null) {
				continue;
			}
			for (Artifact artifact : template.getInputArtifacts()) {
				if (!hasCounterpart(processModule.getInputArtifacts(), artifact)) {
					findings.add("no input for " + artifact.getName() + " of " + template.getName(), template, artifact);
				}
			}
			for (Artifact artifact : template.getOutputArtifacts()) {
				if (!hasCounterpart(processModule.getOutputArtifacts(), artifact)) {
					findings.add("no output for " + artifact.getName() + " of " + template.getName(), template, artifact);
				}
			}
		}
	}

	/**
	 * Walks each candidate, then its refined artifact, then that one's, and so on. With inputs
	 * [X], X refining Y and Y refining Z, the template artifact Z is matched.
	 */
	private static boolean hasCounterpart(List<Artifact> artifacts, Artifact artifact) {
		for (Artifact candidate : artifacts) {
			// A fresh set per candidate keeps one candidate's chain from cutting short the next.
			Set<Artifact> visited = new HashSet<Artifact>();
			// visited.add returns false on a repeat, so a refinement cycle such as X to Y to X
			// ends after two steps instead of looping.
			for (Artifact refined = candidate; refined != null && visited.add(refined); refined = refined.getRefinedArtifact()) {
				if (refined == artifact) {
					return true;
				}
			}
		}
		return false;
	}
}
