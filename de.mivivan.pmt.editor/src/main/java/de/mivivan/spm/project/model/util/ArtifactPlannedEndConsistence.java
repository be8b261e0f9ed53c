/*
 * Warns about an Artifact whose planned end lies before its own planned start, and once for each
 * creating process module whose planned end lies before the artifact's. Both comparisons go
 * through isBefore, so a missing date on either side never produces a finding.
 */
package de.mivivan.spm.project.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessPackage;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Artifact planned end consistency": an artifact is not planned to end before its planned start,
 * nor after the planned end of a process module that creates it.
 */
public class ArtifactPlannedEndConsistence extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.project.model.util.ArtifactPlannedEndConsistence";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ArtifactPlannedEndConsistence() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof Artifact)) {
			return;
		}
		Artifact artifact = (Artifact) eObject;
		if (isBefore(artifact.getPlannedEndDate(), artifact.getPlannedStartDate())) {
			findings.add("planned end before its planned start", ReferenceProcessPackage.Literals.ARTIFACT__PLANNED_END_DATE);
		}
		// Each late creator gives its own diagnostic, with that creator as the related object. An
		// artifact planned to end on the 10th, with creators ending on the 5th and the 20th, is
		// flagged only for the first.
		for (ProcessModule creator : artifact.getCreatedByProcessModules()) {
			if (isBefore(creator.getPlannedEndDate(), artifact.getPlannedEndDate())) {
				findings.add("planned end after that of its creator " + creator.getName(), creator);
			}
		}
	}
}
