package de.mivivan.spm.supertypes.model.util;

import de.mivivan.spm.pmt.core.PmtCore;

import java.util.Map;

import metaModel.suptertype.Named;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "The type name is unique": no other element of the same class in the model has the name of a
 * named element.
 */
public class TypeUniqueName extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.supertypes.model.util.TypeUniqueName";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public TypeUniqueName() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.WARNING);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof Named)) {
			return;
		}
		String name = ((Named) eObject).getName();
		for (Named other : getNamed(eObject, name, context)) {
			if (other != eObject && other.eClass() == eObject.eClass()) {
				findings.add("another " + eObject.eClass().getName() + " is named " + name, other);
				return;
			}
		}
	}
}
