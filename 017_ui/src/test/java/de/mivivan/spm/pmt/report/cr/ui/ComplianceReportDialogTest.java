package de.mivivan.spm.pmt.report.cr.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.suptertype.SafetyLevel;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import de.mivivan.sfm.pmt.report.word.popup.action.GenericWordReportOptions;

/**
 * The compliance report dialog on the module Build of a process P stored in /models/p.pmt. Outside OSGi the
 * bundle contexts of the two Activators are stand-ins whose only bundle is this folder, the options keep their
 * preferences in a plain store, and the language is German.
 */
public class ComplianceReportDialogTest {
	private final Shell shell = new Shell(Display.getDefault());

	@BeforeClass
	public static void setUpPlugins() throws Exception {
		Field plugin = de.mivivan.sfm.pmt.report.word.Activator.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, new de.mivivan.sfm.pmt.report.word.Activator() {
			private final IPreferenceStore store = new PreferenceStore();

			@Override
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		});
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "adapt" -> new File("").getAbsoluteFile();
				case "getSymbolicName" -> "de.mivivan.spm.pmt.report.cr";
				default -> null;
				});
		Activator.context = (BundleContext) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "getBundle" -> bundle;
				case "getBundles" -> new Bundle[] { bundle };
				default -> null;
				});
		de.mivivan.sfm.pmt.report.word.Activator.context = Activator.context;
		System.setProperty("osgi.nl", "de_DE");
	}

	@After
	public void tearDown() {
		shell.dispose();
	}

	private class Dialog extends ComplianceReportDialog {
		Dialog() {
			super(shell, createBuild());
			setBlockOnOpen(false);
			open();
		}

		boolean isOkEnabled(String sPath, String sTemplate) {
			textReportPath.setText(sPath);
			textTemplatePath.setText(sTemplate);
			validate();
			return getButton(IDialogConstants.OK_ID).isEnabled();
		}
	}

	private static ProcessModule createBuild() {
		Process p = ReferenceProcessFactory.eINSTANCE.createProcess();
		p.setName("P");
		p.setMaximalSafetyLevel(SafetyLevel.ASIL_B);
		ProcessModule pm = ReferenceProcessFactory.eINSTANCE.createProcessModule();
		pm.setName("Build");
		p.getProcessModules().add(pm);
		new ResourceImpl(URI.createFileURI("/models/p.pmt")).getContents().add(p);
		return pm;
	}

	@Test
	public void pathChecksEnableOk() {
		Dialog d = new Dialog();
		String sTemplate = new File("Templates/de/CR_ManualPart.docm").getAbsolutePath();
		assertEquals(sTemplate, d.textTemplatePath.getText());
		assertFalse(d.isOkEnabled("", ""));
		assertEquals("Document path is not set", d.getErrorMessage());
		assertFalse(d.isOkEnabled("cr.docx", ""));
		assertEquals("Document path is not valid", d.getErrorMessage());
		assertFalse(d.isOkEnabled("/out/cr.pdf", sTemplate));
		assertEquals("File extension of document path must be .docx/.docm", d.getErrorMessage());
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
