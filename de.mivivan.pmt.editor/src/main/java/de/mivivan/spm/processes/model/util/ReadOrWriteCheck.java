/*
 * Warns on each artifact that no process module reads or creates and nothing verifies.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.Artifact;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Artifacts are used": an artifact is read, created or verified by a process module.
 */
public class ReadOrWriteCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.ReadOrWriteCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ReadOrWriteCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		// Any one non-empty list of the three is enough to pass, so this is looser than ReadCheck.
		if (eObject instanceof Artifact && ((Artifact) eObject).getReadByProcessModules().isEmpty()
				&& ((Artifact) eObject).getCreatedByProcessModules().isEmpty() && ((Artifact) eObject).getVerifiedBy().isEmpty()) {
			findings.add("neither read, created nor verified by a process module");
		}
	}
}
