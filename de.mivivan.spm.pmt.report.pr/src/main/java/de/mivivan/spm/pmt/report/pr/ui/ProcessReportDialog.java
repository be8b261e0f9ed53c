/*
 * Shows a dialog that collects a Word report's destination path, an optional template and whether
 * to open the result, prefilled from the inherited options object. Every browse or text edit calls
 * validate, which shows an error and enables OK only when there is none. On OK the fields are
 * written back to options and saved, the selected model object is handed to the base class, and
 * the model's local file path is added as the Model_Path variable before the base okPressed runs.
 */
package de.mivivan.spm.pmt.report.pr.ui;

import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialog;
import de.mivivan.sfm.pmt.report.word.utils.ContributionManager;
import de.mivivan.sfs.util.gui.GUIUtils;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ProcessReportDialog extends WordReportDialog {

	protected Text textReportPath = null;
	protected Text textTemplatePath = null;
	protected Button buttonBrowseReportPath = null;
	protected Button buttonBrowseTemplatePath = null;
	protected Button checkBoxOpenReportAfterGeneration = null;
	protected Button checkBoxWriteExternaldata = null;
	/**
	 * Model object the report is built for; okPressed reads its eResource().getURI(), so it is
	 * expected to sit in a resource when OK is pressed.
	 */
	private final EObject selected;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public ProcessReportDialog(Shell parentShell, EObject object) {
		super(parentShell);

		this.selected = object;
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Owned by the shell, so images made through it are disposed together with the dialog's
		// shell.
		LocalResourceManager resources = new LocalResourceManager(
				JFaceResources.getResources(), getShell());
		setTitle("Process Report Generator");
		getShell().setText("Process Report Generator");

		// Looks the image up in the bundle recorded by Activator, so the plugin must have started;
		// a null descriptor just leaves the title without an image.
		ImageDescriptor descImage = AbstractUIPlugin.imageDescriptorFromPlugin(
				Activator.getContext().getBundle().getSymbolicName(),
				"img/QualificationPlanReport_Dialog.png");
		if (descImage != null) {
			setTitleImage(resources.createImage(descImage));
		}

		Composite composite = (Composite) super.createDialogArea(parent);

		Composite innerGroup = GUIUtils.createGroup(null, composite, 1, 1808);

		Group groupPath = GUIUtils.createGroupBox(innerGroup, "Destination", 3,
				GridData.FILL_HORIZONTAL);
		GUIUtils.createLabel(null, groupPath, "Path:", 0);
		textReportPath = GUIUtils.createText(null, groupPath, "",
				GridData.FILL_HORIZONTAL);
		buttonBrowseReportPath = GUIUtils.createButton(null, groupPath,
				"Browse...", SWT.NONE);
		textReportPath.setText(options.getDocumentPath());

		Group groupOptions = GUIUtils.createGroupBox(innerGroup, "Options", 2,
				1808);

		Composite leftOptions = GUIUtils.createGroup(null, groupOptions, 1,
				GridData.FILL_HORIZONTAL);
		checkBoxOpenReportAfterGeneration = GUIUtils.createCheckBox(null,
				leftOptions, "Open report after generation",
				GridData.FILL_HORIZONTAL);

		checkBoxOpenReportAfterGeneration.setSelection(options
				.isOpenReportAfterGeneration());

		Composite templatePath = GUIUtils.createGroup(null, groupOptions, 3,
				GridData.FILL_HORIZONTAL);
		((GridData) templatePath.getLayoutData()).horizontalSpan = 2;
		Label templateLabel = GUIUtils.createLabel(null, templatePath,
				"Template:", 0);
		templateLabel
				.setToolTipText("Optional additional template to further customize the report; leave empty for default behaviour");
		
		// Default template is PR_ManualPart.docm in this bundle's Templates directory; if that
		// lookup throws, the default stays empty and the template field starts blank.
		String defaultPath = "";
		try {
			File f = ContributionManager.getBundleTemplateDirFile("de.mivivan.spm.pmt.report.pr", "Templates");
			File fTemplate=  ContributionManager.getTemplate(f, "PR_ManualPart.docm");
			defaultPath = fTemplate.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		textTemplatePath = GUIUtils.createText(null, templatePath, defaultPath, GridData.FILL_HORIZONTAL);		
		buttonBrowseTemplatePath = GUIUtils.createButton(null, templatePath,
				"Browse...", SWT.NONE);
		// A stored template path replaces the default only when it contains tqp or TQP past its
		// first character: C:/t/TQP.docm is kept, while tqp.docm (match at index 0) or
		// C:/t/old.docm resets the stored option to the default. A null or blank stored path
		// leaves both untouched.
		if (options.getTemplateFilePath() != null
				&& !options.getTemplateFilePath().trim().equals("")) {
			
			String sPath = options.getTemplateFilePath();
			if ((sPath.indexOf("tqp") > 0) || (sPath.indexOf("TQP") > 0)) {
				// OK especial path
				textTemplatePath.setText(sPath);
			}else {
				// Possibly old setting - default
				options.setTemplateFilePath(defaultPath);
			}
		}

		// Listeners come first, then one validate so an initially invalid path shows an error at
		// once; the OK button may not exist yet, which validate tolerates.
		fillListener();
		validate();

		return composite;
	}

	@Override
	protected void okPressed() {
		options.setDocumentPath(textReportPath.getText());

		options.setOpenReportAfterGeneration(checkBoxOpenReportAfterGeneration
				.getSelection());
		options.setTemplateFilePath(textTemplatePath.getText());
		// The report name is fixed here, and options are saved before the Model_Path variable is
		// added below.
		options.setReportName("Process Report");

		options.save();
		super.setMyVars(selected);
		
		// A platform resource URI is resolved through the workspace to an absolute local path. For
		// example, platform:/resource/P/m.xmi becomes the location of m.xmi inside project P.
		// File URIs go through toFileString; any other URI keeps the placeholder.
		String sPath = "<Path to Model>";
		URI uri = selected.eResource().getURI();
		if(uri.isPlatformResource()){
		    IWorkspaceRoot root= ResourcesPlugin.getWorkspace().getRoot();      
		    IFile file = root.getFile(new Path(uri.toPlatformString(true)));
		    sPath = new File(file.getLocationURI()).getAbsolutePath();
		}
		else if (uri.isFile()) {
			sPath = uri.toFileString();
		}

		super.addVariableToOptions("Model_Path", sPath);
		super.okPressed();
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createButtonBar(Composite parent) {
		// Validates again once the button bar exists, since the check in createDialogArea ran
		// before the OK button was created and could not disable it.
		Control c = super.createButtonBar(parent);
		validate();
		return c;
	}

	private void fillListener() {
		buttonBrowseReportPath.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String[] filters = new String[] {
						"Word Document with Macros (*.docm)",
						"Word Document (*.docx)" };
				String[] extensions = new String[] { "*.docm", "*.docx" };
				// Save-mode chooser for the destination; it opens in the folder of the current
				// path, or with no folder when the text has no parent, such as report.docx. Cancel
				// returns null and leaves the text as it was.
				FileDialog dlg = new FileDialog(Display.getCurrent()
						.getActiveShell(), SWT.SAVE);

				String defaultPath = "";
				File defaultFile = new File(textReportPath.getText());
				if (defaultFile.getParentFile() != null) {
					defaultPath = defaultFile.getParent();
				}

				dlg.setFilterNames(filters);
				dlg.setFilterExtensions(extensions);
				dlg.setFilterPath(defaultPath);

				String fileName = dlg.open();
				if (fileName != null) {
					textReportPath.setText(fileName);
				}

				// Runs even after Cancel; setText above already fires the modify listener, so a
				// chosen file is validated twice.
				validate();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Default selection is handled the same as a normal selection.
				widgetSelected(e);
			}
		});

		buttonBrowseTemplatePath
				.addSelectionListener(new SelectionListener() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						String[] filters = new String[] {
								"Word Document with Macros (*.docm)",
								"Word Document (*.docx)" };
						String[] extensions = new String[] { "*.docm", "*.docx" };
						// Open-mode chooser for an existing template; same starting folder and
						// cancel rules as the destination browser.
						FileDialog dlg = new FileDialog(Display.getCurrent()
								.getActiveShell(), SWT.OPEN);

						String defaultPath = "";
						File defaultFile = new File(
								textTemplatePath.getText());
						if (defaultFile.getParentFile() != null) {
							defaultPath = defaultFile.getParent();
						}

						dlg.setFilterNames(filters);
						dlg.setFilterExtensions(extensions);
						dlg.setFilterPath(defaultPath);

						String fileName = dlg.open();
						if (fileName != null) {
							textTemplatePath.setText(fileName);
						}

						validate();
					}

					@Override
					public void widgetDefaultSelected(SelectionEvent e) {
						widgetSelected(e);
					}
				});

		// Every change of the text, typed, pasted or cut from the menu, is checked.
		ModifyListener validateListener = e -> validate();
		textReportPath.addModifyListener(validateListener);
		textTemplatePath.addModifyListener(validateListener);
	}

	/**
	 * Destination checks stop at the first failure: blank text, no parent folder (a bare name like
	 * r.docx), then an extension other than .docx or .docm after trimming. Template checks follow
	 * and overwrite any earlier message, so a template error is the one shown.
	 */
	protected void validate() {
		String errorMessage = null;

		File reportFile = new File(textReportPath.getText());
		if (textReportPath.getText().trim().isEmpty()) {
			errorMessage = "Document path is not set";
		} else if (reportFile.getParentFile() == null) {
			errorMessage = "Document path is not valid";
		} else if (!(textReportPath.getText().trim().endsWith(".docx") || textReportPath
				.getText().trim().endsWith(".docm"))) {
			errorMessage = "File extension of document path must be .docx/.docm";
		}

		// Only an exactly empty template text skips these checks; whitespace alone is checked and
		// fails the extension test.
		if (!textTemplatePath.getText().equals("")) {
			File templateFile = new File(textTemplatePath.getText());
			if (!templateFile.exists()) {
				// The hint names the bundled default template, or suggests going without a
				// template when it cannot be located.
				String sTry = "";
				try {
					File f = ContributionManager.getBundleTemplateDirFile("de.mivivan.spm.pmt.report.pr", "Templates");
					File fTemplate=  ContributionManager.getTemplate(f, "PR_ManualPart.docm");
					sTry = "Try: " + fTemplate.toString();
				} catch (Exception e) {
					sTry = "Try without template:";
				}

				errorMessage = "Template path is not valid. " + sTry;

			}

			// Checked even for a missing file and overwrites the not-found message; a missing
			// a.txt, for example, reports the extension error.
			if (!(textTemplatePath.getText().trim().endsWith(".docx") || textTemplatePath
					.getText().trim().endsWith(".docm"))) {
				errorMessage = "File extension of template path must be .docx/.docm";
			}
		}

		setErrorMessage(errorMessage);

		// Null before the button bar exists; the error message is still set.
		if (getButton(IDialogConstants.OK_ID) != null) {
			getButton(IDialogConstants.OK_ID).setEnabled(errorMessage == null);
		}
	}
}
