package de.mivivan.sfs.projector.model.projection.provider;

import de.mivivan.sfs.projector.model.projection.ModelElement;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.edit.ProjectionEditPlugin;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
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
 * This is the item provider adapter for a {@link de.mivivan.sfs.projector.model.projection.ModelElement} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelElementItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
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
	public ModelElementItemProvider(AdapterFactory adapterFactory) {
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

			addReferencePropertyDescriptor(object);
			addModelPropertyPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Reference feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addReferencePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ModelElement_Reference_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModelElement_Reference_feature", "_UI_ModelElement_type"),
				 ProjectionPackage.Literals.MODEL_ELEMENT__REFERENCE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Model Property feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addModelPropertyPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ModelElement_ModelProperty_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModelElement_ModelProperty_feature", "_UI_ModelElement_type"),
				 ProjectionPackage.Literals.MODEL_ELEMENT__MODEL_PROPERTY,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns ModelElement.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ModelElement"));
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
		return ModelElementItemProvider.getModelElementText((ModelElement) object );
	}
	
	  public String getColumnText( Object object, int columnIndex ) {
		    return columnIndex == 0 ? getText( object ) : super.getText( object );
		  }  
	
	
	
	
	 public static String getModelElementText(ModelElement mc){
		 
		 Object obj = mc.getReference() ;
		 if ( obj == null ) {
			 return mc.getClass().getSimpleName() ;
		 }
		 String className = obj.getClass().getSimpleName() ;
		 if ( className.endsWith("Impl")){
			 className = className.substring(0,className.length()-4) ;
		 }
		 
		 // Try getName, then getShortName, then getDescription via reflection
		 try {

			 	Method m = obj.getClass().getMethod("getName") ;
			    Object result= m.invoke(obj);
		    return className + " : " + result ;
		 } catch ( Exception e) {
		   

			 try {

				 	Method m = obj.getClass().getMethod("getShortName") ;
				    Object result= m.invoke(obj);
			    return className + " : " + result ;
			 } catch ( Exception ex) {
					 
					 try {

						 	Method m = obj.getClass().getMethod("getDescription") ;
						    Object result= m.invoke(obj);
					    return className + " : " + result ;
					 } catch ( Exception exx) {
						 return obj.getClass().getSimpleName() ;
					 }
		 
		 }
		 
	 }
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

		switch (notification.getFeatureID(ModelElement.class)) {
				case ProjectionPackage.MODEL_ELEMENT__REFERENCE:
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
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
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
