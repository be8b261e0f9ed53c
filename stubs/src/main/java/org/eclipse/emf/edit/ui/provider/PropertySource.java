/*
 * Stand-in for EMF Edit UI's org.eclipse.emf.edit.ui.provider.PropertySource (not served by any
 * registry): the Properties view's source for one object, built from its IItemPropertySource.
 */
package org.eclipse.emf.edit.ui.provider;

import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

public class PropertySource implements IPropertySource {

	protected Object object;
	protected IItemPropertySource itemPropertySource;

	public PropertySource(Object object, IItemPropertySource itemPropertySource) {
		this.object = object;
		this.itemPropertySource = itemPropertySource;
	}

	@Override
	public Object getEditableValue() {
		return itemPropertySource.getEditableValue(object);
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		List<IItemPropertyDescriptor> descriptors = itemPropertySource.getPropertyDescriptors(object);
		IPropertyDescriptor[] result = new IPropertyDescriptor[descriptors == null ? 0 : descriptors.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = new PropertyDescriptor(object, descriptors.get(i));
		}
		return result;
	}

	@Override
	public Object getPropertyValue(Object id) {
		return descriptor(id).getPropertyValue(object);
	}

	@Override
	public boolean isPropertySet(Object id) {
		return descriptor(id).isPropertySet(object);
	}

	@Override
	public void resetPropertyValue(Object id) {
		descriptor(id).resetPropertyValue(object);
	}

	/**
	 * Sets the value through the item property descriptor, which runs a command on the object's
	 * editing domain, so the change can be undone.
	 */
	@Override
	public void setPropertyValue(Object id, Object value) {
		descriptor(id).setPropertyValue(object, value);
	}

	private IItemPropertyDescriptor descriptor(Object id) {
		return itemPropertySource.getPropertyDescriptor(object, id);
	}
}
