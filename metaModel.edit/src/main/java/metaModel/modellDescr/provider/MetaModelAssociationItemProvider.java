/*
 * Adapts MetaModelAssociation objects for EMF viewers and property sheets. It caches six property
 * descriptors, added after the inherited Named ones, and labels each item with its type name and
 * its name. It declares no child features of its own, and collectNewChildDescriptors offers only
 * what the superclass supplies. Changes to the containment or cardinality attributes fire a
 * label-only refresh, and every other notification goes to the superclass.
 */
package metaModel.modellDescr.provider;

import java.util.Collection;
import java.util.List;

import metaModel.modellDescr.MetaModelAssociation;
import metaModel.modellDescr.ModellDescrPackage;
import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.suptertype.provider.NamedItemProvider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class MetaModelAssociationItemProvider extends NamedItemProvider {
    public MetaModelAssociationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Built lazily and cached in the inherited field. The super call adds the Named
        // descriptors first, and the six calls below append theirs in this order.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addMMConditionsPropertyDescriptor(object);
            addMandatoryInModelsPropertyDescriptor(object);
            addToElementPropertyDescriptor(object);
            addContainmentPropertyDescriptor(object);
            addCardinalityPropertyDescriptor(object);
            addOptionalInModelsPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * The arguments are the root adapter factory, so referenced objects resolve through the
     * composed factory, then the resource locator, the display name and the description. Next come
     * the flags settable, not multi-line and sorted choices, then no static image, no category and
     * no filter flags.
     */
    protected void addMMConditionsPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (  ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_MetaModelAssociation_MMConditions_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_MetaModelAssociation_MMConditions_feature", "_UI_MetaModelAssociation_type"),
                 ModellDescrPackage.Literals.META_MODEL_ASSOCIATION__MM_CONDITIONS,true,false,true,
                 null,
                 null, null));
    }

    /**
     * Same reference pattern, with sorted choices, for the MandatoryInModels feature.
     */
    protected void addMandatoryInModelsPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                ( ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_MetaModelAssociation_MandatoryInModels_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_MetaModelAssociation_MandatoryInModels_feature", "_UI_MetaModelAssociation_type"),
                 ModellDescrPackage.Literals.META_MODEL_ASSOCIATION__MANDATORY_IN_MODELS,true,false,true,
                 null,
                 null, null));
    }

    /**
     * Same reference pattern for ToElement; the choices offered in the property sheet are sorted.
     */
    protected void addToElementPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                ( ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_MetaModelAssociation_ToElement_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_MetaModelAssociation_ToElement_feature", "_UI_MetaModelAssociation_type"),
                 ModellDescrPackage.Literals.META_MODEL_ASSOCIATION__TO_ELEMENT,true,false,true,
                 null,
                 null, null));
    }

    /**
     * Unlike the reference descriptors, choices are not sorted here. BOOLEAN_VALUE_IMAGE gives the
     * property the standard boolean-value icon.
     */
    protected void addContainmentPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                ( ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_MetaModelAssociation_Containment_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_MetaModelAssociation_Containment_feature", "_UI_MetaModelAssociation_type"),
                 ModellDescrPackage.Literals.META_MODEL_ASSOCIATION__CONTAINMENT,true,false,false,
                 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                 null, null));
    }

    /**
     * Also unsorted; GENERIC_VALUE_IMAGE shows the standard generic-value icon next to the
     * cardinality value.
     */
    protected void addCardinalityPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                ( ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_MetaModelAssociation_Cardinality_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_MetaModelAssociation_Cardinality_feature", "_UI_MetaModelAssociation_type"),
                 ModellDescrPackage.Literals.META_MODEL_ASSOCIATION__CARDINALITY,true,false,false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null, null));
    }

    /**
     * Same reference pattern, with sorted choices, for OptionalInModels; it is appended last, so
     * it comes after cardinality in the list.
     */
    protected void addOptionalInModelsPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                ( ((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_MetaModelAssociation_OptionalInModels_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_MetaModelAssociation_OptionalInModels_feature", "_UI_MetaModelAssociation_type"),
                 ModellDescrPackage.Literals.META_MODEL_ASSOCIATION__OPTIONAL_IN_MODELS,true,false,true,
                 null,
                 null, null));
    }

   
    
    @Override
    public Object getImage(Object object) {
        // overlayImage may decorate the base icon for each object instead of returning it
        // unchanged.
        return overlayImage(object, getResourceLocator().getImage("full/obj16/MetaModelAssociation"));
    }

    @Override
    public String getText(Object object) {
        String label = ((MetaModelAssociation)object).getName();
        // A null or empty name yields only the type label; a name "owns" yields the type label, a
        // space, then "owns".
        return label == null || label.length() == 0 ?
            getString("_UI_MetaModelAssociation_type") :
            getString("_UI_MetaModelAssociation_type") + " " + label;
    }
    

    @Override
    public void notifyChanged(Notification notification) {
        // Runs before the switch so that cached child information is updated before any refresh is
        // fired.
        updateChildren(notification);

        switch (notification.getFeatureID(MetaModelAssociation.class)) {
            // The two cases share one branch. The flags mean no content refresh and a label
            // update, since these attributes do not change the children.
            case ModellDescrPackage.META_MODEL_ASSOCIATION__CONTAINMENT:
            case ModellDescrPackage.META_MODEL_ASSOCIATION__CARDINALITY:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        // Every other feature, including the name, is handled by the superclass.
        super.notifyChanged(notification);
    }


    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // Nothing is added after the super call, so the new-child menu matches the superclass's.
        super.collectNewChildDescriptors(newChildDescriptors, object);

        
    }



    @Override
    public ResourceLocator getResourceLocator() {
        // Property names, descriptions and the icon path above are all looked up through this
        // plugin's resource locator.
        return ReferenceModelEditPlugin.INSTANCE;
    }
}
