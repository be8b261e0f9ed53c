package de.mivivan.pmt.utils;

/**
 * Helpers for the meta model descriptions imported from ecore files.
 */
public class MMUtils {

	/**
	 * The text after the last dot, e.g. "java.lang.String" gives "String" and "int" stays "int".
	 * @param sText a qualified name, may be null
	 * @return the name without its package, "" for null
	 */
	public static String getTextWithoutPackage(String sText) {
		if (sText == null) return "";
		return sText.substring(sText.lastIndexOf('.') + 1);
	}
}
