package metaModel.referenceProcess.provider;

import java.util.Collection;
import java.util.List;

import metaModel.modellDescr.ModellDescrFactory;
import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.referenceProcess.Alternative;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.suptertype.SuptertypePackage;
import metaModel.suptertype.provider.NamedItemProvider;
import metaModel.terms.TermsFactory;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link metaModel.referenceProcess.Alternative} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class AlternativeItemProvider 
	extends NamedItemProvider {
	
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AlternativeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}


	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) 
	{
		if (itemPropertyDescriptors == null) 
		{
			super.getPropertyDescriptors(object);

			addLayoutBeforePropertyDescriptor(object);
			addLayoutAfterPropertyDescriptor(object);
			addLayoutPriorityPropertyDescriptor(object);
			addVerifiedByPropertyDescriptor(object);
			addVerifiesPropertyDescriptor(object);
			addRequirementsPropertyDescriptor(object);
			addInputArtifactsPropertyDescriptor(object);
			addToolsPropertyDescriptor(object);
			addBeforeProcessModulesPropertyDescriptor(object);
			addAfterProcessModulesPropertyDescriptor(object);
			addInvolvedStakeHoldersPropertyDescriptor(object);
			addOutputArtifactsPropertyDescriptor(object);
			addURIPropertyDescriptor(object);
			addNumberOfInstancesPropertyDescriptor(object);
			addEffortPropertyDescriptor(object);
			addProgressPropertyDescriptor(object);
			addPlannedStartDatePropertyDescriptor(object);
			addPlannedEndDatePropertyDescriptor(object);
			addEndDatePropertyDescriptor(object);
			addSubProcessModuleReferencesPropertyDescriptor(object);
			addInstanceOfProcessModulePropertyDescriptor(object);
			addInstantiatedInProcessModulesPropertyDescriptor(object);
			addCompliancesPropertyDescriptor(object);
			addStakeHolderPropertyDescriptor(object);
			addClaimedComplianceRequirementsPropertyDescriptor(object);
			addStatusPropertyDescriptor(object);
			addParameterReferencesPropertyDescriptor(object);
			addDeterminedVariablesPropertyDescriptor(object);
			addLayoutPropertyDescriptor(object);
			addRefinedProcessModulePropertyDescriptor(object);
			addRefiningProcessModulesPropertyDescriptor(object);
			addProcessModulesPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Layout Before feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addLayoutBeforePropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Variantable_LayoutBefore_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Variantable_LayoutBefore_feature", "_UI_Variantable_type"),
				SuptertypePackage.Literals.VARIANTABLE__LAYOUT_BEFORE,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Layout After feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addLayoutAfterPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Variantable_LayoutAfter_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Variantable_LayoutAfter_feature", "_UI_Variantable_type"),
				SuptertypePackage.Literals.VARIANTABLE__LAYOUT_AFTER,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Layout Priority feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addLayoutPriorityPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Variantable_LayoutPriority_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Variantable_LayoutPriority_feature", "_UI_Variantable_type"),
				SuptertypePackage.Literals.VARIANTABLE__LAYOUT_PRIORITY,
				true,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Verified By feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addVerifiedByPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IVerified_verifiedBy_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IVerified_verifiedBy_feature", "_UI_IVerified_type"),
				ReferenceProcessPackage.Literals.IVERIFIED__VERIFIED_BY,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Verifies feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addVerifiesPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IVerifier_verifies_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IVerifier_verifies_feature", "_UI_IVerifier_type"),
				ReferenceProcessPackage.Literals.IVERIFIER__VERIFIES,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Requirements feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addRequirementsPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_requirements_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_requirements_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__REQUIREMENTS,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Input Artifacts feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addInputArtifactsPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_inputArtifacts_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_inputArtifacts_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__INPUT_ARTIFACTS,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Tools feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addToolsPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_tools_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_tools_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__TOOLS,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Before Process Modules feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addBeforeProcessModulesPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_beforeProcessModules_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_beforeProcessModules_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__BEFORE_PROCESS_MODULES,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the After Process Modules feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addAfterProcessModulesPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_afterProcessModules_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_afterProcessModules_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__AFTER_PROCESS_MODULES,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Involved Stake Holders feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addInvolvedStakeHoldersPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_InvolvedStakeHolders_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_InvolvedStakeHolders_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__INVOLVED_STAKE_HOLDERS,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Output Artifacts feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addOutputArtifactsPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_outputArtifacts_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_outputArtifacts_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__OUTPUT_ARTIFACTS,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the URI feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addURIPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_URI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_URI_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__URI,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Number Of Instances feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addNumberOfInstancesPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_NumberOfInstances_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_NumberOfInstances_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__NUMBER_OF_INSTANCES,
				true,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Effort feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addEffortPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_Effort_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_Effort_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__EFFORT,
				true,
				false,
				false,
				ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Progress feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addProgressPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_Progress_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_Progress_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__PROGRESS,
				true,
				false,
				false,
				ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Planned Start Date feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addPlannedStartDatePropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_PlannedStartDate_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_PlannedStartDate_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__PLANNED_START_DATE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Planned End Date feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addPlannedEndDatePropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_PlannedEndDate_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_PlannedEndDate_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__PLANNED_END_DATE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the End Date feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addEndDatePropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_EndDate_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_EndDate_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__END_DATE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Sub Process Module References feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addSubProcessModuleReferencesPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_SubProcessModuleReferences_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_SubProcessModuleReferences_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__SUB_PROCESS_MODULE_REFERENCES,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Instance Of Process Module feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addInstanceOfProcessModulePropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_InstanceOfProcessModule_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_InstanceOfProcessModule_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__INSTANCE_OF_PROCESS_MODULE,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Instantiated In Process Modules feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addInstantiatedInProcessModulesPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_InstantiatedInProcessModules_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_InstantiatedInProcessModules_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__INSTANTIATED_IN_PROCESS_MODULES,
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
	 * @generated NOT
	 */
	protected void addCompliancesPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_Compliances_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_Compliances_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__COMPLIANCES,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Stake Holder feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addStakeHolderPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_StakeHolder_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_StakeHolder_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__STAKE_HOLDER,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Claimed Compliance Requirements feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addClaimedComplianceRequirementsPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_ClaimedComplianceRequirements_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_ClaimedComplianceRequirements_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__CLAIMED_COMPLIANCE_REQUIREMENTS,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Status feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addStatusPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_Status_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_Status_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__STATUS,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Parameter References feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addParameterReferencesPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_parameterReferences_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_parameterReferences_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETER_REFERENCES,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Determined Variables feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addDeterminedVariablesPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_DeterminedVariables_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_DeterminedVariables_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__DETERMINED_VARIABLES,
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
	 * @generated NOT
	 */
	protected void addLayoutPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_Layout_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_Layout_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__LAYOUT,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Refined Process Module feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addRefinedProcessModulePropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_RefinedProcessModule_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_RefinedProcessModule_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__REFINED_PROCESS_MODULE,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Refining Process Modules feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addRefiningProcessModulesPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_RefiningProcessModules_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_RefiningProcessModules_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__REFINING_PROCESS_MODULES,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Process Modules feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addProcessModulesPropertyDescriptor(Object object) 
	{
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Alternative_processModules_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Alternative_processModules_feature", "_UI_Alternative_type"),
				ReferenceProcessPackage.Literals.ALTERNATIVE__PROCESS_MODULES,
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) 
	{
		if (childrenFeatures == null) 
		{
			super.getChildrenFeatures(object);
			childrenFeatures.add(SuptertypePackage.Literals.VARIANTABLE__VARIANTS);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__SUB_PROCESS_MODULES);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__PRE_MM_CONDITION);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__POST_MM_CONDITION);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETERS);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__BINDINGS);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__ARTIFACTS);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__STAKE_HOLDERS);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__TYPES);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__CONTAINED_COMPLIANCES);
			childrenFeatures.add(ReferenceProcessPackage.Literals.ALTERNATIVE__CONDITION);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) 
	{
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns Alternative.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) 
	{
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Alternative"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) 
	{
		String label = ((Alternative)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_Alternative_type") :
			new StringBuilder(getString("_UI_Alternative_type")).append(" ").append(label).toString();
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void notifyChanged(Notification notification) 
	{
		updateChildren(notification);

		// Feature IDs of Alternative: the first group refreshes content, the second updates labels.
		switch (notification.getFeatureID(Alternative.class)) 
		{
			case ReferenceProcessPackage.ALTERNATIVE__VARIANTS:
			case ReferenceProcessPackage.ALTERNATIVE__SUB_PROCESS_MODULES:
			case ReferenceProcessPackage.ALTERNATIVE__PRE_MM_CONDITION:
			case ReferenceProcessPackage.ALTERNATIVE__POST_MM_CONDITION:
			case ReferenceProcessPackage.ALTERNATIVE__PARAMETERS:
			case ReferenceProcessPackage.ALTERNATIVE__BINDINGS:
			case ReferenceProcessPackage.ALTERNATIVE__ARTIFACTS:
			case ReferenceProcessPackage.ALTERNATIVE__STAKE_HOLDERS:
			case ReferenceProcessPackage.ALTERNATIVE__TYPES:
			case ReferenceProcessPackage.ALTERNATIVE__CONTAINED_COMPLIANCES:
			case ReferenceProcessPackage.ALTERNATIVE__CONDITION:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case ReferenceProcessPackage.ALTERNATIVE__LAYOUT_PRIORITY:
			case ReferenceProcessPackage.ALTERNATIVE__URI:
			case ReferenceProcessPackage.ALTERNATIVE__NUMBER_OF_INSTANCES:
			case ReferenceProcessPackage.ALTERNATIVE__EFFORT:
			case ReferenceProcessPackage.ALTERNATIVE__PROGRESS:
			case ReferenceProcessPackage.ALTERNATIVE__PLANNED_START_DATE:
			case ReferenceProcessPackage.ALTERNATIVE__PLANNED_END_DATE:
			case ReferenceProcessPackage.ALTERNATIVE__END_DATE:
			case ReferenceProcessPackage.ALTERNATIVE__STATUS:
			case ReferenceProcessPackage.ALTERNATIVE__LAYOUT:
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
	 * @generated NOT
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) 
	{
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(SuptertypePackage.Literals.VARIANTABLE__VARIANTS,
				TermsFactory.eINSTANCE.createBoolTerm()));

		newChildDescriptors.add
			(createChildParameter
				(SuptertypePackage.Literals.VARIANTABLE__VARIANTS,
				TermsFactory.eINSTANCE.createANDTerm()));

		newChildDescriptors.add
			(createChildParameter
				(SuptertypePackage.Literals.VARIANTABLE__VARIANTS,
				TermsFactory.eINSTANCE.createORTerm()));

		newChildDescriptors.add
			(createChildParameter
				(SuptertypePackage.Literals.VARIANTABLE__VARIANTS,
				TermsFactory.eINSTANCE.createEQTerm()));

		newChildDescriptors.add
			(createChildParameter
				(SuptertypePackage.Literals.VARIANTABLE__VARIANTS,
				TermsFactory.eINSTANCE.createNOTTerm()));

		newChildDescriptors.add
			(createChildParameter
				(SuptertypePackage.Literals.VARIANTABLE__VARIANTS,
				TermsFactory.eINSTANCE.createInList()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__SUB_PROCESS_MODULES,
				ReferenceProcessFactory.eINSTANCE.createProcessModule()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__SUB_PROCESS_MODULES,
				ReferenceProcessFactory.eINSTANCE.createAlternative()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__SUB_PROCESS_MODULES,
				ReferenceProcessFactory.eINSTANCE.createParallel()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__SUB_PROCESS_MODULES,
				ReferenceProcessFactory.eINSTANCE.createVerificationModule()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__PRE_MM_CONDITION,
				ModellDescrFactory.eINSTANCE.createMMCondition()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__POST_MM_CONDITION,
				ModellDescrFactory.eINSTANCE.createMMCondition()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETERS,
				TermsFactory.eINSTANCE.createProjectParameter()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETERS,
				TermsFactory.eINSTANCE.createProcessParameter()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETERS,
				TermsFactory.eINSTANCE.createPlanningParameter()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETERS,
				TermsFactory.eINSTANCE.createProcessVariable()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__BINDINGS,
				TermsFactory.eINSTANCE.createBinding()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__ARTIFACTS,
				ReferenceProcessFactory.eINSTANCE.createArtifact()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__ARTIFACTS,
				ReferenceProcessFactory.eINSTANCE.createModel()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__STAKE_HOLDERS,
				ReferenceProcessFactory.eINSTANCE.createStakeHolder()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__TYPES,
				TermsFactory.eINSTANCE.createType()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__TYPES,
				TermsFactory.eINSTANCE.createEnumType()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__TYPES,
				TermsFactory.eINSTANCE.createListType()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__CONTAINED_COMPLIANCES,
				ReferenceProcessFactory.eINSTANCE.createCompliance()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.ALTERNATIVE__CONDITION,
				TermsFactory.eINSTANCE.createBoolTerm()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.ALTERNATIVE__CONDITION,
				TermsFactory.eINSTANCE.createANDTerm()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.ALTERNATIVE__CONDITION,
				TermsFactory.eINSTANCE.createORTerm()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.ALTERNATIVE__CONDITION,
				TermsFactory.eINSTANCE.createEQTerm()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.ALTERNATIVE__CONDITION,
				TermsFactory.eINSTANCE.createNOTTerm()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.ALTERNATIVE__CONDITION,
				TermsFactory.eINSTANCE.createInList()));
	}

	/**
	 * {@inheritDoc}
	 * overrides to add a particular name to the creationMenu
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) 
	{
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == SuptertypePackage.Literals.VARIANTABLE__VARIANTS ||
			childFeature == ReferenceProcessPackage.Literals.ALTERNATIVE__CONDITION ||
			childFeature == ReferenceProcessPackage.Literals.PROCESS_MODULE__PRE_MM_CONDITION ||
			childFeature == ReferenceProcessPackage.Literals.PROCESS_MODULE__POST_MM_CONDITION;

		if (qualify) 
		{
			return getString("_UI_CreateChild_text2",
					new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public ResourceLocator getResourceLocator() 
	{
		return ReferenceModelEditPlugin.INSTANCE;
	}

}
