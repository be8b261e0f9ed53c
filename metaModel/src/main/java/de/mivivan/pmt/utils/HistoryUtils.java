package de.mivivan.pmt.utils;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import metaModel.ModelStatus;
import metaModel.referenceProcess.Process;
import metaModel.suptertype.HistoryRecord;
import metaModel.suptertype.Named;
import metaModel.suptertype.SuptertypeFactory;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The history records of a process: the last record of Process.getHistoryRecords() is the
 * current one.
 */
public class HistoryUtils {

	private static HistoryRecord getCurrentRecord(Process p) {
		if (p == null || p.getHistoryRecords().isEmpty()) return null;
		return p.getHistoryRecords().get(p.getHistoryRecords().size() - 1);
	}

	/**
	 * @return the model version of the last history record, "" if there is none
	 */
	public static String getCurrentModelVersion(Process p) {
		HistoryRecord hr = getCurrentRecord(p);
		if (hr == null || hr.getModelVersion() == null) return "";
		return hr.getModelVersion();
	}

	/**
	 * @return the model status of the last history record, CHANGED if there is none
	 */
	public static ModelStatus getCurrentModelStatus(Process p) {
		HistoryRecord hr = getCurrentRecord(p);
		if (hr == null || hr.getModelStatus() == null) return ModelStatus.CHANGED;
		return hr.getModelStatus();
	}

	/**
	 * The current version with its last number counted up: "1.3" gives "1.4", "2" gives "3".
	 * Without a version "1.0"; a version that does not end with a number gets ".1" appended.
	 */
	public static String getNextVersionNumber(Process p) {
		String sVersion = getCurrentModelVersion(p).trim();
		if (sVersion.equals("")) return "1.0";
		int iDot = sVersion.lastIndexOf('.');
		String sLast = sVersion.substring(iDot + 1);
		try {
			return sVersion.substring(0, iDot + 1) + (Integer.parseInt(sLast) + 1);
		} catch (NumberFormatException e) {
			return sVersion + ".1";
		}
	}

	/**
	 * Appends a new record with the next version number to the history of the process (a direct
	 * model change), as the requirement import fills it.
	 * @return the new record, already in p
	 */
	public static HistoryRecord addHistoryEntry(Process p, String sDescription, ModelStatus status) {
		HistoryRecord hrResult = SuptertypeFactory.eINSTANCE.createHistoryRecord();
		hrResult.setModelVersion(getNextVersionNumber(p));
		hrResult.setModelStatus(status);
		hrResult.setDescription(sDescription);
		hrResult.setChangeAuthor(System.getenv("username"));
		hrResult.setChangeDate(new Date());
		p.getHistoryRecords().add(hrResult);
		return hrResult;
	}

	/**
	 * The records of the process of nScope that concern nScope: all of them for the process
	 * itself; otherwise those without changes (they concern the whole model) and those with a
	 * change in nScope's containment tree. Kept in history order.
	 */
	public static List<HistoryRecord> getRelevantHistory(Named nScope) {
		return getHistory(nScope, true);
	}

	/**
	 * The other records of the process of nScope, see getRelevantHistory.
	 */
	public static List<HistoryRecord> getUnRelevantHistory(Named nScope) {
		return getHistory(nScope, false);
	}

	private static List<HistoryRecord> getHistory(Named nScope, boolean bRelevant) {
		List<HistoryRecord> lResult = new LinkedList<HistoryRecord>();
		Process p = HierarchyModel.getProzessSuper(nScope);
		if (p == null) return lResult;
		for (HistoryRecord hr : p.getHistoryRecords()) {
			if (isRelevant(hr, nScope) == bRelevant) lResult.add(hr);
		}
		return lResult;
	}

	private static boolean isRelevant(HistoryRecord hr, Named nScope) {
		if (nScope instanceof Process || hr.getChanges().isEmpty()) return true;
		for (Named nChange : hr.getChanges()) {
			if (EcoreUtil.isAncestor(nScope, nChange)) return true;
		}
		return false;
	}
}
