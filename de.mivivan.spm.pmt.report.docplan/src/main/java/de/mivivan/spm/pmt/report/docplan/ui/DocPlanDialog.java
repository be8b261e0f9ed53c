/*
 * Builds and checks the option dialog for the documentation management plan report, on top of the
 * Word report dialog and its shared options object. createDialogArea lays out the destination
 * path, project name, open-after-generation check box and template path, fills them from the
 * options and a bundled default template, then attaches listeners through fillListener. Each
 * browse and each edit of either path field reruns validate, which shows the first failing check
 * and enables OK only when none fails. okPressed copies the fields back into the options, saves
 * them and adds the model's file system path as the Model_Path variable before the base class
 * continues.
 */
package de.mivivan.spm.pmt.report.docplan.ui;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialog;
import de.mivivan.sfm.pmt.report.word.utils.ContributionManager;
import de.mivivan.sfs.util.gui.GUIUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.StakeHolder;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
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

/**
 * Dialog for entering the input and options for the documentation management
 * plan generation.
 */

public class DocPlanDialog extends WordReportDialog {

	protected Text textReportPath = null;
	protected Text textTemplatePath = null;
	protected Text textProjectName = null;
	protected Button buttonBrowseReportPath = null;
	protected Button buttonBrowseTemplatePath = null;
	protected Button checkBoxOpenReportAfterGeneration = null;
	protected Button checkBoxWriteExternaldata = null;

	/**
	 * The model object the dialog was opened for; okPressed reads its resource URI to build
	 * Model_Path, so it must belong to a resource.
	 */
	private final EObject selected;
	private final ProcessModule pmSelected;

	private List<StakeHolder> lSHSelected = new LinkedList<StakeHolder>();
	private List<StakeHolder> lSHAll = new LinkedList<StakeHolder>();

	public DocPlanDialog(Shell parentShell, EObject object) {
		super(parentShell);
		this.selected = object;
		// pmSelected is the same object when it is a ProcessModule and null otherwise, and only in
		// that case is lSHAll filled with the stake holders HierarchyModel finds.
		if (object instanceof ProcessModule) {
			this.pmSelected = (ProcessModule) selected;
			lSHAll.addAll(HierarchyModel.getAllStakeHolders(pmSelected));
		} else {
			this.pmSelected = null;
		}
	}

	/**
	 * Widgets are built first and listeners attached after, because the listeners touch both path
	 * fields and would fail on widgets that do not exist yet.
	 */
	protected Control createDialogArea(Composite parent) {
		// Creating image resources manager
		LocalResourceManager resources = new LocalResourceManager(
				JFaceResources.getResources(), getShell());

		// set title

		setTitle("Documentation Management Plan Generator");
		getShell().setText("Documentation Management Plan Generator");

		// set title image
		ImageDescriptor descImage = AbstractUIPlugin.imageDescriptorFromPlugin(
				Activator.getContext().getBundle().getSymbolicName(),
				"img/QualificationPlanReport_Dialog.png");
		// The image comes from this bundle's symbolic name, so the bundle must be started first;
		// the manager is bound to the shell and frees the image with it, and a missing PNG just
		// leaves the title without an image.
		if (descImage != null) {
			this.setTitleImage(resources.createImage(descImage));
		}

		// create the page
		Composite composite = (Composite) super.createDialogArea(parent);

		// container for all option groups
		Composite innerGroup = GUIUtils.createGroup(null, composite, 1,
				GridData.GRAB_VERTICAL | GridData.GRAB_HORIZONTAL
						| GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);

		// Report Path
		Group groupPath = GUIUtils.createGroupBox(innerGroup, "Destination", 3,
				GridData.FILL_HORIZONTAL);
		GUIUtils.createLabel(null, groupPath, "Path:", SWT.NONE);
		textReportPath = GUIUtils.createText(null, groupPath, "",
				GridData.FILL_HORIZONTAL);
		buttonBrowseReportPath = GUIUtils.createButton(null, groupPath,
				"Browse...", SWT.NONE);
		// The destination starts from the path held in the options, while the project name always
		// starts as the fixed default below.
		textReportPath.setText(options.getDocumentPath());
		
		// Project Info
		Group groupProject = GUIUtils.createGroupBox(innerGroup,
				"Project Settings", 2,
				GridData.FILL_HORIZONTAL);
		GUIUtils.createLabel(null, groupProject, "Project Name:", SWT.NONE);
		textProjectName = GUIUtils.createText(null, groupProject,
				"Safer Software",
				GridData.FILL_HORIZONTAL);

		// Additional Options
		Group groupOptions = GUIUtils.createGroupBox(innerGroup, "Options", 2,
				GridData.GRAB_VERTICAL | GridData.GRAB_HORIZONTAL
						| GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);

		// The Options group has two columns: the check box column fills one cell, and the template
		// row below is set to span both.
		Composite leftOptions = GUIUtils.createGroup(null, groupOptions, 1,
				GridData.FILL_HORIZONTAL);

		checkBoxOpenReportAfterGeneration = GUIUtils.createCheckBox(null,
				leftOptions, "Open report after generation",
				GridData.FILL_HORIZONTAL);
		checkBoxOpenReportAfterGeneration.setSelection(options
				.isOpenReportAfterGeneration());

		
		// Template
		// - Group
		Composite templatePath = GUIUtils
				.createGroup(
						null,
						groupOptions,
						3,
						 GridData.FILL_HORIZONTAL);
		((GridData) templatePath.getLayoutData()).horizontalSpan = 2;

		// - Label
		Label templateLabel = GUIUtils.createLabel(null, templatePath,
				"Template:", SWT.NONE);
		templateLabel
				.setToolTipText("Optional additional template to further customize the report; leave empty for default behaviour");
		
		// Get default template from the bundle
		String defaultPath = "";
		// Looks up DocPlan_ManualPart.docm in the Templates folder of the docplan bundle; on any
		// exception the stack trace is printed and defaultPath stays empty, which the tooltip
		// describes as using no template.
		try {
			File f = ContributionManager.getBundleTemplateDirFile("de.mivivan.spm.pmt.report.docplan", "Templates");
			File fTemplate = ContributionManager.getTemplate(f, "DocPlan_ManualPart.docm");
			defaultPath = fTemplate.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// - Path Text Field
		this.textTemplatePath = GUIUtils.createText(null, templatePath, defaultPath,
						GridData.FILL_HORIZONTAL);

		// - Browse Button
		this.buttonBrowseTemplatePath  = GUIUtils.createButton(null, templatePath,
						"Browse...", SWT.NONE);

		// Set Options Default
		if (options.getTemplateFilePath() != null && !options.getTemplateFilePath().trim().equals("")) {
			String sPath = options.getTemplateFilePath();
			// A stored path is shown only if tqp or TQP occurs after its first character, since
			// indexOf must be above 0; otherwise the option is reset to the bundle default that
			// the field already shows. Example: C:/t/MyTQP.docx is kept, C:/t/plan.docx is
			// replaced.
			if(sPath.indexOf("tqp") > 0 || sPath.indexOf("TQP") > 0) {
				textTemplatePath.setText(sPath);
			}else {
				options.setTemplateFilePath(defaultPath);
			}
		}
		

		fillListener();

		// The OK button does not exist yet, so this call only sets the message; createButtonBar
		// repeats it to set the OK state.
		validate();

		return composite;
	}

	protected void okPressed() {
		// All fields are written and saved first; Model_Path is added only after options.save()
		// has run.
		options.setDocumentPath(this.textReportPath.getText());
		options.setOpenReportAfterGeneration(this.checkBoxOpenReportAfterGeneration
				.getSelection());
		options.setTemplateFilePath(textTemplatePath.getText());
		options.setProjectName(this.textProjectName.getText());

		options.setReportName("Documentation Management Plan");

		// Save options.
		options.save();
		super.setMyVars(this.selected);
		String sPath = "<Path to Model>";
		// Model_Path needs a file system path. Platform URIs are resolved through the workspace and
		// file URIs through toFileString; any other URI keeps the placeholder.
		URI uri = this.selected.eResource().getURI();
		if (uri.isPlatformResource()) {
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			IFile file = root.getFile(new Path(uri.toPlatformString(true)));
			// Example: platform:/resource/Proj/model.xmi gives the decoded workspace path
			// /Proj/model.xmi, whose location URI becomes an absolute path on disk.
			sPath = new File(file.getLocationURI()).getAbsolutePath();
		} else if (uri.isFile()) {
			sPath = uri.toFileString();
		}
		super.addVariableToOptions("Model_Path", sPath);
		// The base class handling runs last, once every option and variable is in place.
		super.okPressed();
	}


	protected Control createButtonBar(Composite parent) {
		Control c = super.createButtonBar(parent);
		// super.createButtonBar creates the OK button, so this is the first validate that can
		// enable or disable it.
		validate();
		return c;
	}



	private void fillListener() {
		buttonBrowseReportPath.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				String[] filters = new String[2];
				filters[0] = "Word Document with Macros (*.docm)";
				filters[1] = "Word Document (*.docx)";
				String[] extensions = new String[2];
				extensions[0] = "*.docm";
				extensions[1] = "*.docx";

				// SWT.SAVE lets the user name a report file that does not exist yet; the template
				// browser uses SWT.OPEN instead.
				FileDialog dlg = new FileDialog(Display.getCurrent()
						.getActiveShell(), SWT.SAVE);
				String defaultPath = "";
				File defaultFile = new java.io.File(
						textReportPath.getText());
				// The dialog opens in the folder of the current path; a bare name such as
				// plan.docx has no parent, so the filter path stays empty.
				if (defaultFile.getParentFile() != null) {
					defaultPath = defaultFile.getParent();
				}

				dlg.setFilterNames(filters);
				dlg.setFilterExtensions(extensions);
				dlg.setFilterPath(defaultPath);

				String fileName = dlg.open();
				// open returns null when the user cancels, which leaves the field unchanged.
				if (fileName != null) {
					textReportPath.setText(fileName);
				}
				validate();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// A default selection acts exactly like a click.
				widgetSelected(e);
			}

		});

		buttonBrowseTemplatePath.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				String[] filters = new String[2];
				filters[0] = "Word Document with Macros (*.docm)";
				filters[1] = "Word Document (*.docx)";
				String[] extensions = new String[2];
				extensions[0] = "*.docm";
				extensions[1] = "*.docx";

				FileDialog dlg = new FileDialog(Display.getCurrent()
						.getActiveShell(), SWT.OPEN);
				String defaultPath = "";
				File defaultFile = new java.io.File(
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

		// Only the two path fields revalidate while typing; project name edits never change the OK
		// state.
		// Every change of the text, typed, pasted or cut from the menu, is checked.
		ModifyListener validateListener = e -> validate();
		textReportPath.addModifyListener(validateListener);
		textTemplatePath.addModifyListener(validateListener);
	}

	protected void validate() {
		String errorMessage = null;
		String sSHMessage = null;

		File reportFile = new File(textReportPath.getText());
		// Checks run in order and the first failure wins: empty, then no parent folder (plan.docx
		// fails here, C:/out/plan.docx passes), then extension. The file need not exist, and the
		// extension test ignores surrounding spaces but not case, so .DOCX fails.
		if (textReportPath.getText().trim().isEmpty()) {
			errorMessage = "Document path is not set";
		} else if (reportFile.getParentFile() == null) {
			errorMessage = "Document path is not valid";
		} else if (!textReportPath.getText().trim().endsWith(".docx") && !textReportPath.getText().trim().endsWith(".docm")) {
			errorMessage = "File extension of document path must be .docx/.docm";
		}

		// An empty template field means no template and is never an error; the comparison is not
		// trimmed, so a field of only spaces goes on to the checks.
		if(!textTemplatePath.getText().equals("")) {
			File templateFile = new File(textTemplatePath.getText());
			// A missing template gets a message pointing at the bundled default path, or
			// suggesting no template if that lookup throws.
			if (!templateFile.exists()) {
				String sTry = "";
				try {
					File f = ContributionManager.getBundleTemplateDirFile("de.mivivan.spm.pmt.report.docplan", "Templates");
					File fTemplate = ContributionManager.getTemplate(f, "DocPlan_ManualPart.docm");

					sTry = "Try: " + fTemplate.toString();
				} catch (Exception e) {
					sTry = "Try without template:";
				}
				errorMessage = "Template path is not valid. " + sTry;
			}
			// This check runs after the existence check and overwrites its message, so a missing
			// file named x.txt shows only the extension error.
			if (!textTemplatePath.getText().trim().endsWith(".docx")
					&& !textTemplatePath.getText().trim().endsWith(".docm"))
				errorMessage = "File extension of template path must be .docx/.docm";

		}

		
		setErrorMessage(errorMessage);
		// getButton(OK) is null until the button bar exists, so the early call from
		// createDialogArea only sets the message.
		if (getButton(OK) != null)
			getButton(OK).setEnabled((errorMessage == null)&& sSHMessage==null);

	}

}
