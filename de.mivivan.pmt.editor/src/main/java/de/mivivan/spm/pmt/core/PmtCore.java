package de.mivivan.spm.pmt.core;

/**
 * Shared constants. PLUGIN_ID also names the default preference node and the validator qualifier.
 */
public class PmtCore {

	/**
	 * The plug-in id.
	 */
	public static final String PLUGIN_ID = "de.mivivan.spm.pmt.core";
	/**
	 * The product segment folder ending.
	 */
	public static final String PRODUCT_SEGMENT = ".pmt";
	/**
	 * The name of the modeler project.
	 */
	public static final String PROJECT_NAME = "ProcessModeler";
	/**
	 * True if the validations are enabled by default.
	 */
	public static final boolean PREFERENCE_VALIDATE_DEFAULT = Boolean.TRUE;
}
