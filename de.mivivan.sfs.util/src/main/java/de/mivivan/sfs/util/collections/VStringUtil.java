/*
 * Applies case-insensitive regex replacements from a map to one string, or to each element of an
 * iterable, collecting the results in iteration order.
 */
package de.mivivan.sfs.util.collections;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VStringUtil {

	public static List<String> applyReplacementMap(final Iterable<String> iterable, final Map<String, String> replacementsMap)
	{
		final List<String> resultingList = new LinkedList<String>();
		for (final Iterator<String> iterator = iterable.iterator(); iterator.hasNext();) {
			resultingList.add(VStringUtil.applyReplacementMap(iterator.next(),
					replacementsMap));
		}
		return resultingList;
	}

	public static String applyReplacementMap(final String orig, final Map<String, String> replacementsMap)
	{
		String sRes = orig;
		// A null string is returned unchanged, so the list results may hold nulls.
		if(sRes != null) {
			for (final Map.Entry<String, String> replacementEntry : replacementsMap.entrySet())
			{
				// Keys are regex patterns, and each replacement runs on the previous result in map
				// iteration order.
				sRes = sRes.replaceAll("(?i)" + replacementEntry.getKey(), replacementEntry.getValue());
			}
			return sRes;
		} else {
			return sRes;
		}
	}
}
