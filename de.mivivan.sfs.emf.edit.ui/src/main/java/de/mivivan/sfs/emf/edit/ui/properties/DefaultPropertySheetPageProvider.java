/*
 * Supplies the fallback property sheet page: a DefaultPropertySheetPage bound to the given editing
 * domain and editor, with its property sources taken from the domain's adapter factory.
 */
package de.mivivan.sfs.emf.edit.ui.properties;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * The default property sheet page provider. Should have no instances besides the singleton defined here.
 */
public class DefaultPropertySheetPageProvider implements PropertySheetPageProvider {

	/** the single instance. */
	public static final DefaultPropertySheetPageProvider INSTANCE = new DefaultPropertySheetPageProvider();
	
	@Override
	public ExtendedPropertySheetPage createPropertyPage(
			AdapterFactoryEditingDomain adapterFactoryEditingDomain,
			MultiPageEditorPart editor) {
	      DefaultPropertySheetPage propertySheetPage =
	          new DefaultPropertySheetPage
	            (adapterFactoryEditingDomain, editor);
	        AdapterFactory adapterFactory = adapterFactoryEditingDomain.getAdapterFactory();
	        // The page looks up property sources through this provider, so the entries shown for a
	        // selection come from the item providers that the domain's adapter factory creates.
	        propertySheetPage.setPropertySourceProvider(new AdapterFactoryContentProvider(adapterFactory));
		return propertySheetPage;
	}

}
