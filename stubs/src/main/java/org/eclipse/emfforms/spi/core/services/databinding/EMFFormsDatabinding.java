/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding (not
 * served by any registry): binds a domain model reference to the feature of a domain object (an OSGi
 * service; stubs' EMFFormsDatabindingImpl).
 */
package org.eclipse.emfforms.spi.core.services.databinding;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.property.value.IValueProperty;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.model.VDomainModelReference;

public interface EMFFormsDatabinding {
	/** The property of the referenced feature; its value type is the EStructuralFeature. */
	@SuppressWarnings("rawtypes")
	IValueProperty getValueProperty(VDomainModelReference reference, EObject object) throws DatabindingFailedException;

	@SuppressWarnings("rawtypes")
	IObservableValue getObservableValue(VDomainModelReference reference, EObject object) throws DatabindingFailedException;

	@SuppressWarnings("rawtypes")
	IObservableList getObservableList(VDomainModelReference reference, EObject object) throws DatabindingFailedException;
}
