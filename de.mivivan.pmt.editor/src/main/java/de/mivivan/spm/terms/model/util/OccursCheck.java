/*
 * Reports an error for each Binding directly held by a Named element whose value depends on the
 * bound parameter. occurs walks the parameters a value reads and, for each one not yet seen, the
 * value that parameter has in the element's scope. This finds indirect dependencies, and the
 * visited set stops endless recursion on cycles among other parameters.
 */
package de.mivivan.spm.terms.model.util;

import de.mivivan.pmt.utils.TermUtils;
import de.mivivan.pmt.utils.VariantModel;
import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.supertypes.model.util.RuleValidator;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import metaModel.suptertype.Named;
import metaModel.terms.Binding;
import metaModel.terms.Parameter;
import metaModel.terms.Term;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * "The bindings are OK": the value of a binding an element holds does not depend on the bound
 * parameter, neither directly nor through the values the parameters it reads have in the element's
 * scope.
 */
public class OccursCheck extends RuleValidator {

	public static final String DIAGNOSTIC_SOURCE = "de.mivivan.spm.terms.model.util.OccursCheck";
	public static final boolean DIAGNOSTIC_ENABLED = PmtCore.PREFERENCE_VALIDATE_DEFAULT;

	public OccursCheck() {
		super(DIAGNOSTIC_SOURCE, Diagnostic.ERROR);
	}

	@Override
	protected void check(EObject eObject, Map<Object, Object> context, Findings findings) {
		if (!(eObject instanceof Named)) {
			return;
		}
		for (EObject owned : eObject.eContents()) {
			if (owned instanceof Binding && ((Binding) owned).getParameter() != null) {
				Parameter parameter = ((Binding) owned).getParameter();
				if (occurs(parameter, ((Binding) owned).getValue(), (Named) eObject, new HashSet<Parameter>())) {
					findings.add("the value of " + parameter.getName() + " depends on itself", owned);
				}
			}
		}
	}

	private static boolean occurs(Parameter parameter, Term value, Named scope, Set<Parameter> visited) {
		for (Parameter read : TermUtils.getParameters(value)) {
			// Here && binds tighter than ||. A read parameter equal to the bound one is a hit at
			// once; any other is followed only when it is newly added to visited. For example,
			// take binding p = q + 1 where q's value in scope reads p: q is new and its value
			// reads p, so the result is true.
			if (read == parameter
					|| visited.add(read) && occurs(parameter, VariantModel.Parameter_getValueInScope(read, scope), scope, visited)) {
				return true;
			}
		}
		return false;
	}
}
