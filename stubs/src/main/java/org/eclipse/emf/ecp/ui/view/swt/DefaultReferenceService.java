/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.ui.view.swt.DefaultReferenceService (not served by any
 * registry): lets the user pick, in a list dialog, objects of the reference's type that the model can
 * reach and the reference does not hold yet, and adds them through the editing domain.
 */
package org.eclipse.emf.ecp.ui.view.swt;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecp.internal.edit.ECPControlHelper;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

public class DefaultReferenceService implements ReferenceService {

	private ViewModelContext context;

	@Override
	public void instantiate(ViewModelContext context) {
		this.context = context;
	}

	@Override
	public void dispose() {
		context = null;
	}

	@Override
	public int getPriority() {
		return 1;
	}

	@Override
	public void addExistingModelElements(EObject eObject, EReference eReference) {
		Set<EObject> elements = new LinkedHashSet<>();
		for (Object element : ItemPropertyDescriptor.getReachableObjectsOfType(eObject, eReference.getEType())) {
			elements.add((EObject) element);
		}
		ECPControlHelper.removeExistingReferences(eObject, eReference, elements);
		ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
		AdapterFactoryLabelProvider labelProvider = new AdapterFactoryLabelProvider(adapterFactory);
		try {
			ElementListSelectionDialog dialog = new ElementListSelectionDialog(Display.getDefault().getActiveShell(), labelProvider);
			dialog.setElements(elements.toArray());
			dialog.setMultipleSelection(eReference.isMany());
			dialog.setTitle(eReference.getName());
			if (dialog.open() == Window.OK) {
				Set<EObject> selected = new LinkedHashSet<>();
				for (Object object : dialog.getResult()) {
					selected.add((EObject) object);
				}
				ECPControlHelper.addModelElementsInReference(eObject, selected, eReference,
						AdapterFactoryEditingDomain.getEditingDomainFor(eObject));
			}
		} finally {
			labelProvider.dispose();
			adapterFactory.dispose();
		}
	}

	protected ViewModelContext getContext() {
		return context;
	}
}
