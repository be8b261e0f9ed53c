package metaModel.modellDescr.provider;

import java.util.Collection;
import java.util.List;

import metaModel.modellDescr.MetaModelElement;
import metaModel.modellDescr.ModellDescrFactory;
import metaModel.modellDescr.ModellDescrPackage;
import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.suptertype.provider.NamedItemProvider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link metaModel.modellDescr.MetaModelElement} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class MetaModelElementItemProvider
	extends NamedItemProvider {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MetaModelElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(
		Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addMMConditionsPropertyDescriptor(object);
			addMandatoryInModelsPropertyDescriptor(object);
			addParentsPropertyDescriptor(object);
			addIsRootPropertyDescriptor(object);
			addIsAbstractPropertyDescriptor(object);
			addOptionalInModelsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the MM Conditions feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addMMConditionsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetaModelElement_MMConditions_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetaModelElement_MMConditions_feature", "_UI_MetaModelElement_type"),
				 ModellDescrPackage.Literals.META_MODEL_ELEMENT__MM_CONDITIONS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Mandatory In Models feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addMandatoryInModelsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetaModelElement_MandatoryInModels_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetaModelElement_MandatoryInModels_feature", "_UI_MetaModelElement_type"),
				 ModellDescrPackage.Literals.META_MODEL_ELEMENT__MANDATORY_IN_MODELS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Parents feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addParentsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetaModelElement_Parents_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetaModelElement_Parents_feature", "_UI_MetaModelElement_type"),
				 ModellDescrPackage.Literals.META_MODEL_ELEMENT__PARENTS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Is Root feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addIsRootPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetaModelElement_IsRoot_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetaModelElement_IsRoot_feature", "_UI_MetaModelElement_type"),
				 ModellDescrPackage.Literals.META_MODEL_ELEMENT__IS_ROOT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Is Abstract feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addIsAbstractPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetaModelElement_IsAbstract_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetaModelElement_IsAbstract_feature", "_UI_MetaModelElement_type"),
				 ModellDescrPackage.Literals.META_MODEL_ELEMENT__IS_ABSTRACT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Optional In Models feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addOptionalInModelsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetaModelElement_OptionalInModels_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetaModelElement_OptionalInModels_feature", "_UI_MetaModelElement_type"),
				 ModellDescrPackage.Literals.META_MODEL_ELEMENT__OPTIONAL_IN_MODELS,
				 true,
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ModellDescrPackage.Literals.META_MODEL_ELEMENT__META_MODEL_ATTRIBUTES);
			childrenFeatures.add(ModellDescrPackage.Literals.META_MODEL_ELEMENT__META_MODEL_ASSOCIATIONS);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature to use for adding the given child.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns MetaModelElement.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/MetaModelElement"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((MetaModelElement)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_MetaModelElement_type") :
			getString("_UI_MetaModelElement_type") + " " + label;
	}

	
	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(MetaModelElement.class)) {
			case ModellDescrPackage.META_MODEL_ELEMENT__META_MODEL_ATTRIBUTES:
			case ModellDescrPackage.META_MODEL_ELEMENT__META_MODEL_ASSOCIATIONS:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case ModellDescrPackage.META_MODEL_ELEMENT__IS_ROOT:
			case ModellDescrPackage.META_MODEL_ELEMENT__IS_ABSTRACT:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(
		Collection<Object> newChildDescriptors,
		Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(ModellDescrPackage.Literals.META_MODEL_ELEMENT__META_MODEL_ATTRIBUTES,
				 ModellDescrFactory.eINSTANCE.createMetaModelAttribute()));

		newChildDescriptors.add
			(createChildParameter
				(ModellDescrPackage.Literals.META_MODEL_ELEMENT__META_MODEL_ASSOCIATIONS,
				 ModellDescrFactory.eINSTANCE.createMetaModelAssociation()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return ReferenceModelEditPlugin.INSTANCE;
	}

}
