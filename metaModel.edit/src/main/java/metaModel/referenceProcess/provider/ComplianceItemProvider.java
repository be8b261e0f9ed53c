package metaModel.referenceProcess.provider;

import java.util.Collection;
import java.util.List;

import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.suptertype.provider.VariantableItemProvider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link metaModel.referenceProcess.Compliance} object.
 */
public class ComplianceItemProvider
	extends VariantableItemProvider
{
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public ComplianceItemProvider(AdapterFactory adapterFactory)
{
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object)
{
		// Descriptors are built only on the first call and cached in the inherited list, so later
		// calls return the same list and changes here apply only to new provider instances.
		if (itemPropertyDescriptors == null)
{
			// The super call must come first because it creates the list and adds the inherited
			// descriptors; the adds below append in this order, which sets the order in the
			// property sheet.
			super.getPropertyDescriptors(object);

			addProcessModulesPropertyDescriptor(object);
			addStakeHoldersPropertyDescriptor(object);
			addVerificationModulesPropertyDescriptor(object);
			addArtifatcsPropertyDescriptor(object);
			addSubCompliancesPropertyDescriptor(object);
			addApplicablePropertyDescriptor(object);
			addRequirementPropertyDescriptor(object);
			addCriteriaPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Process Modules feature.
	 */
	protected void addProcessModulesPropertyDescriptor(Object object)
{
		// The root adapter factory is used so that labels for referenced objects come from the
		// whole composed factory. The cast fails if the factory given to the constructor is not
		// composeable. The flags mean settable, single-line and sorted choices, with no static
		// image, category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Compliance_ProcessModules_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Compliance_ProcessModules_feature", "_UI_Compliance_type"),
				 ReferenceProcessPackage.Literals.COMPLIANCE__PROCESS_MODULES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Stake Holders feature.
	 */
	protected void addStakeHoldersPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Compliance_StakeHolders_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Compliance_StakeHolders_feature", "_UI_Compliance_type"),
				 ReferenceProcessPackage.Literals.COMPLIANCE__STAKE_HOLDERS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Verification Modules feature.
	 */
	protected void addVerificationModulesPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Compliance_VerificationModules_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Compliance_VerificationModules_feature", "_UI_Compliance_type"),
				 ReferenceProcessPackage.Literals.COMPLIANCE__VERIFICATION_MODULES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Artifatcs feature.
	 */
	protected void addArtifatcsPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Compliance_Artifatcs_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Compliance_Artifatcs_feature", "_UI_Compliance_type"),
				 ReferenceProcessPackage.Literals.COMPLIANCE__ARTIFATCS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sub Compliances feature.
	 */
	protected void addSubCompliancesPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Compliance_SubCompliances_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Compliance_SubCompliances_feature", "_UI_Compliance_type"),
				 ReferenceProcessPackage.Literals.COMPLIANCE__SUB_COMPLIANCES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Applicable feature.
	 */
	protected void addApplicablePropertyDescriptor(Object object)
{
		// Unlike the reference features, choices are not sorted, and the standard boolean image is
		// shown as the value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Compliance_Applicable_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Compliance_Applicable_feature", "_UI_Compliance_type"),
				 ReferenceProcessPackage.Literals.COMPLIANCE__APPLICABLE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Requirement feature.
	 */
	protected void addRequirementPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Compliance_Requirement_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Compliance_Requirement_feature", "_UI_Compliance_type"),
				 ReferenceProcessPackage.Literals.COMPLIANCE__REQUIREMENT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Criteria feature.
	 */
	protected void addCriteriaPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Compliance_Criteria_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Compliance_Criteria_feature", "_UI_Compliance_type"),
				 ReferenceProcessPackage.Literals.COMPLIANCE__CRITERIA,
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
	 */
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object)
{
		// Children features are cached like the descriptors, and the contained compliances are
		// added after any features the superclass contributes.
		if (childrenFeatures == null)
{
			super.getChildrenFeatures(object);
			childrenFeatures.add(ReferenceProcessPackage.Literals.COMPLIANCE__CONTAINED_COMPLIANCES);
		}
		return childrenFeatures;
	}

	/**
	 * This only delegates, so child-to-feature mapping follows the superclass.
	 */
	protected EStructuralFeature getChildFeature(Object object, Object child)
{
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the image for the adapted class.
	 */
	public Object getImage(Object object)
{
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Compliance"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object)
{
		// A null or empty name gives just the type label; a name such as "A" gives the type label,
		// a space, then "A".
		String label = ((Compliance)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_Compliance_type") :
			getString("_UI_Compliance_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification)
{
		// Cached children are updated before viewers are told, so a refresh sees the current child
		// list.
		updateChildren(notification);

		switch (notification.getFeatureID(Compliance.class))
{
			// This feature updates the label only, without a content refresh, and returns so the
			// superclass does not handle the change again.
			case ReferenceProcessPackage.COMPLIANCE__APPLICABLE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// This feature refreshes content without a label update, which suits a change to the
			// child list.
			case ReferenceProcessPackage.COMPLIANCE__CONTAINED_COMPLIANCES:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// All other features are left to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object)
{
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Offers a new Compliance as a child under the contained compliances feature, after the
		// inherited offers.
		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.COMPLIANCE__CONTAINED_COMPLIANCES,
				 ReferenceProcessFactory.eINSTANCE.createCompliance()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator()
{
		// All getString keys and image paths above are resolved through this plugin.
		return ReferenceModelEditPlugin.INSTANCE;
	}

}
