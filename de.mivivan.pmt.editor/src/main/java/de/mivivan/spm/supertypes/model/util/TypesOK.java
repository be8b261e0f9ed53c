/*
 * Reports an error for each type problem TypeChecker finds in each variant of a Variantable
 * element, with that variant as the related object. An element with no variants, or with variants
 * that raise no problems, passes.
 */
package de.mivivan.spm.supertypes.model.util;

import de.mivivan.pmt.utils.TypeChecker;
import de.mivivan.spm.pmt.core.PmtCore;

import java.util.Map;

import metaModel.suptertype.Variantable;
import metaModel.terms.BoolTerm;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "The types are OK" (generic rules): the variants of an element compare values of the same type
 * (TypeChecker).
 */
public class TypesOK extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.supertypes.model.util.TypesOK";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public TypesOK() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof Variantable)) {
			return;
		}
		for (BoolTerm variant : ((Variantable) eObject).getVariants()) {
			for (String message : TypeChecker.getTypeProblems(variant)) {
				// The TypeChecker message becomes the detail as it stands, so one variant may
				// yield several diagnostics.
				findings.add(message, variant);
			}
		}
	}
}
