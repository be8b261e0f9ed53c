/*
 * Warns about each Named element whose description is null, empty or only whitespace, and ties the
 * diagnostic to the description feature.
 */
package de.mivivan.spm.supertypes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;

import java.util.Map;

import metaModel.suptertype.Named;
import metaModel.suptertype.SuptertypePackage;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "The description is OK": a named element has a description.
 */
public class DescriptionOK extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.supertypes.model.util.DescriptionOK";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public DescriptionOK() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		// isBlank trims first, so a description of three spaces counts as missing, just like null.
		if (eObject instanceof Named && isBlank(((Named) eObject).getDescription())) {
			findings.add("no description", SuptertypePackage.Literals.NAMED__DESCRIPTION);
		}
	}
}
