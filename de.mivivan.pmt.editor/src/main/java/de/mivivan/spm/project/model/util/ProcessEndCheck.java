/*
 * Warns about each ProcessModule whose end date is null and ties the diagnostic to its endDate
 * feature. Its status is not consulted, so modules that are not done are flagged too.
 */
package de.mivivan.spm.project.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessPackage;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "Process Module has an end date".
 */
public class ProcessEndCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.project.model.util.ProcessEndCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ProcessEndCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (eObject instanceof ProcessModule && ((ProcessModule) eObject).getEndDate() == null) {
			// Any non-null date passes, whatever its value.
			findings.add("no end date", ReferenceProcessPackage.Literals.PROCESS_MODULE__END_DATE);
		}
	}
}
