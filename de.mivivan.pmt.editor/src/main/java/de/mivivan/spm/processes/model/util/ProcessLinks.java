/*
 * Warns on applicable compliances that have no contained compliances and link to neither a process
 * module nor an artifact. Compliances with sub-compliances are exempt. Links to verification
 * modules or criteria do not count here.
 */
package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.Compliance;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Compliances are linked with Process Elements": an applicable compliance without contained
 * compliances is linked with a process module or artifact.
 */
public class ProcessLinks extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.ProcessLinks";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ProcessLinks() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		// An applicable leaf compliance linked only to a verification module still gets the
		// finding; a non-applicable one never does.
		if (eObject instanceof Compliance && ((Compliance) eObject).isApplicable()
				&& ((Compliance) eObject).getContainedCompliances().isEmpty() && ((Compliance) eObject).getProcessModules().isEmpty()
				&& ((Compliance) eObject).getArtifatcs().isEmpty()) {
			findings.add("linked with no process module or artifact");
		}
	}
}
