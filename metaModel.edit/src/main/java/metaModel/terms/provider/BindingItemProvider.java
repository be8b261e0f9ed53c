package metaModel.terms.provider;

import de.mivivan.pmt.utils.TermUtils;
import de.mivivan.sfs.emf.edit.provider.IItemQualifiedNameProvider;
import de.mivivan.sfs.emf.edit.provider.QualifiedNames;

import java.util.Collection;
import java.util.List;

import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.provider.ProcessItemProvider;
import metaModel.referenceProcess.provider.ProcessModuleItemProvider;
import metaModel.terms.Binding;
import metaModel.terms.TermsFactory;
import metaModel.terms.TermsPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link metaModel.terms.Binding} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class BindingItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource,
		IItemColorProvider,
		IItemQualifiedNameProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public BindingItemProvider(AdapterFactory adapterFactory) {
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

			addParameterPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Parameter feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addParameterPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Binding_Parameter_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Binding_Parameter_feature",
						"_UI_Binding_type"),
				TermsPackage.Literals.BINDING__PARAMETER, true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(TermsPackage.Literals.BINDING__VALUE);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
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
			parent = itemProvider != null ? itemProvider.getBindingsCollectionItemProvider(process) : null;
		}

		if (parent instanceof ProcessModule)
		{
			ProcessModule lib = (ProcessModule)parent;
			ProcessModuleItemProvider itemProvider = (ProcessModuleItemProvider) adapterFactory.adapt(lib, IEditingDomainItemProvider.class);
			parent = itemProvider != null ? itemProvider.getBindingsCollectionItemProvider(lib) : null;
		}

		return parent;
	}

	/**
	 * This returns Binding.gif.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Binding"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getText(Object object) {
		return getString("_UI_Binding_type") + TermUtils.printBiding((Binding)object);
	}

	/*
	 * (non-Javadoc)
	 * @see de.mivivan.sfs.emf.edit.provider.IItemQualifiedNameProvider#getQualifiedName(java.lang.Object, java.lang.String)
	 */
	@Override
	@SuppressWarnings("deprecation")
	public String getQualifiedName(Object object, String separator)
	{
		return QualifiedNames.getQualifiedName(this, object, separator, adapterFactory);
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Binding.class)) {
			case TermsPackage.BINDING__VALUE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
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

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.BINDING__VALUE,
				 TermsFactory.eINSTANCE.createBoolTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.BINDING__VALUE,
				 TermsFactory.eINSTANCE.createListTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.BINDING__VALUE,
				 TermsFactory.eINSTANCE.createConstant()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.BINDING__VALUE,
				 TermsFactory.eINSTANCE.createParamRef()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.BINDING__VALUE,
				 TermsFactory.eINSTANCE.createANDTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.BINDING__VALUE,
				 TermsFactory.eINSTANCE.createORTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.BINDING__VALUE,
				 TermsFactory.eINSTANCE.createEQTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.BINDING__VALUE,
				 TermsFactory.eINSTANCE.createNOTTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.BINDING__VALUE,
				 TermsFactory.eINSTANCE.createEnumValueRef()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.BINDING__VALUE,
				 TermsFactory.eINSTANCE.createInList()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ResourceLocator getResourceLocator() {
		return ReferenceModelEditPlugin.INSTANCE;
	}

}
