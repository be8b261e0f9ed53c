/*
 * A dialog that collects the output path, an optional Word template and two options for a
 * compliance report on one model element, then passes them to the inherited report machinery.
 * createDialogArea builds the widgets, fills them from the shared options object and attaches
 * listeners. Every edit or browse reruns validate, which sets the error message and enables OK
 * only when no check fails. On OK the widget values are written back into options and saved, and
 * the model's file path and the requirements flag are added as report variables before the
 * superclass finishes.
 */
package de.mivivan.spm.pmt.report.cr.ui;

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

public class ComplianceReportDialog extends WordReportDialog {
	
	/**
	 * Model element passed in by the factory; okPressed reads its resource URI, so it must belong
	 * to a resource by then.
	 */
	private final EObject selected;

	/**
	 * UI Element for Report file path text field to enter the file path of the report
	 */
	protected Text textReportPath = null;
	
	/**
	 * UI Element for template file path text field to enter the file path of the template
	 */
	protected Text textTemplatePath = null;

	/**
	 * UI Element for button to browse file path of the report; 
	 */
	protected Button buttonBrowseReportPath = null;
	/**
	 * UI Element for button to browse file path of the template; 
	 */
	protected Button buttonBrowseTemplatePath = null;

	/**
	 * UI Element for checkbox to trigger opening the document after generation;
	 */
	protected Button checkBoxOpenReportAfterGeneration = null;
	
	/**
	 * UI Element for checkbox to trigger generating the requirements long description;
	 */
	protected Button checkBoxRequirementsGeneration = null;

	/**
	 * Constructor; Provide {@link Shell} to attach the Dialog to.
	 * @param parentShell parent {@link Shell} to attach this Dialog to
	 * @param object the selected model element the report is generated for
	 */
	public ComplianceReportDialog(Shell parentShell, EObject object) {
		super(parentShell);
		this.selected = object;
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		// Because the manager is owned by the shell, the title image it creates is released when
		// the shell is disposed.
		LocalResourceManager resources =
				new LocalResourceManager(JFaceResources.getResources(), getShell());
		
	    setTitle("Compliance Report Generator");
    	getShell().setText("Compliance Report Generator");
		
		// The image is looked up in this bundle, so Activator must have been started and its
		// context set before the dialog opens.
		ImageDescriptor descImage = AbstractUIPlugin.imageDescriptorFromPlugin(Activator.getContext().getBundle().getSymbolicName(), "img/QualificationPlanReport_Dialog.png");
		
		if (descImage !=null) 
			setTitleImage(resources.createImage(descImage));
		
		Composite composite = (Composite) super.createDialogArea(parent);
		Composite innerGroup   = GUIUtils.createGroup(null, 		composite, 	1, 1808);
		Group groupPath = GUIUtils.createGroupBox(innerGroup, 	"Destination", 3, 768);
		GUIUtils.createLabel(null, groupPath, "Path:", 0);
		textReportPath = GUIUtils.createText(null, groupPath, "", 768);
		buttonBrowseReportPath = GUIUtils.createButton(null, groupPath, "Browse...", 0);

		// fill in values (if already stored)
		textReportPath.setText(options.getDocumentPath());
		Group groupOptions = GUIUtils.createGroupBox(innerGroup, "Options", 2, 1808);
		
		Composite leftOptions = GUIUtils.createGroup(null, groupOptions, 1, 768);
		checkBoxOpenReportAfterGeneration = GUIUtils.createCheckBox(null, leftOptions, "Open report after generation", 768);
		checkBoxOpenReportAfterGeneration.setSelection(options.isOpenReportAfterGeneration());
		
		checkBoxRequirementsGeneration = GUIUtils.createCheckBox(null, leftOptions, "Generate Requirements Long Description", 768);
		checkBoxRequirementsGeneration.setSelection(options.isGenerateRequirements());
		
		// Spanning both columns of the options box puts the template row below the two checkboxes.
		Composite templatePath = GUIUtils.createGroup(null, groupOptions, 3, 768);
		((GridData) templatePath.getLayoutData()).horizontalSpan = 2;
		Label templateLabel = GUIUtils.createLabel(null, templatePath, "Template:", 0);
		templateLabel.setToolTipText("Optional additional template to further customize the report; leave empty for default behaviour");

		// If the bundled template cannot be located, the error is printed and the field starts
		// empty, which validate accepts as no template.
		String defaultPath= "";
		try {
			File f = ContributionManager.getBundleTemplateDirFile("de.mivivan.spm.pmt.report.cr", "Templates");
			File fTemplate = ContributionManager.getTemplate(f, "CR_ManualPart.docm");
			defaultPath = fTemplate.toString();
		} catch(Exception e) {e.printStackTrace();};
		
		textTemplatePath = GUIUtils.createText(null, templatePath, defaultPath, 768);
		buttonBrowseTemplatePath = GUIUtils.createButton(null, templatePath, "Browse...", 0);
		
		// A stored template path replaces the default in the field only if it contains "tqp" or
		// "TQP" after its first character. Any other non-blank stored path is overwritten in
		// options by the default, and a null or blank one leaves both untouched.
		if(options.getTemplateFilePath() == null) {
		} else if(options.getTemplateFilePath().trim().equals("")) {
			//do nothing
		} else {
			String sPath = options.getTemplateFilePath();
			if(sPath.indexOf("tqp") > 0 || sPath.indexOf("TQP") > 0) {
				textTemplatePath.setText(sPath);
			} else {
				options.setTemplateFilePath(defaultPath);
			}
		}
		// Listeners are attached after the fields are filled, so filling them does not trigger
		// validation; validate then runs once explicitly, usually before the OK button exists.
		fillListener();
		validate();
			
		return composite;
	}

	
	
	@Override
	protected void okPressed() {
		// Only these fields are saved to options; the requirements checkbox reaches the report
		// only as the Generate_Requirements variable below.
		options.setDocumentPath(textReportPath.getText());
		options.setOpenReportAfterGeneration(checkBoxOpenReportAfterGeneration.getSelection());
		options.setTemplateFilePath(textTemplatePath.getText());
		options.setReportName("Compliance Report");
		options.save();
		
		super.setMyVars(selected);
		
		String sPath = "<Path to Model>";		
		URI uri = selected.eResource().getURI();
		// Workspace URIs are resolved to an absolute file-system path and file URIs go through
		// toFileString; any other URI keeps the placeholder.
		if (uri.isPlatformResource()) {
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			// For example, platform:/resource/proj/models/a.model becomes the workspace path
			// /proj/models/a.model, and its location URI gives the absolute path on disk.
			IFile file = root.getFile(new Path(uri.toPlatformString(true)));
			sPath =  new File(file.getLocationURI()).getAbsolutePath();
		} else if (uri.isFile()) {
			sPath = uri.toFileString();
		}
		
		super.addVariableToOptions("Model_Path", sPath);
		// Concatenating with an empty string turns the boolean into the text "true" or "false".
		super.addVariableToOptions("Generate_Requirements", checkBoxRequirementsGeneration.getSelection() + "");
		// The superclass completes OK handling only after options are saved and both variables are
		// added.
		super.okPressed();
	}
	
	@Override
	protected Control createButtonBar(Composite parent) {
		// validate runs again here because the OK button exists only once the button bar is built;
		// earlier calls found no button to enable or disable.
		Control c = super.createButtonBar(parent);
		validate();
		return c;
	}
	
	private void fillListener() {
		buttonBrowseReportPath.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String[] filters = new String[] {"Word Document with Macros (*.docm)", "Word Document (*.docx)"};
				String[] extensions = new String[]{ "*.docm", "*.docx" };
				// SAVE mode lets the user name a file that does not exist yet.
				FileDialog dlg = new FileDialog(Display.getCurrent().getActiveShell(), SWT.SAVE);
				String defaultPath = "";
				File defaultFile = new File(textReportPath.getText());
				// The file dialog opens in the folder of the current path; a bare name such as
				// report.docx has no parent, so the filter path stays empty.
				if(defaultFile.getParentFile() != null) {
					defaultPath = defaultFile.getParent();
				}
				dlg.setFilterNames(filters);
				dlg.setFilterExtensions(extensions);
				dlg.setFilterPath(defaultPath);
				// open returns null when the user cancels, and the field is left unchanged.
				String fileName = dlg.open();
				if(fileName != null) {
					textReportPath.setText(fileName);
				}
				validate();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});
		
		buttonBrowseTemplatePath.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String[] filters = new String[] {"Word Document with Macros (*.docm)", "Word Document (*.docx)"};
				String[] extensions = new String[]{ "*.docm", "*.docx" };
				// OPEN mode is used because the template must already exist, which validate also
				// checks.
				FileDialog dlg = new FileDialog(Display.getCurrent().getActiveShell(), SWT.OPEN); 
				String defaultPath = "";
				File defaultFile = new File(textTemplatePath.getText());
				if(defaultFile.getParentFile() != null) {
					defaultPath = defaultFile.getParent();
				}
				dlg.setFilterNames(filters);
				dlg.setFilterExtensions(extensions);
				dlg.setFilterPath(defaultPath);
				String fileName = dlg.open();
				if(fileName != null) {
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
	 * Internal method to validate the entered file path
	 */
	protected void validate() {
		// Each failing check overwrites errorMessage, so the last failing check decides the shown
		// text; null means every check passed.
		String errorMessage = null;
		File reportFile = new File(textReportPath.getText());
		if(textReportPath.getText().trim().isEmpty()) {
			errorMessage = "Document path is not set";
		} else if(reportFile.getParentFile() == null) {
			errorMessage = "Document path is not valid";
		} else if(!textReportPath.getText().trim().endsWith(".docx") && !textReportPath.getText().trim().endsWith(".docm")) {
			errorMessage = "File extension of document path must be .docx/.docm";
		}
		
		// An empty template field skips these checks entirely, but a field of only spaces does
		// not.
		if(!textTemplatePath.getText().equals("")) {
			File templateFile = new File(textTemplatePath.getText());
			if(!templateFile.exists()) {
				String sTry = "";
				try {
					File f = ContributionManager.getBundleTemplateDirFile("de.mivivan.spm.pmt.report.cr", "Templates");
					File fTemplate = ContributionManager.getTemplate(f, "CR_ManualPart.docm");
					sTry = "Try: " + fTemplate.toString();
				} catch(Exception e) {sTry = "Try without template:";};
				errorMessage = "Template path is not valid. " + sTry;
			} 
			// This check runs after the existence check and replaces its message, so for a missing
			// notes.txt the user sees the extension error, not the suggested template path.
			if(!textTemplatePath.getText().trim().endsWith(".docx") && !textTemplatePath.getText().trim().endsWith(".docm")) {
				errorMessage = "File extension of template path must be .docx/.docm";
			}			
		}
		
		// check the errorMessage and react if something needs to be done
		setErrorMessage(errorMessage);
		// Before createButtonBar has run there is no OK button, so this null check lets validate
		// be called from createDialogArea.
		if(getButton(IDialogConstants.OK_ID) != null) {
			getButton(IDialogConstants.OK_ID).setEnabled(errorMessage == null);
		}
	}
}
