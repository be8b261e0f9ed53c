/*
 * Supplies the editor behaviour for Artifact model objects in an EMF tree and property sheet. It
 * provides the property descriptors for the artifact's features, the sub-artifact child feature
 * and the child types that can be created under it, and the label, icon, foreground colour,
 * qualified name and tree parent. Property descriptors and children features are built on first
 * request and cached in inherited fields, and each list starts with what the superclass
 * contributes. getParent moves artifacts held directly by a Process or ProcessModule under that
 * owner's artifacts collection node, while getQualifiedName checks the raw container instead.
 * Model notifications first update cached children and are then turned into viewer notifications
 * that either refresh content or only update labels.
 */
package metaModel.referenceProcess.provider;

import de.mivivan.pmt.utils.ProcessStatusUtils;
import de.mivivan.sfs.emf.edit.provider.QualifiedNames;

import java.util.Collection;
import java.util.List;

import metaModel.actions.ColorUtils;
import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ProcessStatus;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.suptertype.provider.VariantableItemProvider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.swt.graphics.Color;

/**
 * Extends VariantableItemProvider, so the inherited descriptors, children features and new child
 * options come first, and this class appends the Artifact-specific ones after each super call.
 */
public class ArtifactItemProvider extends VariantableItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public ArtifactItemProvider(AdapterFactory adapterFactory) {
		// The superclass keeps the factory. Every descriptor method below casts it to
		// ComposeableAdapterFactory, so a factory that does not implement that interface makes the
		// first getPropertyDescriptors call fail with a ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The inherited itemPropertyDescriptors list is null until the first call, so the 28
		// Artifact descriptors are created once per provider instance and later calls return the
		// cached list. None of the add methods reads the object argument, so the result is the
		// same for every artifact this provider serves.
		if (itemPropertyDescriptors == null) {
			// Must run first: the superclass call creates the list and fills in the inherited
			// descriptors, and each add method below appends to that list, so calling one of them
			// earlier would dereference a null list.
			super.getPropertyDescriptors(object);
			// The list follows the order of these calls: inherited descriptors first, then
			// Verified By through Is Document.
			addVerifiedByPropertyDescriptor(object);
			addDocumentStatusPropertyDescriptor(object);
			addVersionPropertyDescriptor(object);
			addReadByProcessModulesPropertyDescriptor(object);
			addProcessConditionsPropertyDescriptor(object);
			addCreatedByProcessModulesPropertyDescriptor(object);
			addSubArtifactReferencesPropertyDescriptor(object);
			addCompliancesPropertyDescriptor(object);
			addInvolvedStakeHoldersPropertyDescriptor(object);
			addStakeHolderPropertyDescriptor(object);
			addPathPropertyDescriptor(object);
			addStatusPropertyDescriptor(object);
			addPartOfProductPropertyDescriptor(object);
			addReferedByArtifactsPropertyDescriptor(object);
			addProjectInputPropertyDescriptor(object);
			addLayoutPropertyDescriptor(object);
			addRefinedArtifactPropertyDescriptor(object);
			addRefiningArtifactsPropertyDescriptor(object);
			addNumberOfInstancesPropertyDescriptor(object);
			addEffortPropertyDescriptor(object);
			addProgressPropertyDescriptor(object);
			addPlannedStartDatePropertyDescriptor(object);
			addPlannedEndDatePropertyDescriptor(object);
			addEndDatePropertyDescriptor(object);
			addFormatPropertyDescriptor(object);
			addDependsOnArtifactsPropertyDescriptor(object);
			addDependingArtifactsPropertyDescriptor(object);
			addIsDocumentPropertyDescriptor(object);
		}
		// Returns the cached list itself, so every caller gets the same instance across calls.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Verified By feature.
	 */
	protected void addVerifiedByPropertyDescriptor(Object object) {
		// Passes the root adapter factory, not this one, so choices for the reference can be
		// labelled by the item providers of whatever package the referenced objects belong to. The
		// description template gets the localized feature name and type name filled in. The type
		// key names IVerified, not Artifact, matching the package literal the feature is taken
		// from. The flags make the reference settable and single-line, with sorted choices and no
		// static image, category or filter flags.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_IVerified_verifiedBy_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_IVerified_verifiedBy_feature",
								"_UI_IVerified_type"),
						ReferenceProcessPackage.Literals.IVERIFIED__VERIFIED_BY, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Document Status feature.
	 */
	protected void addDocumentStatusPropertyDescriptor(Object object) {
		// Attribute descriptors like this one pass false for sorting choices and give a static
		// value image. The reference descriptors instead sort their choices and pass no image.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_documentStatus_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_documentStatus_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__DOCUMENT_STATUS, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Version feature.
	 */
	protected void addVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_version_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_version_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__VERSION, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Read By Process Modules feature.
	 */
	protected void addReadByProcessModulesPropertyDescriptor(Object object) {
		// Same pattern as Verified By, but with the Artifact type in the description; the process
		// module choices are sorted.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_readByProcessModules_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_readByProcessModules_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__READ_BY_PROCESS_MODULES, true, false, true, null,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Process Conditions feature.
	 */
	protected void addProcessConditionsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_processConditions_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_processConditions_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__PROCESS_CONDITIONS, true, false, true, null, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Created By Process Modules feature.
	 */
	protected void addCreatedByProcessModulesPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_createdByProcessModules_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_createdByProcessModules_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__CREATED_BY_PROCESS_MODULES, true, false, true, null,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Artifact References feature.
	 */
	protected void addSubArtifactReferencesPropertyDescriptor(Object object) {
		// Sub Artifact References appears only as a property. The contained Sub Artifacts are
		// shown as tree children through getChildrenFeatures instead and get no descriptor here.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_SubArtifactReferences_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_SubArtifactReferences_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__SUB_ARTIFACT_REFERENCES, true, false, true, null,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Compliances feature.
	 */
	protected void addCompliancesPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_Compliances_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_Compliances_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__COMPLIANCES, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Involved Stake Holders feature.
	 */
	protected void addInvolvedStakeHoldersPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_InvolvedStakeHolders_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_InvolvedStakeHolders_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__INVOLVED_STAKE_HOLDERS, true, false, true, null,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Stake Holder feature.
	 */
	protected void addStakeHolderPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_StakeHolder_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_StakeHolder_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__STAKE_HOLDER, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Path feature.
	 */
	protected void addPathPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_Path_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_Path_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__PATH, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Status feature.
	 */
	protected void addStatusPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_Status_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_Status_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__STATUS, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Part Of Product feature.
	 */
	protected void addPartOfProductPropertyDescriptor(Object object) {
		// BOOLEAN_VALUE_IMAGE marks a boolean attribute; Project Input and Is Document use the
		// same image.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_PartOfProduct_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_PartOfProduct_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__PART_OF_PRODUCT, true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Refered By Artifacts feature.
	 */
	protected void addReferedByArtifactsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_ReferedByArtifacts_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_ReferedByArtifacts_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__REFERED_BY_ARTIFACTS, true, false, true, null, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Project Input feature.
	 */
	protected void addProjectInputPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_ProjectInput_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_ProjectInput_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__PROJECT_INPUT, true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Layout feature.
	 */
	protected void addLayoutPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_Layout_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_Layout_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__LAYOUT, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Refined Artifact feature.
	 */
	protected void addRefinedArtifactPropertyDescriptor(Object object) {
		// getText also reads Refined Artifact and appends its name to the label. Refining
		// Artifacts below gets its own descriptor.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_RefinedArtifact_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_RefinedArtifact_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__REFINED_ARTIFACT, true, false, true, null, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Refining Artifacts feature.
	 */
	protected void addRefiningArtifactsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_RefiningArtifacts_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_RefiningArtifacts_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__REFINING_ARTIFACTS, true, false, true, null, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Number Of Instances feature.
	 */
	protected void addNumberOfInstancesPropertyDescriptor(Object object) {
		// INTEGRAL_VALUE_IMAGE marks a whole-number attribute, while Effort and Progress below use
		// REAL_VALUE_IMAGE.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_NumberOfInstances_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_NumberOfInstances_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__NUMBER_OF_INSTANCES, true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Effort feature.
	 */
	protected void addEffortPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_Effort_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_Effort_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__EFFORT, true, false, false,
						ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Progress feature.
	 */
	protected void addProgressPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_Progress_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_Progress_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__PROGRESS, true, false, false,
						ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Planned Start Date feature.
	 */
	protected void addPlannedStartDatePropertyDescriptor(Object object) {
		// The three date features use the generic value image, as do Document Status, Version,
		// Path, Status, Layout and Format.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_PlannedStartDate_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_PlannedStartDate_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__PLANNED_START_DATE, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Planned End Date feature.
	 */
	protected void addPlannedEndDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_PlannedEndDate_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_PlannedEndDate_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__PLANNED_END_DATE, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the End Date feature.
	 */
	protected void addEndDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_EndDate_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_EndDate_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__END_DATE, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Format feature.
	 */
	protected void addFormatPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_Format_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_Format_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__FORMAT, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Depends On Artifacts feature.
	 */
	protected void addDependsOnArtifactsPropertyDescriptor(Object object) {
		// Depends On Artifacts and Depending Artifacts each get their own reference descriptor
		// with sorted choices.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_DependsOnArtifacts_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_DependsOnArtifacts_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__DEPENDS_ON_ARTIFACTS, true, false, true, null, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Depending Artifacts feature.
	 */
	protected void addDependingArtifactsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_DependingArtifacts_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_DependingArtifacts_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__DEPENDING_ARTIFACTS, true, false, true, null, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Is Document feature.
	 */
	protected void addIsDocumentPropertyDescriptor(Object object) {
		// Is Document is the last descriptor added, so it closes the list built in
		// getPropertyDescriptors.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Artifact_IsDocument_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_Artifact_IsDocument_feature",
								"_UI_Artifact_type"),
						ReferenceProcessPackage.Literals.ARTIFACT__IS_DOCUMENT, true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement
	 * {@link #getChildren <em>Children</em>} and is used to deduce an appropriate
	 * feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Built once and cached like the property descriptors. The super call fills in the
		// inherited children features, then Sub Artifacts is appended. So getChildren lists
		// inherited children before sub-artifacts, and add, remove and move commands can target
		// that containment.
		if (this.childrenFeatures == null) {
			super.getChildrenFeatures(object);
			this.childrenFeatures.add(ReferenceProcessPackage.Literals.ARTIFACT__SUB_ARTIFACTS);
		}
		return this.childrenFeatures;
	}

	/**
	{@inheritDoc}
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Delegates unchanged: the inherited lookup picks from the features returned by
		// getChildrenFeatures, so Sub Artifacts is among the candidates for an added or moved
		// child.
		return super.getChildFeature(object, child);
	}

	/**
	 * {@inheritDoc}
	 */
   @Override
	public Object getParent(Object object){
		// The inherited call returns the containing model object.
		Object parent = super.getParent(object);
		// When the container is a Process, the tree shows the artifact under that process's
		// artifacts collection node, so the parent is swapped for that node to match where the
		// artifact appears.
		if(parent instanceof metaModel.referenceProcess.Process ) {
			metaModel.referenceProcess.Process process = (metaModel.referenceProcess.Process)parent;
			// The cast requires the adapter factory to return a ProcessItemProvider for a Process;
			// any other provider type throws ClassCastException, and no provider at all makes the
			// parent null.
			ProcessItemProvider processItemProvider = (ProcessItemProvider)adapterFactory.adapt(process, IEditingDomainItemProvider.class);
			parent = (processItemProvider != null) ? processItemProvider.getArtifactsCollectionItemProvider(process) : null;

		}

		// Same swap for an artifact held by a ProcessModule, using that module's artifacts
		// collection node; any other container is returned unchanged.
		if(parent instanceof ProcessModule ) {
			ProcessModule processModule = (ProcessModule)parent;
			ProcessModuleItemProvider processModuleItemProvider = (ProcessModuleItemProvider)adapterFactory.adapt(processModule, IEditingDomainItemProvider.class);
			parent = (processModuleItemProvider != null) ? processModuleItemProvider.getArtifactsCollectionItemProvider(processModule) : null;

		}

		// Null when the artifact has no container or when a provider lookup above returned null.
		return parent;
	}

	/**
	 * This returns the Artifact image with overlays applied.
	 */
	@Override
	public Object getImage(Object object) {
		// overlayImage applies the inherited overlays to the Artifact icon, which is loaded
		// through getResourceLocator.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Artifact"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// Assumes the object is an Artifact; any other type throws ClassCastException.
		String label = ((Artifact) object).getName();
		String sRefines="";
		// The refined artifact's name is appended only when both the reference and its name are
		// set, so a refinement without a name adds nothing.
		if(((Artifact) object).getRefinedArtifact()!=null&& ((Artifact) object).getRefinedArtifact().getName()!=null) {
			sRefines=" : "+((Artifact) object).getRefinedArtifact().getName();		
		}
		
		// Example: name Spec refining an artifact named Req gives the type label, a space, then
		// "Spec : Req". Name Spec with no refinement gives the type label plus " Spec". A null or
		// empty name gives only the type label and drops any refinement suffix.
		return label == null || label.length() == 0 ? getString("_UI_Artifact_type")
				: getString("_UI_Artifact_type") + " " + label + sRefines;
	}
	
	/**
	* {@inheritDoc}
	 */
	@Override
	public String getQualifiedName(Object object, String separator) {
		// super.getParent is used here, so the parent checked below is the containing object,
		// before the collection replacement.
		Object parent = super.getParent(object);
		// For an artifact directly inside a Process, the plain label is the whole qualified name,
		// so the separator is not used and no ancestor names are prefixed. All other artifacts are
		// named through QualifiedNames, given this provider, the separator and the adapter
		// factory.
		if(parent instanceof metaModel.referenceProcess.Process) {
			return this.getText(object);
		} else {
			return QualifiedNames.getQualifiedName(this, object, separator, adapterFactory);
		}
	}
	
	/**
	{@inheritDoc}
	 */
	@Override
	public Color getForeground(Object object) {
		// The cast assumes an Artifact, as in getText.
		Artifact pm=(Artifact) object;
		// The colour comes in three steps: ProcessStatusUtils derives a process status for this
		// artifact, ColorUtils maps that status to a PMT_Colors constant, and that constant is
		// resolved to an SWT Color.
		ProcessStatus status=ProcessStatusUtils.getProjectStatusSuper(pm);
		ColorUtils.PMT_Colors pmtc=ColorUtils.ProjectStatus2PMTColor(status);
		// The resulting Color is returned as the label's foreground.
		return ColorUtils.getColorForPMTColor(pmtc);
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update
	 * any cached children and by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch, so cached children already reflect the change when viewers react
		// to the notification fired below.
		updateChildren(notification);
		
		// feature IDs of Artifact
		switch (notification.getFeatureID(Artifact.class)) {
			// This feature triggers a content refresh but no label update.
			case ReferenceProcessPackage.ARTIFACT__SUB_ARTIFACTS:
				fireNotifyChanged(
						new ViewerNotification(notification, notification.getNotifier(), true, false));
				break;
			// These attribute changes only update the notifier's label without a content refresh,
			// since none of them adds or removes tree children.
			case ReferenceProcessPackage.ARTIFACT__DOCUMENT_STATUS:
			case ReferenceProcessPackage.ARTIFACT__VERSION:
			case ReferenceProcessPackage.ARTIFACT__PATH:
			case ReferenceProcessPackage.ARTIFACT__STATUS:
			case ReferenceProcessPackage.ARTIFACT__PART_OF_PRODUCT:
			case ReferenceProcessPackage.ARTIFACT__PROJECT_INPUT:
			case ReferenceProcessPackage.ARTIFACT__LAYOUT:
			case ReferenceProcessPackage.ARTIFACT__NUMBER_OF_INSTANCES:
			case ReferenceProcessPackage.ARTIFACT__EFFORT:
			case ReferenceProcessPackage.ARTIFACT__PROGRESS:
			case ReferenceProcessPackage.ARTIFACT__PLANNED_START_DATE:
			case ReferenceProcessPackage.ARTIFACT__PLANNED_END_DATE:
			case ReferenceProcessPackage.ARTIFACT__END_DATE:
			case ReferenceProcessPackage.ARTIFACT__FORMAT:
			case ReferenceProcessPackage.ARTIFACT__IS_DOCUMENT:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				break;
			default:
				// Every other feature ID is passed to the superclass, including the inherited
				// features and the Artifact references that have descriptors above.
				super.notifyChanged(notification);
				break;
		}
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing
	 * the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited child options come first in the list.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Offers a new Artifact as a sub-artifact. The factory creates a fresh instance on each
		// call, which becomes the value a create-child command would add.
		newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.ARTIFACT__SUB_ARTIFACTS,
				ReferenceProcessFactory.eINSTANCE.createArtifact()));

		// Also offers a new Model under the same Sub Artifacts feature, so the menu shows two
		// options for that containment.
		newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.ARTIFACT__SUB_ARTIFACTS,
				ReferenceProcessFactory.eINSTANCE.createModel()));

	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString and getImage lookup in this class resolves against this plugin instance,
		// including the _UI_ keys used in descriptors and labels.
		return ReferenceModelEditPlugin.INSTANCE;
	}

}
