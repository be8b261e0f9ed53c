/*
 * Opens an OfferDialog without blocking, on a Build module whose responsible role is a newly added
 * stakeholder named Developer. It checks the path rules, then the stakeholder rules: an empty list
 * fails, and so does any name that the module doesn't know. The second test presses OK and reads
 * the stakeholders, path and model values from the resulting GenericWordReportOptions. The plug-in
 * context is started once per class; each test gets a new Shell, which is disposed after the test.
 */
package de.mivivan.spm.pmt.report.offer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.StakeHolder;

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
 * The offer dialog on the module Build (role Developer) of a process P stored in /models/p.pmt. Outside OSGi the
 * Activators are set up by DialogPlugins.
 */
public class OfferDialogTest {
	/**
	 * Each test method gets a new instance and so a new Shell, which tearDown disposes with its
	 * dialogs.
	 */
	private final Shell shell = new Shell(Display.getDefault());

	@BeforeClass
	public static void setUpPlugins() throws Exception {
		Activator.context = DialogPlugins.start("de.mivivan.spm.pmt.report.offer");
	}

	@After
	public void tearDown() {
		shell.dispose();
	}

	/**
	 * Uses this class's createBuild instead of the plain DialogPlugins one, so the module has the
	 * role Developer.
	 */
	private class Dialog extends OfferDialog {
		Dialog() {
			super(shell, createBuild());
			setBlockOnOpen(false);
			open();
		}

		/**
		 * Runs validate after setting the paths, so the OK state also reflects whatever
		 * textStakeHolders holds at that moment.
		 */
		boolean isOkEnabled(String sPath, String sTemplate) {
			textReportPath.setText(sPath);
			textTemplatePath.setText(sTemplate);
			validate();
			return getButton(IDialogConstants.OK_ID).isEnabled();
		}
	}

	/**
	 * Casts eContainer to Process, so the module from DialogPlugins must sit directly in a
	 * Process. The new stakeholder is added to that process before it becomes the module's role.
	 */
	private static ProcessModule createBuild() {
		ProcessModule pm = DialogPlugins.createBuild();
		StakeHolder developer = ReferenceProcessFactory.eINSTANCE.createStakeHolder();
		developer.setName("Developer");
		((Process) pm.eContainer()).getStakeHolders().add(developer);
		pm.setStakeHolder(developer);
		return pm;
	}

	@Test
	public void pathAndRoleChecksEnableOk() {
		Dialog d = new Dialog();
		String sTemplate = new File("Templates/de/Offer_ManualPart.docm").getAbsolutePath();
		assertEquals(sTemplate, d.textTemplatePath.getText());
		// A valid stakeholder is set first, so the path checks below fail only because of the
		// paths.
		d.textStakeHolders.setText("Developer");
		assertFalse(d.isOkEnabled("", sTemplate));
		assertEquals("Document path is not set", d.getErrorMessage());
		assertFalse(d.isOkEnabled("offer.docx", sTemplate));
		assertFalse(d.isOkEnabled("/out/offer.doc", sTemplate));
		assertFalse(d.isOkEnabled("/out/offer.docx", "/nowhere/t.docm"));
		assertEquals("Template path is not valid. Try: " + sTemplate, d.getErrorMessage());
		assertTrue(d.isOkEnabled("/out/offer.docx", sTemplate));
		// Once the paths are valid, the stakeholder field alone decides OK; an empty field gives
		// "No stakeholder set".
		d.textStakeHolders.setText("");
		assertFalse(d.isOkEnabled("/out/offer.docx", sTemplate));
		assertEquals("No stakeholder set", d.getErrorMessage());
		// The names are separated by commas; Developer is known but Nobody is not, and the error
		// names the unknown one together with the module Build.
		d.textStakeHolders.setText("Developer, Nobody");
		assertFalse(d.isOkEnabled("/out/offer.docx", sTemplate));
		assertEquals("Unknown stakeholder 'Nobody' in 'Build'", d.getErrorMessage());
	}

	@Test
	public void okHandsOptionsToGenerator() {
		Dialog d = new Dialog();
		d.textStakeHolders.setText("Developer");
		// An empty template still enables OK, and the options are built from this state.
		d.isOkEnabled("/out/offer.docx", "");
		d.okPressed();
		assertEquals(Window.OK, d.getReturnCode());
		GenericWordReportOptions options = d.getOptions();
		assertEquals("Offer", options.getReportName());
		assertEquals("/out/offer.docx", options.getOptionsMap().get("document_path"));
		// The stakeholder text reaches the options unchanged under STAKEHOLDERS.
		assertEquals("Developer", options.getVarValue(GenericWordReportOptions.STAKEHOLDERS));
		assertEquals("/models/p.pmt", options.getVarValue("Model_Path"));
		assertEquals("Build", options.getVarValue("Process_Name"));
	}
}
