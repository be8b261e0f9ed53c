package de.mivivan.pmt.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.suptertype.Named;
import metaModel.terms.Binding;
import metaModel.terms.Constant;
import metaModel.terms.EnumType;
import metaModel.terms.EnumValue;
import metaModel.terms.EnumValueRef;
import metaModel.terms.ListTerm;
import metaModel.terms.Parameter;
import metaModel.terms.Term;
import metaModel.terms.TermsFactory;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Values of parameters: bindings whose value is a list of values (ListTerm), created from a comma
 * separated text or an Excel table (sheet "Parameter Values": a header row "Parameter", "Values",
 * then one row per parameter: its name and its values).
 */
public class BindingUtils {

	private static final String SHEET_NAME = "Parameter Values";

	/**
	 * The parameters of an element with their values as text: for a binding its parameter and
	 * value; for any other element the parameters of the nearest Named element (at or above it,
	 * VariantModel.Named_getAllParameters) with their values in its scope (none when unbound).
	 * @return parameter name -> values, in name order
	 */
	public static Map<String, Set<String>> getParameterMap(EObject eo) {
		Map<String, Set<String>> mResult = new TreeMap<String, Set<String>>();
		if (eo instanceof Binding) {
			Binding b = (Binding) eo;
			mResult.put(HierarchyModel.getName(b.getParameter()), new LinkedHashSet<String>(TermUtils.getValueStrings(b.getValue())));
			return mResult;
		}
		Named nScope = HierarchyModel.getNamedSuper(eo);
		if (nScope == null) return mResult;
		for (Parameter p : VariantModel.Named_getAllParameters(nScope)) {
			Term tValue = VariantModel.Parameter_getValueInScope(p, nScope);
			mResult.put(HierarchyModel.getName(p), new LinkedHashSet<String>(TermUtils.getValueStrings(tValue)));
		}
		return mResult;
	}

	/**
	 * Sets the value of the binding of p in the process or process module that declares p (the
	 * binding is created there if missing) to the list of the given values (a direct model
	 * change). Values are trimmed, blank and repeated ones dropped; a value that names a value
	 * of p's enum type becomes a reference to it, any other a constant.
	 * @param sCommaSeparatedValues e.g. "sin,cos,tan"
	 * @return the binding, its value a ListTerm
	 */
	public static Binding generateBinding(Parameter p, String sCommaSeparatedValues, List<String> logs) {
		List<String> lValues = new LinkedList<String>();
		for (String sPart : sCommaSeparatedValues.split(",")) {
			String sValue = sPart.trim();
			if (!sValue.equals("") && !lValues.contains(sValue)) lValues.add(sValue);
		}
		if (lValues.isEmpty()) {
			throw new IllegalArgumentException("no values given for parameter " + p.getName());
		}
		Binding b = getOrCreateBinding(p, p.eContainer(), logs);
		ListTerm ltValues = TermsFactory.eINSTANCE.createListTerm();
		for (String sValue : lValues) {
			ltValues.getTerms().add(createValue(p, sValue));
			logs.add("added value " + sValue + " to " + p.getName());
		}
		b.setValue(ltValues);
		return b;
	}

	/**
	 * Adds the values of an Excel table (see the class comment; every sheet is read) to the
	 * bindings of the selected element (a direct model change): for a selected binding to it
	 * (rows of other parameters are ignored), else to the bindings of the nearest process module
	 * or process at or above it, created if missing, for the parameters of
	 * getParameterMap(eo). A binding value that is not a list becomes the first element of one;
	 * values already in the list are skipped.
	 * @return the number of values added
	 */
	public static int generateBinding(EObject eo, Map<String, List<List<String>>> excel, List<String> logs) {
		Map<String, Parameter> mParams = new HashMap<String, Parameter>();
		EObject eoHolder = eo;
		if (eo instanceof Binding) {
			Parameter p = ((Binding) eo).getParameter();
			if (p != null) mParams.put(HierarchyModel.getName(p).trim(), p);
		} else {
			while (eoHolder != null && getBindings(eoHolder) == null) eoHolder = eoHolder.eContainer();
			if (eoHolder == null) {
				throw new IllegalArgumentException("no process or process module above " + eo.eClass().getName() + " to hold bindings");
			}
			for (Parameter p : VariantModel.Named_getAllParameters(HierarchyModel.getNamedSuper(eo))) {
				mParams.put(HierarchyModel.getName(p).trim(), p);
			}
		}
		int iResult = 0;
		for (List<List<String>> lRows : excel.values()) {
			for (List<String> lRow : lRows) {
				if (lRow.isEmpty() || lRow.get(0) == null || lRow.get(0).trim().equals("")) continue;
				String sName = lRow.get(0).trim();
				if (sName.equals("Parameter")) continue;
				Parameter p = mParams.get(sName);
				if (p == null) {
					logs.add("unknown parameter " + sName + " ignored");
					continue;
				}
				Binding b = eo instanceof Binding ? (Binding) eo : getOrCreateBinding(p, eoHolder, logs);
				ListTerm ltValues;
				if (b.getValue() instanceof ListTerm) {
					ltValues = (ListTerm) b.getValue();
				} else {
					ltValues = TermsFactory.eINSTANCE.createListTerm();
					if (b.getValue() != null) ltValues.getTerms().add(b.getValue());
					b.setValue(ltValues);
				}
				List<String> lKnown = TermUtils.getValueStrings(ltValues);
				for (String sCell : lRow.subList(1, lRow.size())) {
					String sValue = sCell == null ? "" : sCell.trim();
					if (sValue.equals("") || lKnown.contains(sValue)) continue;
					ltValues.getTerms().add(createValue(p, sValue));
					lKnown.add(sValue);
					logs.add("added value " + sValue + " to " + p.getName());
					iResult++;
				}
			}
		}
		return iResult;
	}

	/**
	 * The table of getParameterMap(eo), one row per parameter (see the class comment).
	 */
	public static Map<String, List<List<String>>> exportToExcel(EObject eo) {
		List<List<String>> lRows = new LinkedList<List<String>>();
		lRows.add(new LinkedList<String>(Arrays.asList("Parameter", "Values")));
		Map<String, Set<String>> mParams = getParameterMap(eo);
		for (String sName : mParams.keySet()) {
			List<String> lRow = new LinkedList<String>();
			lRow.add(sName);
			lRow.addAll(mParams.get(sName));
			lRows.add(lRow);
		}
		Map<String, List<List<String>>> mResult = new HashMap<String, List<List<String>>>();
		mResult.put(SHEET_NAME, lRows);
		return mResult;
	}

	private static Binding getOrCreateBinding(Parameter p, EObject eoHolder, List<String> logs) {
		EList<Binding> lBindings = getBindings(eoHolder);
		if (lBindings == null) {
			throw new IllegalArgumentException("parameter " + p.getName() + " is not in a process or process module");
		}
		for (Binding b : lBindings) {
			if (b.getParameter() == p) return b;
		}
		Binding bNew = TermsFactory.eINSTANCE.createBinding();
		bNew.setParameter(p);
		lBindings.add(bNew);
		logs.add("created binding for " + p.getName() + " in " + ((Named) eoHolder).getName());
		return bNew;
	}

	static EList<Binding> getBindings(EObject eo) {
		if (eo instanceof ProcessModule) return ((ProcessModule) eo).getBindings();
		if (eo instanceof Process) return ((Process) eo).getBindings();
		return null;
	}

	static Term createValue(Parameter p, String sValue) {
		EnumValue ev = p.getType() instanceof EnumType ? TypeChecker.getValue((EnumType) p.getType(), sValue) : null;
		if (ev != null) {
			EnumValueRef evr = TermsFactory.eINSTANCE.createEnumValueRef();
			evr.setEnumValue(ev);
			return evr;
		}
		Constant c = TermsFactory.eINSTANCE.createConstant();
		c.setValue(sValue);
		return c;
	}

}
