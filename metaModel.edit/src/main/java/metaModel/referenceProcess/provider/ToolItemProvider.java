package metaModel.referenceProcess.provider;

import java.util.Collection;
import java.util.List;

import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.referenceProcess.Tool;
import metaModel.suptertype.provider.VariantableItemProvider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link metaModel.referenceProcess.Tool} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class ToolItemProvider extends VariantableItemProvider {
	/**
   * This constructs an instance from a factory and a notifier.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  public ToolItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
    // Descriptors are built once and cached, so the list and its order are fixed after the first
    // call.
    if (itemPropertyDescriptors == null) {
      // The superclass call must run first. It creates the list and adds the inherited descriptors
      // that the calls below append to.
      super.getPropertyDescriptors(object);

      addProcessModulesPropertyDescriptor(object);
      addMethodsPropertyDescriptor(object);
      addMetaModelPropertyDescriptor(object);
      addPreliminaryClassificationPropertyDescriptor(object);
      addClassificationExplanationPropertyDescriptor(object);
      addToolOwnerPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the Process Modules feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addProcessModulesPropertyDescriptor(Object object) {
    // The flags are: settable, single line, sorted choices, with no image, category or filter
    // flags.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_Tool_processModules_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_Tool_processModules_feature", "_UI_Tool_type"),
         ReferenceProcessPackage.Literals.TOOL__PROCESS_MODULES,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Methods feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addMethodsPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_Tool_Methods_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_Tool_Methods_feature", "_UI_Tool_type"),
         ReferenceProcessPackage.Literals.TOOL__METHODS,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Meta Model feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addMetaModelPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_Tool_MetaModel_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_Tool_MetaModel_feature", "_UI_Tool_type"),
         ReferenceProcessPackage.Literals.TOOL__META_MODEL,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Preliminary Classification feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addPreliminaryClassificationPropertyDescriptor(Object object) {
    // This one is settable and single line with unsorted choices, and it shows the generic value
    // image.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_Tool_PreliminaryClassification_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_Tool_PreliminaryClassification_feature", "_UI_Tool_type"),
         ReferenceProcessPackage.Literals.TOOL__PRELIMINARY_CLASSIFICATION,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Classification Explanation feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addClassificationExplanationPropertyDescriptor(Object object) {
    // This is the only descriptor here with multi-line set to true, so its editor allows
    // multi-line text.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_Tool_ClassificationExplanation_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_Tool_ClassificationExplanation_feature", "_UI_Tool_type"),
         ReferenceProcessPackage.Literals.TOOL__CLASSIFICATION_EXPLANATION,
         true,
         true,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Tool Owner feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addToolOwnerPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_Tool_ToolOwner_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_Tool_ToolOwner_feature", "_UI_Tool_type"),
         ReferenceProcessPackage.Literals.TOOL__TOOL_OWNER,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This returns the tools collection item provider of the containing
   * Process as the parent.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
	public Object getParent(Object object) {
		// The container from the superclass is replaced by the Process's tools collection node.
		// Other containers are returned unchanged.
		Object parent = super.getParent(object);

		// Handle subcollections for Process
		if (parent instanceof metaModel.referenceProcess.Process) {
			metaModel.referenceProcess.Process process = (metaModel.referenceProcess.Process) parent;
			// The cast throws ClassCastException if the adapter for a Process is not a
			// ProcessItemProvider.
			ProcessItemProvider processItemProvider = (ProcessItemProvider) adapterFactory
					.adapt(process, IEditingDomainItemProvider.class);
			// If no adapter is found, the parent becomes null.
			parent = processItemProvider != null ? processItemProvider
					.getToolsCollectionItemProvider(process) : null;
		}

		return parent;
	}

  /**
   * This returns the Tool image.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public Object getImage(Object object) {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/Tool"));
  }

  /**
   * This returns the label text for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public String getText(Object object) {
    String label = ((Tool)object).getName();
    // A null or empty name gives only the type text. Otherwise the name follows the type text
    // after one space.
    return label == null || label.length() == 0 ?
      getString("_UI_Tool_type") :
      getString("_UI_Tool_type") + " " + label;
  }

  /**
   * This handles model notifications by calling {@link #updateChildren} to update any cached
   * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public void notifyChanged(Notification notification) {
    // Cached children are updated before the switch, so the early returns below still keep them
    // current.
    updateChildren(notification);

    // These features trigger a label-only refresh and bypass the superclass handler.
    switch (notification.getFeatureID(Tool.class)) {
      case ReferenceProcessPackage.TOOL__PRELIMINARY_CLASSIFICATION:
      case ReferenceProcessPackage.TOOL__CLASSIFICATION_EXPLANATION:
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
   */
  @Override
  protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
    // No Tool-specific child descriptors are added.
    super.collectNewChildDescriptors(newChildDescriptors, object);
  }

  /**
   * Return the resource locator for this item provider's resources.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public ResourceLocator getResourceLocator() {
    return ReferenceModelEditPlugin.INSTANCE;
  }

}
