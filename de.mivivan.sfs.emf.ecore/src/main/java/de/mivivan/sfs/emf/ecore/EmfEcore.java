/*
 * Holds this bundle's plug-in identifier as a constant.
 */
package de.mivivan.sfs.emf.ecore;

public class EmfEcore {

	public static final String PLUGIN_ID = "de.mivivan.sfs.emf.ecore";

}
