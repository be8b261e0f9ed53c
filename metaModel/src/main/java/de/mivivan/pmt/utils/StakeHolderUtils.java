package de.mivivan.pmt.utils;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import metaModel.referenceProcess.StakeHolder;

/**
 * Stakeholder lists as text, e.g. "Validas, Verifier, V&V Manager".
 */
public class StakeHolderUtils {

	/**
	 * Orders stakeholders by name; null names count as "".
	 */
	public static class StakeHolderCompartor extends NamedComparator {
	}

	/**
	 * Finds the stakeholders named in a comma separated list, in the order of the text, each once.
	 * @param sText names separated by ","; null or blank gives an empty list
	 * @param sAll the stakeholders the names are looked up in
	 * @return a new list
	 * @throws Exception if a name is not the name of one of sAll
	 */
	public static List<StakeHolder> parseStakeHolders(String sText, Set<StakeHolder> sAll) throws Exception {
		List<StakeHolder> lResult = new LinkedList<StakeHolder>();
		if (sText == null) return lResult;
		for (String sPart : sText.split(",")) {
			String sName = sPart.trim();
			if (sName.equals("")) continue;
			StakeHolder shFound = null;
			for (StakeHolder sh : sAll) {
				if (sh.getName() != null && sName.equals(sh.getName().trim())) {
					shFound = sh;
					break;
				}
			}
			if (shFound == null) {
				throw new Exception("Unknown stakeholder '" + sName + "'");
			}
			if (!lResult.contains(shFound)) lResult.add(shFound);
		}
		return lResult;
	}

	/**
	 * The names joined with ", ", the text parseStakeHolders reads.
	 */
	public static String toStringStakeHolders(List<StakeHolder> lStakeHolders) {
		return HierarchyModel.joinNames(lStakeHolders);
	}
}
