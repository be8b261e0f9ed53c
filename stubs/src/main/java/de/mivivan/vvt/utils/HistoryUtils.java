/*
 * Stand-in for the sibling tool's de.mivivan.vvt.utils.HistoryUtils (not in this checkout, not served by
 * any registry): the model version a Project records.
 */
package de.mivivan.vvt.utils;

import de.mivivan.vvt.Project;

public class HistoryUtils {

	public static String getCurrentModelVersion(Project project) {
		return project.getModelVersion() == null ? "" : project.getModelVersion();
	}
}
