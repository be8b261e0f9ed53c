package metaModel.referenceProcess.provider;

import java.util.Collection;
import java.util.List;

import metaModel.modellDescr.ModellDescrFactory;
import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Model;
import metaModel.referenceProcess.ReferenceProcessPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link metaModel.referenceProcess.Model} object.
 */
public class ModelItemProvider
	extends ArtifactItemProvider
{
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public ModelItemProvider(AdapterFactory adapterFactory)
{
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object)
{
		if (itemPropertyDescriptors == null)
{
			// The Artifact descriptors from the superclass come first, and the Model descriptors
			// are appended after them in this order.
			super.getPropertyDescriptors(object);

			addIncludesPropertyDescriptor(object);
			addIsIncludedInPropertyDescriptor(object);
			addMandatoryElementsPropertyDescriptor(object);
			addMandatoryAttributesPropertyDescriptor(object);
			addMandatoryAssociationsPropertyDescriptor(object);
			addOptionalElementsPropertyDescriptor(object);
			addOptionalAttributesPropertyDescriptor(object);
			addOptionalAssociationsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Includes feature.
	 */
	protected void addIncludesPropertyDescriptor(Object object)
{
		// The flags mean settable, single-line and sorted choices, with no static image, category
		// or filter flags; the same holds for every Model reference below.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Model_Includes_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Model_Includes_feature", "_UI_Model_type"),
				 ReferenceProcessPackage.Literals.MODEL__INCLUDES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Is Included In feature.
	 */
	protected void addIsIncludedInPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Model_IsIncludedIn_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Model_IsIncludedIn_feature", "_UI_Model_type"),
				 ReferenceProcessPackage.Literals.MODEL__IS_INCLUDED_IN,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Mandatory Elements feature.
	 */
	protected void addMandatoryElementsPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Model_MandatoryElements_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Model_MandatoryElements_feature", "_UI_Model_type"),
				 ReferenceProcessPackage.Literals.MODEL__MANDATORY_ELEMENTS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Mandatory Attributes feature.
	 */
	protected void addMandatoryAttributesPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Model_MandatoryAttributes_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Model_MandatoryAttributes_feature", "_UI_Model_type"),
				 ReferenceProcessPackage.Literals.MODEL__MANDATORY_ATTRIBUTES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Mandatory Associations feature.
	 */
	protected void addMandatoryAssociationsPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Model_MandatoryAssociations_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Model_MandatoryAssociations_feature", "_UI_Model_type"),
				 ReferenceProcessPackage.Literals.MODEL__MANDATORY_ASSOCIATIONS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Optional Elements feature.
	 */
	protected void addOptionalElementsPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Model_OptionalElements_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Model_OptionalElements_feature", "_UI_Model_type"),
				 ReferenceProcessPackage.Literals.MODEL__OPTIONAL_ELEMENTS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Optional Attributes feature.
	 */
	protected void addOptionalAttributesPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Model_OptionalAttributes_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Model_OptionalAttributes_feature", "_UI_Model_type"),
				 ReferenceProcessPackage.Literals.MODEL__OPTIONAL_ATTRIBUTES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Optional Associations feature.
	 */
	protected void addOptionalAssociationsPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Model_OptionalAssociations_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Model_OptionalAssociations_feature", "_UI_Model_type"),
				 ReferenceProcessPackage.Literals.MODEL__OPTIONAL_ASSOCIATIONS,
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
		if (childrenFeatures == null)
{
			super.getChildrenFeatures(object);
			// The meta model is shown as a child in addition to any children the Artifact provider
			// contributes.
			childrenFeatures.add(ReferenceProcessPackage.Literals.MODEL__META_MODEL);
		}
		return childrenFeatures;
	}

	protected EStructuralFeature getChildFeature(Object object, Object child)
{
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the image for the adapted class.
	 */
	public Object getImage(Object object)
{
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Model"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object)
{
		// The refined artifact's name is appended as " : R" only when both the refined artifact
		// and its name are non-null. For name "M" and refined "R" the text is the type label, " M
		// : R". With a null or empty model name only the type label is returned, and the
		// refinement is dropped.
		String label = ((Model)object).getName();
		String sRefines = "";
		if (((Artifact)object).getRefinedArtifact() != null && ((Artifact)object).getRefinedArtifact().getName() != null)
			sRefines = " : " + ((Artifact)object).getRefinedArtifact().getName();
		return label == null || label.length() == 0 ?
			getString("_UI_Model_type") :
			getString("_UI_Model_type") + " " + label + sRefines;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification)
{
		updateChildren(notification);

		switch (notification.getFeatureID(Model.class))
{
			// This feature refreshes content without a label update and returns, so the superclass
			// does not handle it a second time.
			case ReferenceProcessPackage.MODEL__META_MODEL:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Other features, including those of Artifact, are left to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object)
{
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Offers a new MetaModel, built by the ModellDescrFactory, as the child under the meta
		// model feature.
		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.MODEL__META_MODEL,
				 ModellDescrFactory.eINSTANCE.createMetaModel()));
	}

}
