package de.mivivan.pmt.utils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.Requirement;
import metaModel.suptertype.Named;

/**
 * The compliance overview of a process module, the table behind its compliance report: sheet
 * "Compliance Overview", one row per compliance in scope of each requirement the module and its
 * process modules claim and of their active sub requirements (depth first, claimed ones in
 * name order); a requirement without compliance gets one row with status "no compliance".
 */
public class ComplianceOverview {

	private static final String SHEET_NAME = "Compliance Overview";

	/**
	 * The sheets of exportToExcel in their order.
	 */
	public static List<String> getTableOrder() {
		return new LinkedList<String>(Arrays.asList(SHEET_NAME));
	}

	/**
	 * The compliance overview of pm (see the class comment). Columns: Requirement (qualified
	 * name), ID, Name, Recommended From, Recommended To, Claimed By, Compliance, Process Modules,
	 * Artifacts, Verification Modules, Criteria, Status.
	 */
	public static Map<String, List<List<String>>> exportToExcel(ProcessModule pm) {
		List<List<String>> lRows = new LinkedList<List<String>>();
		lRows.add(new LinkedList<String>(Arrays.asList("Requirement", "ID", "Name", "Recommended From", "Recommended To",
				"Claimed By", "Compliance", "Process Modules", "Artifacts", "Verification Modules", "Criteria", "Status")));
		List<Requirement> lClaimed = new LinkedList<Requirement>(VariantModel.Named_getAllClaimedRequirements(pm));
		Collections.sort(lClaimed, new NamedComparator(true));
		for (Requirement r : lClaimed) {
			addRows(r, pm, lRows);
		}
		Map<String, List<List<String>>> mResult = new HashMap<String, List<List<String>>>();
		mResult.put(SHEET_NAME, lRows);
		return mResult;
	}

	private static void addRows(Requirement r, ProcessModule pm, List<List<String>> lRows) {
		List<String> lRequirement = new LinkedList<String>();
		lRequirement.add(PersistencyUtils.toExcelText(HierarchyModel.getQualName(r)));
		lRequirement.add(PersistencyUtils.toExcelText(r.getID()));
		lRequirement.add(PersistencyUtils.toExcelText(r.getName()));
		lRequirement.add(r.getRecommentedFrom() != null ? r.getRecommentedFrom().getName() : "");
		lRequirement.add(r.getRecommentedTo() != null ? r.getRecommentedTo().getName() : "");
		lRequirement.add(getNames(r.getClaimingProcessModules()));
		Collection<Compliance> cCompliances = VariantModel.filterActiveCompliances(HierarchyModel.getCompliancesInScope(r, pm), pm);
		for (Compliance c : cCompliances) {
			List<String> lRow = new LinkedList<String>(lRequirement);
			lRow.add(PersistencyUtils.toExcelText(c.getName()));
			lRow.add(getNames(c.getProcessModules()));
			lRow.add(getNames(c.getArtifatcs()));
			lRow.add(getNames(c.getVerificationModules()));
			lRow.add(getNames(c.getCriteria()));
			lRow.add("compliant");
			lRows.add(lRow);
		}
		if (cCompliances.isEmpty()) {
			lRequirement.addAll(Arrays.asList("", "", "", "", ""));
			lRequirement.add("no compliance");
			lRows.add(lRequirement);
		}
		for (Requirement rSub : VariantModel.Requirement_getSubRequirements(r, pm)) {
			addRows(rSub, pm, lRows);
		}
	}

	private static String getNames(Collection<? extends Named> cNamed) {
		return PersistencyUtils.toExcelText(HierarchyModel.joinNames(cNamed));
	}
}
