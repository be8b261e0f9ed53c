package de.mivivan.sfs.emfforms;

/**
 * Topic names for editor events. TwinPropertyPage subscribes with the same literal, so both must
 * stay equal.
 */
public class EmfFormsEvents {
	/**
	 * Event when the user selected a reference of an object which can be located
	 * in the tree of the editor.
	 * 
	 * event property <code>IEventBroker.DATA</code> -> the selected
	 * EObject
	 */
	public static final String TOPIC_REFERENCE_SELECTED = "referenceSelected";
}
