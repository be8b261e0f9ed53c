/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider (not served by
 * any registry): the label of a referenced feature (stubs' LabelProviderImpl asks the item property
 * descriptor).
 */
package org.eclipse.emfforms.spi.core.services.label;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.model.VDomainModelReference;

public interface EMFFormsLabelProvider {
	String getDisplayName(VDomainModelReference reference, EObject object);
}
