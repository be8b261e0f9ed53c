/*
 * The EMF Forms stand-in's EMFFormsLabelProvider: the display name of the feature's item property
 * descriptor (from the registered item providers), else the feature's name.
 */
package stubs.emfforms;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.model.VDomainModelReference;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;

public class LabelProviderImpl implements EMFFormsLabelProvider {

	private static final ComposedAdapterFactory ADAPTER_FACTORY = new ComposedAdapterFactory(
			ComposedAdapterFactory.Descriptor.Registry.INSTANCE);

	/**
	 * This gives a plain String, where EMF Forms' label provider gives an observable value and
	 * throws NoLabelFoundException when it finds no label.
	 */
	@Override
	public String getDisplayName(VDomainModelReference reference, EObject object) {
		IItemPropertyDescriptor descriptor = descriptor(reference, object);
		return descriptor != null ? descriptor.getDisplayName(object) : reference.getDomainModelEFeature().getName();
	}

	static IItemPropertyDescriptor descriptor(VDomainModelReference reference, EObject object) {
		IItemPropertySource source = (IItemPropertySource) ADAPTER_FACTORY.adapt(object, IItemPropertySource.class);
		if (source != null) {
			for (IItemPropertyDescriptor descriptor : source.getPropertyDescriptors(object)) {
				if (descriptor.getFeature(object) == reference.getDomainModelEFeature()) {
					return descriptor;
				}
			}
		}
		return null;
	}
}
