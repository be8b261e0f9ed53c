/*
 * Warns about an Artifact once for each creating process module whose planned start lies after the
 * artifact's planned start. With no creators, or with a missing date on either side, nothing is
 * reported.
 */
package de.mivivan.spm.project.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ProcessModule;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Artifact planned start consistency": an artifact is not planned to start before a process
 * module that creates it.
 */
public class ArtifactPlannedStartConsistence extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.project.model.util.ArtifactPlannedStartConsistence";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ArtifactPlannedStartConsistence() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof Artifact)) {
			return;
		}
		for (ProcessModule creator : ((Artifact) eObject).getCreatedByProcessModules()) {
			// The call is isBefore(artifact start, creator start). An artifact planned to start on
			// the 3rd with a creator starting on the 5th is flagged, while equal dates pass
			// because Date.before is strict.
			if (isBefore(((Artifact) eObject).getPlannedStartDate(), creator.getPlannedStartDate())) {
				findings.add("planned start before that of its creator " + creator.getName(), creator);
			}
		}
	}
}
