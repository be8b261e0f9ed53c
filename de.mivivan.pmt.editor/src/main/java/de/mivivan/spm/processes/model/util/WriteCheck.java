/*
 * Warns about an Artifact that is not marked as a project input and has no process module creating
 * it; a project input passes even with no creator.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.Artifact;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Artifacts have Creator defined": an artifact that is no project input is created by a process
 * module.
 */
public class WriteCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.WriteCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public WriteCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (eObject instanceof Artifact && !((Artifact) eObject).isProjectInput()
				&& ((Artifact) eObject).getCreatedByProcessModules().isEmpty()) {
			// No feature or object is passed, so the diagnostic data holds only the artifact
			// itself.
			findings.add("created by no process module and no project input");
		}
	}
}
