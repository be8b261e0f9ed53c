package metaModel.referenceProcess.provider;

import java.util.Collection;
import java.util.List;

import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.referenceProcess.StakeHolder;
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
 * This is the item provider adapter for a {@link metaModel.referenceProcess.StakeHolder} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class StakeHolderItemProvider extends VariantableItemProvider {
	/**
   * This constructs an instance from a factory and a notifier.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  public StakeHolderItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
    // Descriptors are built only once and cached in itemPropertyDescriptors. Later calls return
    // the same list, so these additions take effect only on the first call.
    if (itemPropertyDescriptors == null) {
      // The superclass call must come first. It creates the list and adds the inherited
      // descriptors, which the calls below then append to.
      super.getPropertyDescriptors(object);

      addOwnedModulesPropertyDescriptor(object);
      addInvolvedModulesPropertyDescriptor(object);
      addCompliancesPropertyDescriptor(object);
      addAssignedPersonPropertyDescriptor(object);
      addOwnedArtifactsPropertyDescriptor(object);
      addInvolvedArtifactsPropertyDescriptor(object);
      addOwnedToolsPropertyDescriptor(object);
      addLayoutPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the Owned Modules feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addOwnedModulesPropertyDescriptor(Object object) {
    // The flags after the feature are: settable, not multi-line, sort choices. There is no static
    // image, category or filter flags.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_StakeHolder_OwnedModules_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_StakeHolder_OwnedModules_feature", "_UI_StakeHolder_type"),
         ReferenceProcessPackage.Literals.STAKE_HOLDER__OWNED_MODULES,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Involved Modules feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addInvolvedModulesPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_StakeHolder_InvolvedModules_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_StakeHolder_InvolvedModules_feature", "_UI_StakeHolder_type"),
         ReferenceProcessPackage.Literals.STAKE_HOLDER__INVOLVED_MODULES,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Compliances feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addCompliancesPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_StakeHolder_Compliances_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_StakeHolder_Compliances_feature", "_UI_StakeHolder_type"),
         ReferenceProcessPackage.Literals.STAKE_HOLDER__COMPLIANCES,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Assigned Person feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addAssignedPersonPropertyDescriptor(Object object) {
    // Unlike the reference descriptors above, this one does not sort its choices and shows the
    // generic value image.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_StakeHolder_AssignedPerson_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_StakeHolder_AssignedPerson_feature", "_UI_StakeHolder_type"),
         ReferenceProcessPackage.Literals.STAKE_HOLDER__ASSIGNED_PERSON,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Owned Artifacts feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addOwnedArtifactsPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_StakeHolder_OwnedArtifacts_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_StakeHolder_OwnedArtifacts_feature", "_UI_StakeHolder_type"),
         ReferenceProcessPackage.Literals.STAKE_HOLDER__OWNED_ARTIFACTS,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Involved Artifacts feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addInvolvedArtifactsPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_StakeHolder_InvolvedArtifacts_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_StakeHolder_InvolvedArtifacts_feature", "_UI_StakeHolder_type"),
         ReferenceProcessPackage.Literals.STAKE_HOLDER__INVOLVED_ARTIFACTS,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Owned Tools feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addOwnedToolsPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_StakeHolder_OwnedTools_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_StakeHolder_OwnedTools_feature", "_UI_StakeHolder_type"),
         ReferenceProcessPackage.Literals.STAKE_HOLDER__OWNED_TOOLS,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Layout feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addLayoutPropertyDescriptor(Object object) {
    // This uses the same flags as Assigned Person: settable, single line, unsorted, generic value
    // image.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_StakeHolder_Layout_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_StakeHolder_Layout_feature", "_UI_StakeHolder_type"),
         ReferenceProcessPackage.Literals.STAKE_HOLDER__LAYOUT,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This returns the stake holders collection item provider of the containing
   * Process or ProcessModule as the parent.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
	public Object getParent(Object object) {
		// The superclass yields the containing object. It is replaced below by that container's
		// stake holders collection node, so the tree parent is that node rather than the container
		// itself.
		Object parent = super.getParent(object);

		// Handle subcollections for Process
		if (parent instanceof metaModel.referenceProcess.Process) {
			metaModel.referenceProcess.Process process = (metaModel.referenceProcess.Process) parent;
			// The cast throws ClassCastException if the factory returns an adapter of a different
			// type for a Process.
			ProcessItemProvider processItemProvider = (ProcessItemProvider) adapterFactory
					.adapt(process, IEditingDomainItemProvider.class);
			// If no adapter is found, the parent becomes null rather than the raw Process.
			parent = processItemProvider != null ? processItemProvider
					.getStakeHoldersCollectionItemProvider(process) : null;
		}

		// Handle subcollections for ProcessModule
		if (parent instanceof ProcessModule) {
			ProcessModule processModule = (ProcessModule) parent;
			ProcessModuleItemProvider processModuleItemProvider = (ProcessModuleItemProvider) adapterFactory
					.adapt(processModule, IEditingDomainItemProvider.class);
			// As with Process, a missing adapter leaves the parent null.
			parent = processModuleItemProvider != null ? processModuleItemProvider
					.getStakeHoldersCollectionItemProvider(processModule)
					: null;
		}
		
		return parent;
	}

  /**
   * This returns the StakeHolder image.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public Object getImage(Object object) {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/StakeHolder"));
  }

  /**
   * This returns the label text for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public String getText(Object object) {
    String label = ((StakeHolder)object).getName();
    // A null or empty name yields the type text alone. A name such as "Lead" yields the type text,
    // a space, then "Lead".
    return label == null || label.length() == 0 ?
      getString("_UI_StakeHolder_type") :
      getString("_UI_StakeHolder_type") + " " + label;
  }

  /**
   * This returns the qualified name of the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public String getQualifiedName(Object object, String separator) {

    // The separator is ignored, so the qualified name is identical to the display label.
    return this.getText(object);
  }

  /**
   * This handles model notifications by calling {@link #updateChildren} to update any cached
   * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public void notifyChanged(Notification notification) {
    // This runs before the switch so cached children are updated for every notification, including
    // those that return early.
    updateChildren(notification);

    // The listed features get a label-only refresh with no content refresh, and they skip the
    // superclass handler.
    switch (notification.getFeatureID(StakeHolder.class)) {
      case ReferenceProcessPackage.STAKE_HOLDER__ASSIGNED_PERSON:
      case ReferenceProcessPackage.STAKE_HOLDER__LAYOUT:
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
    // The class adds no child descriptors of its own, so only inherited ones are offered.
    super.collectNewChildDescriptors(newChildDescriptors, object);
  }

  /**
   * Return the resource locator for this item provider's resources.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public ResourceLocator getResourceLocator() {
    // All strings and images used by this provider are resolved through this locator.
    return ReferenceModelEditPlugin.INSTANCE;
  }

}
