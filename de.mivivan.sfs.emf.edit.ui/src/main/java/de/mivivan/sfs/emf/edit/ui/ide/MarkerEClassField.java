/*
 * Marker view column showing the EClass name that DiagnosticMarkerHelper stores, or empty text
 * when it is absent.
 */
package de.mivivan.sfs.emf.edit.ui.ide;

import org.eclipse.ui.views.markers.MarkerField;
import org.eclipse.ui.views.markers.MarkerItem;

public class MarkerEClassField extends MarkerField {

	@Override
	public String getValue(MarkerItem item) {
		return item.getAttributeValue("de.mivivan.sfs.emf.edit.ui.eclass", "");
	}
}
