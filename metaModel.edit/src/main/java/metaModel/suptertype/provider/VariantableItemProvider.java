package metaModel.suptertype.provider;

import java.util.Collection;
import java.util.List;

import metaModel.suptertype.SuptertypePackage;
import metaModel.suptertype.Variantable;
import metaModel.terms.TermsFactory;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link metaModel.suptertype.Variantable} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class VariantableItemProvider
	extends NamedItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public VariantableItemProvider(AdapterFactory adapterFactory) {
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

			addLayoutBeforePropertyDescriptor(object);
			addLayoutAfterPropertyDescriptor(object);
			addLayoutPriorityPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Layout Before feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLayoutBeforePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Variantable_LayoutBefore_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Variantable_LayoutBefore_feature",
						"_UI_Variantable_type"),
				SuptertypePackage.Literals.VARIANTABLE__LAYOUT_BEFORE, true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Layout After feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLayoutAfterPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Variantable_LayoutAfter_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Variantable_LayoutAfter_feature",
						"_UI_Variantable_type"),
				SuptertypePackage.Literals.VARIANTABLE__LAYOUT_AFTER, true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Layout Priority feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLayoutPriorityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Variantable_LayoutPriority_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Variantable_LayoutPriority_feature",
						"_UI_Variantable_type"),
				SuptertypePackage.Literals.VARIANTABLE__LAYOUT_PRIORITY, true,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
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
			childrenFeatures.add(SuptertypePackage.Literals.VARIANTABLE__VARIANTS);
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
	 * This returns Variantable.gif.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Variantable"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((Variantable) object).getName();
		return label == null || label.length() == 0
			? getString("_UI_Variantable_type")
			: getString("_UI_Variantable_type") + " " + label;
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

		switch (notification.getFeatureID(Variantable.class)) {
			case SuptertypePackage.VARIANTABLE__VARIANTS:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case SuptertypePackage.VARIANTABLE__LAYOUT_PRIORITY:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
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
				(SuptertypePackage.Literals.VARIANTABLE__VARIANTS,
				 TermsFactory.eINSTANCE.createANDTerm()));

		newChildDescriptors.add
			(createChildParameter
				(SuptertypePackage.Literals.VARIANTABLE__VARIANTS,
				 TermsFactory.eINSTANCE.createORTerm()));

		newChildDescriptors.add
			(createChildParameter
				(SuptertypePackage.Literals.VARIANTABLE__VARIANTS,
				 TermsFactory.eINSTANCE.createEQTerm()));

		newChildDescriptors.add
			(createChildParameter
				(SuptertypePackage.Literals.VARIANTABLE__VARIANTS,
				 TermsFactory.eINSTANCE.createNOTTerm()));

		newChildDescriptors.add
			(createChildParameter
				(SuptertypePackage.Literals.VARIANTABLE__VARIANTS,
				 TermsFactory.eINSTANCE.createInList()));
	}

}
