/*
 * Supplies the EMF.Edit tree, label, property and command behaviour for process modules, and
 * regroups six of each module's features (tools, artifacts, stake holders, bindings, parameters
 * and types) under synthetic group nodes in the tree. getChildren asks the superclass for the
 * module's children and removes the elements of those features. For each feature whose elements
 * were found, it then appends a group-node provider, created lazily and cached per module in one
 * of six maps. Each group node attaches itself to its module as an adapter, so its children,
 * parent and commands are all resolved against that module. Add and remove commands on the module
 * are wrapped so the viewer's affected objects point at the matching group node, and dispose
 * releases every cached node.
 */
package metaModel.referenceProcess.provider;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.pmt.utils.ParameterUtils;
import de.mivivan.pmt.utils.ProcessStatusUtils;
import de.mivivan.pmt.utils.VariantModel;
import de.mivivan.sfs.emf.edit.provider.QualifiedNames;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import metaModel.actions.ColorUtils;
import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ProcessStatus;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.referenceProcess.Requirement;
import metaModel.suptertype.provider.VariantableItemProvider;
import metaModel.terms.TermsFactory;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.swt.graphics.Color;

/**
 * The group nodes are kept in maps keyed by module, so one instance can hand out separate nodes
 * for many modules. The descriptor and children-feature lists it caches are shared by all of them.
 */
public class ProcessModuleItemProvider 
extends VariantableItemProvider {

	/**
	 * Caches the Tools group node of each module. An entry appears on the first obtain call, from
	 * getChildren or a wrapped command, and stays until dispose clears the map.
	 */
	private final Map<ProcessModule, ToolsCollectionItemProvider> toolsCollectionMap = new HashMap<ProcessModule, ToolsCollectionItemProvider>();
	/**
	 * Same lifecycle as the Tools cache, for the Artifacts group node of each module.
	 */
	private final Map<ProcessModule, ArtifactsCollectionItemProvider> artifactsCollectionMap = new HashMap<ProcessModule, ArtifactsCollectionItemProvider>();
	/**
	 * Same lifecycle as the Tools cache, for the Stake Holders group node of each module.
	 */
	private final Map<ProcessModule, StakeHoldersCollectionItemProvider> stakeHoldersCollectionMap = new HashMap<ProcessModule, StakeHoldersCollectionItemProvider>();
	/**
	 * The Bindings, Parameters and Types caches below are filled by public get methods that also
	 * create the node on demand, unlike the lookup-only getters of the first three caches.
	 */
	private final Map<ProcessModule, BindingsCollectionItemProvider> bindingsCollectionMap = new HashMap<ProcessModule, ProcessModuleItemProvider.BindingsCollectionItemProvider>();
	private final Map<ProcessModule, ParametersCollectionItemProvider> parametersCollectionMap = new HashMap<ProcessModule, ProcessModuleItemProvider.ParametersCollectionItemProvider>();
	private final Map<ProcessModule, TypesCollectionItemProvider> typesCollectionMap = new HashMap<ProcessModule, ProcessModuleItemProvider.TypesCollectionItemProvider>();

	/**
	 * The adapter factory given here is also passed to every group node this provider creates.
	 */
	public ProcessModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Returns the cached Tools node, or null if none has been built yet for this module. It never
	 * creates one, so a caller must handle null until getChildren or a wrapped command has run for
	 * the module.
	 */
	public ToolsCollectionItemProvider getToolsCollectionItemProvider(ProcessModule processModule) {
		return toolsCollectionMap.get(processModule);
	}
	
	/**
	 * Lookup only, like getToolsCollectionItemProvider: null until the Artifacts node has been
	 * obtained for this module.
	 */
	public ArtifactsCollectionItemProvider getArtifactsCollectionItemProvider(ProcessModule processModule) {
		return artifactsCollectionMap.get(processModule);
	}

	/**
	 * Lookup only: null until the Stake Holders node has been obtained for this module.
	 */
	public StakeHoldersCollectionItemProvider getStakeHoldersCollectionItemProvider(ProcessModule processModule) {
		return stakeHoldersCollectionMap.get(processModule);
	}

	/**
	 * Builds and caches the Tools node on first use. Building one attaches a new adapter to the
	 * module (see TransientProcessModuleItemProvider), so reusing the cached node keeps extra
	 * adapters from piling up on the module.
	 */
	private ToolsCollectionItemProvider obtainToolsCollectionItemProvider(ProcessModule processModule) {
		ToolsCollectionItemProvider provider = toolsCollectionMap.get(processModule);
		if (provider == null) {
			provider = new ToolsCollectionItemProvider(this.getAdapterFactory(), processModule);
			toolsCollectionMap.put(processModule, provider);
		}
		return provider;
	}

	/**
	 * Same get-or-create pattern as obtainToolsCollectionItemProvider, for the Artifacts node.
	 */
	private ArtifactsCollectionItemProvider obtainArtifactsCollectionItemProvider(ProcessModule processModule) {
		ArtifactsCollectionItemProvider provider = artifactsCollectionMap.get(processModule);
		if (provider == null) {
			provider = new ArtifactsCollectionItemProvider(this.getAdapterFactory(), processModule);
			artifactsCollectionMap.put(processModule, provider);
		}
		return provider;
	}

	/**
	 * Same get-or-create pattern, for the Stake Holders node.
	 */
	private StakeHoldersCollectionItemProvider obtainStakeHoldersCollectionItemProvider(ProcessModule processModule) {
		StakeHoldersCollectionItemProvider provider = stakeHoldersCollectionMap.get(processModule);
		if (provider == null) {
			provider = new StakeHoldersCollectionItemProvider(this.getAdapterFactory(), processModule);
			stakeHoldersCollectionMap.put(processModule, provider);
		}
		return provider;
	}

	/**
	 * Disposes each cached provider, which removes it from its module's adapters, and then empties
	 * the map. A later lookup therefore builds a fresh node and never returns a disposed one.
	 */
	static void disposeAll(Map<?, ? extends ItemProviderAdapter> map) {
		for (ItemProviderAdapter provider : map.values()) {
			provider.dispose();
		}
		map.clear();
	}

	/**
	 * This getter is public and creates the node on demand. Calling it for a module that has no
	 * cached node attaches a new adapter to that module.
	 */
	public BindingsCollectionItemProvider getBindingsCollectionItemProvider(ProcessModule processModule) {
		BindingsCollectionItemProvider bindingsCollectionItemProvider = bindingsCollectionMap.get(processModule);
		if (bindingsCollectionItemProvider == null) {
			bindingsCollectionItemProvider = new BindingsCollectionItemProvider(this.getAdapterFactory(), processModule);
			bindingsCollectionMap.put(processModule, bindingsCollectionItemProvider);
		}
		return bindingsCollectionItemProvider;
	}

	/**
	 * Public get-or-create for the Parameters node, with the same side effect of attaching an
	 * adapter on first call.
	 */
	public ParametersCollectionItemProvider getParametersCollectionItemProvider(ProcessModule processModule) {
		ParametersCollectionItemProvider parametersCollectionItemProvider = parametersCollectionMap.get(processModule);
		if (parametersCollectionItemProvider == null) {
			parametersCollectionItemProvider = new ParametersCollectionItemProvider(this.getAdapterFactory(), processModule);
			parametersCollectionMap.put(processModule, parametersCollectionItemProvider);
		}
		return parametersCollectionItemProvider;
	}

	/**
	 * Public get-or-create for the Types node, with the same side effect of attaching an adapter
	 * on first call.
	 */
	public TypesCollectionItemProvider getTypesCollectionItemProvider(ProcessModule processModule) {
		TypesCollectionItemProvider typesCollectionItemProvider = typesCollectionMap.get(processModule);
		if (typesCollectionItemProvider == null) {
			typesCollectionItemProvider = new TypesCollectionItemProvider(this.getAdapterFactory(), processModule);
			typesCollectionMap.put(processModule, typesCollectionItemProvider);
		}
		return typesCollectionItemProvider;
	}

	/**
	 * Builds the descriptor list on the first call and caches it in itemPropertyDescriptors for
	 * every later call and every module. The add methods below ignore their object argument.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass creates the list and puts the inherited descriptors first, so the
			// ones added here come after them.
			super.getPropertyDescriptors(object);

			// Each add method uses the root adapter factory, this plugin's resource locator, and a
			// label and description looked up by string key. The three booleans are settable,
			// multi-line and sort-choices, so every entry is editable on a single line.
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
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Reference descriptors like this one pass true for sort-choices and no image, so the property
	 * sheet offers a sorted list of candidate objects.
	 */
	protected void addVerifiedByPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IVerified_verifiedBy_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IVerified_verifiedBy_feature", "_UI_IVerified_type"),
				ReferenceProcessPackage.Literals.IVERIFIED__VERIFIED_BY,
				true, false, true, null, null, null));
	}

	protected void addVerifiesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IVerifier_verifies_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IVerifier_verifies_feature", "_UI_IVerifier_type"),
				ReferenceProcessPackage.Literals.IVERIFIER__VERIFIES,
				true, false, true, null, null, null));
	}

	protected void addRequirementsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_requirements_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_requirements_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__REQUIREMENTS,
				true, false, true, null, null, null));
	}

	protected void addInputArtifactsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_inputArtifacts_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_inputArtifacts_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__INPUT_ARTIFACTS,
				true, false, true, null, null, null));
	}

	protected void addToolsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_tools_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_tools_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__TOOLS,
				true, false, true, null, null, null));
	}

	protected void addBeforeProcessModulesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_beforeProcessModules_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_beforeProcessModules_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__BEFORE_PROCESS_MODULES,
				true, false, true, null, null, null));
	}

	protected void addAfterProcessModulesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_afterProcessModules_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_afterProcessModules_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__AFTER_PROCESS_MODULES,
				true, false, true, null, null, null));
	}

	protected void addInvolvedStakeHoldersPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_InvolvedStakeHolders_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_InvolvedStakeHolders_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__INVOLVED_STAKE_HOLDERS,
				true, false, true, null, null, null));
	}

	protected void addOutputArtifactsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_outputArtifacts_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_outputArtifacts_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__OUTPUT_ARTIFACTS,
				true, false, true, null, null, null));
	}

	/**
	 * Attribute descriptors pass false for sort-choices and a static image constant that marks the
	 * kind of value. URI, the three dates, status and layout all use the generic-value image.
	 */
	protected void addURIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_URI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_URI_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__URI,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * The number of instances uses the integral-value image, while effort and progress below use
	 * the real-value image.
	 */
	protected void addNumberOfInstancesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_NumberOfInstances_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_NumberOfInstances_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__NUMBER_OF_INSTANCES,
				true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	protected void addEffortPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_Effort_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_Effort_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__EFFORT,
				true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	protected void addProgressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_Progress_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_Progress_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__PROGRESS,
				true, false, false, ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	protected void addPlannedStartDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_PlannedStartDate_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_PlannedStartDate_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__PLANNED_START_DATE,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addPlannedEndDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_PlannedEndDate_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_PlannedEndDate_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__PLANNED_END_DATE,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addEndDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_EndDate_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_EndDate_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__END_DATE,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Describes the SubProcessModuleReferences reference. It is a separate feature from
	 * SUB_PROCESS_MODULES, which getChildrenFeatures lists as tree children.
	 */
	protected void addSubProcessModuleReferencesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_SubProcessModuleReferences_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_SubProcessModuleReferences_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__SUB_PROCESS_MODULE_REFERENCES,
				true, false, true, null, null, null));
	}

	protected void addInstanceOfProcessModulePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_InstanceOfProcessModule_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_InstanceOfProcessModule_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__INSTANCE_OF_PROCESS_MODULE,
				true, false, true, null, null, null));
	}

	protected void addInstantiatedInProcessModulesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_InstantiatedInProcessModules_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_InstantiatedInProcessModules_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__INSTANTIATED_IN_PROCESS_MODULES,
				true, false, true, null, null, null));
	}

	protected void addCompliancesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_Compliances_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_Compliances_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__COMPLIANCES,
				true, false, true, null, null, null));
	}

	protected void addStakeHolderPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_StakeHolder_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_StakeHolder_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__STAKE_HOLDER,
				true, false, true, null, null, null));
	}

	protected void addClaimedComplianceRequirementsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_ClaimedComplianceRequirements_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_ClaimedComplianceRequirements_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__CLAIMED_COMPLIANCE_REQUIREMENTS,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Status feature.
	 */
	protected void addStatusPropertyDescriptor(Object object) {
		// Status is edited as a plain attribute value. Changes to it reach the viewer through
		// notifyChanged as a label-only update.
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

	protected void addParameterReferencesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_parameterReferences_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_parameterReferences_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETER_REFERENCES,
				true, false, true, null, null, null));
	}

	protected void addDeterminedVariablesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_DeterminedVariables_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_DeterminedVariables_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__DETERMINED_VARIABLES,
				true, false, true, null, null, null));
	}

	protected void addLayoutPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_Layout_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_Layout_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__LAYOUT,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addRefinedProcessModulePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_RefinedProcessModule_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_RefinedProcessModule_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__REFINED_PROCESS_MODULE,
				true, false, true, null, null, null));
	}

	protected void addRefiningProcessModulesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ProcessModule_RefiningProcessModules_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ProcessModule_RefiningProcessModules_feature", "_UI_ProcessModule_type"),
				ReferenceProcessPackage.Literals.PROCESS_MODULE__REFINING_PROCESS_MODULES,
				true, false, true, null, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Computed once and cached, like the descriptors. super.getChildren visits these features
		// in this order before getChildren removes the grouped ones.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Sub process modules, the two conditions and contained compliances are not touched by
			// handleProcessModuleChildCollections, so they stay direct tree children of the
			// module.
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__SUB_PROCESS_MODULES);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__PRE_MM_CONDITION);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__POST_MM_CONDITION);
			// Parameters, types, bindings, stake holders and artifacts are listed here so the
			// superclass returns their elements. getChildren then moves those elements under their
			// group nodes.
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETERS);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__TYPES);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__BINDINGS);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__STAKE_HOLDERS);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__ARTIFACTS);
			childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__CONTAINED_COMPLIANCES);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature used to create new children.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Delegates unchanged, so the superclass picks the feature for a new child from
		// getChildrenFeatures.
		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		// Passes the ProcessModule icon through overlayImage, so any overlay the superclass
		// applies is drawn on top of it.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ProcessModule"));
	}
	
	/**
	 * Static and mutable, so it turns parameter printing in labels on or off for every provider
	 * instance at once. getText reads it on each call.
	 */
	static boolean debugParameters = true;

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {

		// Worked trace: a module named "Build" that refines "Base", with a parameter string "x"
		// and no claims, gets the type text + " Build <x> : Base " as its label. The trailing
		// space comes from getClaims.
		String label = ((ProcessModule)object).getName();
		
		String sRefines = "";
		// Both the refined module and its name are checked, so a refinement with a null name adds
		// nothing instead of " : null".
		if( ((ProcessModule) object).getRefinedProcessModule() != null 
			&& ((ProcessModule) object).getRefinedProcessModule().getName() != null) {
			sRefines = " : " + ((ProcessModule) object).getRefinedProcessModule().getName();
		}

		String sParams = "";
		
		// Only a non-empty parameter string is wrapped in angle brackets, so a module without
		// parameters gets no "<>".
		if( debugParameters ) {
		 sParams = ParameterUtils.printParameters((ProcessModule) object);
			if( !sParams.equals("") ){
				sParams = " <" + sParams + ">";
			}
		}
		
		// Claims are always computed, even when the name check below drops them from the label.
		String sClaims = getClaims((ProcessModule) object);
		
		// With a null or empty name the label is only the localized type text, and parameters,
		// refinement and claims are all left out. Otherwise they follow the name in the order
		// parameters, refinement, claims.
		return label == null || label.length() == 0 ? getString("_UI_ProzessModul_type") : getString("_UI_ProzessModul_type") + " " + label + sParams  + sRefines + sClaims;
		
	}
	
	/**
	 * Builds the claim suffix from the requirements that VariantModel reports as claimed by the
	 * module. Each requirement contributes its ID, or its name when the ID is null or blank.
	 * Example: IDs "R1" and "R2" give " R1,R2", which is returned as " <->  R1,R2". With no claims
	 * the result is a single space.
	 */
	public static String getClaims(ProcessModule pm) {
		// The leading space also marks "nothing appended yet", which the comma check below relies
		// on.
		String sClaims = " ";
		for( Requirement reqClaim : VariantModel.ProcessModule_getClaimedRequirements(pm) ) {
			// A comma goes before every claim except the first, because only the first sees the
			// accumulator still equal to a single space.
			if( ! sClaims.equals(" ") ) {
				sClaims += ",";
			}
			
				String sClaim = "";
				// trim() makes an ID made only of whitespace count as missing, so the name is used
				// instead.
				if( reqClaim.getID() != null && !reqClaim.getID().trim().equals("") )
					sClaim = reqClaim.getID();
				else
					sClaim = reqClaim.getName();
				sClaims += sClaim;
		}
		// Only a suffix holding more than the leading space gets the " <-> " marker. Otherwise the
		// single space is returned unchanged.
		if( !sClaims.trim().equals("") )
			sClaims = " <-> " + sClaims;
		
		return sClaims;
	}

	/**
	 * If the module's tree parent is a Process, its qualified name is just its getText label, with
	 * no separator.
	 */
	@Override
	public String getQualifiedName(Object object, String separator) {
		Object parent = getParent(object);
		if( parent instanceof metaModel.referenceProcess.Process){
			return getText(object);
		} else {
			// Any other parent, including none, defers to QualifiedNames with this provider, the
			// separator and the adapter factory.
			return QualifiedNames.getQualifiedName(this, object, separator, adapterFactory);
		}
	}
	
	/**
	 * Colours the label by status through a chain of helpers: the enclosing Process comes from
	 * HierarchyModel, a status for the module and that process from ProcessStatusUtils, and the
	 * colour from ColorUtils.
	 */
	@Override
	public Color getForeground(Object object) {
	
		ProcessModule pm = (ProcessModule) object;
		metaModel.referenceProcess.Process process = HierarchyModel.getProzessSuper(pm);
		ProcessStatus status = ProcessStatusUtils
				.getProjectStatusSuper(pm, process);
		// The status is first mapped to a PMT colour value, and that value is then turned into the
		// SWT Color the viewer draws with.
		ColorUtils.PMT_Colors pmtc = ColorUtils.ProjectStatus2PMTColor(status);
		return ColorUtils.getColorForPMTColor(pmtc);
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren runs first, so the module's cached children are current before any viewer
		// reacts to the notifications fired below.
		updateChildren(notification);

		// feature IDs of ProcessModule
		switch (notification.getFeatureID(ProcessModule.class)) {
		// This group refreshes the content of the notifying module without a label update.
		case ReferenceProcessPackage.PROCESS_MODULE__SUB_PROCESS_MODULES:
		case ReferenceProcessPackage.PROCESS_MODULE__PRE_MM_CONDITION:
		case ReferenceProcessPackage.PROCESS_MODULE__POST_MM_CONDITION:
		case ReferenceProcessPackage.PROCESS_MODULE__PARAMETERS:
		case ReferenceProcessPackage.PROCESS_MODULE__BINDINGS:
		case ReferenceProcessPackage.PROCESS_MODULE__ARTIFACTS:
		case ReferenceProcessPackage.PROCESS_MODULE__STAKE_HOLDERS:
		case ReferenceProcessPackage.PROCESS_MODULE__TYPES:
		case ReferenceProcessPackage.PROCESS_MODULE__CONTAINED_COMPLIANCES:
			// Content refresh without a label update: the module's child set changes, including
			// which group nodes getChildren appends, but its own label is not redrawn.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		case ReferenceProcessPackage.PROCESS_MODULE__URI:
		case ReferenceProcessPackage.PROCESS_MODULE__NUMBER_OF_INSTANCES:
		case ReferenceProcessPackage.PROCESS_MODULE__EFFORT:
		case ReferenceProcessPackage.PROCESS_MODULE__PROGRESS:
		case ReferenceProcessPackage.PROCESS_MODULE__PLANNED_START_DATE:
		case ReferenceProcessPackage.PROCESS_MODULE__PLANNED_END_DATE:
		case ReferenceProcessPackage.PROCESS_MODULE__END_DATE:
		case ReferenceProcessPackage.PROCESS_MODULE__STATUS:
		case ReferenceProcessPackage.PROCESS_MODULE__LAYOUT:
			// Label update without a content refresh: these attribute changes leave the child set
			// unchanged, so only the module's row is redrawn, including the foreground colour that
			// getForeground derives from status.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		default:
			break;
		}
		// Features not listed above, including those declared by supertypes, are left to the
		// superclass. Both branches above return early, so no notification is handled twice.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection a description of all the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The module also offers new children for the grouped features directly. The group nodes
		// offer their own, sometimes narrower, menus; the Artifacts node, for instance, offers an
		// Artifact but not a Model.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Two kinds of child are offered for sub process modules: a plain ProcessModule and a
		// VerificationModule.
		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__SUB_PROCESS_MODULES,
				 ReferenceProcessFactory.eINSTANCE.createProcessModule()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__SUB_PROCESS_MODULES,
				 ReferenceProcessFactory.eINSTANCE.createVerificationModule()));

		// Four parameter kinds are offered. ParametersCollectionItemProvider offers the same four,
		// with ProjectParameter first.
		newChildDescriptors.add
				(createChildParameter
					(ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETERS,
					 TermsFactory.eINSTANCE.createProcessParameter()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETERS,
				 TermsFactory.eINSTANCE.createProjectParameter()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETERS,
				 TermsFactory.eINSTANCE.createPlanningParameter()));

		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETERS,
				 TermsFactory.eINSTANCE.createProcessVariable()));

		// Artifacts can be created as a plain Artifact or as a Model.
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
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__BINDINGS,
				 TermsFactory.eINSTANCE.createBinding()));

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

		// This method adds no descriptors for the two condition features.
		newChildDescriptors.add
			(createChildParameter
				(ReferenceProcessPackage.Literals.PROCESS_MODULE__CONTAINED_COMPLIANCES,
				 ReferenceProcessFactory.eINSTANCE.createCompliance()));
	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Entries for either condition feature are qualified, so their menu text names the child
		// type, the feature and the owner type.
		boolean qualify =
			childFeature == ReferenceProcessPackage.Literals.PROCESS_MODULE__PRE_MM_CONDITION ||
			childFeature == ReferenceProcessPackage.Literals.PROCESS_MODULE__POST_MM_CONDITION;

		// _UI_CreateChild_text2 receives its three arguments in the order child type, feature
		// name, owner type.
		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Every other feature gets the superclass's standard create-child text.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Wraps the add command so that its affected objects refer to the matching collection item provider.
	 */
	@Override
	protected Command createAddCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, int index) {
		// Sends the superclass's add command through createWrappedCommand. After adding to one of
		// the six grouped features, the affected objects become that feature's group node instead
		// of the module.
		return createWrappedCommand(super.createAddCommand(domain, owner, feature, collection, index), owner, feature);
	}

	/**
	 * Wraps the remove command so that its affected objects refer to the matching collection item provider.
	 */
	@Override
	protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
		// Remove commands get the same wrapping as add commands, so removing from a grouped
		// feature also reports the group node as affected.
		return createWrappedCommand(super.createRemoveCommand(domain, owner, feature, collection), owner, feature);
	}
	
	/**
	 * There is one branch per grouped feature, and the branches differ only in which node they
	 * look up. The wrapper replaces the result only when the affected objects contain the owner
	 * module. It then swaps the whole collection for the single group node, which is created if
	 * getChildren has not built it yet.
	 */
	protected Command createWrappedCommand(Command command, EObject owner, EStructuralFeature feature) {
		final ProcessModule processModule = (ProcessModule)owner;
		// Features are compared against the package literals with ==, so only these exact feature
		// objects are intercepted.
		if (feature == ReferenceProcessPackage.Literals.PROCESS_MODULE__TOOLS) {
			// Intercepting the command to return the correct proxy's affected objects when the command is executed.
			return new CommandWrapper(command) {
				@Override
				public Collection<?> getAffectedObjects() {
					Collection<?> affected = super.getAffectedObjects();			
					if (affected.contains(owner)) {
						// Every group node is created on demand if getChildren has not yet
						// created it.
						affected = Collections.singleton(obtainToolsCollectionItemProvider(processModule));
					}
					return affected;
				}
			};
		} else 
	    if (feature == ReferenceProcessPackage.Literals.PROCESS_MODULE__ARTIFACTS) {
			// Intercepting the command to return the correct proxy's affected objects when the command is executed.
			return new CommandWrapper(command) {
				@Override
				public Collection<?> getAffectedObjects() {
					Collection<?> affected = super.getAffectedObjects();			
					if (affected.contains(owner)) {
						affected = Collections.singleton(obtainArtifactsCollectionItemProvider(processModule));
					}
					return affected;
				}
			};
	    } else 
			if (feature == ReferenceProcessPackage.Literals.PROCESS_MODULE__STAKE_HOLDERS) {
				// Intercepting the command to return the correct proxy's affected objects when the command is executed.
				return new CommandWrapper(command) {
					@Override
					public Collection<?> getAffectedObjects() {
						Collection<?> affected = super.getAffectedObjects();			
						if (affected.contains(owner)) {
							affected = Collections.singleton(obtainStakeHoldersCollectionItemProvider(processModule));
						}
						return affected;
					}
				};
		    } else 
			    if (feature == ReferenceProcessPackage.Literals.PROCESS_MODULE__BINDINGS) {
			    	// Intercepting the command to return the correct proxy's affected objects when the command is executed.
			    	return new CommandWrapper(command) {
			    		@Override
			    		public Collection<?> getAffectedObjects() {
			    			Collection<?> affected = super.getAffectedObjects();			
			    			if (affected.contains(owner)) {
			    				// getBindingsCollectionItemProvider also creates on demand, so
			    				// this branch and the parameters and types branches behave like
			    				// the obtain-based branches above.
			    				affected = Collections.singleton(getBindingsCollectionItemProvider(processModule));
			    			}
			    			return affected;
			    		}
			    	};
			    } else 
				    if (feature == ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETERS) {
				    	// Intercepting the command to return the correct proxy's affected objects when the command is executed.
				    	return new CommandWrapper(command) {
				    		@Override
				    		public Collection<?> getAffectedObjects() {
				    			Collection<?> affected = super.getAffectedObjects();			
				    			if (affected.contains(owner)) {
				    				affected = Collections.singleton(getParametersCollectionItemProvider(processModule));
				    			}
				    			return affected;
				    		}
				    	};
				    } else 
					    if (feature == ReferenceProcessPackage.Literals.PROCESS_MODULE__TYPES) {
					    	// Intercepting the command to return the correct proxy's affected objects when the command is executed.
					    	return new CommandWrapper(command) {
					    		@Override
					    		public Collection<?> getAffectedObjects() {
					    			Collection<?> affected = super.getAffectedObjects();			
					    			if (affected.contains(owner)) {
					    				affected = Collections.singleton(getTypesCollectionItemProvider(processModule));
					    			}
					    			return affected;
					    		}
					    	};
					    } else {
						    // Any other feature keeps the superclass's affected objects unchanged.
						    return command;
		}
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// The _UI_ strings used by getString and the icons loaded by path both come from this
		// plugin's bundle.
		return ReferenceModelEditPlugin.INSTANCE;
	}

	/**
	 * This returns a collection of placeholder children and all the real children of the specified <code>object</code>.
	 */
	@Override
	public Collection<?> getChildren(Object object) {
		// If the object is null, it reaches handleProcessModuleChildCollections as a null module,
		// which returns the superclass children untouched.
		if (object == null) {
			super.getChildren(object);
		}
		// The children are copied into a new mutable list, so the removeAll calls later edit this
		// copy and not the collection the superclass returned.
		List<Object> result = new LinkedList<Object>();
		result.addAll(super.getChildren(object));
		// The cast means every non-null object passed here must be a ProcessModule.
		return handleProcessModuleChildCollections((ProcessModule)object, result);
	}
	
	private Collection<?> handleProcessModuleChildCollections(ProcessModule processModule, Collection<?> children) {
		// A null module skips grouping entirely.
		if (processModule == null) {
			return children;
		}
		
		// removeAll returns true when it removed at least one element, so it also serves as the
		// "feature is present" flag. For example, a module with two artifacts in its children and
		// no tools sets containsArtifacts and leaves containsTools false.
		boolean containsTools = children.removeAll(processModule.getTools());
		boolean containsArtifacts = children.removeAll(processModule.getArtifacts());
		boolean containsStakeHolders = children.removeAll(processModule.getStakeHolders());
		boolean containsBindings = children.removeAll(processModule.getBindings());
		boolean containsParameters = children.removeAll(processModule.getParameters());
		boolean containsTypes = children.removeAll(processModule.getTypes());
		
		
		// If nothing was grouped, the same list is returned without another copy.
		if (!containsTools && !containsArtifacts && !containsStakeHolders && !containsBindings && !containsParameters && !containsTypes) {
			return children;
		}

		// Group nodes are appended after all remaining children, always in the order tools,
		// artifacts, stake holders, bindings, parameters, types.
		List<Object> newResult = new ArrayList<Object>(children);
		if (containsTools) {
			// The cached node is reused on later calls, so each refresh gives the viewer the same
			// node object for this module and feature.
			newResult.add(obtainToolsCollectionItemProvider(processModule));
		}
		if (containsArtifacts) {
			newResult.add(obtainArtifactsCollectionItemProvider(processModule));
		}
		if (containsStakeHolders) {
			newResult.add(obtainStakeHoldersCollectionItemProvider(processModule));
		}

		if (containsBindings) {
			newResult.add(getBindingsCollectionItemProvider(processModule));
		}

		if (containsParameters) {
			newResult.add(getParametersCollectionItemProvider(processModule));
		}

		
		if (containsTypes) {
			newResult.add(getTypesCollectionItemProvider(processModule));
		}

		// A feature with an empty list, or whose elements were not among the children, gets no
		// group node.
		return newResult;
	}


	
	@Override
	public void dispose() {
		// Disposes and drops the cached group nodes; a later getChildren call creates new ones.
		super.dispose();
		
		// The main provider is disposed first, then each group-node cache. Afterwards all six maps
		// are empty and no disposed node can be returned.
		disposeAll(toolsCollectionMap);
		disposeAll(artifactsCollectionMap);
		disposeAll(stakeHoldersCollectionMap);
		disposeAll(bindingsCollectionMap);
		disposeAll(parametersCollectionMap);
		disposeAll(typesCollectionMap);
	}
	
	/**
	 * Base class for the group nodes. It is an adapter attached to exactly one module, so its
	 * methods ignore their object argument and work on target, the module. Each subclass picks the
	 * single feature it shows by overriding getChildrenFeatures.
	 */
	public static class TransientProcessModuleItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

		public TransientProcessModuleItemProvider(AdapterFactory adapterFactory, ProcessModule processModule) {
			super(adapterFactory);
			// Adding itself to the module's adapters makes the module its target, which every
			// method below relies on. dispose later removes it from that list again.
			processModule.eAdapters().add(this);
		}
		
		
		
		/**
		 * This returns the children of the process module this provider is attached to.
		 */
		@Override
		public Collection<?> getChildren(Object object) {
			// The argument is the group node itself, as the viewer passes it. Using target makes
			// the superclass list the module's elements for the one feature the subclass names.
			return super.getChildren(target);
		}
		
		
		@Override
		public Collection<?> getNewChildDescriptors(Object object, EditingDomain editingDomain, Object sibling) {
			// New-child descriptors are built against the module, so newly created children go
			// into the module's feature.
			return super.getNewChildDescriptors(target, editingDomain, sibling);
		}
		
		@Override
		public Object getParent(Object object) {
			// Reports the module as the parent, which lets viewers walk from a group node up to
			// its module.
			return target;
		}
		
		@Override
	    public Object getImage(Object object) {
	        // Shows the plain ProcessModule icon without overlays. Every subclass overrides this
	        // with its own icon, or none in the Types case.
	        return getResourceLocator().getImage("full/obj16/ProcessModule");
	    }
		
		/**
		 * Return the resource locator for this item provider's resources.
		 */
		@Override
		public ResourceLocator getResourceLocator() {
			return ReferenceModelEditPlugin.INSTANCE;
		}
		
		@Override
		public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass,
				CommandParameter commandParameter) {
			// Rewriting the owner to target makes every command issued on the group node act on
			// the module's feature. Without it the owner would be this adapter, which is not an
			// EObject.
			commandParameter.setOwner(target);
			// target is also passed as the command's object, so the superclass builds the command
			// for the module.
			return super.createCommand(target, domain, commandClass, commandParameter);
		}

		/**
		 * Wraps the remove command so that its affected objects refer to this provider.
		 */
		@Override
		protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
			// Removals from the group are reported against this node, so the viewer keeps the
			// group selected.
			return createWrappedCommand(super.createRemoveCommand(domain, owner, feature, collection), owner);
		}

		/**
		 * Wraps the add command so that its affected objects refer to this provider.
		 */
		@Override
		protected Command createAddCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, int index) {
			// Additions to the group are also reported against this node.
			return createWrappedCommand(super.createAddCommand(domain, owner, feature, collection, index), owner);
		}

		/**
		 * Works like the main provider's createWrappedCommand but always points to this node,
		 * since a group node stands for exactly one feature of one module.
		 */
		protected Command createWrappedCommand(Command command, EObject owner) {
			return new CommandWrapper(command) {
				@Override
				public Collection<?> getAffectedObjects() {
					Collection<?> affected = super.getAffectedObjects();
					// The result is replaced only when the module itself is among the affected
					// objects. Collections of other affected objects pass through unchanged.
					if (affected.contains(owner)) {
						affected = Collections.singleton(TransientProcessModuleItemProvider.this);
					}
					return affected;
				}
			};
		}
	}
	
	/**
	 * Group node for a module's tools. It shows only the TOOLS feature and offers Tool as a new
	 * child.
	 */
	public static class ToolsCollectionItemProvider extends TransientProcessModuleItemProvider {

		public ToolsCollectionItemProvider(AdapterFactory adapterFactory, ProcessModule processModule) {
			super(adapterFactory, processModule);
		}
		
		@Override
		public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
			// The superclass call creates the list and the single feature is added once. The null
			// check stops repeated calls from adding it again.
			if (childrenFeatures == null) {
				super.getChildrenFeatures(object);
				childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__TOOLS);
			}
			return childrenFeatures;
		}
		
	    /**
	     * A fixed English label, not looked up through the resource locator.
	     */
	    public String getText(Object object) {
	        return "Tools";
	    }

	    @Override
	    public Object getImage(Object object) {
	        return getResourceLocator().getImage("full/obj16/Tool");
	    }

		@Override
		protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
			super.collectNewChildDescriptors(newChildDescriptors, object);

			newChildDescriptors.add
				(createChildParameter
					(ReferenceProcessPackage.Literals.PROCESS_MODULE__TOOLS,
					 ReferenceProcessFactory.eINSTANCE.createTool()));
		}

		/**
		 * A drop is allowed only when a trial AddCommand of the dropped objects into the module's
		 * TOOLS feature could run. The trial command is only checked with canExecute, never
		 * executed, and on success the standard drag-and-drop command is built instead.
		 */
		@Override
		protected Command createDragAndDropCommand(EditingDomain domain, Object owner, float location, int operations, int operation,
				Collection<?> collection) {
			// owner is the module at this point, because createCommand replaced the group node
			// with target before dispatching here.
			Command command = 
				new AddCommand(domain, (EObject) owner, ReferenceProcessPackage.Literals.PROCESS_MODULE__TOOLS, collection);
			if (command.canExecute()) {
				return super.createDragAndDropCommand(domain, owner, location, operations, operation, collection);
			}
			// A refused drop returns the shared UnexecutableCommand, so the viewer shows the drop
			// as not allowed.
			return UnexecutableCommand.INSTANCE;
		}		
	}
	
	/**
	 * Group node for a module's artifacts. Unlike the module's own menu, its new-child menu offers
	 * only Artifact.
	 */
	public static class ArtifactsCollectionItemProvider extends TransientProcessModuleItemProvider {

		public ArtifactsCollectionItemProvider(AdapterFactory adapterFactory, ProcessModule processModule) {
			super(adapterFactory, processModule);
		}
		
		@Override
		public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
			if (childrenFeatures == null) {
				super.getChildrenFeatures(object);
				childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__ARTIFACTS);
			}
			return childrenFeatures;
		}
		
	    /**
	     * A fixed English label, not looked up through the resource locator.
	     */
	    public String getText(Object object) {
	        return "Artifacts";
	    }

	    @Override
	    public Object getImage(Object object) {
	        return getResourceLocator().getImage("full/obj16/Artifact");
	    }

		@Override
		protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
			super.collectNewChildDescriptors(newChildDescriptors, object);

			newChildDescriptors.add
				(createChildParameter
					(ReferenceProcessPackage.Literals.PROCESS_MODULE__ARTIFACTS,
					 ReferenceProcessFactory.eINSTANCE.createArtifact()));
		}

		/**
		 * The same drop guard as the Tools node, checked against the ARTIFACTS feature, so objects
		 * that cannot go into the artifacts list are refused.
		 */
		@Override
		protected Command createDragAndDropCommand(EditingDomain domain, Object owner, float location, int operations, int operation,
				Collection<?> collection) {
			Command command = 
				new AddCommand(domain, (EObject) owner, ReferenceProcessPackage.Literals.PROCESS_MODULE__ARTIFACTS, collection);
			if (command.canExecute()) {
				return super.createDragAndDropCommand(domain, owner, location, operations, operation, collection);
			}
			return UnexecutableCommand.INSTANCE;
		}		
	}
	
	/**
	 * Group node for a module's stake holders. It shows STAKE_HOLDERS and offers StakeHolder as a
	 * new child.
	 */
	public static class StakeHoldersCollectionItemProvider extends TransientProcessModuleItemProvider {

		public StakeHoldersCollectionItemProvider(AdapterFactory adapterFactory, ProcessModule processModule) {
			super(adapterFactory, processModule);
		}
		
		@Override
		public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
			if (childrenFeatures == null) {
				super.getChildrenFeatures(object);
				childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__STAKE_HOLDERS);
			}
			return childrenFeatures;				
		}
		
	    public String getText(Object object) {
	        return "Stake Holders";
	    }

	    @Override
	    public Object getImage(Object object) {
	        return getResourceLocator().getImage("full/obj16/StakeHolder");
	    }

	    @Override
		protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
			super.collectNewChildDescriptors(newChildDescriptors, object);

			newChildDescriptors.add
				(createChildParameter
					(ReferenceProcessPackage.Literals.PROCESS_MODULE__STAKE_HOLDERS,
					 ReferenceProcessFactory.eINSTANCE.createStakeHolder()));
		}

		/**
		 * The drop guard for this node is checked against STAKE_HOLDERS.
		 */
		@Override
		protected Command createDragAndDropCommand(EditingDomain domain, Object owner, float location, int operations, int operation,
				Collection<?> collection) {
			Command command = 
				new AddCommand(domain, (EObject) owner, ReferenceProcessPackage.Literals.PROCESS_MODULE__STAKE_HOLDERS, collection);
			if (command.canExecute()) {
				return super.createDragAndDropCommand(domain, owner, location, operations, operation, collection);
			}
			return UnexecutableCommand.INSTANCE;
		}		
	}
	
	
	/**
	 * Group node for a module's bindings. It shows BINDINGS and offers Binding as a new child.
	 */
	public static class BindingsCollectionItemProvider extends TransientProcessModuleItemProvider {

		public BindingsCollectionItemProvider(AdapterFactory adapterFactory, ProcessModule processModule) {
			super(adapterFactory, processModule);
		}
		
		@Override
		public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
			if (childrenFeatures == null) {
				super.getChildrenFeatures(object);
				childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__BINDINGS);
			}
			return childrenFeatures;				
		}
		
	    public String getText(Object object) {
	        return "Bindings";
	    }

	    @Override
	    public Object getImage(Object object) {
	        return getResourceLocator().getImage("full/obj16/Binding");
	    }

	    @Override
		protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
			super.collectNewChildDescriptors(newChildDescriptors, object);

			newChildDescriptors.add
				(createChildParameter
					(ReferenceProcessPackage.Literals.PROCESS_MODULE__BINDINGS,
					 TermsFactory.eINSTANCE.createBinding()));
		}

		/**
		 * The drop guard for this node is checked against BINDINGS.
		 */
		@Override
		protected Command createDragAndDropCommand(EditingDomain domain, Object owner, float location, int operations, int operation,
				Collection<?> collection) {
			Command command = 
				new AddCommand(domain, (EObject) owner, ReferenceProcessPackage.Literals.PROCESS_MODULE__BINDINGS, collection);
			if (command.canExecute()) {
				return super.createDragAndDropCommand(domain, owner, location, operations, operation, collection);
			}
			return UnexecutableCommand.INSTANCE;
		}		
	}

	/**
	 * Group node for a module's parameters and variables, all held in the single PARAMETERS
	 * feature.
	 */
	public static class ParametersCollectionItemProvider extends TransientProcessModuleItemProvider {

		public ParametersCollectionItemProvider(AdapterFactory adapterFactory, ProcessModule processModule) {
			super(adapterFactory, processModule);
		}
		
		@Override
		public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
			if (childrenFeatures == null) {
				super.getChildrenFeatures(object);
				childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETERS);
			}
			return childrenFeatures;				
		}
		
	    public String getText(Object object) {
	        return "Parameters";
	    }

	    @Override
	    public Object getImage(Object object) {
	        return getResourceLocator().getImage("full/obj16/Parameter");
	    }

	    @Override
		protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
			super.collectNewChildDescriptors(newChildDescriptors, object);

			// Offers the same four parameter kinds as the module's own menu, listed with
			// ProjectParameter first.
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
		}

		/**
		 * The drop guard for this node is checked against PARAMETERS.
		 */
		@Override
		protected Command createDragAndDropCommand(EditingDomain domain, Object owner, float location, int operations, int operation,
				Collection<?> collection) {
			Command command = 
				new AddCommand(domain, (EObject) owner, ReferenceProcessPackage.Literals.PROCESS_MODULE__PARAMETERS, collection);
			if (command.canExecute()) {
				return super.createDragAndDropCommand(domain, owner, location, operations, operation, collection);
			}
			return UnexecutableCommand.INSTANCE;
		}		
	}

	/**
	 * Group node for a module's types. It shows TYPES and offers three type kinds.
	 */
	public static class TypesCollectionItemProvider extends TransientProcessModuleItemProvider {

		public TypesCollectionItemProvider(AdapterFactory adapterFactory, ProcessModule processModule) {
			super(adapterFactory, processModule);
		}
		
		@Override
		public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
			if (childrenFeatures == null) {
				super.getChildrenFeatures(object);
				childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS_MODULE__TYPES);
			}
			return childrenFeatures;				
		}
		
	    public String getText(Object object) {
	        return "Types";
	    }

	    @Override
	    public Object getImage(Object object) {
	        // Returns no image, so the Types node appears without an icon.
	        return null;
	    }

	    @Override
		protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
			super.collectNewChildDescriptors(newChildDescriptors, object);

			// Offers plain, enum and list types, matching the module's own menu.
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
		}

		/**
		 * The drop guard for this node is checked against TYPES.
		 */
		@Override
		protected Command createDragAndDropCommand(EditingDomain domain, Object owner, float location, int operations, int operation,
				Collection<?> collection) {
			Command command = 
				new AddCommand(domain, (EObject) owner, ReferenceProcessPackage.Literals.PROCESS_MODULE__TYPES, collection);
			if (command.canExecute()) {
				return super.createDragAndDropCommand(domain, owner, location, operations, operation, collection);
			}
			return UnexecutableCommand.INSTANCE;
		}		
	}
}
