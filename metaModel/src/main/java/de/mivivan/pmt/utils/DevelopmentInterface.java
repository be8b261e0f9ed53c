package de.mivivan.pmt.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.StakeHolder;
import metaModel.suptertype.Named;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The development interface (DIA) of a process module: who is responsible for (R) or involved in
 * (I) its process modules and artifacts. Two sheets, "Process Modules" (the module and the
 * process modules it contains) and "Artifacts" (the artifacts it contains and the input and
 * output artifacts of those modules); columns Name (qualified name), ID, Type, then one column
 * per stakeholder of the module (HierarchyModel.getAllStakeHolders) in name order.
 */
public class DevelopmentInterface {

	private static final String SHEET_MODULES = "Process Modules";

	private static final String SHEET_ARTIFACTS = "Artifacts";

	private static final int FIRST_STAKEHOLDER_COLUMN = 3;

	/**
	 * The sheets of exportToExcel in their order.
	 */
	public static List<String> getTableOrder() {
		return new LinkedList<String>(Arrays.asList(SHEET_MODULES, SHEET_ARTIFACTS));
	}

	private static List<Named> getModules(ProcessModule pm) {
		List<Named> lResult = new LinkedList<Named>();
		lResult.add(pm);
		pm.eAllContents().forEachRemaining(eo -> {
			if (eo instanceof ProcessModule) lResult.add((Named) eo);
		});
		return lResult;
	}

	private static List<Named> getArtifacts(ProcessModule pm) {
		Set<Named> sResult = new LinkedHashSet<Named>();
		pm.eAllContents().forEachRemaining(eo -> {
			if (eo instanceof Artifact) sResult.add((Named) eo);
		});
		for (Named n : getModules(pm)) {
			sResult.addAll(((ProcessModule) n).getInputArtifacts());
			sResult.addAll(((ProcessModule) n).getOutputArtifacts());
		}
		return new LinkedList<Named>(sResult);
	}

	private static StakeHolder getResponsible(EObject eo) {
		return (StakeHolder) eo.eGet(eo.eClass().getEStructuralFeature("StakeHolder"));
	}

	@SuppressWarnings("unchecked")
	private static EList<StakeHolder> getInvolved(EObject eo) {
		return (EList<StakeHolder>) eo.eGet(eo.eClass().getEStructuralFeature("InvolvedStakeHolders"));
	}

	/**
	 * The development interface of pm, both sheets (see the class comment); cells "R" for the
	 * responsible stakeholder, "I" for an involved one, else empty.
	 */
	public static Map<String, List<List<String>>> exportToExcel(ProcessModule pm) {
		List<StakeHolder> lStakeHolders = new LinkedList<StakeHolder>(HierarchyModel.getAllStakeHolders(pm));
		Collections.sort(lStakeHolders, new NamedComparator());
		Map<String, List<List<String>>> mResult = new HashMap<String, List<List<String>>>();
		mResult.put(SHEET_MODULES, getTable(getModules(pm), lStakeHolders));
		mResult.put(SHEET_ARTIFACTS, getTable(getArtifacts(pm), lStakeHolders));
		return mResult;
	}

	private static List<List<String>> getTable(List<Named> lElements, List<StakeHolder> lStakeHolders) {
		List<List<String>> lRows = new LinkedList<List<String>>();
		List<String> lHeader = new LinkedList<String>(Arrays.asList("Name", "ID", "Type"));
		for (StakeHolder sh : lStakeHolders) lHeader.add(PersistencyUtils.toExcelText(sh.getName()));
		lRows.add(lHeader);
		for (Named n : lElements) {
			List<String> lRow = new LinkedList<String>();
			lRow.add(PersistencyUtils.toExcelText(HierarchyModel.getQualName(n)));
			lRow.add(PersistencyUtils.toExcelText(n.getID()));
			lRow.add(n.eClass().getName());
			for (StakeHolder sh : lStakeHolders) {
				lRow.add(getResponsible(n) == sh ? "R" : getInvolved(n).contains(sh) ? "I" : "");
			}
			lRows.add(lRow);
		}
		return lRows;
	}

	/**
	 * Sets the responsible and involved stakeholders of pm's process modules and artifacts from
	 * a table of exportToExcel's layout (a direct model change): "R" (any case) makes the
	 * stakeholder responsible, any other text involved, an empty cell neither. Rows are found by
	 * name, else by ID; stakeholder columns by name among the module's and its process's
	 * stakeholders. Missing sheets, unknown rows and columns are logged and skipped.
	 * @return the number of changed elements
	 */
	public static int importDIAFromExcel(ProcessModule pm, Map<String, List<List<String>>> excel, List<String> logs) {
		Set<StakeHolder> sStakeHolders = new LinkedHashSet<StakeHolder>(HierarchyModel.getAllStakeHolders(pm));
		Process p = HierarchyModel.getProzessSuper(pm);
		if (p != null) {
			p.eAllContents().forEachRemaining(eo -> {
				if (eo instanceof StakeHolder) sStakeHolders.add((StakeHolder) eo);
			});
		}
		return importSheet(excel, SHEET_MODULES, getModules(pm), sStakeHolders, logs)
				+ importSheet(excel, SHEET_ARTIFACTS, getArtifacts(pm), sStakeHolders, logs);
	}

	private static int importSheet(Map<String, List<List<String>>> excel, String sSheet, List<Named> lElements,
			Set<StakeHolder> sStakeHolders, List<String> logs) {
		List<List<String>> lRows = excel.get(sSheet);
		if (lRows == null || lRows.isEmpty()) {
			logs.add("no sheet " + sSheet + " found");
			return 0;
		}
		List<String> lHeader = lRows.get(0);
		Map<Integer, StakeHolder> mColumns = new HashMap<Integer, StakeHolder>();
		for (int i = FIRST_STAKEHOLDER_COLUMN; i < lHeader.size(); i++) {
			String sName = PersistencyUtils.getExcelCell(lHeader, i);
			for (StakeHolder sh : sStakeHolders) {
				if (!mColumns.containsKey(i) && sh.getName() != null && sh.getName().trim().equals(sName)) mColumns.put(i, sh);
			}
			if (!mColumns.containsKey(i) && !sName.equals("")) logs.add("unknown stakeholder " + sName + " in " + sSheet + " ignored");
		}
		int iResult = 0;
		for (List<String> lRow : lRows.subList(1, lRows.size())) {
			Named n = find(lElements, PersistencyUtils.getExcelCell(lRow, 0), PersistencyUtils.getExcelCell(lRow, 1));
			if (n == null) {
				if (!PersistencyUtils.getExcelCell(lRow, 0).equals("")) {
					logs.add("unknown element " + PersistencyUtils.getExcelCell(lRow, 0) + " in " + sSheet + " ignored");
				}
				continue;
			}
			boolean bChanged = false;
			for (Map.Entry<Integer, StakeHolder> e : mColumns.entrySet()) {
				bChanged |= setRole(n, e.getValue(), PersistencyUtils.getExcelCell(lRow, e.getKey()), logs);
			}
			if (bChanged) iResult++;
		}
		return iResult;
	}

	private static Named find(List<Named> lElements, String sName, String sID) {
		for (Named n : lElements) {
			if (!sName.equals("") && HierarchyModel.getQualName(n).trim().equals(sName)) return n;
		}
		for (Named n : lElements) {
			if (!sID.equals("") && n.getID() != null && n.getID().trim().equals(sID)) return n;
		}
		return null;
	}

	private static boolean setRole(Named n, StakeHolder sh, String sCell, List<String> logs) {
		String sElement = HierarchyModel.getQualName(n);
		boolean bChanged = false;
		EStructuralFeature fResponsible = n.eClass().getEStructuralFeature("StakeHolder");
		if (sCell.equalsIgnoreCase("R")) {
			if (getResponsible(n) != sh) {
				n.eSet(fResponsible, sh);
				logs.add(sElement + ": " + sh.getName() + " responsible");
				bChanged = true;
			}
			return bChanged;
		}
		if (getResponsible(n) == sh) {
			n.eSet(fResponsible, null);
			logs.add(sElement + ": " + sh.getName() + " no longer responsible");
			bChanged = true;
		}
		if (!sCell.equals("") && !getInvolved(n).contains(sh)) {
			getInvolved(n).add(sh);
			logs.add(sElement + ": " + sh.getName() + " involved");
			bChanged = true;
		} else if (sCell.equals("") && getInvolved(n).contains(sh)) {
			getInvolved(n).remove(sh);
			logs.add(sElement + ": " + sh.getName() + " no longer involved");
			bChanged = true;
		}
		return bChanged;
	}
}
