package metaModel.modellDescr.provider;

import java.util.Collection;
import java.util.List;

import metaModel.modellDescr.ModellDescrPackage;
import metaModel.modellDescr.ProzessCondition;
import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.suptertype.provider.NamedItemProvider;
import metaModel.terms.TermsFactory;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link metaModel.modellDescr.ProzessCondition} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ProzessConditionItemProvider
	extends NamedItemProvider {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProzessConditionItemProvider(AdapterFactory adapterFactory) {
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

			addArtefaktPropertyDescriptor(object);
			addProcessmodulePropertyDescriptor(object);
			addMMConditionsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Artefakt feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addArtefaktPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProzessCondition_artefakt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProzessCondition_artefakt_feature", "_UI_ProzessCondition_type"),
				 ModellDescrPackage.Literals.PROZESS_CONDITION__ARTEFAKT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Processmodule feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addProcessmodulePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProzessCondition_processmodule_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProzessCondition_processmodule_feature", "_UI_ProzessCondition_type"),
				 ModellDescrPackage.Literals.PROZESS_CONDITION__PROCESSMODULE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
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
				 getString("_UI_ProzessCondition_MMConditions_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProzessCondition_MMConditions_feature", "_UI_ProzessCondition_type"),
				 ModellDescrPackage.Literals.PROZESS_CONDITION__MM_CONDITIONS,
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
			childrenFeatures.add(ModellDescrPackage.Literals.PROZESS_CONDITION__VARIANT);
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
	 * This returns ProzessCondition.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ProzessCondition"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((ProzessCondition)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_ProzessCondition_type") :
			getString("_UI_ProzessCondition_type") + " " + label;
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

		switch (notification.getFeatureID(ProzessCondition.class)) {
			case ModellDescrPackage.PROZESS_CONDITION__VARIANT:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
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
				(ModellDescrPackage.Literals.PROZESS_CONDITION__VARIANT,
				 TermsFactory.eINSTANCE.createBoolTerm()));

		newChildDescriptors.add
			(createChildParameter
				(ModellDescrPackage.Literals.PROZESS_CONDITION__VARIANT,
				 TermsFactory.eINSTANCE.createANDTerm()));

		newChildDescriptors.add
			(createChildParameter
				(ModellDescrPackage.Literals.PROZESS_CONDITION__VARIANT,
				 TermsFactory.eINSTANCE.createORTerm()));

		newChildDescriptors.add
			(createChildParameter
				(ModellDescrPackage.Literals.PROZESS_CONDITION__VARIANT,
				 TermsFactory.eINSTANCE.createEQTerm()));

		newChildDescriptors.add
			(createChildParameter
				(ModellDescrPackage.Literals.PROZESS_CONDITION__VARIANT,
				 TermsFactory.eINSTANCE.createNOTTerm()));

		newChildDescriptors.add
			(createChildParameter
				(ModellDescrPackage.Literals.PROZESS_CONDITION__VARIANT,
				 TermsFactory.eINSTANCE.createInList()));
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
