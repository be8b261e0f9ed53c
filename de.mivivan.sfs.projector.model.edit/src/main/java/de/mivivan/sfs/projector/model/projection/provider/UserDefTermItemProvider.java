package de.mivivan.sfs.projector.model.projection.provider;

import de.mivivan.sfs.projector.model.projection.ProjectionFactory;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;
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
 * This is the item provider adapter for a
 * {@link de.mivivan.sfs.projector.model.projection.UserDefTerm} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class UserDefTermItemProvider extends ItemProviderAdapter implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource,
		ITableItemLabelProvider, ITableItemColorProvider, IItemColorProvider {
	/**
	 * This constructs an instance from a factory and a notifier. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public UserDefTermItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addDefinitionPropertyDescriptor(object);
			addClassNamePropertyDescriptor(object);
			addModelValuesPropertyDescriptor(object);
			addModelPropertiesPropertyDescriptor(object);
			addContentsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_UserDefTerm_Name_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_UserDefTerm_Name_feature",
						"_UI_UserDefTerm_type"),
				ProjectionPackage.Literals.USER_DEF_TERM__NAME, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Definition feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addDefinitionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_UserDefTerm_Definition_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_UserDefTerm_Definition_feature",
						"_UI_UserDefTerm_type"),
				ProjectionPackage.Literals.USER_DEF_TERM__DEFINITION, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This adds a property descriptor for the Class Name feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addClassNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_UserDefTerm_ClassName_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_UserDefTerm_ClassName_feature",
						"_UI_UserDefTerm_type"),
				ProjectionPackage.Literals.USER_DEF_TERM__CLASS_NAME, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This adds a property descriptor for the Model Values feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addModelValuesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_UserDefTerm_ModelValues_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_UserDefTerm_ModelValues_feature",
						"_UI_UserDefTerm_type"),
				ProjectionPackage.Literals.USER_DEF_TERM__MODEL_VALUES, true,
				false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Model Properties feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addModelPropertiesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_UserDefTerm_ModelProperties_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_UserDefTerm_ModelProperties_feature",
						"_UI_UserDefTerm_type"),
				ProjectionPackage.Literals.USER_DEF_TERM__MODEL_PROPERTIES,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Contents feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addContentsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_UserDefTerm_Contents_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_UserDefTerm_Contents_feature",
						"_UI_UserDefTerm_type"),
				ProjectionPackage.Literals.USER_DEF_TERM__CONTENTS, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures
					.add(ProjectionPackage.Literals.USER_DEF_TERM__PROPERTY_TERMS);
			childrenFeatures
					.add(ProjectionPackage.Literals.USER_DEF_TERM__MODEL_PROJECTION);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper
		// feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	/**
	 * This returns UserDefTerm.gif. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/UserDefTerm"));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object getColumnImage(Object object, int columnIndex) {
		return columnIndex == 0 ? getImage(object) : super.getImage(object);
	}

	/**
	 * This returns the label text for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		return getUserDefTermText((UserDefTerm) object);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getColumnText(Object object, int columnIndex) {
		return columnIndex == 0 ? getText(object) : super.getText(object);
	}

	/**
	 * 
	 * erstellt eine String-Repräsentation des Objekte
	 */
	public static String getUserDefTermText(UserDefTerm udt) {
		int anz = ((Set<?>) udt.getContents()).size();
		String name = new StringBuilder("User Defined Term ") //$NON-NLS-1$
				.append(udt.getName()).append(" ; ").append(udt.getDefinition()) //$NON-NLS-1$
				.append(" ( ") //$NON-NLS-1$
				.append(anz).append(" )") //$NON-NLS-1$
				.toString(); 
		return name;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(UserDefTerm.class)) {
		case ProjectionPackage.USER_DEF_TERM__NAME:
		case ProjectionPackage.USER_DEF_TERM__DEFINITION:
		case ProjectionPackage.USER_DEF_TERM__CLASS_NAME:
		case ProjectionPackage.USER_DEF_TERM__CONTENTS:
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), false, true));
			return;
		case ProjectionPackage.USER_DEF_TERM__PROPERTY_TERMS:
		case ProjectionPackage.USER_DEF_TERM__MODEL_PROJECTION:
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors
				.add(createChildParameter(
						ProjectionPackage.Literals.USER_DEF_TERM__PROPERTY_TERMS,
						ProjectionFactory.eINSTANCE.createPTProperty()));

		newChildDescriptors
				.add(createChildParameter(
						ProjectionPackage.Literals.USER_DEF_TERM__PROPERTY_TERMS,
						ProjectionFactory.eINSTANCE.createPTValue()));

		newChildDescriptors
				.add(createChildParameter(
						ProjectionPackage.Literals.USER_DEF_TERM__PROPERTY_TERMS,
						ProjectionFactory.eINSTANCE.createPTApplication()));

		newChildDescriptors
				.add(createChildParameter(
						ProjectionPackage.Literals.USER_DEF_TERM__MODEL_PROJECTION,
						ProjectionFactory.eINSTANCE.createModelProjection()));
	}

	/**
	 * Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return ProjectionEditPlugin.INSTANCE;
	}

}
