/*
 * Opens a ComplianceReportDialog without blocking, on the Build module made by DialogPlugins. It
 * fills the report and template path fields, runs validate, and checks the OK button state and the
 * error message for each case. The second test presses OK, reads the resulting
 * GenericWordReportOptions, and checks that a new dialog starts from the saved document path. The
 * plug-in context is started once per class; each test gets its own Shell, which is disposed after
 * the test.
 */
package de.mivivan.spm.pmt.report.cr.ui;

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
 * The compliance report dialog on the module Build of a process P stored in /models/p.pmt. Outside OSGi the
 * Activators are set up by DialogPlugins.
 */
public class ComplianceReportDialogTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own Shell, and
	 * tearDown disposes it together with the dialogs opened on it.
	 */
	private final Shell shell = new Shell(Display.getDefault());

	@BeforeClass
	public static void setUpPlugins() throws Exception {
		Activator.context = DialogPlugins.start("de.mivivan.spm.pmt.report.cr");
	}

	@After
	public void tearDown() {
		shell.dispose();
	}

	/**
	 * As an inner class it can pass the outer shell to super and reach the dialog's fields;
	 * setBlockOnOpen(false) makes open return at once, so the constructor returns a dialog that is
	 * already shown.
	 */
	private class Dialog extends ComplianceReportDialog {
		Dialog() {
			super(shell, DialogPlugins.createBuild());
			setBlockOnOpen(false);
			open();
		}

		/**
		 * Sets both fields and then calls validate itself, so the result does not depend on when
		 * the modify listeners run; afterwards getErrorMessage gives the message from this same
		 * validation.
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
		// The default template is a relative path resolved against the working directory, so the
		// test must run from the bundle directory for this absolute path to match.
		String sTemplate = new File("Templates/de/CR_ManualPart.docm").getAbsolutePath();
		assertEquals(sTemplate, d.textTemplatePath.getText());
		assertFalse(d.isOkEnabled("", ""));
		assertEquals("Document path is not set", d.getErrorMessage());
		assertFalse(d.isOkEnabled("cr.docx", ""));
		assertEquals("Document path is not valid", d.getErrorMessage());
		assertFalse(d.isOkEnabled("/out/cr.pdf", sTemplate));
		assertEquals("File extension of document path must be .docx/.docm", d.getErrorMessage());
		// An empty template passes, while a template file that doesn't exist or has another
		// extension fails; a .docx document path passes even with the template empty.
		assertTrue(d.isOkEnabled("/out/cr.docx", ""));
		assertTrue(d.isOkEnabled("/out/cr.docm", sTemplate));
		assertFalse(d.isOkEnabled("/out/cr.docx", "/nowhere/t.docm"));
		assertEquals("Template path is not valid. Try: " + sTemplate, d.getErrorMessage());
		assertFalse(d.isOkEnabled("/out/cr.docx", "/nowhere/t.dotx"));
		assertEquals("File extension of template path must be .docx/.docm", d.getErrorMessage());
	}

	@Test
	public void okHandsOptionsToGenerator() {
		Dialog d = new Dialog();
		d.isOkEnabled("/out/cr.docx", "");
		// With requirements generation unchecked, the option Generate_Requirements ends up as the
		// string false.
		d.checkBoxRequirementsGeneration.setSelection(false);
		d.okPressed();
		assertEquals(Window.OK, d.getReturnCode());
		GenericWordReportOptions options = d.getOptions();
		assertEquals("Compliance Report", options.getReportName());
		assertEquals("", options.getTemplateFilePath());
		assertEquals("/out/cr.docx", options.getOptionsMap().get("document_path"));
		assertEquals("/models/p.pmt", options.getVarValue("Model_Path"));
		assertEquals("false", options.getVarValue("Generate_Requirements"));
		assertEquals("Build", options.getVarValue("Process_Name"));
		assertEquals("ASIL_B", options.getVarValue("MaxLevel"));
		// the next dialog starts from the saved path
		assertEquals("/out/cr.docx", new Dialog().textReportPath.getText());
	}
}
