package metaModel.terms.provider;

import de.mivivan.pmt.utils.TermUtils;

import java.util.Collection;
import java.util.List;

import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.provider.ProcessItemProvider;
import metaModel.referenceProcess.provider.ProcessModuleItemProvider;
import metaModel.terms.Parameter;
import metaModel.terms.ProcessVariable;
import metaModel.terms.TermsPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link metaModel.terms.ProcessVariable} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ProcessVariableItemProvider
	extends ParameterItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProcessVariableItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addDeterminedByProcessModulesPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Determined By Process Modules feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDeterminedByProcessModulesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ProcessVariable_DeterminedByProcessModules_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ProcessVariable_DeterminedByProcessModules_feature", "_UI_ProcessVariable_type"),
				 TermsPackage.Literals.PROCESS_VARIABLE__DETERMINED_BY_PROCESS_MODULES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns the parent contained in the tree for the adapted object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getParent(Object object) {
		Object parent = super.getParent(object);
		if(parent instanceof metaModel.referenceProcess.Process) {
			metaModel.referenceProcess.Process process = (metaModel.referenceProcess.Process)parent;
			//call the process items provider
			ProcessItemProvider processItemProvider = (ProcessItemProvider) adapterFactory.adapt(process, IEditingDomainItemProvider.class);
			parent = processItemProvider != null ? processItemProvider.getParametersCollectionItemProvider(process) : null;
			
		}
		
		if(parent instanceof ProcessModule) {
			ProcessModule processModule = (ProcessModule)parent;
			//call the process module items provider
			ProcessModuleItemProvider processModuleItemProvider = (ProcessModuleItemProvider) adapterFactory.adapt(processModule, IEditingDomainItemProvider.class);
			parent = processModuleItemProvider != null ?  processModuleItemProvider.getParametersCollectionItemProvider(processModule) : null;
			
		}
		
		return parent;
	}

	/**
	 * This returns ProcessVariable.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ProcessVariable"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		String label = ((ProcessVariable)object).getName();
		String sType = ":?";
		if(((Parameter)object).getType() != null) {
			sType = ":" + TermUtils.printType(((Parameter)object).getType());
		}
		return label == null || label.length() == 0 ?
			getString("_UI_ProcessVariable_type") :
			getString("_UI_ProcessVariable_type") + " " + label + sType;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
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

}
