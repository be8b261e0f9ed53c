package metaModel.referenceProcess.provider;

import java.util.Collection;
import java.util.List;

import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.referenceProcess.Criterion;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.suptertype.provider.VariantableItemProvider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link metaModel.referenceProcess.Criterion} object.
 */
public class CriterionItemProvider
	extends VariantableItemProvider
{
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public CriterionItemProvider(AdapterFactory adapterFactory)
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
			super.getPropertyDescriptors(object);

			// This is appended after the inherited descriptors.
			addVerifiedCompliancesPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Verified Compliances feature.
	 */
	protected void addVerifiedCompliancesPropertyDescriptor(Object object)
{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Criterion_VerifiedCompliances_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Criterion_VerifiedCompliances_feature", "_UI_Criterion_type"),
				 ReferenceProcessPackage.Literals.CRITERION__VERIFIED_COMPLIANCES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns the image for the adapted class.
	 */
	public Object getImage(Object object)
{
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Criterion"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object)
{
		Criterion criterion = (Criterion)object;
		String label = "";
		// A name that is null or only whitespace is left out. A non-blank ID is added in brackets
		// after the trimmed name, so name "C1 " and ID "7" give "C1 [7]".
		if (criterion.getName() != null && !criterion.getName().trim().equals(""))
			label = criterion.getName();
		if (criterion.getID() != null && ! criterion.getID().trim().equals(""))
			label = label.trim() + " [" + criterion.getID() + "]";
		return label == null || label.length() == 0 ?
			getString("_UI_Criterion_type") :
			getString("_UI_Criterion_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children.
	 */
	public void notifyChanged(Notification notification)
{
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object)
{
		// No children are offered beyond those of the superclass.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator()
{
		return ReferenceModelEditPlugin.INSTANCE;
	}

}
