/*
 * Declared as an OSGi component that supplies property sheet pages for multi-page EMF editors.
 * Each call builds a fresh EMF Forms page and a classic page from the default provider. It wraps
 * both in a TwinPropertyPage, which shows the forms page first.
 */
package de.mivivan.sfs.emfforms.e3.properties;

import de.mivivan.sfs.emf.edit.ui.properties.DefaultPropertySheetPageProvider;
import de.mivivan.sfs.emf.edit.ui.properties.PropertySheetPageProvider;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.osgi.service.component.annotations.Component;

@Component
public class TwinPropertyPageProvider implements PropertySheetPageProvider {

	@Override
	public IPropertySheetPage createPropertyPage(AdapterFactoryEditingDomain adapterFactoryEditingDomain,
			MultiPageEditorPart editor) {
		EMFFormsPropertySheetPage emfFormsPropertySheetPage = new EMFFormsPropertySheetPage(editor);
		IPropertySheetPage propertySheetPage = DefaultPropertySheetPageProvider.INSTANCE
				.createPropertyPage(adapterFactoryEditingDomain, editor);

		TwinPropertyPage page = new TwinPropertyPage(propertySheetPage, emfFormsPropertySheetPage, editor);

		return page;
	}

}
