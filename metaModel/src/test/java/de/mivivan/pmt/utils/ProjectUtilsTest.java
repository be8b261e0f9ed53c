/*
 * Builds one small reference-process model before each test and runs the project utilities against
 * it: graph rendering, spreadsheet export and re-import, status derivation, planning and
 * configuration checks, instantiation, criteria creation, the compliance overview and the VVT.
 * setUp rebuilds the whole model before every test, so each test may change it freely and none
 * depends on another. Spreadsheet tests write a real file and read it back, so they check what
 * survives the file format. The assertions pin exact message texts, row contents and counts, so
 * rewording a message in the utilities breaks these tests.
 */
package de.mivivan.pmt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.Criterion;
import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ProcessStatus;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.Requirement;
import metaModel.referenceProcess.StakeHolder;
import metaModel.referenceProcess.VerificationModule;
import metaModel.suptertype.Named;
import metaModel.terms.Binding;
import metaModel.terms.Parameter;
import metaModel.terms.TermsFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.mivivan.sfs.excelinterface.ExcelInterface;
import de.mivivan.vvt.Project;

/**
 * Status, planning, checks, exports and graphs on a process P with the module Build (Engineer
 * responsible, Reviewer involved) that reads Spec, writes Binary and contains Test and the check
 * Review of the requirement R1, which verifies Binary.
 */
public class ProjectUtilsTest {
	private static final ReferenceProcessFactory RP = ReferenceProcessFactory.eINSTANCE;

	/**
	 * Gives each test an empty directory of its own; roundTrip writes its spreadsheet there.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * These fields are assigned anew in setUp, so a change made by one test never reaches the
	 * next.
	 */
	private Process process;
	private ProcessModule build, test;
	private VerificationModule review;
	private Artifact spec, binary;
	private StakeHolder engineer, reviewer;
	private Requirement r1;
	private Compliance c1, c2;

	/**
	 * Sets the name and returns the same object with its own type, so an element can be created
	 * and named in one expression.
	 */
	private static <T extends Named> T named(T n, String sName) {
		n.setName(sName);
		return n;
	}

	@Before
	public void setUp() {
		process = named(RP.createProcess(), "P");
		build = named(RP.createProcessModule(), "Build");
		test = named(RP.createProcessModule(), "Test");
		review = named(RP.createVerificationModule(), "Review");
		review.setID("VM1");
		// The name holds double quotes and a backslash, so the DOT label escaping and the file
		// name cleanup are exercised.
		spec = named(RP.createArtifact(), "Spec \"v\\2\"");
		binary = named(RP.createArtifact(), "Binary");
		engineer = named(RP.createStakeHolder(), "Engineer");
		reviewer = named(RP.createStakeHolder(), "Reviewer");
		// Build lies in P, and Test and Review lie in Build, so their qualified names are
		// Build/Test and Build/Review; Binary lies in Build (Build/Binary) while Spec lies on the
		// process and has no prefix.
		process.getProcessModules().add(build);
		build.getSubProcessModules().addAll(Arrays.asList(test, review));
		process.getArtifacts().add(spec);
		build.getArtifacts().add(binary);
		process.getStakeHolders().addAll(Arrays.asList(engineer, reviewer));
		build.getInputArtifacts().add(spec);
		build.getOutputArtifacts().add(binary);
		build.setStakeHolder(engineer);
		build.getInvolvedStakeHolders().add(reviewer);
		// Review verifies only Binary, the single artifact VVUtils.getVerificationPathMap expects
		// of a check, so no message is logged for it.
		review.getVerifies().add(binary);
		r1 = named(RP.createRequirement(), "R1");
		process.getRequirements().add(r1);
		c1 = named(RP.createCompliance(), "C1");
		c2 = named(RP.createCompliance(), "C2");
		// R1 has the compliances C1 and C2. Build claims R1, so R1 counts as claimed in Build.
		// Review verifies both compliances, and C1 is tied to Test while C2 is tied to Build.
		r1.getCompliances().addAll(Arrays.asList(c1, c2));
		build.getClaimedComplianceRequirements().add(r1);
		review.getVerifiedCompliances().addAll(Arrays.asList(c1, c2));
		c1.getProcessModules().add(test);
		c2.getProcessModules().add(build);
	}

	/**
	 * Writes the sheets to one file with the given sheet order and reads them back. Cells come
	 * back as text as the file holds them, which is why the status test swaps a comma in the
	 * progress cell.
	 */
	private Map<String, List<List<String>>> roundTrip(Map<String, List<List<String>>> excel, List<String> lOrder) throws Exception {
		String sFile = new File(tmp.getRoot(), "t.xls").getPath();
		ExcelInterface.writeToExcel(sFile, excel, false, lOrder);
		return ExcelInterface.readFromExcel(sFile);
	}

	/**
	 * Finds rows by their first cell (the qualified name) and columns by the header in row 0. A
	 * row that matches nothing is left alone; a header that is missing gives index -1, and set
	 * then throws.
	 */
	private static void setCell(List<List<String>> lRows, String sRow, String sColumn, String sValue) {
		for (List<String> lRow : lRows) {
			if (lRow.get(0).equals(sRow)) lRow.set(lRows.get(0).indexOf(sColumn), sValue);
		}
	}

	/**
	 * Each kind of element must render to a non-empty image. Once the cache is cleared, no image
	 * path is known, and a process has no graph at all. Worked example for the file name: in Spec
	 * "v\2" the space, both quotes and the backslash each become an underscore, giving Spec__v_2_.
	 */
	@Test
	public void theDotTextOfEachKindIsAcceptedByDot() throws Exception {
		PMT2DOT.clearImageCache();
		Criterion crit = named(RP.createCriterion(), "ok?");
		review.getCriteria().add(crit);
		c1.getCriteria().add(crit);
		for (Named n : Arrays.asList(build, spec, engineer, r1, c1, review)) {
			PMT2DOT.createImageForNamedElement(n, process);
			assertTrue(n.getName(), new File(PMT2DOT.getPathToImageForNamedElement(n)).length() > 0);
		}
		assertTrue(String.join("\n", PMT2DOT.getDOTContent(spec, spec)).contains("label=\"Spec \\\"v\\\\2\\\"\""));
		PMT2DOT.clearImageCache();
		assertNull(PMT2DOT.getPathToImageForNamedElement(build));
		try {
			PMT2DOT.getDOTContent(process, process);
			// This is reached only when no exception is thrown, and it fails the test.
			assertTrue("a process has no graph", false);
		} catch (IllegalArgumentException e) {
			assertEquals("no DOT representation for Process", e.getMessage());
		}
		assertEquals("Spec__v_2_", PMT2DOT.getFileName(spec.getName()));
	}

	/**
	 * Importing the unchanged export must report 0 changes.
	 */
	@Test
	public void theDevelopmentInterfaceReadsBackItsExport() throws Exception {
		Map<String, List<List<String>>> excel = roundTrip(DevelopmentInterface.exportToExcel(build), DevelopmentInterface.getTableOrder());
		assertTrue(excel.keySet().containsAll(DevelopmentInterface.getTableOrder()));
		assertEquals(Arrays.asList("Build", "", "ProcessModule", "R", "I"), excel.get("Process Modules").get(1));
		List<String> logs = new LinkedList<String>();
		assertEquals(0, DevelopmentInterface.importDIAFromExcel(build, excel, logs));

		// Three edits are made: Reviewer is taken off Build, "r" makes Reviewer responsible for
		// Binary, and "x" makes Engineer involved in Spec. The row for Gone matches no element, so
		// it is only logged, which leaves the count at 3.
		setCell(excel.get("Process Modules"), "Build", "Reviewer", "");
		setCell(excel.get("Artifacts"), "Build/Binary", "Reviewer", "r");
		setCell(excel.get("Artifacts"), "Spec \"v\\2\"", "Engineer", "x");
		excel.get("Artifacts").add(Arrays.asList("Gone", "", "Artifact", "R"));
		assertEquals(3, DevelopmentInterface.importDIAFromExcel(build, excel, logs));
		assertTrue(build.getInvolvedStakeHolders().isEmpty());
		assertSame(reviewer, binary.getStakeHolder());
		assertEquals(Arrays.asList(engineer), spec.getInvolvedStakeHolders());
		assertTrue(logs.contains("unknown element Gone in Artifacts ignored"));
		// Without the Artifacts sheet the import logs the missing sheet instead of failing.
		excel.remove("Artifacts");
		DevelopmentInterface.importDIAFromExcel(build, excel, logs);
		assertTrue(logs.contains("no sheet Artifacts found"));
	}

	@Test
	public void theStatusReadsBackItsExport() throws Exception {
		build.setProgress(12.5f);
		build.setStatus(ProcessStatus.IN_PROGRESS);
		build.setPlannedStartDate(new SimpleDateFormat("yyyy-MM-dd").parse("2024-02-01"));
		Map<String, List<List<String>>> excel = roundTrip(ProcessStatusUtils.exportToExcel(build), null);
		List<List<String>> lRows = excel.get("Status");
		// The progress may come back with a decimal comma, so it is turned into a point before the
		// row is compared.
		lRows.get(1).set(4, lRows.get(1).get(4).replace(',', '.'));
		assertEquals(Arrays.asList("Build", "ProcessModule", "", "IN_PROGRESS", "12.5", "", "", "2024-02-01", "", "", "Engineer"),
				lRows.get(1));
		List<String> logs = new LinkedList<String>();
		assertEquals(0, ProcessStatusUtils.importStatusFromExcel(build, excel, logs));

		// Of the four edits, FINISHED is not a ProcessStatus, so it is logged and Build keeps
		// IN_PROGRESS; the other three count, and "50,5" is read as 50.5.
		setCell(lRows, "Build/Test", "Status", "DONE");
		setCell(lRows, "Build/Test", "Planned End Date", "2024-05-01");
		setCell(lRows, "Build/Binary", "Progress", "50,5");
		setCell(lRows, "Build", "Status", "FINISHED");
		assertEquals(3, ProcessStatusUtils.importStatusFromExcel(build, excel, logs));
		assertEquals(ProcessStatus.DONE, test.getStatus());
		assertEquals("2024-05-01", new SimpleDateFormat("yyyy-MM-dd").format(test.getPlannedEndDate()));
		assertEquals(50.5f, binary.getProgress(), 0);
		assertEquals(ProcessStatus.IN_PROGRESS, build.getStatus());
		assertTrue(logs.contains("cannot read Status 'FINISHED' of Build: no such status"));
	}

	@Test
	public void theStatusFollowsTheOutputsAndIsInheritedFromContainers() {
		// Binary has no status of its own and neither has Build, so there is nothing to inherit.
		// Once Build is READY, its output Binary and its child Test both report READY.
		assertNull(ProcessStatusUtils.getProjectStatusSuper(binary));
		build.setStatus(ProcessStatus.READY);
		assertEquals(ProcessStatus.READY, ProcessStatusUtils.getProjectStatusSuper(binary));
		assertEquals(ProcessStatus.READY, ProcessStatusUtils.getProjectStatusSuper(test, process));
		assertNull(ProcessStatusUtils.getProjectStatusSuper(null, null));

		// At full progress Binary becomes DONE, then Build becomes DONE, then Test and Review move
		// to READY, in the listed order. A second call finds nothing to change and returns an
		// empty list.
		binary.setProgress(100);
		assertEquals(Arrays.asList("status of Build/Binary: UNDEFINED -> DONE", "status of Build: READY -> DONE",
				"status of Build/Test: UNDEFINED -> READY", "status of Build/Review: UNDEFINED -> READY"),
				ProcessStatusUtils.updateStatus(build, process));
		assertTrue(ProcessStatusUtils.updateStatus(build, process).isEmpty());
		build.setStatus(ProcessStatus.READY);
		assertTrue(ProcessStatusUtils.debugProjectStatus(build, process).contains(
				"Build (ProcessModule): READY, progress 0%, planned  - ; project status READY, derived DONE"));
		assertTrue(ProcessStatusUtils.getProjectStatus(process).contains(" DONE: 1"));
	}

	@Test
	public void thePlanningAndConfigurationChecksReportMissingDatesAndValues() throws Exception {
		List<String> lPlanning = ProjectPlanner.checkProjectPlanned(process, "P");
		assertTrue(lPlanning.contains("P: ProcessModule Build/Test has no planned end date"));
		assertTrue(lPlanning.contains("P: Artifact Build/Binary has no effort"));
		assertFalse(lPlanning.contains("P: Artifact Build/Binary has no responsible stakeholder"));
		test.setPlannedStartDate(new SimpleDateFormat("yyyy-MM-dd").parse("2024-02-01"));
		test.setPlannedEndDate(new SimpleDateFormat("yyyy-MM-dd").parse("2024-01-01"));
		assertTrue(ProjectPlanner.checkProjectPlanned(process, "P").contains("P: ProcessModule Build/Test is planned to start after its end"));
		// Worked example: Build effort 2 times 3 instances gives 6, and Binary adds 1.5, for 7.5
		// in total.
		build.setEffort(2);
		build.setNumberOfInstances(3);
		binary.setEffort(1.5f);
		assertEquals(7.5f, ProjectPlanner.getEffort(process, process), 0);

		// An empty binding on P is reported as incomplete, and mode, declared on Build, as having
		// no value. Binding mode to a constant clears both messages.
		Parameter mode = named(TermsFactory.eINSTANCE.createProcessParameter(), "mode");
		build.getParameters().add(mode);
		Binding b = TermsFactory.eINSTANCE.createBinding();
		process.getBindings().add(b);
		assertEquals(Arrays.asList("P: binding ? = ? in P is incomplete", "P: parameter Build/mode has no value"),
				ConfigurationChecker.checkConfiguration(process, "P"));
		b.setParameter(mode);
		b.setValue(TermsFactory.eINSTANCE.createConstant());
		assertEquals(Arrays.asList("P: configuration complete"), ConfigurationChecker.checkConfiguration(process, "P"));
	}

	@Test
	public void instantiationMakesOneModulePerRowOfTheValueTable() {
		Parameter variants = named(TermsFactory.eINSTANCE.createProcessParameter(), "variants");
		Parameter variant = named(TermsFactory.eINSTANCE.createProcessParameter(), "variant");
		process.getParameters().addAll(Arrays.asList(variants, variant));
		// variant takes its values from variants, which is bound to the three values a, b and c,
		// so the value table has one row for each value.
		variant.setValueFromListParameter(variants);
		BindingUtils.generateBinding(variants, "a, b, c", new LinkedList<String>());
		List<String> msgs = new LinkedList<String>();
		assertEquals(3, Instantiator.getValueTable(build, new HashSet<Parameter>(Arrays.asList(variant)), msgs).size());
		assertEquals(Arrays.asList("variant iterates over 3 values: a, b, c"), msgs);

		Instantiator.instantiateProcessModules(build, new HashSet<Parameter>(Arrays.asList(variant)));
		assertEquals(3, build.getInstantiatedInProcessModules().size());
		// Build already holds Test (0) and Review (1), so the instances for a, b and c land at 2,
		// 3 and 4, and the one at index 3 is b. Running the instantiation again adds nothing and
		// reports the existing instance, so Build keeps 5 sub modules.
		ProcessModule pmB = build.getSubProcessModules().get(3);
		assertEquals("Build (variant=b)", pmB.getName());
		assertSame(build, pmB.getInstanceOfProcessModule());
		assertEquals("b", TermUtils.printTermDoc(VariantModel.Parameter_getValueInScope(variant, pmB)));
		assertEquals("instance Build (variant=a) exists already",
				Instantiator.instantiateProcessModules(build, new HashSet<Parameter>(Arrays.asList(variant))).get(0));
		assertEquals(5, build.getSubProcessModules().size());
	}

	@Test
	public void criteriaCreationCountsAndCreatesTheMissingCriteria() {
		// Review verifies C1 and C2, but only C1 has a criterion, so one criterion is missing. The
		// new one takes Review's ID and the compliance name as VM1_C2, and verifies only C2.
		Criterion crit = named(RP.createCriterion(), "C1 ok?");
		crit.setID("VM1_C1");
		crit.getVerifiedCompliances().add(c1);
		review.getCriteria().add(crit);
		List<ProcessModule> lSelected = new LinkedList<ProcessModule>(process.getProcessModules());
		lSelected.add(review);
		assertEquals(1, CheckUtils.getNumberNewCriteria(lSelected));
		List<String> logs = new LinkedList<String>();
		assertEquals(1, CheckUtils.createNewCriteria(lSelected, logs));
		Criterion critNew = review.getCriteria().get(1);
		assertEquals("VM1_C2", critNew.getID());
		assertEquals("Is 'C2' satisfied?", critNew.getName());
		assertEquals(Arrays.asList(c2), critNew.getVerifiedCompliances());
		assertEquals(0, CheckUtils.getNumberNewCriteria(lSelected));
	}

	@Test
	public void theComplianceOverviewHasOneRowPerCompliance() {
		Requirement r11 = named(RP.createRequirement(), "R1.1");
		r1.getSubRequirements().add(r11);
		// R1.1 is added under R1 without compliances. Of the four rows, row 2 holds R1 with C2,
		// and row 3 holds R1/R1.1, marked as having no compliance.
		Map<String, List<List<String>>> excel = ComplianceOverview.exportToExcel(build);
		assertTrue(excel.keySet().containsAll(ComplianceOverview.getTableOrder()));
		List<List<String>> lRows = excel.get("Compliance Overview");
		assertEquals(4, lRows.size());
		// an unset level is the default ASIL_A, which is written too
		assertEquals(Arrays.asList("R1", "", "R1", "ASIL_A", "ASIL_A", "Build", "C2", "Build", "", "Review", "", "compliant"), lRows.get(2));
		assertEquals("no compliance", lRows.get(3).get(11));
		assertEquals("R1/R1.1", lRows.get(3).get(0));
	}

	@Test
	public void theVVTHasOneCheckPerVerifiedArtifactWithItsCriteria() throws Exception {
		// Other, inside Test, verifies Spec. The expected results are one check for Build, with
		// path src, artifact Binary, ID VM1 and criterion VM1_C1, and two checks for the whole
		// process.
		binary.setPath("src");
		Criterion crit = named(RP.createCriterion(), "ok?");
		crit.setID("VM1_C1");
		review.getCriteria().add(crit);
		VerificationModule other = named(RP.createVerificationModule(), "Other");
		test.getSubProcessModules().add(other);
		other.getVerifies().add(spec);
		List<String> msgs = new LinkedList<String>();
		Project prBuild = PMT2VVT.getVVT(build, msgs);
		assertEquals(1, prBuild.getChecks().size());
		Project.Check check = prBuild.getChecks().get(0);
		assertEquals(Arrays.asList("src", "Binary", "VM1", "VM1_C1"),
				Arrays.asList(check.getPath(), check.getArtifact(), check.getId(), check.getCriteria().get(0).getId()));
		assertEquals("1 checks with 1 criteria for 1 artifacts", msgs.get(msgs.size() - 1));
		assertEquals(2, PMT2VVT.getVVT(process, msgs).getChecks().size());
	}
}
