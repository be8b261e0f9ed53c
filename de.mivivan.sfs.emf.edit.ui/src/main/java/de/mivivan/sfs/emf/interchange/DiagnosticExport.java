/*
 * Turns an EMF validation result into two spreadsheet tables and writes them with ExcelInterface.
 * The child diagnostics are first grouped into a set of messages per element, and each message
 * then becomes one row holding the element's class name, a constraint name parsed from the
 * message, the element label and the text. A second table lists the rules that ComposedValidator
 * reports. exportResults drives both steps and returns an error status instead of throwing.
 */
package de.mivivan.sfs.emf.interchange;

import de.mivivan.sfs.emf.ecore.ComposedValidator;
import de.mivivan.sfs.excelinterface.ExcelInterface;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Diagnostician;

public class DiagnosticExport {
	
	/**
	 * Builds a header row followed by one row per element and message pair; row order follows the
	 * map's key iteration, which for the HashMap built below is unspecified.
	 */
	static List<List<String>> prepareData(Diagnostician diagnostician, Map<EObject, Set<String>> results) {
		List<List<String>> result = new LinkedList<List<String>>();
		List<String> lTitle = new LinkedList<String>();
		lTitle.add("Type");
		lTitle.add("Constraint");
		lTitle.add("Element");
		lTitle.add("Message");
		result.add(lTitle);
		List<EObject> help = new LinkedList<EObject>();
		help.addAll(results.keySet());
		for(EObject eo : help) {
			String type = eo.eClass().getName();
			for(String msg : results.get(eo)) {
				String constr = "";
				try {
					// Example: for "The 'Rule1: detail' constraint is violated on X" the text
					// between the opening quote and the marker is "Rule1: detail", and cutting at
					// the colon gives "Rule1"; messages of any other form leave the constraint
					// column empty.
					if(msg.startsWith("The '") && msg.contains("' constraint is violated on")) {
						constr = msg.substring(5, msg.indexOf("' constraint is violated on")).trim();
					}
					if(constr.contains(":")) {
						constr = constr.substring(0, constr.indexOf(":")).trim();
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
				List<String> line = new LinkedList<String>();
				line.add(type);
				line.add(constr);
				line.add(diagnostician.getObjectLabel(eo));
				line.add(msg);
				result.add(line);
			}
		}
		return result;
	}
	
	/**
	 * Only BasicDiagnostic children are used, and the first data entry of each is taken as the
	 * element; repeated messages for the same element collapse because each element gets its own
	 * HashSet.
	 */
	static Map<EObject, Set<String>> prepareData(final Diagnostic diagnostic) {
		Map<EObject, Set<String>> results = new HashMap<EObject, Set<String>>();
		for(Diagnostic c : diagnostic.getChildren()) {
			if(c instanceof BasicDiagnostic) {
				final BasicDiagnostic bdC = (BasicDiagnostic) c;
				final EObject element = (EObject) bdC.getData().get(0);
				Set<String> sMsgForObject = results.get(element);
				if(sMsgForObject == null) {
					sMsgForObject = new HashSet<String>();
					results.put(element, sMsgForObject);
				}
				String sMsg = bdC.getMessage();
				sMsgForObject.add(sMsg);
			}
		}
		return results;
	}
	
	public static IStatus exportResults(Diagnostician diagnostician, Diagnostic diagnostic, String path) {
		try {
			List<List<String>> vals = prepareData(diagnostician,prepareData(diagnostic));
			Map<String, List<List<String>>> resultTable = new HashMap<String, List<List<String>>>();
			resultTable.put("Results", vals);
			Map<String,String> mRules = ComposedValidator.extractRulesMap(diagnostic);
			 List<List<String>> tRules = new LinkedList<List<String>>();
			 List<String> ruleHead = new LinkedList<String>();
			 ruleHead.add("Rule");
			 ruleHead.add("checked");
			 tRules.add(ruleHead);
			 for(String sRule:mRules.keySet()) {
				 List<String> row = new LinkedList<String>();
				 row.add(sRule);
				 row.add(mRules.get(sRule));
				 tRules.add(row);
			 }
			 resultTable.put("Rules", tRules);
			 ExcelInterface.writeToExcel(path, resultTable);
			 // One is subtracted for the header row, so the count equals the number of message
			 // rows.
			 String message = new StringBuilder("Exported ").append(vals.size()-1).append(" entries to ").append(path).toString();
			return new Status(IStatus.OK,"de.mivivan.sfs.emf.ecore", message);
		} catch(Exception ex) {
			return new Status(IStatus.ERROR,"de.mivivan.sfs.emf.ecore", ex.getMessage(), ex);
		}
		
	}
}
