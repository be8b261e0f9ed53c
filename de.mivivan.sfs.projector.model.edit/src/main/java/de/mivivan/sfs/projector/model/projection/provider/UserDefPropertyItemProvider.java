package de.mivivan.sfs.projector.model.projection.provider;

import de.mivivan.sfs.projector.model.projection.ProjectionFactory;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.UserDefProperty;
import de.mivivan.sfs.projector.model.projection.edit.ProjectionEditPlugin;

import java.util.Collection;
import java.util.List;
import java.util.Set;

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
import org.eclipse.emf.edit.provider.ITableItemColorProvider;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link de.mivivan.sfs.projector.model.projection.UserDefProperty} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class UserDefPropertyItemProvider 
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource,
		ITableItemLabelProvider,
		ITableItemColorProvider,
		IItemColorProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public UserDefPropertyItemProvider(AdapterFactory adapterFactory) {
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

			addDefinitionPropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addModelPropertiesPropertyDescriptor(object);
			addModelValuesPropertyDescriptor(object);
			addContentsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Definition feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDefinitionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_UserDefProperty_Definition_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_UserDefProperty_Definition_feature", "_UI_UserDefProperty_type"),
				 ProjectionPackage.Literals.USER_DEF_PROPERTY__DEFINITION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_UserDefProperty_Name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_UserDefProperty_Name_feature", "_UI_UserDefProperty_type"),
				 ProjectionPackage.Literals.USER_DEF_PROPERTY__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Model Properties feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addModelPropertiesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_UserDefProperty_ModelProperties_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_UserDefProperty_ModelProperties_feature", "_UI_UserDefProperty_type"),
				 ProjectionPackage.Literals.USER_DEF_PROPERTY__MODEL_PROPERTIES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Model Values feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addModelValuesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_UserDefProperty_ModelValues_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_UserDefProperty_ModelValues_feature", "_UI_UserDefProperty_type"),
				 ProjectionPackage.Literals.USER_DEF_PROPERTY__MODEL_VALUES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Contents feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addContentsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_UserDefProperty_Contents_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_UserDefProperty_Contents_feature", "_UI_UserDefProperty_type"),
				 ProjectionPackage.Literals.USER_DEF_PROPERTY__CONTENTS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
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
			childrenFeatures.add(ProjectionPackage.Literals.USER_DEF_PROPERTY__PROPERTY_SEGMENTS);
			childrenFeatures.add(ProjectionPackage.Literals.USER_DEF_PROPERTY__MODEL_PROJECTION);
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
	 * This returns UserDefProperty.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/UserDefProperty"));
	}

	/**
	 * This returns <code>getImage(object)</code> for the column index <code>0</code> or <code>super.getImage(object)</code> otherwise.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getText(Object)
	 * @see #getColumnText(Object, int)
	 * @generated
	 */
	@Override
	public Object getColumnImage(Object object, int columnIndex) {
		return columnIndex == 0 ? getImage(object) : super.getImage(object);
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		return getUserDefPropertyText((UserDefProperty) object);
	}

	public static String getUserDefPropertyText(UserDefProperty udp) {
		int anz = ((Set<?>) udp.getContents()).size();
		return new StringBuilder("User Defined Property ") //$NON-NLS-1$
				.append(udp.getName()).append(" ; ").append(udp.getDefinition()) //$NON-NLS-1$
				.append(" ( ") //$NON-NLS-1$
				.append(anz).append(" )") //$NON-NLS-1$
				.toString();
	}

	/**
	 * This returns <code>getText(object)</code> for the column index <code>0</code> or <code>super.getText(object)</code> otherwise.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImage(Object)
	 * @see #getColumnImage(Object, int)
	 * @generated
	 */
	@Override
	public String getColumnText(Object object, int columnIndex) {
		return columnIndex == 0 ? getText(object) : super.getText(object);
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

		switch (notification.getFeatureID(UserDefProperty.class)) {
			case ProjectionPackage.USER_DEF_PROPERTY__DEFINITION:
			case ProjectionPackage.USER_DEF_PROPERTY__NAME:
			case ProjectionPackage.USER_DEF_PROPERTY__CONTENTS:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__PROPERTY_SEGMENTS:
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROJECTION:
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
				(ProjectionPackage.Literals.USER_DEF_PROPERTY__PROPERTY_SEGMENTS,
				 ProjectionFactory.eINSTANCE.createPSClass()));

		newChildDescriptors.add
			(createChildParameter
				(ProjectionPackage.Literals.USER_DEF_PROPERTY__PROPERTY_SEGMENTS,
				 ProjectionFactory.eINSTANCE.createPSContent()));

		newChildDescriptors.add
			(createChildParameter
				(ProjectionPackage.Literals.USER_DEF_PROPERTY__PROPERTY_SEGMENTS,
				 ProjectionFactory.eINSTANCE.createPSAllContents()));

		newChildDescriptors.add
			(createChildParameter
				(ProjectionPackage.Literals.USER_DEF_PROPERTY__PROPERTY_SEGMENTS,
				 ProjectionFactory.eINSTANCE.createPSParent()));

		newChildDescriptors.add
			(createChildParameter
				(ProjectionPackage.Literals.USER_DEF_PROPERTY__PROPERTY_SEGMENTS,
				 ProjectionFactory.eINSTANCE.createPSAllParents()));

		newChildDescriptors.add
			(createChildParameter
				(ProjectionPackage.Literals.USER_DEF_PROPERTY__PROPERTY_SEGMENTS,
				 ProjectionFactory.eINSTANCE.createPSRelation()));

		newChildDescriptors.add
			(createChildParameter
				(ProjectionPackage.Literals.USER_DEF_PROPERTY__PROPERTY_SEGMENTS,
				 ProjectionFactory.eINSTANCE.createPSAttribute()));

		newChildDescriptors.add
			(createChildParameter
				(ProjectionPackage.Literals.USER_DEF_PROPERTY__MODEL_PROJECTION,
				 ProjectionFactory.eINSTANCE.createModelProjection()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return ProjectionEditPlugin.INSTANCE;
	}

}
