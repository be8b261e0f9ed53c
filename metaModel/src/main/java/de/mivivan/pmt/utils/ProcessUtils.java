package de.mivivan.pmt.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import metaModel.suptertype.Named;
import metaModel.terms.ProcessParameter;
import metaModel.terms.Term;

/**
 * The process description of a process or process module.
 */
public class ProcessUtils {

	private static final String SHEET_NAME = "Process Description";

	/**
	 * The process description parameters of n (VariantModel.Named_getAllProcessParameters) in
	 * name order, as the Word reports fill them in: sheet "Process Description", columns
	 * Parameter, Type, Value (the value in the scope of n, "&lt;name&gt;" when it has none) and
	 * Description.
	 */
	public static Map<String, List<List<String>>> exportToExcel(Named n) {
		List<List<String>> lRows = new LinkedList<List<String>>();
		lRows.add(new LinkedList<String>(Arrays.asList("Parameter", "Type", "Value", "Description")));
		List<ProcessParameter> lParams = new LinkedList<ProcessParameter>(VariantModel.Named_getAllProcessParameters(n));
		Collections.sort(lParams, new NamedComparator());
		for (ProcessParameter pp : lParams) {
			Term tValue = VariantModel.Parameter_getValueInScope(pp, n);
			String sValue = tValue == null ? "<" + pp.getName() + ">" : TermUtils.printTermDoc(tValue);
			lRows.add(new LinkedList<String>(Arrays.asList(PersistencyUtils.toExcelText(pp.getName()),
					pp.getType() == null ? "" : PersistencyUtils.toExcelText(TermUtils.printType(pp.getType())),
					PersistencyUtils.toExcelText(sValue), PersistencyUtils.toExcelText(pp.getDescription()))));
		}
		Map<String, List<List<String>>> mResult = new HashMap<String, List<List<String>>>();
		mResult.put(SHEET_NAME, lRows);
		return mResult;
	}
}
