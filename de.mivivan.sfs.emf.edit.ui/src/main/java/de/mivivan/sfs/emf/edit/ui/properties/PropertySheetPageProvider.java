package de.mivivan.sfs.emf.edit.ui.properties;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;

/**
 * An interface to specialize property sheet pages.
 */
public interface PropertySheetPageProvider {

	/**
	 * Creates and initializes a new property sheet page.
	 *
	 * @param adapterFactoryEditingDomain the new editing domain
	 * @param mpep the editor
	 * @return the property sheet page
	 */
	IPropertySheetPage createPropertyPage(
			AdapterFactoryEditingDomain adapterFactoryEditingDomain,
			MultiPageEditorPart mpep);

}
