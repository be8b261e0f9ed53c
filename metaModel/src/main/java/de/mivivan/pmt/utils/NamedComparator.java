package de.mivivan.pmt.utils;

import java.util.Comparator;

import metaModel.suptertype.Named;

/**
 * Orders named elements by name; a null element or a null name counts as "".
 */
public class NamedComparator implements Comparator<Named> {

	private boolean bIgnoreCase = false;

	/** Name order as String.compareTo (case-sensitive). */
	public NamedComparator() {
	}

	/**
	 * @param bIgnoreCase true: names are compared ignoring case, equal ones case-sensitively
	 */
	public NamedComparator(boolean bIgnoreCase) {
		this.bIgnoreCase = bIgnoreCase;
	}

	@Override
	public int compare(Named n0, Named n1) {
		String sN0 = HierarchyModel.getName(n0);
		String sN1 = HierarchyModel.getName(n1);
		if (bIgnoreCase) {
			int iResult = sN0.compareToIgnoreCase(sN1);
			if (iResult != 0) return iResult;
		}
		return sN0.compareTo(sN1);
	}
}
