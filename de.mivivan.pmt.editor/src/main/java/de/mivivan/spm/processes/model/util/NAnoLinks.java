package de.mivivan.spm.processes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.Compliance;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Not Applicable Compliances are not linked": a compliance that is not applicable is linked with
 * no process module, artifact, verification module or criterion.
 */
public class NAnoLinks extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.processes.model.util.NAnoLinks";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public NAnoLinks() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof Compliance) || ((Compliance) eObject).isApplicable()) {
			return;
		}
		Compliance compliance = (Compliance) eObject;
		if (!compliance.getProcessModules().isEmpty() || !compliance.getArtifatcs().isEmpty()
				|| !compliance.getVerificationModules().isEmpty() || !compliance.getCriteria().isEmpty()) {
			findings.add("not applicable but linked");
		}
	}
}
