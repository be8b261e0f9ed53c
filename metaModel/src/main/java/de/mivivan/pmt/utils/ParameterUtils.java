package de.mivivan.pmt.utils;


import metaModel.referenceProcess.ProcessModule;
import metaModel.suptertype.Named;
import metaModel.terms.Parameter;
import metaModel.terms.Term;

/**
 * Parameters and their values in a scope.
 */
public class ParameterUtils {

	/**
	 * @return true when p has a value in the scope (VariantModel.Parameter_getValueInScope)
	 */
	public static boolean hasValue(Parameter p, Named nScope) {
		return VariantModel.Parameter_getValueInScope(p, nScope) != null;
	}

	/**
	 * The printed value of p in the scope, or "(type T)" when it has none ("(no type)" when p is
	 * untyped).
	 */
	public static String getValueOrType(Parameter p, Named nScope) {
		Term tValue = VariantModel.Parameter_getValueInScope(p, nScope);
		if (tValue != null) return TermUtils.printTermDoc(tValue);
		if (p.getType() == null) return "(no type)";
		return "(type " + TermUtils.printType(p.getType()) + ")";
	}

	/**
	 * The names of the parameters pm declares, joined with ", "; "" if none. Used in labels.
	 */
	public static String printParameters(ProcessModule pm) {
		return HierarchyModel.joinNames(pm.getParameters());
	}
}
