package metaModel.terms.provider;

import java.util.Collection;
import java.util.List;

import metaModel.terms.InList;
import metaModel.terms.TermsFactory;
import metaModel.terms.TermsPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link metaModel.terms.InList} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class InListItemProvider
	extends BoolTermItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InListItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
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
			childrenFeatures.add(TermsPackage.Literals.IN_LIST__TERM);
			childrenFeatures.add(TermsPackage.Literals.IN_LIST__LIST);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	/**
	 * This returns InList.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/InList"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		return getString("_UI_InList_type");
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

		switch (notification.getFeatureID(InList.class)) {
			case TermsPackage.IN_LIST__TERM:
			case TermsPackage.IN_LIST__LIST:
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
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__TERM,
				 TermsFactory.eINSTANCE.createTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__TERM,
				 TermsFactory.eINSTANCE.createBoolTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__TERM,
				 TermsFactory.eINSTANCE.createListTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__TERM,
				 TermsFactory.eINSTANCE.createConstant()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__TERM,
				 TermsFactory.eINSTANCE.createParamRef()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__TERM,
				 TermsFactory.eINSTANCE.createANDTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__TERM,
				 TermsFactory.eINSTANCE.createORTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__TERM,
				 TermsFactory.eINSTANCE.createEQTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__TERM,
				 TermsFactory.eINSTANCE.createNOTTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__TERM,
				 TermsFactory.eINSTANCE.createEnumValueRef()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__TERM,
				 TermsFactory.eINSTANCE.createInList()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__LIST,
				 TermsFactory.eINSTANCE.createTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__LIST,
				 TermsFactory.eINSTANCE.createBoolTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__LIST,
				 TermsFactory.eINSTANCE.createListTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__LIST,
				 TermsFactory.eINSTANCE.createConstant()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__LIST,
				 TermsFactory.eINSTANCE.createParamRef()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__LIST,
				 TermsFactory.eINSTANCE.createANDTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__LIST,
				 TermsFactory.eINSTANCE.createORTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__LIST,
				 TermsFactory.eINSTANCE.createEQTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__LIST,
				 TermsFactory.eINSTANCE.createNOTTerm()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__LIST,
				 TermsFactory.eINSTANCE.createEnumValueRef()));

		newChildDescriptors.add
			(createChildParameter
				(TermsPackage.Literals.IN_LIST__LIST,
				 TermsFactory.eINSTANCE.createInList()));
	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == TermsPackage.Literals.IN_LIST__TERM ||
			childFeature == TermsPackage.Literals.IN_LIST__LIST;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
