/*
 * Constant identifiers for a diagnostic marker type and its attributes, all built on one shared
 * prefix.
 */
package de.mivivan.sfs.emf.ecore;

public class DiagnosticMarkers {

	private static final String BASE = "de.mivivan.sfs.emf.edit.ui";
	public static final String MARKER_ID = BASE+".diagnostic";

	public static final String MARKER_ATTRIBUTE_ECLASS = BASE+".eclass";
	public static final String MARKER_ATTRIBUTE_RULE = BASE+".rule";
	public static final String MARKER_ATTRIBUTE_QNAME = BASE+".qname";

}
