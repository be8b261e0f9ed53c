package metaModel.referenceProcess.provider;

import de.mivivan.sfs.emf.edit.provider.QualifiedNames;

import java.util.Collection;
import java.util.List;

import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.referenceProcess.Requirement;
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
 * This is the item provider adapter for a {@link metaModel.referenceProcess.Requirement} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class RequirementItemProvider extends VariantableItemProvider {
    /**
     * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    public RequirementItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addVerifiedByPropertyDescriptor(object);
            addRequiredRequirementsPropertyDescriptor(object);
            addRequiredByRequirementsPropertyDescriptor(object);
            addRecommentedFromPropertyDescriptor(object);
            addRecommentedToPropertyDescriptor(object);
            addCompliancesPropertyDescriptor(object);
            addClaimingProcessModulesPropertyDescriptor(object);

        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Verified By feature. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated NOT
     */
    protected void addVerifiedByPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString("_UI_IVerified_verifiedBy_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_IVerified_verifiedBy_feature",
                        "_UI_IVerified_type"), ReferenceProcessPackage.eINSTANCE
                        .getIVerified_VerifiedBy(), true, false, true, null, null, null));
    }

    /**
     * This adds a property descriptor for the Required Requirements feature. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    protected void addRequiredRequirementsPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString("_UI_Requirement_requiredRequirements_feature"),
                getString("_UI_PropertyDescriptor_description",
						"_UI_Requirement_requiredRequirements_feature",
                        "_UI_Requirement_type"), ReferenceProcessPackage.eINSTANCE
                        .getRequirement_RequiredRequirements(), true, false, true, null, null, null));
    }

    /**
     * This adds a property descriptor for the Required By Requirements feature. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    protected void addRequiredByRequirementsPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString("_UI_Requirement_requiredByRequirements_feature"),
                getString("_UI_PropertyDescriptor_description",
						"_UI_Requirement_requiredByRequirements_feature",
                        "_UI_Requirement_type"), ReferenceProcessPackage.eINSTANCE
                        .getRequirement_RequiredByRequirements(), true, false, true, null, null,
                null));
    }

    /**
     * This adds a property descriptor for the Compliances feature. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated NOT
     */
    protected void addCompliancesPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(), getString("_UI_Requirements_Compliance_feature"),
                getString("_UI_PropertyDescriptor_description",
						"_UI_Requirements_Compliance_feature", "_UI_Compliance_type"),
                ReferenceProcessPackage.eINSTANCE.getRequirement_Compliances(), true, false, true,
                null, null, null));
    }

    /**
     * This adds a property descriptor for the Claiming Process Modules feature. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    protected void addClaimingProcessModulesPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(),
				getString("_UI_Requirement_ClaimingProcessModules_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Requirement_ClaimingProcessModules_feature",
                        "_UI_Requirement_type"), ReferenceProcessPackage.eINSTANCE
                        .getRequirement_ClaimingProcessModules(), true, false, true, null, null,
                null));
    }

    /**
     * This adds a property descriptor for the Process Module Compliances feature. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    protected void addProcessModuleCompliancesPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Requirement_ProcessModuleCompliances_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_Requirement_ProcessModuleCompliances_feature", "_UI_Requirement_type"),
                ReferenceProcessPackage.eINSTANCE.getRequirement_ProcessModuleCompliances(), true,
                false, true, null, null, null));
    }

    /**
     * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate
     * feature for an {@link org.eclipse.emf.edit.command.AddCommand},
     * {@link org.eclipse.emf.edit.command.RemoveCommand} or
     * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            childrenFeatures
                    .add(ReferenceProcessPackage.eINSTANCE.getRequirement_SubRequirements());
            childrenFeatures.add(ReferenceProcessPackage.eINSTANCE.getRequirement_Compliances());
        }
        return childrenFeatures;
    }

    /**
     * This returns the child feature of the given object that can contain the given child. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        return super.getChildFeature(object, child);
    }

    protected void addRecommentedFromPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(
                createItemPropertyDescriptor(
                        ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_Requirement_recommentedFrom_feature"),
                        getString("_UI_PropertyDescriptor_description",
								"_UI_Requirement_recommentedFrom_feature",
                                "_UI_Requirement_type"),
                        ReferenceProcessPackage.eINSTANCE.getRequirement_RecommentedFrom(), true,
                        false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    protected void addRecommentedToPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(
                createItemPropertyDescriptor(
                        ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                        getResourceLocator(), getString("_UI_Requirement_recommentedTo_feature"),
                        getString("_UI_PropertyDescriptor_description",
						"_UI_Requirement_recommentedTo_feature",
                                "_UI_Requirement_type"), ReferenceProcessPackage.eINSTANCE
                                .getRequirement_RecommentedTo(),
                        true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This returns Requirement.gif. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getResourceLocator().getImage("full/obj16/Requirement"));
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public String getText(Object object) {
        String label = ((Requirement) object).getName();
        String sID = "";
        if (((Requirement) object).getID() != null) {
            sID = ((Requirement) object).getID() + " ";
        }

        String sClaims = "";
        for (ProcessModule pmClaim : ((Requirement) object).getClaimingProcessModules()) {
            if (!sClaims.equals(""))
                sClaims += ",";
            sClaims += " <-> " + pmClaim.getName();
        }
        return label == null || label.length() == 0 ? getString("_UI_Requirement_type")
                : getString("_UI_Requirement_type") + " " + sID + label + sClaims;
    }

    @Override
    public String getQualifiedName(Object object, String separator) {
        Object parent = getParent(object);
        if (parent instanceof metaModel.referenceProcess.Process) {
            return getText(object);
        }
        return QualifiedNames.getQualifiedName(this, object, separator, adapterFactory);
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        switch (notification.getFeatureID(Requirement.class)) {
        // features that need a content refresh
        case ReferenceProcessPackage.REQUIREMENT__SUB_REQUIREMENTS:
        case ReferenceProcessPackage.REQUIREMENT__COMPLIANCES:
            fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true,
                    false));
            return;
        // features that need a label update
        case ReferenceProcessPackage.REQUIREMENT__RECOMMENTED_FROM:
        case ReferenceProcessPackage.REQUIREMENT__RECOMMENTED_TO:
            fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false,
                    true));
            return;
        default:
            super.notifyChanged(notification);
        }
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can
     * be created under this object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);

        newChildDescriptors.add(
                createChildParameter(
                        ReferenceProcessPackage.eINSTANCE.getRequirement_SubRequirements(),
                        ReferenceProcessFactory.eINSTANCE.createRequirement()));

        newChildDescriptors.add(
                createChildParameter(
                        ReferenceProcessPackage.eINSTANCE
                                .getRequirement_SubRequirements(),
                        ReferenceProcessFactory.eINSTANCE.createRequiredDocument()));

        newChildDescriptors.add(createChildParameter(
                ReferenceProcessPackage.eINSTANCE.getRequirement_Compliances(),
                ReferenceProcessFactory.eINSTANCE.createCompliance()));
    }

    /**
     * Return the resource locator for this item provider's resources. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public ResourceLocator getResourceLocator() {
        return ReferenceModelEditPlugin.INSTANCE;
    }

}
