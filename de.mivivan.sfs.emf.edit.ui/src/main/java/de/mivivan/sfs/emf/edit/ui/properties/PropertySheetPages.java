package de.mivivan.sfs.emf.edit.ui.properties;

import de.mivivan.sfs.emf.edit.ui.EmfEditUiActivator;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;

/**
 * A property sheet page factory.
 */
public class PropertySheetPages {

	/**
	 * Creates the property sheet page, using the activator's provider if one is set and the default provider otherwise.
	 *
	 * @param adapterFactoryEditingDomain the new editing domain
	 * @param mpep the editor
	 * @return the property sheet page
	 */
	public static IPropertySheetPage createPropertySheetPage(AdapterFactoryEditingDomain adapterFactoryEditingDomain,
		MultiPageEditorPart mpep) {
		// A provider set on the activator takes precedence. When it is null, the default singleton
		// builds the page.
		final PropertySheetPageProvider customProvider = EmfEditUiActivator.getDefault().getPropertySheetPageProvider();
		if( customProvider != null ) {
			return customProvider.createPropertyPage(adapterFactoryEditingDomain, mpep);
		}
		else {
			return DefaultPropertySheetPageProvider.INSTANCE.createPropertyPage(adapterFactoryEditingDomain, mpep);
		}
	}
}
