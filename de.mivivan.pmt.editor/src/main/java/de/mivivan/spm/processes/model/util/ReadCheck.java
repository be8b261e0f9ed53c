/*
 * Warns on each artifact that is neither read by a process module nor verified by anything in its
 * verifiedBy list.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.Artifact;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Artifacts have Readers/Verifiers defined": an artifact is read or verified by a process module.
 */
public class ReadCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.ReadCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ReadCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		// Creation does not count here; ReadOrWriteCheck also accepts a creating module.
		if (eObject instanceof Artifact && ((Artifact) eObject).getReadByProcessModules().isEmpty()
				&& ((Artifact) eObject).getVerifiedBy().isEmpty()) {
			findings.add("neither read nor verified by a process module");
		}
	}
}
