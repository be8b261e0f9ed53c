/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.provider.ViewProviderHelper (not served by any
 * registry): the default view of a domain object, one control per feature of its class that the user
 * can see (all but derived, transient and container features).
 */
package org.eclipse.emf.ecp.view.spi.provider;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecp.view.spi.model.VView;
import org.eclipse.emf.ecp.view.spi.model.VViewModelProperties;

import stubs.emfforms.ViewModel;

public final class ViewProviderHelper {

	private ViewProviderHelper() {
	}

	public static VView getView(EObject domainObject, VViewModelProperties properties) {
		ViewModel.View view = new ViewModel.View();
		for (EStructuralFeature feature : domainObject.eClass().getEAllStructuralFeatures()) {
			if (feature.isDerived() || feature.isTransient()
					|| feature instanceof EReference && ((EReference) feature).isContainer()) {
				continue;
			}
			view.getChildren().add(new ViewModel.Control(feature));
		}
		return view;
	}
}
