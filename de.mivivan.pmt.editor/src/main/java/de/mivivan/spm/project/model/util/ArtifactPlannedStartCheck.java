/*
 * Warns about each Artifact whose planned start date is null and ties the diagnostic to the
 * plannedStartDate feature. The date's value is not judged, and other objects pass.
 */
package de.mivivan.spm.project.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ReferenceProcessPackage;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Artifact has a planned start date".
 */
public class ArtifactPlannedStartCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.project.model.util.ArtifactPlannedStartCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ArtifactPlannedStartCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (eObject instanceof Artifact && ((Artifact) eObject).getPlannedStartDate() == null) {
			// This is the only finding the rule can make, so an artifact gets at most one
			// diagnostic from it.
			findings.add("no planned start date", ReferenceProcessPackage.Literals.ARTIFACT__PLANNED_START_DATE);
		}
	}
}
