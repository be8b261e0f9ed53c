package de.mivivan.spm.terms.model.util;

import de.mivivan.pmt.utils.TypeChecker;
import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.Map;

import metaModel.terms.Binding;
import metaModel.terms.Parameter;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "The types are OK" (data type rules): the parameters an element declares have a type, and the
 * values of the bindings it holds fit the types of their parameters (TypeChecker).
 */
public class TypesOK extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.terms.model.util.TypesOK";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public TypesOK() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		for (EObject owned : eObject.eContents()) {
			if (owned instanceof Parameter || owned instanceof Binding) {
				for (String message : TypeChecker.getTypeProblems(owned)) {
					findings.add(message, owned);
				}
			}
		}
	}
}
