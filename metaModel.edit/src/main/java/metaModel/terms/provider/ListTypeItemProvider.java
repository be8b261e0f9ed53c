package metaModel.terms.provider;

import java.util.Collection;
import java.util.List;

import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.provider.ProcessItemProvider;
import metaModel.referenceProcess.provider.ProcessModuleItemProvider;
import metaModel.terms.ListType;
import metaModel.terms.TermsPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link metaModel.terms.ListType} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ListTypeItemProvider
	extends TypeItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ListTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addBaseTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Base Type feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addBaseTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ListType_BaseType_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_ListType_BaseType_feature",
						"_UI_ListType_type"),
				TermsPackage.Literals.LIST_TYPE__BASE_TYPE, true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This returns the parent object from the base EClass delegate.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getParent(Object object)
	{
		Object parent = super.getParent(object);

		if (parent instanceof metaModel.referenceProcess.Process)
		{
			metaModel.referenceProcess.Process process = (metaModel.referenceProcess.Process)parent;
			ProcessItemProvider itemProvider = (ProcessItemProvider) adapterFactory.adapt(process, IEditingDomainItemProvider.class);
			parent = itemProvider != null ? itemProvider.getTypesCollectionItemProvider(process) : null;
		}

		if (parent instanceof ProcessModule)
		{
			ProcessModule lib = (ProcessModule)parent;
			ProcessModuleItemProvider itemProvider = (ProcessModuleItemProvider) adapterFactory.adapt(lib, IEditingDomainItemProvider.class);
			parent = itemProvider != null ? itemProvider.getTypesCollectionItemProvider(lib) : null;
		}

		return parent;
	}

	/**
	 * This returns ListType.gif.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ListType"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((ListType) object).getName();
		return label == null || label.length() == 0
			? getString("_UI_ListType_type")
			: getString("_UI_ListType_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
