/*
 * Tests the object action delegates one by one against a small model rebuilt before each test:
 * process P holding module Build, which declares parameter mode, saved as XMI in the rule's
 * temporary folder and added to the rule's editing domain. Each test hands one action, a selection
 * and its dialog answers to wb.run, then checks the returned dialog texts, the changed model, or a
 * file written by the action. Excel files are written and read through ExcelInterface, and
 * exported model files are loaded back with ImportProcessModuleAction.loadProcess. The helpers
 * below keep naming, saving, binding and file paths to one call each.
 */
package metaModel.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import metaModel.presentation.ReferenceModelEditor;
import metaModel.presentation.ReferenceModelEditorTest;
import metaModel.referenceProcess.Compliance;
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
import metaModel.suptertype.HistoryRecord;
import metaModel.suptertype.Named;
import metaModel.suptertype.SafetyLevel;
import metaModel.terms.Binding;
import metaModel.terms.Parameter;
import metaModel.terms.TermsFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IObjectActionDelegate;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import de.mivivan.pmt.utils.BindingUtils;
import de.mivivan.sfs.excelinterface.ExcelInterface;

/**
 * Each action on a process P, saved as XMI, with the module Build that declares the parameter mode.
 */
public class ActionsTest {
	private static final ReferenceProcessFactory RP = ReferenceProcessFactory.eINSTANCE;

	/**
	 * JUnit gives each test a fresh Workbench; as a TemporaryFolder its root holds every file the
	 * tests write, and its after() disposes the shell once the test ends.
	 */
	@Rule
	public final Workbench wb = new Workbench();

	/**
	 * These three fields are reassigned by setUp before every test, so a test may change them
	 * freely.
	 */
	private Process process;
	private ProcessModule build;
	private Parameter mode;

	/**
	 * Sets the name and returns the same object; the type parameter keeps the concrete type, so
	 * creating and naming fit in one expression.
	 */
	private static <T extends Named> T named(T n, String sName) {
		n.setName(sName);
		return n;
	}

	@Before
	public void setUp() throws Exception {
		process = named(RP.createProcess(), "P");
		build = named(RP.createProcessModule(), "Build");
		process.getProcessModules().add(build);
		mode = named(TermsFactory.eINSTANCE.createProcessParameter(), "mode");
		build.getParameters().add(mode);
		Resource res = save(process, "p.pmt");
		wb.domain.getResourceSet().getResources().add(res);
	}

	/**
	 * Adding p to the new resource's contents makes this resource p's eResource, which later tests
	 * save through; null saves with default options.
	 */
	private Resource save(Process p, String sFile) throws Exception {
		Resource res = new XMIResourceImpl(URI.createFileURI(new File(wb.getRoot(), sFile).getPath()));
		res.getContents().add(p);
		res.save(null);
		return res;
	}

	/**
	 * Tests expect this to leave mode bound to the two values "on" and "off" for Build (see
	 * exportParamValuesExcel and instantiateProcessModule); the returned Binding is used as a
	 * selection by inferTypes.
	 */
	private Binding bindMode() {
		return BindingUtils.generateBinding(mode, "on,off", new LinkedList<String>());
	}

	private File file(String sName) {
		return new File(wb.getRoot(), sName);
	}

	@SafeVarargs
	private File xls(String sName, String sSheet, List<String>... rows) throws Exception {
		ExcelInterface.writeToExcel(file(sName).getPath(), Map.of(sSheet, Arrays.asList(rows)));
		return file(sName);
	}

	/**
	 * Returns sheet name to rows; row 0 holds the headers, which is why the assertions read get(1)
	 * for the first data row.
	 */
	private Map<String, List<List<String>>> read(File f) throws Exception {
		return ExcelInterface.readFromExcel(f.getPath());
	}

	@Test
	public void addHistory() {
		wb.run(new AddHistoryAction(), List.of(build));
		HistoryRecord hr = process.getHistoryRecords().get(0);
		assertEquals("1.0", hr.getModelVersion());
		assertEquals(List.of(build), hr.getChanges());
	}

	@Test
	public void changeMadeDirectlyInTheEditorIsSaved() throws Exception {
		ReferenceModelEditorTest.setUpWorkbenchPreferences();
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("pmt", new XMIResourceFactoryImpl());
		ReferenceModelEditor editor = new ReferenceModelEditor();
		editor.init((IEditorSite) wb.part(), (IEditorInput) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IEditorInput.class }, (proxy, method, args) -> "p.pmt"));
		Resource res = editor.createModel(URI.createFileURI(file("p.pmt").getPath()));
		wb.run(new AddHistoryAction(), editor, ((Process) res.getContents().get(0)).getProcessModules());
		assertTrue(editor.isDirty());
		editor.doSave(null);
		assertFalse(editor.isDirty());
		Resource saved = new ResourceSetImpl().getResource(URI.createFileURI(file("p.pmt").getPath()), true);
		assertEquals(1, ((Process) saved.getContents().get(0)).getHistoryRecords().size());
	}

	@Test
	public void checkPlanningParameters() {
		List<String> lines = wb.run(new CheckPlanningParametersAction(), List.of(process));
		// Passing lines.toString() as the message shows all reported lines when the assertion
		// fails.
		assertTrue(lines.toString(), lines.contains("Process P: ProcessModule Build has no planned end date"));
		assertTrue(lines.contains("Overall Effort for P:0.0"));
	}

	@Test
	public void checkProcessAndProjectParameters() {
		// Both actions are expected to report the unset mode with the same message.
		for (IObjectActionDelegate action : List.of(new CheckProcessParametersAction(), new CheckProjectParametersAction()))
			assertTrue(wb.run(action, List.of(process)).contains("Process P: parameter Build/mode has no value"));
	}

	@Test
	public void checkTypes() {
		assertTrue(wb.run(new CheckTypesAction(), List.of(build)).contains("parameter Build/mode has no type"));
	}

	@Test
	public void clearProjectInformation() {
		build.setEffort(2);
		// "Yes" answers the confirmation; eIsSet false means the effort was unset, not just set to
		// zero.
		wb.run(new ClearProjectInformationAction(), List.of(build), "Yes");
		assertFalse(build.eIsSet(ReferenceProcessPackage.Literals.PROCESS_MODULE__EFFORT));
	}

	@Test
	public void createCriteria() {
		VerificationModule review = named(RP.createVerificationModule(), "Review");
		build.getSubProcessModules().add(review);
		Requirement r1 = named(RP.createRequirement(), "R1");
		process.getRequirements().add(r1);
		Compliance c1 = named(RP.createCompliance(), "C1");
		r1.getCompliances().add(c1);
		review.getVerifiedCompliances().add(c1);
		wb.run(new CreateCriteriaAction(), List.of(build), "Yes");
		assertEquals("Is 'C1' satisfied?", review.getCriteria().get(0).getName());
	}

	@Test
	public void showDOT() {
		assertTrue(wb.run(new DOTAction(), List.of(build)).contains("digraph \"Build\" {"));
	}

	@Test
	public void debugStatus() {
		List<String> lines = wb.run(new DebugStatusAction(), List.of(build));
		assertTrue(lines.toString(), lines.contains("Build (ProcessModule): UNDEFINED, progress 0%, planned  - ; project status null, derived READY"));
	}

	@Test
	public void evaluateVariants() {
		assertTrue(wb.run(new EvaluateVariantsAction(), List.of(build)).contains("no variants in Build"));
	}

	@Test
	public void exportComplianceOverview() throws Exception {
		// A File answer is picked in the native file chooser by the Workbench rule, which accepts
		// it once the chooser names that path.
		wb.run(new ExportComplianceOverview(), List.of(build), file("cr.xls"));
		assertTrue(read(file("cr.xls")).containsKey("Compliance Overview"));
	}

	@Test
	public void exportDOT() throws Exception {
		wb.run(new ExportDOTAction(), List.of(build), file("b.dot"));
		assertTrue(Files.readString(file("b.dot").toPath()).startsWith("digraph \"Build\" {"));
	}

	@Test
	public void exportDevelopmentInterfaceAndOffer() throws Exception {
		for (IObjectActionDelegate action : List.of(new ExportDevelopmentInterfaceAction(), new ExportOfferAction())) {
			// The file is named after the action class so the two runs write separate workbooks;
			// both are expected to list Build in the first data row of "Process Modules".
			File f = file(action.getClass().getSimpleName() + ".xls");
			wb.run(action, List.of(build), f);
			assertEquals("Build", read(f).get("Process Modules").get(1).get(0));
		}
	}

	@Test
	public void exportParamValuesExcel() throws Exception {
		bindMode();
		wb.run(new ExportParamValuesExcelAction(), List.of(build), file("v.xls"));
		assertEquals(List.of("mode", "on", "off"), read(file("v.xls")).get("Parameter Values").get(1));
	}

	@Test
	public void exportProcessDescriptionExcel() throws Exception {
		wb.run(new ExportProcessDescriptionExcelAction(), List.of(build), file("d.xls"));
		assertEquals("<mode>", read(file("d.xls")).get("Process Description").get(1).get(2));
	}

	@Test
	public void exportProcessModule() throws Exception {
		ProcessModule unit = named(RP.createProcessModule(), "Unit");
		build.getSubProcessModules().add(unit);
		wb.run(new ExportProcessModuleAction(), List.of(unit), file("b.pmt"));
		ProcessModule exported = ImportProcessModuleAction.loadProcess(file("b.pmt").getPath()).getProcessModules().get(0);
		assertEquals("Build/Unit", exported.getName() + "/" + exported.getSubProcessModules().get(0).getName());
	}

	@Test
	public void exportProcessStatusExcel() throws Exception {
		wb.run(new ExportProcessStatusExcelAction(), List.of(build), file("s.xls"));
		assertEquals("Build", read(file("s.xls")).get("Status").get(1).get(0));
	}

	@Test
	public void exportRequirement() throws Exception {
		Requirement r1 = named(RP.createRequirement(), "R1");
		process.getRequirements().add(r1);
		wb.run(new ExportRequirementAction(), List.of(r1), file("r.pmt"));
		assertEquals("R1", ImportProcessModuleAction.loadProcess(file("r.pmt").getPath()).getRequirements().get(0).getName());
	}

	@Test
	public void exportVVT() throws Exception {
		wb.run(new ExportVVTAction(), List.of(build), file("b.vvt"));
		assertTrue(Files.readString(file("b.vvt").toPath()).matches("(?s).*<project[^>]* name=\"Build\".*"));
	}

	@Test
	public void generateCompliance() {
		// The compliance name combines the requirement's ID and name, here "R1 Compliance R1".
		Requirement r1 = named(RP.createRequirement(), "R1");
		r1.setID("R1");
		process.getRequirements().add(r1);
		wb.run(new GenerateComplianceAction(), List.of(r1), "Yes");
		assertEquals("R1 Compliance R1", r1.getCompliances().get(0).getName());
	}

	@Test
	public void importDevelopmentInterface() throws Exception {
		StakeHolder engineer = named(RP.createStakeHolder(), "Engineer");
		process.getStakeHolders().add(engineer);
		File f = xls("dia.xls", "Process Modules", List.of("Name", "ID", "Type", "Engineer"), List.of("Build", "", "ProcessModule", "R"));
		wb.run(new ImportDevelopmentInterfaceAction(), List.of(build), f);
		assertSame(engineer, build.getStakeHolder());
	}

	@Test
	public void importEcoreFile() throws Exception {
		// A minimal Ecore package shop with one class Book; the import is expected to name the
		// meta-model element by package and class, "shop.Book".
		Files.writeString(file("shop.ecore").toPath(), "<ecore:EPackage xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:ecore=\"http://www.eclipse.org/emf/2002/Ecore\""
				+ " name=\"shop\" nsURI=\"http://shop\" nsPrefix=\"shop\"><eClassifiers xsi:type=\"ecore:EClass\" name=\"Book\"/></ecore:EPackage>");
		Model model = named(RP.createModel(), "M");
		wb.run(new ImportEcoreFileAction(), List.of(model), file("shop.ecore"));
		assertEquals("shop.Book", model.getMetaModel().getMetaModelElements().get(0).getName());
	}

	@Test
	public void importParamValues() {
		// "a, b" is not a button label, so the rule enters it into the dialog's text field and
		// presses OK; two values result.
		assertTrue(wb.run(new ImportParamValuesAction(), List.of(mode), "a, b").contains("Successfully created Binding with 2 values"));
		assertEquals(mode, build.getBindings().get(0).getParameter());
	}

	@Test
	public void importParamValuesExcel() throws Exception {
		// Importing values from Excel also gives mode a type, named from the parameter as
		// "modeType".
		File f = xls("pv.xls", "Parameter Values", List.of("Parameter", "Values"), List.of("mode", "x", "y"));
		wb.run(new ImportParamValuesExcelAction(), List.of(build), f);
		assertEquals(List.of("x", "y"), BindingUtils.getParameterMap(build).get("mode").stream().toList());
		assertEquals("modeType", mode.getType().getName());
	}

	@Test
	public void importProcessModuleAndUpdateRequirement() throws Exception {
		// F holds modules A, B and C and a tool JUnit that references A, so the import has to
		// bring a cross-reference along.
		Process pFile = named(RP.createProcess(), "F");
		for (String sName : List.of("A", "B", "C"))
			pFile.getProcessModules().add(named(RP.createProcessModule(), sName));
		Tool junit = named(RP.createTool(), "JUnit");
		pFile.getTools().add(junit);
		junit.getProcessModules().add(pFile.getProcessModules().get(0));
		save(pFile, "f.pmt");
		wb.run(new ImportProcessModuleAction(), List.of(process), file("f.pmt"));
		wb.run(new UpdateRequirementAction(), List.of(process), file("f.pmt"));
		assertEquals(7, process.getProcessModules().size());
		assertEquals("C", process.getProcessModules().get(6).getName());
		assertEquals("JUnit", process.getTools().get(0).getName());
		// Saving at the end fails the test if the imported model can no longer be written.
		process.eResource().save(null);
	}

	@Test
	public void importProjectStatusExcel() throws Exception {
		File f = xls("st.xls", "Status", List.of("Element", "Type", "ID", "Status"), List.of("Build", "ProcessModule", "", "DONE"));
		wb.run(new ImportProjectStatusExcelAction(), List.of(build), f);
		assertEquals(ProcessStatus.DONE, build.getStatus());
	}

	@Test
	public void importRequirement() throws Exception {
		process.getRequirements().add(named(RP.createRequirement(), "R1"));
		// a sub-requirement that the file lacks, with a compliance of Build
		Requirement gone = named(RP.createRequirement(), "R1.1");
		process.getRequirements().get(0).getSubRequirements().add(gone);
		Compliance c1 = named(RP.createCompliance(), "C1");
		build.getContainedCompliances().add(c1);
		c1.setRequirement(gone);
		Process pFile = named(RP.createProcess(), "F");
		for (String sName : List.of("R1", "R2", "R3"))
			pFile.getRequirements().add(named(RP.createRequirement(), sName));
		pFile.getRequirements().get(0).setID("ID1");
		save(pFile, "f.pmt");
		// The file has R1 with ID ID1, R2 and R3; afterwards P holds three requirements, gains a
		// history record, and the import can be undone from the domain's command stack.
		wb.run(new ImportRequirementAction(), List.of(process), file("f.pmt"));
		assertEquals(3, process.getRequirements().size());
		assertEquals("ID1", process.getRequirements().get(0).getID());
		assertEquals("1.0", process.getHistoryRecords().get(0).getModelVersion());
		assertTrue(wb.domain.getCommandStack().canUndo());
		// R1.1 is absent from the file, so the compliance that pointed at it must lose that
		// reference.
		assertEquals(null, c1.getRequirement());
		process.eResource().save(null);
	}

	@Test
	public void inferTypes() {
		// The selection is the Binding itself; the type name is derived from the parameter name as
		// in importParamValuesExcel.
		wb.run(new InferTypesAction(), List.of(bindMode()));
		assertEquals("modeType", mode.getType().getName());
	}

	@Test
	public void instantiateProcessModule() {
		// variant takes its values from mode, which bindMode binds to on and off; the instantiated
		// module for "off" is expected at index 1 among Build's sub-modules.
		Parameter variant = named(TermsFactory.eINSTANCE.createProcessParameter(), "variant");
		build.getParameters().add(variant);
		variant.setValueFromListParameter(mode);
		bindMode();
		wb.run(new InstantiateProcessModuleAction(), List.of(build), "Yes");
		assertEquals("Build (variant=off)", build.getSubProcessModules().get(1).getName());
	}

	@Test
	public void setSafetyLevelFromAndTo() {
		Requirement r1 = named(RP.createRequirement(), "R1");
		process.getRequirements().add(r1);
		// Each action asks twice: "Yes" presses that button, then the level name is typed into the
		// text field before OK.
		wb.run(new SetSafetyLevelFromAction(), List.of(r1), "Yes", "ASIL_B");
		wb.run(new SetSafetyLevelToAction(), List.of(r1), "Yes", "SIL_2");
		assertEquals(List.of(SafetyLevel.ASIL_B, SafetyLevel.SIL_2), List.of(r1.getRecommentedFrom(), r1.getRecommentedTo()));
	}

	@Test
	public void showParamValues() {
		bindMode();
		assertTrue(wb.run(new ShowParamValuesAction(), List.of(build)).contains("mode with 2 values"));
	}

	@Test
	public void showReferencesShowsTheProjectStatus() {
		// With one module and no status set, the overview counts one element as UNDEFINED.
		assertTrue(wb.run(new ShowReferencesAction(), List.of(process)).contains(" UNDEFINED: 1"));
	}

	@Test
	public void showStatusShowsTheReferences() {
		bindMode();
		List<String> lines = wb.run(new ShowStatusAction(), List.of(mode));
		assertTrue(lines.toString(), lines.contains(" - Build (Binding) via Parameter"));
	}

	@Test
	public void updateStatus() {
		// Progress 100 is expected to move the module's status to DONE.
		build.setProgress(100);
		wb.run(new UpdateStatusAction(), List.of(build));
		assertEquals(ProcessStatus.DONE, build.getStatus());
	}
}
