package de.mivivan.pmt.utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metaModel.referenceProcess.ProcessModule;
import metaModel.terms.Binding;
import metaModel.terms.Parameter;
import metaModel.terms.Term;
import metaModel.terms.TermsFactory;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Instances of a process module, one per combination of the values of its iterated parameters.
 * A parameter iterates over the values of its value list parameter (ValueFromListParameter) in
 * the module's scope, or over its own values when that has none.
 */
public class Instantiator {

	private static List<String> getValues(Parameter p, ProcessModule pm) {
		Term tValues = VariantModel.Parameter_getValueInScope(p.getValueFromListParameter(), pm);
		if (tValues == null) tValues = VariantModel.Parameter_getValueInScope(p, pm);
		return TermUtils.getValueStrings(tValues);
	}

	/**
	 * All combinations of the values of the parameters (in name order): one row per
	 * combination, parameter -> value. No row when a parameter has no value.
	 * @param msgs gets one line per parameter with its values
	 */
	public static List<Map<Parameter, String>> getValueTable(ProcessModule pm, Set<Parameter> sParams, List<String> msgs) {
		List<Parameter> lParams = new LinkedList<Parameter>(sParams);
		Collections.sort(lParams, new NamedComparator());
		List<Map<Parameter, String>> lResult = new LinkedList<Map<Parameter, String>>();
		lResult.add(new LinkedHashMap<Parameter, String>());
		for (Parameter p : lParams) {
			List<String> lValues = getValues(p, pm);
			msgs.add(p.getName() + " iterates over " + lValues.size() + " values: " + String.join(", ", lValues));
			List<Map<Parameter, String>> lRows = new LinkedList<Map<Parameter, String>>();
			for (Map<Parameter, String> mRow : lResult) {
				for (String sValue : lValues) {
					Map<Parameter, String> mNew = new LinkedHashMap<Parameter, String>(mRow);
					mNew.put(p, sValue);
					lRows.add(mNew);
				}
			}
			lResult = lRows;
		}
		return lResult;
	}

	/**
	 * Adds to pm one instance per row of its value table (a direct model change): a process
	 * module of pm's class named "&lt;pm&gt; (p1=v1, p2=v2)", an instance of pm
	 * (InstanceOfProcessModule), with a binding of each parameter to its value. Rows whose
	 * instance exists already are skipped.
	 * @return one line per instance
	 */
	public static List<String> instantiateProcessModules(ProcessModule pm, Set<Parameter> sParams) {
		List<String> lResult = new LinkedList<String>();
		for (Map<Parameter, String> mRow : getValueTable(pm, sParams, new LinkedList<String>())) {
			List<String> lValues = new LinkedList<String>();
			for (Map.Entry<Parameter, String> e : mRow.entrySet()) lValues.add(e.getKey().getName() + "=" + e.getValue());
			String sName = pm.getName() + " (" + String.join(", ", lValues) + ")";
			boolean bExists = false;
			for (ProcessModule pmInstance : pm.getInstantiatedInProcessModules()) bExists |= sName.equals(pmInstance.getName());
			if (bExists) {
				lResult.add("instance " + sName + " exists already");
				continue;
			}
			ProcessModule pmInstance = (ProcessModule) EcoreUtil.create(pm.eClass());
			pmInstance.setName(sName);
			pmInstance.setDescription(pm.getDescription());
			for (Map.Entry<Parameter, String> e : mRow.entrySet()) {
				Binding b = TermsFactory.eINSTANCE.createBinding();
				b.setParameter(e.getKey());
				b.setValue(BindingUtils.createValue(e.getKey(), e.getValue()));
				pmInstance.getBindings().add(b);
			}
			pmInstance.setInstanceOfProcessModule(pm);
			pm.getSubProcessModules().add(pmInstance);
			lResult.add("created instance " + sName + " in " + pm.getName());
		}
		return lResult;
	}
}
