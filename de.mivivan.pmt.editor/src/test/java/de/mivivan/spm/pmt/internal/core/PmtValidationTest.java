/*
 * Checks the validation rules of .pmt models through EMF's Diagnostician. The static activate
 * registers the rules once for the whole class. JUnit builds a new instance for each test, so
 * every test starts from the same model in which every rule holds. A rule-group test breaks that
 * model in place. It then calls assertReported, which validates the process and looks among the
 * top-level findings for each expected pair of rule source and object. The last test switches one
 * rule off through the preference keyed by its source, then runs the editor's diagnose and the
 * spreadsheet export.
 */
package de.mivivan.spm.pmt.internal.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.mivivan.sfs.emf.ecore.ComposedValidator;
import de.mivivan.sfs.emf.interchange.DiagnosticExport;
import de.mivivan.sfs.excelinterface.ExcelInterface;
import de.mivivan.sfs.jface.viewers.EquinoxPreferences;
import de.mivivan.spm.metaobjects.model.util.ContainedCheck;
import de.mivivan.spm.metaobjects.model.util.RootCheck;
import de.mivivan.spm.metaobjects.model.util.TypeCheck;
import de.mivivan.spm.pmt.core.PmtCore;
import de.mivivan.spm.processes.model.util.*;
import de.mivivan.spm.project.model.util.*;
import de.mivivan.spm.supertypes.model.util.DescriptionOK;
import de.mivivan.spm.supertypes.model.util.GlobalUniqueName;
import de.mivivan.spm.supertypes.model.util.TypeUniqueName;
import de.mivivan.spm.terms.model.util.OccursCheck;
import de.mivivan.spm.terms.model.util.ReferenceOK;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import metaModel.modellDescr.MetaModel;
import metaModel.modellDescr.MetaModelAssociation;
import metaModel.modellDescr.MetaModelAttribute;
import metaModel.modellDescr.MetaModelElement;
import metaModel.modellDescr.ModellDescrFactory;
import metaModel.presentation.ReferenceModelEditor;
import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.Criterion;
import metaModel.referenceProcess.Model;
import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ProcessStatus;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.referenceProcess.Requirement;
import metaModel.referenceProcess.StakeHolder;
import metaModel.referenceProcess.Tool;
import metaModel.referenceProcess.VerificationModule;
import metaModel.suptertype.Named;
import metaModel.terms.Binding;
import metaModel.terms.Constant;
import metaModel.terms.EQTerm;
import metaModel.terms.EnumType;
import metaModel.terms.EnumValue;
import metaModel.terms.EnumValueRef;
import metaModel.terms.ParamRef;
import metaModel.terms.Parameter;
import metaModel.terms.Term;
import metaModel.terms.TermsFactory;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The 44 rules that PmtValidationComposer registers, through EMF's Diagnostician: a model that
 * satisfies them all, and per group that model with one violation of each rule.
 */
public class PmtValidationTest {

	/**
	 * A new temporary folder per test holds the exported workbook and is deleted afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static final ReferenceProcessFactory RP = ReferenceProcessFactory.eINSTANCE;
	static final TermsFactory TERMS = TermsFactory.eINSTANCE;
	static final ModellDescrFactory MM = ModellDescrFactory.eINSTANCE;

	/**
	 * Each test gets fresh objects because these are instance fields; named gives every object a
	 * name and a non-blank description, so DescriptionOK holds from the start.
	 */
	Process process = named(RP.createProcess(), "P");
	StakeHolder owner = named(RP.createStakeHolder(), "Owner");
	Tool tool = named(RP.createTool(), "Compiler");
	ProcessModule build = named(RP.createProcessModule(), "Build");
	VerificationModule review = named(RP.createVerificationModule(), "Review");
	Artifact spec = named(RP.createArtifact(), "Spec");
	Model binary = named(RP.createModel(), "Binary");
	Artifact report = named(RP.createArtifact(), "Report");
	Requirement requirement = named(RP.createRequirement(), "Requirement");
	Compliance compliance = named(RP.createCompliance(), "Compliance");
	Criterion criterion = named(RP.createCriterion(), "Criterion");
	MetaModel metaModel = MM.createMetaModel();
	/**
	 * These meta-model elements get only a name, since element sets nothing else.
	 */
	MetaModelElement root = element("Root"), child = element("Child");
	MetaModelAssociation children = MM.createMetaModelAssociation();
	MetaModelAttribute attribute = MM.createMetaModelAttribute();
	EnumType os = TERMS.createEnumType();
	EnumValue linux = TERMS.createEnumValue();
	Parameter parameter = TERMS.createProcessParameter();
	Binding binding = TERMS.createBinding();
	Constant variantValue = TERMS.createConstant();

	@BeforeClass
	public static void activate() throws Exception {
		EquinoxPreferences.start();
		new PmtValidationComposer().activate();
	}

	/** The clean model: every rule holds. */
	public PmtValidationTest() {
		// Wiring: build reads spec and report and writes binary, review reads and verifies binary
		// and writes report, the tool uses build, and the compliance links both modules, so every
		// artifact is read or written and every module is linked.
		process.getStakeHolders().add(owner);
		process.getTools().add(tool);
		process.getProcessModules().add(build);
		process.getProcessModules().add(review);
		process.getArtifacts().add(spec);
		process.getArtifacts().add(binary);
		process.getArtifacts().add(report);
		process.getRequirements().add(requirement);
		requirement.getCompliances().add(compliance);
		review.getCriteria().add(criterion);
		tool.getProcessModules().add(build);
		build.getInputArtifacts().add(spec);
		build.getInputArtifacts().add(report);
		build.getOutputArtifacts().add(binary);
		review.getInputArtifacts().add(binary);
		review.getVerifies().add(binary);
		review.getOutputArtifacts().add(report);
		compliance.getProcessModules().add(build);
		compliance.getVerificationModules().add(review);
		// As a project input, spec needs no module that writes it.
		spec.setProjectInput(true);
		// The paths become spec, binary and report, so every artifact has one.
		for (Artifact artifact : new Artifact[] { spec, binary, report }) {
			artifact.setPath(artifact.getName().toLowerCase());
		}
		for (Named named : new Named[] { spec, binary, report, build, review }) {
			// Stakeholder and status are set reflectively by feature name, so these names must
			// match the classes' features exactly, or the lookup yields no feature.
			named.eSet(named.eClass().getEStructuralFeature("StakeHolder"), owner);
			named.eSet(named.eClass().getEStructuralFeature("Status"), ProcessStatus.DONE);
		}
		// Arguments are day numbers: build is planned for days 1 to 2 and ends on day 2, and
		// review covers days 3 to 4; each artifact copies the days of the module that writes it,
		// and spec, which only comes in, uses day 1.
		dates(build, 1, 2, 2);
		dates(review, 3, 4, 4);
		dates(spec, 1, 1, 1);
		dates(binary, 1, 2, 2);
		dates(report, 3, 4, 4);

		// Binary's meta-model: Root is the single root and contains Child through the containment
		// association children, and Child holds the EInt attribute size; binary lists all of them.
		binary.setMetaModel(metaModel);
		metaModel.getMetaModelElements().add(root);
		metaModel.getMetaModelElements().add(child);
		root.setIsRoot(true);
		children.setName("children");
		children.setContainment(true);
		children.setToElement(child);
		root.getMetaModelAssociations().add(children);
		attribute.setName("size");
		attribute.setType("EInt");
		child.getMetaModelAttributes().add(attribute);
		binary.getMandatoryElements().add(root);
		binary.getMandatoryElements().add(child);
		binary.getMandatoryAssociations().add(children);
		binary.getOptionalAttributes().add(attribute);

		// Enum type OS with its only value linux; parameter os has that type, the process binds os
		// to linux, and build's variant compares os with the constant linux, which is a value of
		// OS.
		os.setName("OS");
		linux.setName("linux");
		os.getValues().add(linux);
		parameter.setName("os");
		parameter.setType(os);
		process.getTypes().add(os);
		process.getParameters().add(parameter);
		binding.setParameter(parameter);
		binding.setValue(enumValue(linux));
		process.getBindings().add(binding);
		EQTerm variant = TERMS.createEQTerm();
		variant.setLeft(paramRef(parameter));
		variantValue.setValue("linux");
		variant.setRight(variantValue);
		build.getVariants().add(variant);
	}

	/**
	 * Returns its argument, so the field initializers can create, name and describe an object in
	 * one expression.
	 */
	static <T extends Named> T named(T named, String name) {
		named.setName(name);
		named.setDescription("The " + name);
		return named;
	}

	static MetaModelElement element(String name) {
		MetaModelElement element = MM.createMetaModelElement();
		element.setName(name);
		return element;
	}

	/**
	 * Each day is multiplied by 86,400,000 ms as a long; day 1 gives 86,400,000, and from day 25
	 * an int product would overflow, since 25 × 86,400,000 is 2,160,000,000.
	 */
	static void dates(Named named, int plannedStart, int plannedEnd, int end) {
		EClass eClass = named.eClass();
		named.eSet(eClass.getEStructuralFeature("PlannedStartDate"), new Date(plannedStart * 86400000L));
		named.eSet(eClass.getEStructuralFeature("PlannedEndDate"), new Date(plannedEnd * 86400000L));
		named.eSet(eClass.getEStructuralFeature("EndDate"), new Date(end * 86400000L));
	}

	static ParamRef paramRef(Parameter parameter) {
		ParamRef paramRef = TERMS.createParamRef();
		paramRef.setParameter(parameter);
		return paramRef;
	}

	static Term enumValue(EnumValue value) {
		EnumValueRef ref = TERMS.createEnumValueRef();
		ref.setEnumValue(value);
		return ref;
	}

	/** Asserts for each pair of rule source and object that the rule reported on the object. */
	void assertReported(Object... sourcesAndObjects) {
		// Validates the whole model from its root process, as the clean test does.
		Diagnostic diagnostic = Diagnostician.INSTANCE.validate(process);
		// Arguments come in pairs of source and object, so an odd count fails with an index error.
		for (int i = 0; i < sourcesAndObjects.length; i += 2) {
			Object source = sourcesAndObjects[i], object = sourcesAndObjects[i + 1];
			// Only direct children of the result are searched, and the object must be the first
			// datum by identity; the failure message names the missing pair.
			assertTrue(source + " on " + object, diagnostic.getChildren().stream()
					.anyMatch(child -> child.getSource().equals(source) && child.getData().get(0) == object));
		}
	}

	@Test
	public void registersFiveGroupsOf44Rules() {
		ComposedValidator composed = ComposedValidator.wrap(ReferenceProcessPackage.eINSTANCE, PmtCore.PLUGIN_ID);
		List<String> groups = new ArrayList<String>();
		// Each group's size is read as an exact spliterator size, which yields -1 if the grouped
		// iterable cannot report its size.
		composed.getGroups().forEach(group -> groups.add(group.getName() + " " + composed.getGrouped(group.getIdentifier()).spliterator().getExactSizeIfKnown()));
		// the Process rules hold EMF's own checks ("Generated") too
		assertEquals(List.of("Generic rules 4", "Process rules 22", "Data Type rules 3", "Model rules 4", "Project rules 12"), groups);
	}

	@Test
	public void cleanModelHasNoFindings() {
		Diagnostic diagnostic = Diagnostician.INSTANCE.validate(process);
		// On failure, the message lists every finding of the clean model.
		assertEquals(diagnostic.getChildren().toString(), Diagnostic.OK, diagnostic.getSeverity());
	}

	@Test
	public void genericRules() {
		// A blank description on spec breaks DescriptionOK.
		spec.setDescription(" ");
		// Report now shares the name Spec with another artifact, which breaks TypeUniqueName, and
		// the tool shares Build with a module of another type, which breaks GlobalUniqueName.
		report.setName("Spec");
		tool.setName("Build");
		// mac is not a value of OS, so the supertypes TypesOK reports on build, which holds the
		// variant.
		variantValue.setValue("mac");
		assertReported(DescriptionOK.DIAGNOSTIC_SOURCE, spec, TypeUniqueName.DIAGNOSTIC_SOURCE, report,
				GlobalUniqueName.DIAGNOSTIC_SOURCE, tool,
				de.mivivan.spm.supertypes.model.util.TypesOK.DIAGNOSTIC_SOURCE, build);
	}

	@Test
	public void processRules() {
		// Each change below breaks one or more rules, and the pairs asserted below name the rule
		// and the object it must report on.
		tool.getProcessModules().clear();
		binary.getOptionalElements().add(root);
		Model included = named(RP.createModel(), "Included");
		included.getMandatoryElements().add(element("Other"));
		binary.getIncludes().add(included);
		binary.getMandatoryElements().remove(child);
		// Build and review now come after each other, a cycle reported on build.
		build.getAfterProcessModules().add(review);
		review.getAfterProcessModules().add(build);
		ProcessModule idle = named(RP.createProcessModule(), "Idle");
		idle.setRefinedProcessModule(build);
		Artifact unused = named(RP.createArtifact(), "Unused");
		process.getProcessModules().add(idle);
		process.getArtifacts().add(unused);
		// Spec is no longer a project input and nothing writes it, so WriteCheck reports on spec.
		spec.setProjectInput(false);
		// A compliance with no modules breaks both link rules, while the existing compliance is
		// inapplicable but keeps its process link, which NAnoLinks reports.
		Compliance unlinked = named(RP.createCompliance(), "Unlinked");
		requirement.getCompliances().add(unlinked);
		compliance.setApplicable(false);
		compliance.getVerificationModules().clear();
		// Review now verifies spec, which it does not read, and also loses its compliance and
		// criterion, which gives three findings on review.
		review.getVerifies().add(spec);
		review.getCriteria().clear();
		assertReported(ToolUsedInProcess.DIAGNOSTIC_SOURCE, tool, MMConsistent.DIAGNOSTIC_SOURCE, binary,
				MMConsistentIncluded.DIAGNOSTIC_SOURCE, binary, MMAttributesInElements.DIAGNOSTIC_SOURCE, binary,
				MMAssociationsInElements.DIAGNOSTIC_SOURCE, binary, CycleCheck.DIAGNOSTIC_SOURCE, build,
				InputArtifacts.DIAGNOSTIC_SOURCE, idle, OutputArtifacts.DIAGNOSTIC_SOURCE, idle,
				HasOrInheritStakeHolder.DIAGNOSTIC_SOURCE, unused, InterfaceCheck.DIAGNOSTIC_SOURCE, idle,
				Inputs.DIAGNOSTIC_SOURCE, build, PathCheck.DIAGNOSTIC_SOURCE, unused, ReadCheck.DIAGNOSTIC_SOURCE, unused,
				WriteCheck.DIAGNOSTIC_SOURCE, spec, ReadOrWriteCheck.DIAGNOSTIC_SOURCE, unused,
				VandVLinks.DIAGNOSTIC_SOURCE, unlinked, ProcessLinks.DIAGNOSTIC_SOURCE, unlinked,
				NAnoLinks.DIAGNOSTIC_SOURCE, compliance, VerifiesExactOneInput.DIAGNOSTIC_SOURCE, review,
				IsUsedInCompliances.DIAGNOSTIC_SOURCE, review, HasCriterion.DIAGNOSTIC_SOURCE, review);
	}

	@Test
	public void dataTypeRules() {
		// A binding held by build gives os the constant mac, which the terms TypesOK reports on
		// build.
		Binding mac = TERMS.createBinding();
		mac.setParameter(parameter);
		Constant value = TERMS.createConstant();
		value.setValue("mac");
		mac.setValue(value);
		build.getBindings().add(mac);
		// A parameter that the process does not declare is referenced from review's variant, which
		// breaks ReferenceOK.
		EQTerm foreign = TERMS.createEQTerm();
		foreign.setLeft(paramRef(TERMS.createProcessParameter()));
		review.getVariants().add(foreign);
		// The binding's value now refers to its own parameter, which OccursCheck reports on the
		// process.
		binding.setValue(paramRef(parameter));
		assertReported(de.mivivan.spm.terms.model.util.TypesOK.DIAGNOSTIC_SOURCE, build, ReferenceOK.DIAGNOSTIC_SOURCE, review,
				OccursCheck.DIAGNOSTIC_SOURCE, process);
	}

	@Test
	public void modelRules() {
		// A second root, an uncontained element, mutual parents and an association without a
		// target each break one meta-model rule, all reported on binary.
		child.setIsRoot(true);
		metaModel.getMetaModelElements().add(element("Loose"));
		root.getParents().add(child);
		child.getParents().add(root);
		MetaModelAssociation dangling = MM.createMetaModelAssociation();
		child.getMetaModelAssociations().add(dangling);
		assertReported(RootCheck.DIAGNOSTIC_SOURCE, binary, ContainedCheck.DIAGNOSTIC_SOURCE, binary,
				de.mivivan.spm.metaobjects.model.util.CycleCheck.DIAGNOSTIC_SOURCE, binary, TypeCheck.DIAGNOSTIC_SOURCE, binary);
	}

	@Test
	public void projectRules() {
		// An artifact and a module without dates break the three date checks each.
		Artifact unused = RP.createArtifact();
		ProcessModule idle = RP.createProcessModule();
		process.getArtifacts().add(unused);
		process.getProcessModules().add(idle);
		// Binary now ends on day 3, after build's planned end on day 2.
		binary.setPlannedEndDate(new Date(3 * 86400000L));
		// Report now starts on day 2, before review's planned start on day 3.
		report.setPlannedStartDate(new Date(2 * 86400000L));
		spec.setStatus(ProcessStatus.IN_PROGRESS);
		// Build now starts on day 3, after its planned end on day 2, which breaks both planned
		// consistency rules of build.
		build.setPlannedStartDate(new Date(3 * 86400000L));
		build.getBeforeProcessModules().add(review);
		review.setStatus(ProcessStatus.READY);
		assertReported(ArtifactPlannedStartCheck.DIAGNOSTIC_SOURCE, unused, ArtifactPlannedEndCheck.DIAGNOSTIC_SOURCE, unused,
				ArtifactEndCheck.DIAGNOSTIC_SOURCE, unused, ProcessPlannedStartCheck.DIAGNOSTIC_SOURCE, idle,
				ProcessPlannedEndCheck.DIAGNOSTIC_SOURCE, idle, ProcessEndCheck.DIAGNOSTIC_SOURCE, idle,
				ArtifactPlannedEndConsistence.DIAGNOSTIC_SOURCE, binary, ArtifactPlannedStartConsistence.DIAGNOSTIC_SOURCE, report,
				ArtifactEndConsistence.DIAGNOSTIC_SOURCE, spec, ProcessPlannedEndConsistence.DIAGNOSTIC_SOURCE, build,
				ProcessPlannedStartConsistence.DIAGNOSTIC_SOURCE, build, ProcessEndConsistence.DIAGNOSTIC_SOURCE, review);
	}

	@Test
	public void ruleSwitchedOffDoesNotRunAndExportWritesResultsAndRules() throws Exception {
		// Both path and description are now missing, but PathCheck is switched off below, so only
		// the description finding may appear.
		spec.setPath(null);
		spec.setDescription(null);
		IEclipsePreferences preferences = InstanceScope.INSTANCE.getNode(PmtCore.PLUGIN_ID);
		// The preference key is the rule's source; false stops the rule from running.
		preferences.putBoolean(PathCheck.DIAGNOSTIC_SOURCE, false);
		try {
			// validated as the editor's Validate does
			new XMIResourceImpl(URI.createFileURI("p.pmt")).getContents().add(process);
			Diagnostic diagnostic = ReferenceModelEditor.diagnose(process.eResource(), Diagnostician.INSTANCE);
			assertEquals(1, diagnostic.getChildren().size());
			assertEquals(DescriptionOK.DIAGNOSTIC_SOURCE, diagnostic.getChildren().get(0).getSource());

			File file = new File(folder.getRoot(), "Validation.xls");
			// A fresh Diagnostician is given to the export for labelling; the export writes
			// results and rules into one workbook.
			assertTrue(DiagnosticExport.exportResults(new Diagnostician(), diagnostic, file.getPath()).isOK());
			Map<String, List<List<String>>> workbook = ExcelInterface.readFromExcel(file.getPath());
			// Row 1 is read, past row 0, and its first two cells give the object's type and the
			// rule.
			List<String> result = workbook.get("Results").get(1);
			assertEquals("Artifact DescriptionOK", result.get(0) + " " + result.get(1));
			Map<String, String> rules = new HashMap<String, String>();
			for (List<String> row : workbook.get("Rules")) {
				rules.put(row.get(0), row.get(1));
			}
			// One entry per distinct first cell: the 45 counted rule sources plus one more row.
			assertEquals(1 + 45, rules.size());
			assertEquals("false", rules.get(PathCheck.DIAGNOSTIC_SOURCE));
			assertEquals("true", rules.get(DescriptionOK.DIAGNOSTIC_SOURCE));
		} finally {
			// The switch is removed even on failure, so later tests see the rule at its default.
			preferences.remove(PathCheck.DIAGNOSTIC_SOURCE);
		}
	}
}
