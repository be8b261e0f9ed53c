/*
 * Builds one composed EMF validator for the reference process package out of many individual rule
 * validators, sorts them into named groups, and records for each rule whether it is on by default.
 * When the component is activated, activate wraps the package with the plug-in id and opens the
 * plug-in's default-scope preference node. It then calls five register*Rules methods, and each one
 * adds its group and passes every rule through registerValidator. That method ties each rule to a
 * single id, its diagnostic source string, which keys the validator descriptor, the boolean
 * preference and the group membership. The composed validator and the preference node are passed
 * as arguments rather than kept in fields.
 */
package de.mivivan.spm.pmt.internal.core;

import de.mivivan.sfs.emf.ecore.ComposedValidator;
import de.mivivan.sfs.emf.ecore.ValidatorDescriptor;
import de.mivivan.sfs.emf.ecore.ValidatorGroupDescriptor;
import de.mivivan.spm.metaobjects.model.util.ContainedCheck;
import de.mivivan.spm.metaobjects.model.util.RootCheck;
import de.mivivan.spm.metaobjects.model.util.TypeCheck;
import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.processes.model.util.CycleCheck;
import de.mivivan.spm.processes.model.util.HasCriterion;
import de.mivivan.spm.processes.model.util.HasOrInheritStakeHolder;
import de.mivivan.spm.processes.model.util.InputArtifacts;
import de.mivivan.spm.processes.model.util.Inputs;
import de.mivivan.spm.processes.model.util.InterfaceCheck;
import de.mivivan.spm.processes.model.util.IsUsedInCompliances;
import de.mivivan.spm.processes.model.util.MMAssociationsInElements;
import de.mivivan.spm.processes.model.util.MMAttributesInElements;
import de.mivivan.spm.processes.model.util.MMConsistent;
import de.mivivan.spm.processes.model.util.MMConsistentIncluded;
import de.mivivan.spm.processes.model.util.NAnoLinks;
import de.mivivan.spm.processes.model.util.OutputArtifacts;
import de.mivivan.spm.processes.model.util.PathCheck;
import de.mivivan.spm.processes.model.util.ProcessLinks;
import de.mivivan.spm.processes.model.util.ReadCheck;
import de.mivivan.spm.processes.model.util.ReadOrWriteCheck;
import de.mivivan.spm.processes.model.util.ToolUsedInProcess;
import de.mivivan.spm.processes.model.util.VandVLinks;
import de.mivivan.spm.processes.model.util.VerifiesExactOneInput;
import de.mivivan.spm.processes.model.util.WriteCheck;
import de.mivivan.spm.project.model.util.ArtifactEndCheck;
import de.mivivan.spm.project.model.util.ArtifactEndConsistence;
import de.mivivan.spm.project.model.util.ArtifactPlannedEndCheck;
import de.mivivan.spm.project.model.util.ArtifactPlannedEndConsistence;
import de.mivivan.spm.project.model.util.ArtifactPlannedStartCheck;
import de.mivivan.spm.project.model.util.ArtifactPlannedStartConsistence;
import de.mivivan.spm.project.model.util.ProcessEndCheck;
import de.mivivan.spm.project.model.util.ProcessEndConsistence;
import de.mivivan.spm.project.model.util.ProcessPlannedEndCheck;
import de.mivivan.spm.project.model.util.ProcessPlannedEndConsistence;
import de.mivivan.spm.project.model.util.ProcessPlannedStartCheck;
import de.mivivan.spm.project.model.util.ProcessPlannedStartConsistence;
import de.mivivan.spm.supertypes.model.util.DescriptionOK;
import de.mivivan.spm.supertypes.model.util.GlobalUniqueName;
import de.mivivan.spm.supertypes.model.util.TypeUniqueName;
import de.mivivan.spm.terms.model.util.OccursCheck;
import de.mivivan.spm.terms.model.util.ReferenceOK;
import de.mivivan.spm.terms.model.util.TypesOK;

import metaModel.referenceProcess.ReferenceProcessPackage;

import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.emf.ecore.EValidator;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;

/**
 * Declarative Services component that provides no service interface, so all of its work happens in
 * the activation callback.
 */
@Component
public class PmtValidationComposer {

	/**
	 * Invoked by the service component runtime on activation, and runs the full registration
	 * sequence every time the component is activated.
	 */
	@Activate
	public void activate() {
		// Default-scope preferences are not persisted and only serve as fallbacks below
		// instance-scope values, so a stored user setting for a rule id takes precedence over the
		// enabled flag written here.
		IEclipsePreferences node = DefaultScope.INSTANCE.getNode(PmtCore.PLUGIN_ID);
		ReferenceProcessPackage ePackage = ReferenceProcessPackage.eINSTANCE;
		// The plug-in id serves both as the preference node name above and as the qualifier passed
		// to wrap, so both pieces of state share one identifier.
		String quailifier = PmtCore.PLUGIN_ID;
		ComposedValidator composed = ComposedValidator.wrap(ePackage, quailifier);
		// Groups are registered in a fixed order: generic, process, data type, model, project.
		// Each register method adds its group before putting any validator into it.
		registerGenericRules(composed, node);
		registerProcessRules(composed, node);
		registerDataTypeRules(composed, node);
		registerModelRules(composed, node);
		registerProjectRules(composed, node);
	}

	/**
	 * Registers 21 process rules under the group id "referenceProcess". Each rule supplies its own
	 * class's DIAGNOSTIC_SOURCE and DIAGNOSTIC_ENABLED constants together with a display label, so
	 * adding a rule needs those two constants on the new class and one more line here.
	 */
	protected String registerProcessRules(ComposedValidator composed, IEclipsePreferences node) {
		String group = "referenceProcess";
		// The group descriptor is added before any registerValidator call with this group id, so
		// every groupValidator call below refers to a group that composed has already received.
		composed.addGroup(new ValidatorGroupDescriptor(group, "Process rules"));
		registerValidator(composed, group, new ToolUsedInProcess(), ToolUsedInProcess.DIAGNOSTIC_SOURCE, "Tool used in Process", node, ToolUsedInProcess.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new MMConsistent(), MMConsistent.DIAGNOSTIC_SOURCE, "Model elements are consistent" , node, MMConsistent.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new MMConsistentIncluded(), MMConsistentIncluded.DIAGNOSTIC_SOURCE, "Included elements are consistent" , node, MMConsistentIncluded.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new MMAttributesInElements(), MMAttributesInElements.DIAGNOSTIC_SOURCE, "Attributes have elements" , node, MMAttributesInElements.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new MMAssociationsInElements(), MMAssociationsInElements.DIAGNOSTIC_SOURCE, "Associations have elements" , node, MMAssociationsInElements.DIAGNOSTIC_ENABLED);
		// The imported CycleCheck comes from the processes package. The metaobjects CycleCheck is
		// a different class and is registered in the model group under its own diagnostic source.
		registerValidator(composed, group, new CycleCheck(), CycleCheck.DIAGNOSTIC_SOURCE, "Process elements have no cycles" , node, CycleCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new InputArtifacts(), InputArtifacts.DIAGNOSTIC_SOURCE, "Process Modules have input Artifacts" , node, InputArtifacts.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new OutputArtifacts(), OutputArtifacts.DIAGNOSTIC_SOURCE, "Process Modules have output Artifacts" , node, OutputArtifacts.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new HasOrInheritStakeHolder(), HasOrInheritStakeHolder.DIAGNOSTIC_SOURCE, "Stakeholders are defined" , node, HasOrInheritStakeHolder.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new InterfaceCheck(), InterfaceCheck.DIAGNOSTIC_SOURCE, "Process Modules have compatible interface" , node, InterfaceCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new Inputs(), Inputs.DIAGNOSTIC_SOURCE, "Process Modules have inputs" , node, Inputs.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new PathCheck(), PathCheck.DIAGNOSTIC_SOURCE, "Artifacts have paths defined" , node, PathCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ReadCheck(), ReadCheck.DIAGNOSTIC_SOURCE, "Artifacts have Readers/Verifiers defined" , node, ReadCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new WriteCheck(), WriteCheck.DIAGNOSTIC_SOURCE, "Artifacts have Creator defined", node, WriteCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ReadOrWriteCheck(), ReadOrWriteCheck.DIAGNOSTIC_SOURCE, "Artifacts are used", node, ReadOrWriteCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new VandVLinks(), VandVLinks.DIAGNOSTIC_SOURCE, "Compliances are linked with Verification Modules", node, VandVLinks.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ProcessLinks(), ProcessLinks.DIAGNOSTIC_SOURCE, "Compliances are linked with Process Elements", node, ProcessLinks.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new NAnoLinks(), NAnoLinks.DIAGNOSTIC_SOURCE, "Not Applicable Compliances are not linked", node, NAnoLinks.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new VerifiesExactOneInput(), VerifiesExactOneInput.DIAGNOSTIC_SOURCE, "Verification Module verifies exactly one input", node, VerifiesExactOneInput.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new IsUsedInCompliances(), IsUsedInCompliances.DIAGNOSTIC_SOURCE, "Verification Module is used in Compliances", node, IsUsedInCompliances.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new HasCriterion(), HasCriterion.DIAGNOSTIC_SOURCE, "Verification Module corresponds to Criteria", node, HasCriterion.DIAGNOSTIC_ENABLED);
		
		return group;
	}

	/**
	 * Registers the three data type rules under the group id "terms".
	 */
	protected String registerDataTypeRules(ComposedValidator composed, IEclipsePreferences node) {
		String group = "terms";
		composed.addGroup(new ValidatorGroupDescriptor(group, "Data Type rules"));
		// The imported TypesOK is the terms class. The generic group registers the supertypes
		// TypesOK under the same label "The types are OK", so only their diagnostic sources
		// distinguish the two.
		registerValidator(composed, group, new TypesOK(), TypesOK.DIAGNOSTIC_SOURCE, "The types are OK", node, TypesOK.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ReferenceOK(), ReferenceOK.DIAGNOSTIC_SOURCE, "The references are OK", node, ReferenceOK.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new OccursCheck(), OccursCheck.DIAGNOSTIC_SOURCE, "The bindings are OK", node, OccursCheck.DIAGNOSTIC_ENABLED);
		return group;
	}

	/**
	 * Registers the four generic rules under the group id "suptertype". Because activate calls
	 * this method first, this is the first group added to composed.
	 */
	protected String registerGenericRules(ComposedValidator composed, IEclipsePreferences node) {
		String group = "suptertype";
		composed.addGroup(new ValidatorGroupDescriptor(group, "Generic rules"));
		registerValidator(composed, group, new DescriptionOK(), DescriptionOK.DIAGNOSTIC_SOURCE, "The description is OK", node, DescriptionOK.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new TypeUniqueName(), TypeUniqueName.DIAGNOSTIC_SOURCE, "The type name is unique", node, TypeUniqueName.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new GlobalUniqueName(), GlobalUniqueName.DIAGNOSTIC_SOURCE, "The global name is unique", node, GlobalUniqueName.DIAGNOSTIC_ENABLED);
		// Fully qualified because the simple name TypesOK already refers to the imported terms
		// class.
		registerValidator(composed, group, new de.mivivan.spm.supertypes.model.util.TypesOK(), de.mivivan.spm.supertypes.model.util.TypesOK.DIAGNOSTIC_SOURCE, "The types are OK", node, de.mivivan.spm.supertypes.model.util.TypesOK.DIAGNOSTIC_ENABLED);
		return group;
	}

	/**
	 * Registers the four model rules under the group id "modellDescr".
	 */
	protected String registerModelRules(ComposedValidator composed, IEclipsePreferences node) {
		String group = "modellDescr";
		composed.addGroup(new ValidatorGroupDescriptor(group, "Model rules"));
		registerValidator(composed, group, new RootCheck(), RootCheck.DIAGNOSTIC_SOURCE, "The only one root is present", node, RootCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ContainedCheck(), ContainedCheck.DIAGNOSTIC_SOURCE, "The containment is correct", node, ContainedCheck.DIAGNOSTIC_ENABLED);
		// Fully qualified because the simple name CycleCheck already refers to the imported
		// processes class.
		registerValidator(composed, group, new de.mivivan.spm.metaobjects.model.util.CycleCheck(), de.mivivan.spm.metaobjects.model.util.CycleCheck.DIAGNOSTIC_SOURCE, "Meta Model has no cycles", node, de.mivivan.spm.metaobjects.model.util.CycleCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new TypeCheck(), TypeCheck.DIAGNOSTIC_SOURCE, "Target type is defined", node, TypeCheck.DIAGNOSTIC_ENABLED);
		return group;
	}

	/**
	 * Registers 12 project rules under "ProjectSpecificRules". The first six check that artifacts
	 * and process modules have planned start, planned end and end dates, and the last six are the
	 * matching consistency rules for the same three dates.
	 */
	protected String registerProjectRules(ComposedValidator composed, IEclipsePreferences node) {
		String group = "ProjectSpecificRules";
		composed.addGroup(new ValidatorGroupDescriptor(group, "Project rules"));
		registerValidator(composed, group, new ArtifactPlannedStartCheck(), ArtifactPlannedStartCheck.DIAGNOSTIC_SOURCE, "Artifact has a planned start date" , node, ArtifactPlannedStartCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ArtifactPlannedEndCheck(), ArtifactPlannedEndCheck.DIAGNOSTIC_SOURCE, "Artifact has a planned end date" , node, ArtifactPlannedEndCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ArtifactEndCheck(), ArtifactEndCheck.DIAGNOSTIC_SOURCE, "Artifact has an end date" , node, ArtifactEndCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ProcessPlannedStartCheck(), ProcessPlannedStartCheck.DIAGNOSTIC_SOURCE, "Process Module has a planned start date" , node, ProcessPlannedStartCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ProcessPlannedEndCheck(), ProcessPlannedEndCheck.DIAGNOSTIC_SOURCE, "Process Module has a planned end date" , node, ProcessPlannedEndCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ProcessEndCheck(), ProcessEndCheck.DIAGNOSTIC_SOURCE, "Process Module has an end date" , node, ProcessEndCheck.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ArtifactPlannedEndConsistence(), ArtifactPlannedEndConsistence.DIAGNOSTIC_SOURCE, "Artifact planned end consistency" , node, ArtifactPlannedEndConsistence.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ArtifactPlannedStartConsistence(), ArtifactPlannedStartConsistence.DIAGNOSTIC_SOURCE, "Artifact planned start consistency" , node, ArtifactPlannedStartConsistence.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ArtifactEndConsistence(), ArtifactEndConsistence.DIAGNOSTIC_SOURCE, "Artifact end consistency" , node, ArtifactEndConsistence.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ProcessPlannedEndConsistence(), ProcessPlannedEndConsistence.DIAGNOSTIC_SOURCE, "Process Module planned end consistency" , node, ProcessPlannedEndConsistence.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ProcessPlannedStartConsistence(), ProcessPlannedStartConsistence.DIAGNOSTIC_SOURCE, "Process Module planned start consistency" , node, ProcessPlannedStartConsistence.DIAGNOSTIC_ENABLED);
		registerValidator(composed, group, new ProcessEndConsistence(), ProcessEndConsistence.DIAGNOSTIC_SOURCE, "Process Module end consistency" , node, ProcessEndConsistence.DIAGNOSTIC_ENABLED);
		return group;
	}

	/**
	 * Example: for ToolUsedInProcess, this adds a descriptor with
	 * ToolUsedInProcess.DIAGNOSTIC_SOURCE and the label "Tool used in Process", sets that same id
	 * to ToolUsedInProcess.DIAGNOSTIC_ENABLED as a default preference, and places it in
	 * "referenceProcess". Each call receives a freshly created validator instance.
	 */
	protected void registerValidator(ComposedValidator composed, String group, EValidator validator, String id, String name, IEclipsePreferences node, boolean enabled) {
		// The id given to the descriptor must be identical to the preference key and the grouping
		// id below, because this string is the only link between the three.
		composed.addValidator(new ValidatorDescriptor(id, name, validator));
		// Writing to the default scope sets only the fallback value; nothing is flushed to disk,
		// so this runs again on each activation.
		node.putBoolean(id, enabled);
		// Called after addValidator, so the id placed in the group already has a registered
		// descriptor in composed.
		composed.groupValidator(group, id);
	}
}
