/*
 * Stand-in for EMF Forms' reference service (not served by any registry): the view service that adds
 * existing objects to a reference of a domain object.
 */
package org.eclipse.emf.ecp.ui.view.swt;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecp.view.spi.context.ViewModelService;

public interface ReferenceService extends ViewModelService {
	void addExistingModelElements(EObject eObject, EReference eReference);
}
