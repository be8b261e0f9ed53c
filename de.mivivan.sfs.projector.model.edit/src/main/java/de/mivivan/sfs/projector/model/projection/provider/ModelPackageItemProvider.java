package de.mivivan.sfs.projector.model.projection.provider;

import de.mivivan.sfs.projector.model.projection.ModelPackage;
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
import org.eclipse.swt.graphics.Color;

/**
 * This is the item provider adapter for a {@link de.mivivan.sfs.projector.model.projection.ModelPackage} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelPackageItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource,
			ITableItemLabelProvider,
			ITableItemColorProvider,
			IItemColorProvider
	{
	
	
		/**
		 * If true each package label is prefixed with the number of its contents.
		 */
	public static boolean SORT_BY_NUMBER = false ;	
	
	
	
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ModelPackageItemProvider(AdapterFactory adapterFactory) {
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

			addNamePropertyDescriptor(object);
			addNumberPropertyDescriptor(object);
			addCoveragePropertyDescriptor(object);
			addContentsPropertyDescriptor(object);
			addCovReferencePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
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
				 getString("_UI_ModelPackage_Name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModelPackage_Name_feature", "_UI_ModelPackage_type"),
				 ProjectionPackage.Literals.MODEL_PACKAGE__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Number feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNumberPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ModelPackage_Number_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModelPackage_Number_feature", "_UI_ModelPackage_type"),
				 ProjectionPackage.Literals.MODEL_PACKAGE__NUMBER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Coverage feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCoveragePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ModelPackage_Coverage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModelPackage_Coverage_feature", "_UI_ModelPackage_type"),
				 ProjectionPackage.Literals.MODEL_PACKAGE__COVERAGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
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
				 getString("_UI_ModelPackage_Contents_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModelPackage_Contents_feature", "_UI_ModelPackage_type"),
				 ProjectionPackage.Literals.MODEL_PACKAGE__CONTENTS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cov Reference feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCovReferencePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ModelPackage_CovReference_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModelPackage_CovReference_feature", "_UI_ModelPackage_type"),
				 ProjectionPackage.Literals.MODEL_PACKAGE__COV_REFERENCE,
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
			childrenFeatures.add(ProjectionPackage.Literals.MODEL_PACKAGE__CLASS_GROUP);
			childrenFeatures.add(ProjectionPackage.Literals.MODEL_PACKAGE__PROPERTY_GROUP);
			childrenFeatures.add(ProjectionPackage.Literals.MODEL_PACKAGE__VALUE_GROUP);
			childrenFeatures.add(ProjectionPackage.Literals.MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP);
			childrenFeatures.add(ProjectionPackage.Literals.MODEL_PACKAGE__USER_DEF_TERM_GROUP);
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
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns ModelPackage.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ModelPackage"));
	}
	
	public Object getColumnImage(Object object, int columnIndex) {
	      return columnIndex == 0 ?
	        getImage(object) :
	        super.getImage(object);
	    }
	

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		return ModelPackageItemProvider.getModelPackageText( (ModelPackage) object) ;
	}
	
	
	  public String getColumnText( Object object, int columnIndex ) {
		    return columnIndex == 0 ? getText( object ) : super.getText( object );
		  }
	  
	  
	  public static String getModelPackageText(ModelPackage mc) {
		  
			int anz=((Set<?>) mc.getContents()).size() ;
			String sAnzPrefix ="" ;
			
			if (SORT_BY_NUMBER) {
				sAnzPrefix = ""+anz+" : " ;
			}
	  	  
	  return sAnzPrefix +  mc.getName() + " ( " + anz + " )"  ;
	  
	  }
	  
	  
	  @Override
		public Color getForeground(Object object)
		{
			return getForegroundColor(object);
		}
		
		
	  
		/**
		 * Liefert die Color abhängig von Coveragin Attribut
		 */
		public static Color getForegroundColor(Object object)
		{
			if (object instanceof ModelPackage) {
				ModelPackage mc = (ModelPackage) object;
				return ModelProjectionItemProvider.getColorForCoverage( mc.getCoverage());
			}
	
			return null;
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

		switch (notification.getFeatureID(ModelPackage.class)) {
			case ProjectionPackage.MODEL_PACKAGE__NAME:
			case ProjectionPackage.MODEL_PACKAGE__NUMBER:
			case ProjectionPackage.MODEL_PACKAGE__COVERAGE:
			case ProjectionPackage.MODEL_PACKAGE__CONTENTS:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case ProjectionPackage.MODEL_PACKAGE__CLASS_GROUP:
			case ProjectionPackage.MODEL_PACKAGE__PROPERTY_GROUP:
			case ProjectionPackage.MODEL_PACKAGE__VALUE_GROUP:
			case ProjectionPackage.MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP:
			case ProjectionPackage.MODEL_PACKAGE__USER_DEF_TERM_GROUP:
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
				(ProjectionPackage.Literals.MODEL_PACKAGE__CLASS_GROUP,
				 ProjectionFactory.eINSTANCE.createClassGroup()));

		newChildDescriptors.add
			(createChildParameter
				(ProjectionPackage.Literals.MODEL_PACKAGE__PROPERTY_GROUP,
				 ProjectionFactory.eINSTANCE.createPropertyGroup()));

		newChildDescriptors.add
			(createChildParameter
				(ProjectionPackage.Literals.MODEL_PACKAGE__VALUE_GROUP,
				 ProjectionFactory.eINSTANCE.createValueGroup()));

		newChildDescriptors.add
			(createChildParameter
				(ProjectionPackage.Literals.MODEL_PACKAGE__USER_DEF_PROPERTY_GROUP,
				 ProjectionFactory.eINSTANCE.createUserDefPropertyGroup()));

		newChildDescriptors.add
			(createChildParameter
				(ProjectionPackage.Literals.MODEL_PACKAGE__USER_DEF_TERM_GROUP,
				 ProjectionFactory.eINSTANCE.createUserDefTermGroup()));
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
