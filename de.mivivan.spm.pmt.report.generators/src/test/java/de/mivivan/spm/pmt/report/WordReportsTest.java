/*
 * Builds an in-memory reference process and renders each of the four Word reports on its module
 * Build, using that report's template from a sibling bundle. The output is read back as one line
 * per paragraph ("style: text") and one line per table ("table: cell | cell | ..."). The tests
 * assert on headings by style, on cross-references between tables and captions, and on fixed
 * positions in the body. A plain preference store is set once per class, because the options keep
 * their preferences there.
 */
package de.mivivan.spm.pmt.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.Criterion;
import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.Requirement;
import metaModel.referenceProcess.StakeHolder;
import metaModel.referenceProcess.Tool;
import metaModel.referenceProcess.VerificationModule;
import metaModel.suptertype.HistoryRecord;
import metaModel.suptertype.SafetyLevel;
import metaModel.suptertype.SuptertypeFactory;
import metaModel.terms.Binding;
import metaModel.terms.EnumType;
import metaModel.terms.EnumValue;
import metaModel.terms.EnumValueRef;
import metaModel.terms.Parameter;
import metaModel.terms.TermsFactory;

import org.docx4j.TextUtils;
import org.docx4j.XmlUtils;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.wml.P;
import org.docx4j.wml.Tbl;
import org.docx4j.wml.Tr;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.mivivan.sfm.pmt.report.word.DialogPlugins;
import de.mivivan.sfm.pmt.report.word.popup.action.GenericWordReportOperation;
import de.mivivan.sfm.pmt.report.word.popup.action.GenericWordReportOptions;
import de.mivivan.spm.pmt.report.cr.ComplianceReportGenerator;
import de.mivivan.spm.pmt.report.docplan.DocPlanGenerator;
import de.mivivan.spm.pmt.report.interfaces.Generator;
import de.mivivan.spm.pmt.report.offer.OfferGenerator;
import de.mivivan.spm.pmt.report.pr.ProcessReportGenerator;

/**
 * The four Word reports on the module Build of a process P, each rendered with its template by
 * GenericWordReportOperation and read back: the generated parts stand in tag order where the
 * tags were.
 */
public class WordReportsTest {
	/**
	 * Short aliases for the factory singletons that createBuild uses throughout.
	 */
	private static final ReferenceProcessFactory RP = ReferenceProcessFactory.eINSTANCE;
	private static final TermsFactory TF = TermsFactory.eINSTANCE;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The options keep their preferences in the plug-in's store; outside OSGi a plain one. */
	@BeforeClass
	public static void setUpPlugin() throws Exception {
		DialogPlugins.usePlainPreferenceStore();
	}

	/**
	 * P (ASIL_B, parameter mode = on) with roles Developer and Tester, tool Compiler and the
	 * module Build (claims Safe [R1], reads Spec, writes Code) with Compile and the check Review
	 * of Code (criterion C1); artifacts Spec (input document), Notes (internal document), Code
	 * (product) and, in Compile, Legacy (no role: not applicable).
	 */
	private static ProcessModule createBuild() {
		Process p = RP.createProcess();
		p.setName("P");
		p.setMaximalSafetyLevel(SafetyLevel.ASIL_B);
		EnumType modeType = TF.createEnumType();
		modeType.setName("ModeType");
		p.getTypes().add(modeType);
		// The values are added as on, then off, so index 0 below is on.
		for (String sValue : Arrays.asList("on", "off")) {
			EnumValue ev = TF.createEnumValue();
			ev.setName(sValue);
			modeType.getValues().add(ev);
		}
		Parameter mode = TF.createProcessParameter();
		mode.setName("mode");
		mode.setType(modeType);
		p.getParameters().add(mode);
		// The binding sets mode to on; the process report test expects "Value |  | on" in the mode
		// parameter table.
		Binding b = TF.createBinding();
		b.setParameter(mode);
		EnumValueRef on = TF.createEnumValueRef();
		on.setEnumValue(modeType.getValues().get(0));
		b.setValue(on);
		p.getBindings().add(b);
		HistoryRecord hr = SuptertypeFactory.eINSTANCE.createHistoryRecord();
		hr.setModelVersion("1.0");
		hr.setDescription("initial");
		p.getHistoryRecords().add(hr);
		StakeHolder developer = stakeHolder(p, "Developer");
		StakeHolder tester = stakeHolder(p, "Tester");
		Tool compiler = RP.createTool();
		compiler.setName("Compiler");
		p.getTools().add(compiler);

		// Build has Developer as its responsible role and Tester as an involved role; the offer
		// test expects these two roles in this order.
		ProcessModule build = RP.createProcessModule();
		build.setName("Build");
		build.setStakeHolder(developer);
		build.getInvolvedStakeHolders().add(tester);
		build.getTools().add(compiler);
		p.getProcessModules().add(build);
		ProcessModule compile = RP.createProcessModule();
		compile.setName("Compile");
		build.getSubProcessModules().add(compile);
		Artifact spec = artifact(build, "Spec", tester, true);
		spec.setProjectInput(true);
		artifact(build, "Notes", developer, true);
		Artifact code = artifact(build, "Code", developer, false);
		code.setPartOfProduct(true);
		code.setPath("src");
		artifact(compile, "Legacy", null, false);
		build.getInputArtifacts().add(spec);
		build.getOutputArtifacts().add(code);

		// Review is added as a submodule of Build, next to Compile, and verifies Code with the
		// single criterion C1.
		VerificationModule review = RP.createVerificationModule();
		review.setName("Review");
		review.getVerifies().add(code);
		Criterion c1 = RP.createCriterion();
		c1.setID("C1");
		c1.setName("Complete?");
		review.getCriteria().add(c1);
		build.getSubProcessModules().add(review);

		Requirement safe = RP.createRequirement();
		safe.setName("Safe");
		safe.setID("R1");
		p.getRequirements().add(safe);
		// Argue links requirement R1 to both Build and Review; the compliance report expects Build
		// under Process Modules in the Argue table.
		Compliance argue = RP.createCompliance();
		argue.setName("Argue");
		argue.getProcessModules().add(build);
		argue.getVerificationModules().add(review);
		safe.getCompliances().add(argue);
		build.getClaimedComplianceRequirements().add(safe);
		return build;
	}

	private static StakeHolder stakeHolder(Process p, String sName) {
		StakeHolder sh = RP.createStakeHolder();
		sh.setName(sName);
		p.getStakeHolders().add(sh);
		return sh;
	}

	private static Artifact artifact(ProcessModule pm, String sName, StakeHolder sh, boolean bDocument) {
		Artifact a = RP.createArtifact();
		a.setName(sName);
		a.setStakeHolder(sh);
		a.setIsDocument(bDocument);
		pm.getArtifacts().add(a);
		return a;
	}

	/**
	 * Renders the report with the template of the given UI bundle and reads the body back: one
	 * line per paragraph "style: text" and per table "table: cell | cell | ...".
	 */
	private List<String> render(Generator generator, ProcessModule pm, String sTemplate, GenericWordReportOptions options)
			throws Exception {
		// Every render writes to the same path inside the test's fresh temporary folder, so one
		// test never sees another test's document.
		File fDocument = new File(tmp.getRoot(), "out/report.docx");
		// Template paths are relative to the parent of the working directory, so the tests must
		// run from this bundle's directory, with the template bundles as siblings.
		options.setTemplateFilePath(new File("..", sTemplate).getPath());
		options.setDocumentPath(fDocument.getPath());
		// NullProgressMonitor reports nothing, and nothing here cancels it.
		new GenericWordReportOperation(pm, null, generator, options).run(new NullProgressMonitor());
		List<String> lBody = new ArrayList<String>();
		for (Object o : WordprocessingMLPackage.load(fDocument).getMainDocumentPart().getContent()) {
			// unwrap removes JAXBElement wrappers so that instanceof can see P and Tbl; any other
			// body content adds no line.
			Object v = XmlUtils.unwrap(o);
			if (v instanceof P) {
				P p = (P) v;
				// A paragraph without properties or without a style gets an empty style, so an
				// empty unstyled paragraph becomes the line ": ".
				String sStyle = p.getPPr() == null || p.getPPr().getPStyle() == null ? "" : p.getPPr().getPStyle().getVal();
				lBody.add(sStyle + ": " + getText(p));
			} else if (v instanceof Tbl) {
				List<String> lCells = new ArrayList<String>();
				// The cells of all rows are flattened in order into one line; an empty cell shows
				// as a double space, so "Inputs |  | Spec" is three cells with an empty middle
				// one.
				for (Object row : ((Tbl) v).getContent()) {
					for (Object cell : ((Tr) XmlUtils.unwrap(row)).getContent()) {
						lCells.add(getText(XmlUtils.unwrap(cell)));
					}
				}
				lBody.add("table: " + String.join(" | ", lCells));
			}
		}
		// No text starting with "[generated" may remain anywhere in the body.
		assertFalse(String.join("\n", lBody).contains("[generated"));
		// The last line must be ": ", an empty paragraph without a style.
		assertEquals("the template's last paragraph stays last", ": ", lBody.get(lBody.size() - 1));
		return lBody;
	}

	/** The text without the instructions of the REF fields. */
	private static String getText(Object o) {
		// Removes instruction text of the form "REF TCA_" plus digits, a space and \h, with an
		// optional \w switch after it; TextUtils.getText returns that text alongside the visible
		// text. The doubled backslashes are needed so the regex matches a literal backslash.
		return TextUtils.getText(o).replaceAll("REF TCA_\\d+ \\\\h( \\\\w)?", "");
	}

	/**
	 * Returns the text of each line with exactly that style, in body order; for example "Heading1:
	 * Roles in Build" gives "Roles in Build". Because ": " follows the style name, Heading1 does
	 * not also match Heading10.
	 */
	private static List<String> headings(List<String> lBody, String sStyle) {
		List<String> lResult = new ArrayList<String>();
		for (String s : lBody) {
			if (s.startsWith(sStyle + ": ")) lResult.add(s.substring(sStyle.length() + 2));
		}
		return lResult;
	}

	/**
	 * Returns the index of the first line that starts with the prefix, or -1. Callers pass the
	 * result straight to get, so a missing line fails there with an index exception.
	 */
	private static int indexOf(List<String> lBody, String sPrefix) {
		for (int i = 0; i < lBody.size(); i++) {
			if (lBody.get(i).startsWith(sPrefix)) return i;
		}
		return -1;
	}

	@Test
	public void processReport() throws Exception {
		List<String> lBody = render(new ProcessReportGenerator(), createBuild(), "de.mivivan.spm.pmt.report.pr/Templates/en/PR_ManualPart.docm",
				new GenericWordReportOptions());
		// The Heading1 list must match exactly and in order; the Heading2 check asks only that the
		// named headings be present.
		assertEquals(Arrays.asList("Parameters of Build", "Process Build", "Roles in Build", "Artifacts in Build",
				"Tools in Build", "Model History of Build"), headings(lBody, "Heading1"));
		assertTrue(headings(lBody, "Heading2").containsAll(Arrays.asList("Types in Build", "Process Parameter & Values of Build",
				"ProcessModule Compile", "VerificationModule Review", "Artifact Code")));
		// the module's table refers to the tables of its artifacts, which come in a later part
		String sBuild = lBody.get(indexOf(lBody, "table: ProcessModule Build"));
		// Captures the table number that Spec's Inputs row refers to, then requires a caption with
		// that same number naming Artifact Spec. This checks that the reference points at the
		// right table whatever number it gets.
		Matcher m = Pattern.compile("Inputs \\|  \\| Spec \\(see Table (\\d+)\\)").matcher(sBuild);
		assertTrue(sBuild, m.find());
		assertTrue(lBody.contains("Caption: Table " + m.group(1) + " Artifact Spec"));
		assertTrue(lBody.get(indexOf(lBody, "table: ProcessParameter mode")).contains("Value |  | on"));
		// The Version table must end with the history record's row, with the version, two empty
		// cells and the description.
		assertTrue(lBody.get(indexOf(lBody, "table: Version")).endsWith("1.0 |  |  | initial"));
	}

	@Test
	public void complianceReport() throws Exception {
		List<String> lBody = render(new ComplianceReportGenerator(), createBuild(), "de.mivivan.spm.pmt.report.cr/Templates/en/CR_ManualPart.docm",
				new GenericWordReportOptions());
		// The headings follow Build's name, and the claims chapter comes before the requirements
		// chapter it refers to.
		assertEquals(Arrays.asList("Parameters of Build", "Main Requirements (Claims) for Build", "Requirements for Build",
				"V&V Checks for Build", "Compliance for Build", "Model History of Build"), headings(lBody, "Heading1"));
		// the claims refer to the tables of the requirements, which come in a later part
		Matcher m = Pattern.compile("ListParagraph: Safe \\[R1\\] \\(see Table (\\d+)\\)").matcher(String.join("\n", lBody));
		assertTrue(m.find());
		assertTrue(lBody.contains("Caption: Table " + m.group(1) + " Requirement Safe [R1]"));
		assertTrue(headings(lBody, "Heading3").contains("Check for Artifact: Code"));
		assertTrue(lBody.get(indexOf(lBody, "table: VerificationModule Review")).contains("Criteria |  | C1: Complete?"));
		assertTrue(headings(lBody, "Heading2").contains("Compliance with Safe [R1]"));
		assertTrue(lBody.get(indexOf(lBody, "table: Compliance Argue")).contains("Process Modules |  | Build"));
	}

	@Test
	public void documentationManagementPlan() throws Exception {
		GenericWordReportOptions options = new GenericWordReportOptions();
		options.setProjectName("Alpha");
		List<String> lBody = render(new DocPlanGenerator(), createBuild(), "de.mivivan.spm.pmt.report.docplan/Templates/en/DocPlan_ManualPart.docm", options);
		// These headings take the project name Alpha from the options, not the module name.
		assertEquals(Arrays.asList("Roles in Alpha", "Input Document for Alpha", "Output Document from Alpha",
				"Internal Document within Alpha", "Input Artifact for Alpha", "Output Artifact from Alpha",
				"Internal Artifact within Alpha", "Not Applicable within Alpha"), headings(lBody, "Heading1"));
		// Developer's role table lists Code with a reference to its table.
		assertTrue(lBody.get(indexOf(lBody, "table: Role Developer")).contains("Responsible for Artifacts |  | Code (see Table"));
		assertTrue(headings(lBody, "Heading2").containsAll(Arrays.asList("Input Document of Tester", "Output Artifact of Developer")));
		assertTrue(lBody.contains("ListParagraph: Legacy"));
	}

	@Test
	public void offer() throws Exception {
		GenericWordReportOptions options = new GenericWordReportOptions();
		// Only Developer is offered; Tester still appears, without the "(offered)" mark.
		options.setStakeHolders("Developer");
		List<String> lBody = render(new OfferGenerator(), createBuild(), "de.mivivan.spm.pmt.report.offer/Templates/en/Offer_ManualPart.docm", options);
		assertEquals(Arrays.asList("Work Package Artifacts for Build"), headings(lBody, "Heading1"));
		// The checks below use offsets from this heading: roles at offsets 3 and 4, Spec at 6,
		// then Code and Notes at 8 and 9. The lines at offsets 1, 2, 5 and 7 are not checked, and
		// Code must come before Notes even though Notes is created first.
		int iWP = indexOf(lBody, "Heading1: Work Package Artifacts for Build");
		assertEquals(Arrays.asList("ListParagraph: Developer (offered)", "ListParagraph: Tester"), lBody.subList(iWP + 3, iWP + 5));
		assertEquals("ListParagraph: Spec (Tester)", lBody.get(iWP + 6));
		assertEquals(Arrays.asList("ListParagraph: Code (Developer)", "ListParagraph: Notes (Developer)"),
				lBody.subList(iWP + 8, iWP + 10));
	}
}
