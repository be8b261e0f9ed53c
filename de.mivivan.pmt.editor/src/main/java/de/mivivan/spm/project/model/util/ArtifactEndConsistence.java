/*
 * Warns when an Artifact's end date and DONE status disagree: a set end date requires DONE, and
 * DONE requires a set end date.
 */
package de.mivivan.spm.project.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ProcessStatus;
import metaModel.referenceProcess.ReferenceProcessPackage;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Artifact end consistency": an artifact has an end date exactly when it is done.
 */
public class ArtifactEndConsistence extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.project.model.util.ArtifactEndConsistence";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ArtifactEndConsistence() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof Artifact)) {
			return;
		}
		boolean done = ((Artifact) eObject).getStatus() == ProcessStatus.DONE;
		// Works as an exclusive or. Status DONE with a null end date gives true != false and
		// reports "done without an end date". A date without DONE gives false != true and reports
		// the other text. When the two agree, the artifact passes.
		if (done != (((Artifact) eObject).getEndDate() != null)) {
			findings.add(done ? "done without an end date" : "an end date but not done", ReferenceProcessPackage.Literals.ARTIFACT__END_DATE);
		}
	}
}
