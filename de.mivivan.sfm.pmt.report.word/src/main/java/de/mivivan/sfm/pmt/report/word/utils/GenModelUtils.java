/*
 * Always returns the fixed label Tool and ignores the object; the second method gives its
 * lowercase form.
 */
package de.mivivan.sfm.pmt.report.word.utils;

import org.eclipse.emf.ecore.EObject;

public class GenModelUtils
{

	public static String getToolOrLibraryText(EObject tool)
	{
		String sTorL = "Tool";
		return sTorL;
	}

	public static String gettoolorlibraryText(EObject tool)
	{
		return getToolOrLibraryText(tool).toLowerCase();
	}
}
