/*
 * The EMF Forms stand-in's EMFFormsDatabinding (an OSGi service, OSGI-INF/databinding.xml): binds a
 * reference to its feature of the domain object through EMF's databinding properties, observed in the
 * display's realm.
 */
package stubs.emfforms;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.property.value.IValueProperty;
import org.eclipse.emf.databinding.EMFProperties;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecp.view.spi.model.VDomainModelReference;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.swt.widgets.Display;

@SuppressWarnings({ "rawtypes" })
public class EMFFormsDatabindingImpl implements EMFFormsDatabinding {

	@Override
	public IValueProperty getValueProperty(VDomainModelReference reference, EObject object) throws DatabindingFailedException {
		return EMFProperties.value(feature(reference, object));
	}

	@Override
	public IObservableValue getObservableValue(VDomainModelReference reference, EObject object) throws DatabindingFailedException {
		return EMFProperties.value(feature(reference, object)).observe(realm(), object);
	}

	@Override
	public IObservableList getObservableList(VDomainModelReference reference, EObject object) throws DatabindingFailedException {
		return EMFProperties.list(feature(reference, object)).observe(realm(), object);
	}

	// Only the reference's own feature is read and checked against the given object's class; EMF
	// Forms' databinding also follows the reference path of a feature path reference to reach the
	// object that holds the feature.
	private static EStructuralFeature feature(VDomainModelReference reference, EObject object) throws DatabindingFailedException {
		EStructuralFeature feature = reference == null ? null : reference.getDomainModelEFeature();
		if (feature == null || object == null || !object.eClass().getEAllStructuralFeatures().contains(feature)) {
			throw new DatabindingFailedException("The feature " + (feature == null ? null : feature.getName())
					+ " is not a feature of " + (object == null ? null : object.eClass().getName()));
		}
		return feature;
	}

	private static Realm realm() {
		return DisplayRealm.getRealm(Display.getDefault());
	}
}
