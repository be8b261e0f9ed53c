/*
 * Warns about each Artifact whose end date is null and names the endDate feature in the
 * diagnostic. Any set date passes, whatever its value or the artifact's status.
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
 * "Artifact has an end date".
 */
public class ArtifactEndCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.project.model.util.ArtifactEndCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ArtifactEndCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (eObject instanceof Artifact && ((Artifact) eObject).getEndDate() == null) {
			// Through the base class the message becomes "The 'ArtifactEndCheck: no end date'
			// constraint is violated on '<label>'".
			findings.add("no end date", ReferenceProcessPackage.Literals.ARTIFACT__END_DATE);
		}
	}
}
