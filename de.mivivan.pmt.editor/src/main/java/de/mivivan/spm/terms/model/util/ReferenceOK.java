/*
 * Reports an error for each Binding or Term directly held by any object, once for every reference
 * inside it that does not reach a resolved parameter or enum value under the same root container.
 * Each owned item is walked together with all its contents, and the owned item, not the inner
 * term, is the related object.
 */
package de.mivivan.spm.terms.model.util;

import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import metaModel.terms.Binding;
import metaModel.terms.EnumValueRef;
import metaModel.terms.ParamRef;
import metaModel.terms.Term;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * "The references are OK": the bindings and terms an element holds (its bindings and variants)
 * refer to parameters and enum values of the same model, resolved.
 */
public class ReferenceOK extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.terms.model.util.ReferenceOK";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public ReferenceOK() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		EObject root = EcoreUtil.getRootContainer(eObject);
		for (EObject owned : eObject.eContents()) {
			if (!(owned instanceof Binding || owned instanceof Term)) {
				continue;
			}
			List<EObject> terms = new ArrayList<EObject>();
			terms.add(owned);
			owned.eAllContents().forEachRemaining(terms::add);
			for (EObject term : terms) {
				// A Binding with no parameter is also reported, because isInModel is false for
				// null. Several bad references in one item give several findings.
				if (term instanceof Binding && !isInModel(((Binding) term).getParameter(), root)
						|| term instanceof ParamRef && !isInModel(((ParamRef) term).getParameter(), root)) {
					findings.add("refers to no parameter of the model", owned);
				}
				if (term instanceof EnumValueRef && !isInModel(((EnumValueRef) term).getEnumValue(), root)) {
					findings.add("refers to no enum value of the model", owned);
				}
			}
		}
	}

	private static boolean isInModel(EObject target, EObject root) {
		// An unresolved proxy fails, as does a target whose root container is not the validated
		// object's root.
		return target != null && !target.eIsProxy() && EcoreUtil.getRootContainer(target) == root;
	}
}
