package de.mivivan.sfs.projector.model.projection.provider;

import de.mivivan.sfs.projector.model.projection.ModelCoverage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ProjectionFactory;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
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
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * This is the item provider adapter for a
 * {@link de.mivivan.sfs.projector.model.projection.ModelProjection} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class ModelProjectionItemProvider extends ItemProviderAdapter implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource,
		ITableItemLabelProvider, ITableItemColorProvider, IItemColorProvider {
	/**
	 * This constructs an instance from a factory and a notifier. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ModelProjectionItemProvider(AdapterFactory adapterFactory) {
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
			addCoveragePropertyDescriptor(object);
			addElementsPropertyDescriptor(object);
			addContentsPropertyDescriptor(object);
			addCovReferencePropertyDescriptor(object);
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
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ModelProjection_Name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModelProjection_Name_feature", "_UI_ModelProjection_type"),
				 ProjectionPackage.Literals.MODEL_PROJECTION__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Coverage feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addCoveragePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ModelProjection_Coverage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModelProjection_Coverage_feature", "_UI_ModelProjection_type"),
				 ProjectionPackage.Literals.MODEL_PROJECTION__COVERAGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Elements feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addElementsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ModelProjection_Elements_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModelProjection_Elements_feature", "_UI_ModelProjection_type"),
				 ProjectionPackage.Literals.MODEL_PROJECTION__ELEMENTS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Contents feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addContentsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ModelProjection_Contents_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModelProjection_Contents_feature", "_UI_ModelProjection_type"),
				 ProjectionPackage.Literals.MODEL_PROJECTION__CONTENTS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cov Reference feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addCovReferencePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ModelProjection_CovReference_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModelProjection_CovReference_feature", "_UI_ModelProjection_type"),
				 ProjectionPackage.Literals.MODEL_PROJECTION__COV_REFERENCE,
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
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ProjectionPackage.Literals.MODEL_PROJECTION__CLASS_GROUP);
			childrenFeatures.add(ProjectionPackage.Literals.MODEL_PROJECTION__PROPERTY_GROUP);
			childrenFeatures.add(ProjectionPackage.Literals.MODEL_PROJECTION__VALUE_GROUP);
			childrenFeatures.add(ProjectionPackage.Literals.MODEL_PROJECTION__FILTER_GROUP);
			childrenFeatures.add(ProjectionPackage.Literals.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP);
			childrenFeatures.add(ProjectionPackage.Literals.MODEL_PROJECTION__USER_DEF_TERM_GROUP);
			childrenFeatures.add(ProjectionPackage.Literals.MODEL_PROJECTION__PACKAGE_GROUP);
		}
		return childrenFeatures;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns ModelProjection.gif. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return  overlayImage(object,(getResourceLocator()
				.getImage("full/obj16/ModelProjection")));
	}

	/**
	 * Returns the image for the given column. This method is called for the ColumnLabelProvider 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object getColumnImage(Object object, int columnIndex) {
		if(columnIndex==0){
			return    this.getImage(object);
		}
		return   super.getImage(object);
     
	}
	
	@Override
	public Color getForeground(Object object) {
		return getForegroundColor(object);
	}
	
	public static Color getForegroundColor (Object object ){
		if(object instanceof ModelProjection)	{
			ModelProjection mp = (ModelProjection)object;
			return getColorForCoverage(mp.getCoverage());
			} else {
				return null;
			}
		}
	/**
	 * This returns the label text for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		return getModelProjectionText((ModelProjection) object);

	}
	/**
	 * returns valid text on each column. This method is called for the ColumnLabelProvider 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
		
	public String getColumnText(Object object, int columnIndex) {
		if(columnIndex==0){
			return getText(object);
		}
		return   super.getText(object);
	}

	public static String getModelProjectionText(ModelProjection mc) {
		String sText = "Projection of ";
		int anz = 0;
		if (mc.getContents() != null) {
			anz = ((Set<?>) mc.getContents()).size();
		}
		return (sText + mc.getName() + " ( " + anz + " )");
	}
	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a viewer notification, which it
	 * passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ModelProjection.class)) {
		case ProjectionPackage.MODEL_PROJECTION__CLASS_GROUP:
		case ProjectionPackage.MODEL_PROJECTION__PROPERTY_GROUP:
		case ProjectionPackage.MODEL_PROJECTION__VALUE_GROUP:
		case ProjectionPackage.MODEL_PROJECTION__FILTER_GROUP:
		case ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP:
		case ProjectionPackage.MODEL_PROJECTION__USER_DEF_TERM_GROUP:
		case ProjectionPackage.MODEL_PROJECTION__PACKAGE_GROUP:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		case ProjectionPackage.MODEL_PROJECTION__NAME:
		case ProjectionPackage.MODEL_PROJECTION__COVERAGE:
		case ProjectionPackage.MODEL_PROJECTION__ELEMENTS:
		case ProjectionPackage.MODEL_PROJECTION__CONTENTS:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(ProjectionPackage.Literals.MODEL_PROJECTION__CLASS_GROUP, ProjectionFactory.eINSTANCE.createClassGroup()));

		newChildDescriptors.add(createChildParameter(ProjectionPackage.Literals.MODEL_PROJECTION__PROPERTY_GROUP, ProjectionFactory.eINSTANCE
				.createPropertyGroup()));

		newChildDescriptors.add(createChildParameter(ProjectionPackage.Literals.MODEL_PROJECTION__VALUE_GROUP, ProjectionFactory.eINSTANCE
				.createValueGroup()));

		newChildDescriptors.add(createChildParameter(ProjectionPackage.Literals.MODEL_PROJECTION__FILTER_GROUP, ProjectionFactory.eINSTANCE
				.createFilterGroup()));

		newChildDescriptors.add(createChildParameter(ProjectionPackage.Literals.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP, ProjectionFactory.eINSTANCE
				.createUserDefPropertyGroup()));

		newChildDescriptors.add(createChildParameter(ProjectionPackage.Literals.MODEL_PROJECTION__USER_DEF_TERM_GROUP, ProjectionFactory.eINSTANCE
				.createUserDefTermGroup()));

		newChildDescriptors.add(createChildParameter(ProjectionPackage.Literals.MODEL_PROJECTION__PACKAGE_GROUP, ProjectionFactory.eINSTANCE
				.createPackageGroup()));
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
	
    public static Color getColorForCoverage(ModelCoverage cl){
  
    	Display display = PlatformUI.getWorkbench().getDisplay();
    	
    	if(cl==null || cl==ModelCoverage.UNDEFINED){
  		return display.getSystemColor( SWT.COLOR_BLACK) ;  
  	} else      if(cl==ModelCoverage.UNCOVERED){
	 	    return    display.getSystemColor( SWT.COLOR_RED) ;  
  	} else if (cl==ModelCoverage.PARTLYCOVERED ){
  		return display.getSystemColor( SWT.COLOR_MAGENTA) ;  

  	} else if (cl==ModelCoverage.COVERED ){
  		return display.getSystemColor( SWT.COLOR_DARK_GREEN) ;  
  	} else if (cl==ModelCoverage.MISSING ){
  		return display.getSystemColor( SWT.COLOR_BLUE) ;  

  	} else {
  		return display.getSystemColor( SWT.COLOR_BLACK) ;  
  	}

    }
	

}
