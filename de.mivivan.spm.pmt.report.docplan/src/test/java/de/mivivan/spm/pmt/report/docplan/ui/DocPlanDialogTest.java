/*
 * Opens a DocPlanDialog without blocking, on the Build module made by DialogPlugins, and checks
 * which document and template paths enable OK and which error message each one sets. The second
 * test also changes the project name before pressing OK and reads the resulting
 * GenericWordReportOptions. The plug-in context is started once per class; each test gets a new
 * Shell, which is disposed after the test.
 */
package de.mivivan.spm.pmt.report.docplan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import de.mivivan.sfm.pmt.report.word.DialogPlugins;
import de.mivivan.sfm.pmt.report.word.popup.action.GenericWordReportOptions;

/**
 * The documentation management plan dialog on the module Build of a process P stored in /models/p.pmt. Outside OSGi the
 * Activators are set up by DialogPlugins.
 */
public class DocPlanDialogTest {
	/**
	 * Each test method gets a new instance and so a new Shell, which tearDown disposes along with
	 * its dialogs.
	 */
	private final Shell shell = new Shell(Display.getDefault());

	@BeforeClass
	public static void setUpPlugins() throws Exception {
		Activator.context = DialogPlugins.start("de.mivivan.spm.pmt.report.docplan");
	}

	@After
	public void tearDown() {
		shell.dispose();
	}

	/**
	 * setBlockOnOpen(false) lets open return at once, so the constructor returns a dialog that is
	 * already shown; as an inner class it uses the test's shell.
	 */
	private class Dialog extends DocPlanDialog {
		Dialog() {
			super(shell, DialogPlugins.createBuild());
			setBlockOnOpen(false);
			open();
		}

		/**
		 * Calls validate after setting both fields, so the OK state and the error message both
		 * come from this one validation.
		 */
		boolean isOkEnabled(String sPath, String sTemplate) {
			textReportPath.setText(sPath);
			textTemplatePath.setText(sTemplate);
			validate();
			return getButton(IDialogConstants.OK_ID).isEnabled();
		}
	}

	@Test
	public void pathChecksEnableOk() {
		Dialog d = new Dialog();
		String sTemplate = new File("Templates/de/DocPlan_ManualPart.docm").getAbsolutePath();
		assertEquals(sTemplate, d.textTemplatePath.getText());
		// The template is valid here, so these first checks depend only on the document path.
		assertFalse(d.isOkEnabled("", sTemplate));
		assertEquals("Document path is not set", d.getErrorMessage());
		assertFalse(d.isOkEnabled("plan.docx", sTemplate));
		assertFalse(d.isOkEnabled("/out/plan.doc", sTemplate));
		assertTrue(d.isOkEnabled("/out/plan.docx", ""));
		assertFalse(d.isOkEnabled("/out/plan.docx", "/nowhere/t.docm"));
		assertEquals("Template path is not valid. Try: " + sTemplate, d.getErrorMessage());
		assertFalse(d.isOkEnabled("/out/plan.docx", "/nowhere/t.dotx"));
		assertEquals("File extension of template path must be .docx/.docm", d.getErrorMessage());
		// Both a valid template and, above, an empty one enable OK.
		assertTrue(d.isOkEnabled("/out/plan.docx", sTemplate));
	}

	@Test
	public void okHandsOptionsToGenerator() {
		Dialog d = new Dialog();
		String sTemplate = d.textTemplatePath.getText();
		d.isOkEnabled("/out/plan.docx", sTemplate);
		// Before any edit, the project name field shows the default Safer Software.
		assertEquals("Safer Software", d.textProjectName.getText());
		d.textProjectName.setText("Alpha");
		d.okPressed();
		assertEquals(Window.OK, d.getReturnCode());
		GenericWordReportOptions options = d.getOptions();
		assertEquals("Documentation Management Plan", options.getReportName());
		// The template path that was validated reaches the options unchanged.
		assertEquals(sTemplate, options.getTemplateFilePath());
		assertEquals("/out/plan.docx", options.getOptionsMap().get("document_path"));
		assertEquals("Alpha", options.getVarValue(GenericWordReportOptions.PROJECT_NAME));
		assertEquals("/models/p.pmt", options.getVarValue("Model_Path"));
		assertEquals("ASIL_B", options.getVarValue("MaxLevel"));
	}
}
