/*
 * Looks for four self-references: a process module reaching itself through afterProcessModules or
 * through refinedProcessModule, and an artifact reaching itself through dependsOnArtifacts or
 * through refinedArtifact. Each test hands isOnCycle the object and a function that gives an
 * object's successors. Each cycle found is reported against the matching feature, so one object
 * can get up to two findings.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Collections;
import java.util.Map;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessPackage;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Process elements have no cycles": a process module neither follows (afterProcessModules) nor
 * refines itself, an artifact neither depends on nor refines itself, directly or through others.
 */
public class CycleCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.CycleCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public CycleCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (eObject instanceof ProcessModule) {
			if (isOnCycle(eObject, next -> ((ProcessModule) next).getAfterProcessModules())) {
				// The finding gets the feature literal, so it names the reference that forms the
				// cycle.
				findings.add("follows itself", ReferenceProcessPackage.Literals.PROCESS_MODULE__AFTER_PROCESS_MODULES);
			}
			// refinedProcessModule holds a single value, so it is wrapped in a one-element list to
			// fit the list-returning successor function.
			if (isOnCycle(eObject, next -> Collections.singletonList(((ProcessModule) next).getRefinedProcessModule()))) {
				findings.add("refines itself", ReferenceProcessPackage.Literals.PROCESS_MODULE__REFINED_PROCESS_MODULE);
			}
		}
		if (eObject instanceof Artifact) {
			if (isOnCycle(eObject, next -> ((Artifact) next).getDependsOnArtifacts())) {
				findings.add("depends on itself", ReferenceProcessPackage.Literals.ARTIFACT__DEPENDS_ON_ARTIFACTS);
			}
			// As with modules, the single refinedArtifact is wrapped in a one-element list.
			if (isOnCycle(eObject, next -> Collections.singletonList(((Artifact) next).getRefinedArtifact()))) {
				findings.add("refines itself", ReferenceProcessPackage.Literals.ARTIFACT__REFINED_ARTIFACT);
			}
		}
	}
}
