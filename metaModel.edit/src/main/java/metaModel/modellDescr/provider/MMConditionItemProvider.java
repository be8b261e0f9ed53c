/*
 * Adapts MMCondition model objects for EMF viewers and property sheets. On top of the descriptors
 * inherited for Named, it adds four reference descriptors. It declares the variant feature as a
 * child feature and offers six term kinds as new children for it. Items are labelled with the type
 * name plus the element's name. Descriptors and child features are built lazily on first request
 * and cached in inherited fields, with the superclass entries added first. Notifications about the
 * variant feature are turned into content refreshes, and all other notifications go to the
 * superclass.
 */
package metaModel.modellDescr.provider;

import java.util.Collection;
import java.util.List;

import metaModel.modellDescr.MMCondition;
import metaModel.modellDescr.ModellDescrPackage;
import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.suptertype.provider.NamedItemProvider;
import metaModel.terms.TermsFactory;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class MMConditionItemProvider extends NamedItemProvider {
	public MMConditionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once, then cached in the inherited field. The super call fills in the Named
		// descriptors first, and the four additions follow in this order, which is the order the
		// property sheet receives them.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addMetaModellElementsPropertyDescriptor(object);
			addMetaModellAttributesPropertyDescriptor(object);
			addMetaModellAssociationsPropertyDescriptor(object);
			addProcessConditionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * The root adapter factory lets the descriptor find item providers for referenced objects
	 * across composed factories. The three flags are settable, not multi-line, and sorted choices.
	 * The last three arguments give no static image, no category and no filter flags.
	 */
	protected void addMetaModellElementsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						 ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_MMCondition_MetaModellElements_feature"), 
						getString("_UI_PropertyDescriptor_description", "_UI_MMCondition_MetaModellElements_feature", "_UI_MMCondition_type"),
						ModellDescrPackage.Literals.MM_CONDITION__META_MODELL_ELEMENTS, 
						true, false,true,
						null, null, null));
	}

	/**
	 * Same argument pattern as the other reference descriptors, applied to the attributes feature.
	 */
	protected void addMetaModellAttributesPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						 ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_MMCondition_MetaModellAttributes_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_MMCondition_MetaModellAttributes_feature", "_UI_MMCondition_type"),
						ModellDescrPackage.Literals.MM_CONDITION__META_MODELL_ATTRIBUTES,
						true,false,true,
						null, null, null));
	}

	protected void addMetaModellAssociationsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						 ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_MMCondition_MetaModellAssociations_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_MMCondition_MetaModellAssociations_feature", "_UI_MMCondition_type"),
						ModellDescrPackage.Literals.MM_CONDITION__META_MODELL_ASSOCIATIONS,
						true, false,true,
						null, null, null));
	}

	protected void addProcessConditionPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						 ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_MMCondition_ProcessCondition_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_MMCondition_ProcessCondition_feature", "_UI_MMCondition_type"),
						ModellDescrPackage.Literals.MM_CONDITION__PROCESS_CONDITION, 
						true, false,true,
						null, null, null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Built lazily like the descriptors. The super call lists the inherited child features
		// first, and variant is then appended, so viewers show the term held in variant as a tree
		// child of the condition.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ModellDescrPackage.Literals.MM_CONDITION__VARIANT);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Only delegates, so the superclass decides which child feature a given child belongs to.
		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		// overlayImage may decorate the base icon for each object, so two conditions can show
		// different final images.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/MMCondition"));
	}

	@Override
	public String getText(Object object) {
		String label = ((MMCondition) object).getName();
		// A null or empty name gives just the type label; a name "C1" gives the type label, a
		// space, then "C1".
		return label == null || label.length() == 0 ? getString("_UI_MMCondition_type")
				: getString("_UI_MMCondition_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren runs first so that cached child information is current before any viewer
		// refresh fires.
		updateChildren(notification);

		switch (notification.getFeatureID(MMCondition.class)) {
		case ModellDescrPackage.MM_CONDITION__VARIANT:
			// The flags request a content refresh without a label update, because a variant change
			// alters the children shown beneath the item.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The inherited descriptors come first. Each line then offers a new instance of one term
		// kind, all as values of the variant feature, so the new-child menu lists six term choices
		// after the inherited ones.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(ModellDescrPackage.Literals.MM_CONDITION__VARIANT, TermsFactory.eINSTANCE.createBoolTerm()));

		newChildDescriptors.add(createChildParameter(ModellDescrPackage.Literals.MM_CONDITION__VARIANT, TermsFactory.eINSTANCE.createANDTerm()));

		newChildDescriptors.add(createChildParameter(ModellDescrPackage.Literals.MM_CONDITION__VARIANT, TermsFactory.eINSTANCE.createORTerm()));

		newChildDescriptors.add(createChildParameter(ModellDescrPackage.Literals.MM_CONDITION__VARIANT, TermsFactory.eINSTANCE.createEQTerm()));

		newChildDescriptors.add(createChildParameter(ModellDescrPackage.Literals.MM_CONDITION__VARIANT, TermsFactory.eINSTANCE.createNOTTerm()));

		newChildDescriptors.add(createChildParameter(ModellDescrPackage.Literals.MM_CONDITION__VARIANT, TermsFactory.eINSTANCE.createInList()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Labels and icons are resolved through this plugin's resources; that includes the
		// getString keys and the image path used above.
		return ReferenceModelEditPlugin.INSTANCE;
	}

}
