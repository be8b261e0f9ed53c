/*
 * Warns on each artifact whose path is blank by the inherited isBlank test, attaching the finding
 * to the path feature.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ReferenceProcessPackage;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Artifacts have paths defined": an artifact has a path.
 */
public class PathCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.PathCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public PathCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		// The test covers the path string only; whether it points anywhere is not checked.
		if (eObject instanceof Artifact && isBlank(((Artifact) eObject).getPath())) {
			findings.add("no path", ReferenceProcessPackage.Literals.ARTIFACT__PATH);
		}
	}
}
