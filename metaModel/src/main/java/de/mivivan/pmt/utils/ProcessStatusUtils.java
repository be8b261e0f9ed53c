package de.mivivan.pmt.utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ProcessStatus;
import metaModel.referenceProcess.StakeHolder;
import metaModel.suptertype.Named;

import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The project status of process modules and artifacts: their Status (READY, IN_PROGRESS, DONE;
 * UNDEFINED while none is given), Progress in percent and planning data. The status of an
 * element whose own status is undefined is that of the nearest element above it that has one
 * ("Super").
 * <p>
 * The Excel table of a process module, sheet "Status", has a header row and one row per element:
 * the module and every process module and artifact it contains. Columns: Element (qualified
 * name), Type, ID, Status (literal name), Progress, Effort, Number Of Instances (numbers with a
 * decimal comma), Planned Start Date, Planned End Date, End Date (yyyy-MM-dd) and Responsible.
 * The import reads back Status, Progress and the three dates; the other columns are informative.
 */
public class ProcessStatusUtils {

	private static final String SHEET_NAME = "Status";

	private static final String DATE_FORMAT = "yyyy-MM-dd";

	/** Header and feature (ProcessModule and Artifact both have them) of the data columns. */
	private static final String[][] COLUMNS = { { "Status", "Status" }, { "Progress", "Progress" },
			{ "Effort", "Effort" }, { "Number Of Instances", "NumberOfInstances" },
			{ "Planned Start Date", "PlannedStartDate" }, { "Planned End Date", "PlannedEndDate" }, { "End Date", "EndDate" } };

	private static final List<String> IMPORTED_COLUMNS = Arrays.asList("Status", "Progress", "Planned Start Date",
			"Planned End Date", "End Date");

	private static ProcessStatus getStatus(EObject eo) {
		if (eo instanceof ProcessModule) return ((ProcessModule) eo).getStatus();
		if (eo instanceof Artifact) return ((Artifact) eo).getStatus();
		return null;
	}

	private static boolean isGiven(ProcessStatus ps) {
		return ps != null && ps != ProcessStatus.UNDEFINED;
	}

	private static ProcessStatus getStatusSuper(EObject eo, EObject eoStop) {
		for (; eo != null && eo != eoStop && !(eo instanceof Process); eo = eo.eContainer()) {
			if (isGiven(getStatus(eo))) return getStatus(eo);
		}
		return null;
	}

	/**
	 * The status of pm, else that of the nearest process module containing it (below p) that has
	 * one; null if none. Used while painting labels: never throws.
	 */
	public static ProcessStatus getProjectStatusSuper(ProcessModule pm, Process p) {
		return getStatusSuper(pm, p);
	}

	/**
	 * The status of a, else that of the nearest artifact or process module containing it that has
	 * one; null if none. Used while painting labels: never throws.
	 */
	public static ProcessStatus getProjectStatusSuper(Artifact a) {
		return getStatusSuper(a, null);
	}

	private static float getProgress(EObject eo) {
		if (eo instanceof ProcessModule) return ((ProcessModule) eo).getProgress();
		return ((Artifact) eo).getProgress();
	}

	private static boolean allHave(List<Artifact> lArtifacts, ProcessStatus ps) {
		for (Artifact a : lArtifacts) {
			if (a.getStatus() != ps) return false;
		}
		return true;
	}

	/**
	 * The status the data of a process module or artifact give: DONE at a progress of 100, and for
	 * a module also when all its output artifacts are done; IN_PROGRESS at a progress above 0, and
	 * for a module also when one of its output artifacts is in progress or done; READY for a
	 * module not started whose input artifacts are all done; else UNDEFINED.
	 */
	private static ProcessStatus deriveStatus(EObject eo) {
		float fProgress = getProgress(eo);
		if (fProgress >= 100) return ProcessStatus.DONE;
		if (eo instanceof Artifact) return fProgress > 0 ? ProcessStatus.IN_PROGRESS : ProcessStatus.UNDEFINED;
		ProcessModule pm = (ProcessModule) eo;
		if (!pm.getOutputArtifacts().isEmpty() && allHave(pm.getOutputArtifacts(), ProcessStatus.DONE)) return ProcessStatus.DONE;
		boolean bStarted = fProgress > 0;
		for (Artifact a : pm.getOutputArtifacts()) {
			bStarted |= a.getStatus() == ProcessStatus.IN_PROGRESS || a.getStatus() == ProcessStatus.DONE;
		}
		if (bStarted) return ProcessStatus.IN_PROGRESS;
		if (allHave(pm.getInputArtifacts(), ProcessStatus.DONE)) return ProcessStatus.READY;
		return ProcessStatus.UNDEFINED;
	}

	/**
	 * n (when it is a process module or artifact) and the process modules and artifacts it
	 * contains that are active in nScope, the artifacts first.
	 */
	private static List<Named> getStatusElements(Named n, Named nScope) {
		List<Named> lResult = new LinkedList<Named>();
		List<EObject> lActive = VariantModel.getActiveContents(n, nScope);
		for (EObject eo : lActive) {
			if (eo instanceof Artifact) lResult.add((Named) eo);
		}
		for (EObject eo : lActive) {
			if (eo instanceof ProcessModule) lResult.add((Named) eo);
		}
		return lResult;
	}

	/**
	 * Moves the status of the process modules and artifacts in n (see getStatusElements; p is the
	 * scope) forward to the status their data give (deriveStatus), a direct model change. A
	 * status is never moved back (UNDEFINED, READY, IN_PROGRESS, DONE).
	 * @return one line per changed status
	 */
	public static List<String> updateStatus(Named n, Process p) {
		List<String> lResult = new LinkedList<String>();
		for (Named nElement : getStatusElements(n, p)) {
			ProcessStatus psOld = getStatus(nElement);
			ProcessStatus psNew = deriveStatus(nElement);
			if (psNew.getValue() <= psOld.getValue()) continue;
			nElement.eSet(nElement.eClass().getEStructuralFeature("Status"), psNew);
			lResult.add("status of " + HierarchyModel.getQualName(nElement) + ": " + psOld + " -> " + psNew);
		}
		return lResult;
	}

	/**
	 * How the status of n and of the process modules and artifacts in it comes about (read only):
	 * per element its status, its project status (getProjectStatusSuper), its progress and the
	 * status its data give, and for a module the status of its input and output artifacts.
	 */
	public static List<String> debugProjectStatus(Named n, Process p) {
		List<String> lResult = new LinkedList<String>();
		for (Named nElement : getStatusElements(n, p)) {
			lResult.add(getStatusLine(nElement) + "; project status " + getStatusSuper(nElement, p) + ", derived "
					+ deriveStatus(nElement));
			if (nElement instanceof ProcessModule) {
				for (Artifact a : ((ProcessModule) nElement).getInputArtifacts()) {
					lResult.add(" input " + HierarchyModel.getQualName(a) + ": " + a.getStatus());
				}
				for (Artifact a : ((ProcessModule) nElement).getOutputArtifacts()) {
					lResult.add(" output " + HierarchyModel.getQualName(a) + ": " + a.getStatus());
				}
			}
		}
		if (lResult.isEmpty()) lResult.add("no process modules or artifacts in " + HierarchyModel.getQualName(n));
		return lResult;
	}

	private static String getStatusLine(Named n) {
		return HierarchyModel.getQualName(n) + " (" + n.eClass().getName() + "): " + getStatus(n) + ", progress "
				+ formatValue(getProgress(n)) + "%, planned " + format(n, "PlannedStartDate") + " - " + format(n, "PlannedEndDate");
	}

	/**
	 * The status of every process module and artifact of p active in p, then per status the
	 * number of elements that have it.
	 */
	public static List<String> getProjectStatus(Process p) {
		List<String> lResult = new LinkedList<String>();
		Map<ProcessStatus, Integer> mCount = new HashMap<ProcessStatus, Integer>();
		List<Named> lElements = getStatusElements(p, p);
		for (Named n : lElements) {
			lResult.add(getStatusLine(n));
			mCount.merge(getStatus(n), 1, Integer::sum);
		}
		lResult.add(lElements.size() + " process modules and artifacts:");
		for (ProcessStatus ps : ProcessStatus.VALUES) {
			lResult.add(" " + ps + ": " + mCount.getOrDefault(ps, 0));
		}
		return lResult;
	}

	/**
	 * pm and the process modules and artifacts it contains: the rows of the Excel table.
	 */
	private static List<Named> getTableElements(ProcessModule pm) {
		List<Named> lResult = new LinkedList<Named>();
		lResult.add(pm);
		pm.eAllContents().forEachRemaining(eo -> {
			if (eo instanceof ProcessModule || eo instanceof Artifact) lResult.add((Named) eo);
		});
		return lResult;
	}

	/**
	 * The status table of pm (sheet "Status", see the class comment).
	 */
	public static Map<String, List<List<String>>> exportToExcel(ProcessModule pm) {
		List<List<String>> lRows = new LinkedList<List<String>>();
		List<String> lHeader = new LinkedList<String>(Arrays.asList("Element", "Type", "ID"));
		for (String[] sColumn : COLUMNS) lHeader.add(sColumn[0]);
		lHeader.add("Responsible");
		lRows.add(lHeader);
		for (Named n : getTableElements(pm)) {
			List<String> lRow = new LinkedList<String>();
			lRow.add(PersistencyUtils.toExcelText(HierarchyModel.getQualName(n)));
			lRow.add(n.eClass().getName());
			lRow.add(PersistencyUtils.toExcelText(n.getID()));
			for (String[] sColumn : COLUMNS) lRow.add(format(n, sColumn[1]));
			StakeHolder sh = (StakeHolder) n.eGet(n.eClass().getEStructuralFeature("StakeHolder"));
			lRow.add(sh == null ? "" : PersistencyUtils.toExcelText(sh.getName()));
			lRows.add(lRow);
		}
		Map<String, List<List<String>>> mResult = new HashMap<String, List<List<String>>>();
		mResult.put(SHEET_NAME, lRows);
		return mResult;
	}

	/**
	 * Sets Status, Progress and the dates of the elements of pm from a table of exportToExcel's
	 * layout (a direct model change). Rows are matched by Element (and Type); blank cells change
	 * nothing; unknown elements and unreadable values are logged and skipped.
	 * @return the number of changed values
	 * @throws IOException if there is no sheet "Status" with a column "Element"
	 */
	public static int importStatusFromExcel(ProcessModule pm, Map<String, List<List<String>>> excel, List<String> logs)
			throws IOException {
		List<List<String>> lRows = excel.get(SHEET_NAME);
		if (lRows == null || lRows.isEmpty()) throw new IOException("no sheet " + SHEET_NAME + " found");
		List<String> lHeader = new LinkedList<String>();
		for (int i = 0; i < lRows.get(0).size(); i++) lHeader.add(PersistencyUtils.getExcelCell(lRows.get(0), i));
		if (!lHeader.contains("Element")) throw new IOException("no column Element in sheet " + SHEET_NAME);
		List<Named> lElements = getTableElements(pm);
		int iResult = 0;
		for (List<String> lRow : lRows.subList(1, lRows.size())) {
			String sElement = PersistencyUtils.getExcelCell(lRow, lHeader.indexOf("Element"));
			String sType = PersistencyUtils.getExcelCell(lRow, lHeader.indexOf("Type"));
			if (sElement.equals("")) continue;
			Named nFound = null;
			for (Named n : lElements) {
				if (nFound == null && HierarchyModel.getQualName(n).trim().equals(sElement)
						&& (sType.equals("") || sType.equals(n.eClass().getName()))) nFound = n;
			}
			if (nFound == null) {
				logs.add("unknown element " + sElement + " ignored");
				continue;
			}
			for (String[] sColumn : COLUMNS) {
				String sValue = PersistencyUtils.getExcelCell(lRow, lHeader.indexOf(sColumn[0]));
				if (!IMPORTED_COLUMNS.contains(sColumn[0]) || sValue.equals("")) continue;
				EStructuralFeature f = nFound.eClass().getEStructuralFeature(sColumn[1]);
				Object oValue;
				try {
					oValue = parse(f, sValue);
				} catch (Exception e) {
					logs.add("cannot read " + sColumn[0] + " '" + sValue + "' of " + sElement + ": " + e.getMessage());
					continue;
				}
				String sOld = format(nFound, sColumn[1]);
				if (nFound.eIsSet(f) && formatValue(oValue).equals(sOld)) continue;
				nFound.eSet(f, oValue);
				logs.add(sColumn[0] + " of " + sElement + ": '" + sOld + "' -> '" + formatValue(oValue) + "'");
				iResult++;
			}
		}
		return iResult;
	}

	/**
	 * A feature's value as table text: "" when not set, dates as yyyy-MM-dd, numbers with a
	 * decimal comma (ExcelInterface reads the dot as German grouping separator).
	 */
	private static String format(EObject eo, String sFeature) {
		EStructuralFeature f = eo.eClass().getEStructuralFeature(sFeature);
		if (!eo.eIsSet(f)) return "";
		return formatValue(eo.eGet(f));
	}

	private static String formatValue(Object oValue) {
		if (oValue instanceof Date) return new SimpleDateFormat(DATE_FORMAT).format((Date) oValue);
		if (oValue instanceof Float) {
			float fValue = (Float) oValue;
			if (fValue == Math.rint(fValue)) return String.valueOf((long) fValue);
			return String.valueOf(fValue).replace('.', ',');
		}
		return String.valueOf(oValue);
	}

	private static Object parse(EStructuralFeature f, String sValue) throws Exception {
		if (f.getEType() instanceof EEnum) {
			EEnumLiteral eel = ((EEnum) f.getEType()).getEEnumLiteral(sValue);
			if (eel == null) throw new IllegalArgumentException("no such status");
			return eel.getInstance();
		}
		if (f.getEType().getInstanceClass() == Date.class) {
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
			sdf.setLenient(false);
			return sdf.parse(sValue);
		}
		return Float.valueOf(sValue.replace(',', '.'));
	}
}
