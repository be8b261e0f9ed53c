/*
 * Collects the settings for generating an offer Word report from a selected model element: the
 * destination path, the stakeholder roles, an optional template and the open-after-generation
 * flag. createDialogArea builds the widgets and prefills them from the inherited options.
 * fillListener wires the browse and select buttons and the text modify events, and every one of
 * them ends in validate. validate sets the error message and enables OK only when both the path
 * checks and the stakeholder checks pass. okPressed writes the widget values back into options,
 * saves them, and passes the selected element and its model file path to the superclass.
 */
package de.mivivan.spm.pmt.report.offer.ui;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.pmt.utils.StakeHolderUtils;
import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialog;
import de.mivivan.sfm.pmt.report.word.utils.ContributionManager;
import de.mivivan.sfs.util.gui.GUIUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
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
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.plugin.AbstractUIPlugin;

@SuppressWarnings("restriction")
public class OfferDialog extends WordReportDialog {

	/**
	 * These widgets stay null until createDialogArea builds them; validate dereferences them, so
	 * it can only run after that.
	 */
	protected Text textReportPath				= null;
	protected Text textTemplatePath				= null;
	protected Text textStakeHolders				= null;
	
	protected Button buttonBrowseReportPath 		= null;
	protected Button buttonBrowseTemplatePath 		= null;
	protected Button buttonSelectStakeHolders 		= null;
	
	protected Button checkBoxOpenReportAfterGeneration 	= null;
	protected Button checkBoxWriteExternaldata 			= null;
	/**
	 * The element the report is made for; okPressed derives the "Model_Path" variable from its
	 * resource URI.
	 */
	private final EObject selected;
	/**
	 * Holds the same object as selected when it is a ProcessModule, otherwise null; it supplies
	 * the stakeholders and the module name shown in stakeholder errors.
	 */
	private final ProcessModule pmSelected;
	
	/**
	 * lSHSelected is replaced by the parse result in validate and refilled by the role dialog;
	 * lSHAll is the pool of roles that parsing and the dialog work from.
	 */
	private List<StakeHolder> lSHSelected = new LinkedList<StakeHolder>();
	private List<StakeHolder> lSHAll = new LinkedList<StakeHolder>();
	
	/** {@inheritDoc} */
	@Override
	protected Control createDialogArea(Composite parent) {

		// Owned by the shell, so the title image created through it is disposed together with the
		// shell.
		LocalResourceManager resources = new LocalResourceManager(JFaceResources.getResources(), getShell());
		
		//Define Title
		setTitle("Offer Generator");
		getShell().setText("Offer Generator");
		
		// The image is looked up in this bundle by its symbolic name; if it is not found the
		// descriptor is null and no title image is set.
		ImageDescriptor descImage = AbstractUIPlugin.imageDescriptorFromPlugin(Activator.getContext().getBundle().getSymbolicName(),
		        "img/QualificationPlanReport_Dialog.png");
		
		if(descImage != null){
			setTitleImage(resources.createImage(descImage));
		}		
		
		//GroupLayout
		Composite composite = (Composite) super.createDialogArea(parent);
		
		Composite innerGroup = GUIUtils.createGroup(null, composite, 1, GridData.FILL_BOTH);
		
		Group groupPath = GUIUtils.createGroupBox(innerGroup, "Destination", 3, GridData.FILL_HORIZONTAL); 
		{
			GUIUtils.createLabel(null, groupPath, "Path:", SWT.NONE);
			textReportPath = GUIUtils.createText(null, groupPath, "", GridData.FILL_HORIZONTAL);
			buttonBrowseReportPath = GUIUtils.createButton(null, groupPath, "Browse...", SWT.NONE);					
						
			// options comes from the superclass and carries the values saved by the last
			// okPressed.
			textReportPath.setText(options.getDocumentPath());
		}
		Group groupSH = GUIUtils.createGroupBox(innerGroup, "Stakeholders", 3, GridData.FILL_HORIZONTAL);
		{
			GUIUtils.createLabel(null, groupSH, "Roles:", SWT.NONE);
			// This initial text is overwritten on the next line by the stored stakeholder string.
			textStakeHolders  = GUIUtils.createText(null, groupSH, "Validas, Verifier, V&V Manager", GridData.FILL_HORIZONTAL);
			buttonSelectStakeHolders = GUIUtils.createButton(null, groupSH, "Select...", SWT.NONE);					
			
			textStakeHolders.setText(options.getStakeHolders());
		}
		

		
		Group groupOptions = GUIUtils.createGroupBox(innerGroup, "Options", 2, GridData.FILL_BOTH);		
		{					
			Composite leftOptions = GUIUtils.createGroup(null, groupOptions, 1, GridData.FILL_HORIZONTAL);
			
			checkBoxOpenReportAfterGeneration = GUIUtils.createCheckBox(null, leftOptions, "Open report after generation", GridData.FILL_HORIZONTAL);
			checkBoxOpenReportAfterGeneration.setSelection(options.isOpenReportAfterGeneration());
		}		
		{
			// Spans both columns of the Options group so the template row gets its own full-width
			// line.
			Composite templatePath = GUIUtils.createGroup(null, groupOptions, 3, GridData.FILL_HORIZONTAL);
			((GridData)templatePath.getLayoutData()).horizontalSpan = 2;
			{
				Label templateLabel = GUIUtils.createLabel(null, templatePath, "Template:", SWT.NONE);	
				templateLabel.setToolTipText("Optional additional template to further customize the report; leave empty for default behaviour");
				
				// Defaults to the bundled Offer_ManualPart.docm; if the lookup throws, the stack
				// trace is printed and the field starts empty.
				String defaultPath = "";
				try {
					File f = ContributionManager.getBundleTemplateDirFile("de.mivivan.spm.pmt.report.offer", "Templates");
					File fTemplate = ContributionManager.getTemplate(f, "Offer_ManualPart.docm");
					defaultPath = fTemplate.toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				textTemplatePath = GUIUtils.createText(null, templatePath, defaultPath, GridData.FILL_HORIZONTAL);
				buttonBrowseTemplatePath = GUIUtils.createButton(null, templatePath, "Browse...", SWT.NONE);					
				
				// A stored template is shown only if "tqp" or "TQP" occurs after index 0. For
				// example "C:\tqp\x.docm" gives index 3 and is shown, but "tqp.docm" gives 0, so
				// options is reset to the default path.
				if((options.getTemplateFilePath() != null) && (!options.getTemplateFilePath().trim().equals(""))){
					String sPath = options.getTemplateFilePath(); 
					if((sPath.indexOf("tqp") > 0) || (sPath.indexOf("TQP") > 0)){
						textTemplatePath.setText(sPath);
					}
					else{
						options.setTemplateFilePath(defaultPath);
					}
						
				}
			}
		}		
		
		// Listeners are wired before the first validate, so errors show before any input.
		fillListener();
		validate();
		
		
		return composite;
	}
	
	/** {@inheritDoc} */
	@Override
	protected void okPressed() {
		// Widget values are copied into options and saved before the model variables are set.
		options.setDocumentPath(textReportPath.getText());
		options.setOpenReportAfterGeneration(checkBoxOpenReportAfterGeneration.getSelection());
		
		options.setTemplateFilePath(textTemplatePath.getText());
		options.setStakeHolders(textStakeHolders.getText());
		
		options.setReportName("Offer");
		
		options.save();	
		
		//Offer Generator
		super.setMyVars(selected);
		
		String sPath = "<Path to Model>";
		URI uri = selected.eResource().getURI();
		// A workspace URI such as platform:/resource/proj/model.xmi maps to the file's absolute
		// location on disk; file URIs go through toFileString, and any other URI keeps the
		// placeholder.
		if(uri.isPlatformResource()){
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			// Passing true to toPlatformString decodes escapes, so "%20" in the URI becomes a
			// space in the workspace path.
			IFile file = root.getFile(new Path(uri.toPlatformString(true)));
			sPath = new File(file.getLocationURI()).getAbsolutePath();			
		}
		else if (uri.isFile()){
			sPath = uri.toFileString();
		}		
		// Added before handing over to super.okPressed.
		super.addVariableToOptions("Model_Path", sPath);
		
		super.okPressed();		
		
	}
	
	
	/**
	 * Only a ProcessModule selection fills lSHAll; any other object leaves it empty and pmSelected
	 * null.
	 */
	public OfferDialog(Shell parentShell, EObject object) {
		super(parentShell);
		
		selected		 = object;
		
		//If necessary a subclass from ModuleMEM too
		if(object instanceof ProcessModule){
			pmSelected = (ProcessModule)selected;			
			lSHAll.addAll(HierarchyModel.getAllStakeHolders(pmSelected));
		}
		else{
			pmSelected = null;
		}	
	}
	
	/**
	 * The OK button exists only after the button bar is created, so validate runs again here to
	 * set its enabled state.
	 */
	protected Control createButtonBar(Composite parent) {
		Control c = super.createButtonBar(parent);
		validate();
		return c;
	}
	
	// »»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»
	// :: Browse Button and IO
	// »»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»»
	private void fillListener() {
		// Browse Destination Button
		buttonBrowseReportPath.addSelectionListener(new SelectionListener() {
			// Default selection, such as pressing Enter, behaves like a click.
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {   
				// List of possible file extensions and their descriptions
				final String[] filters   = { "Word Document with Macros (*.docm)", "Word Document (*.docx)"};
				final String[] extensions = { "*.docm", "*.docx"};
				
				// SWT.SAVE lets the user name a file that does not exist yet.
				FileDialog dlg = new FileDialog(Display.getCurrent().getActiveShell(), SWT.SAVE);				
				
				String defaultPath = "";
				// The dialog opens in the folder of the current path; "C:\out\Offer.docx" gives
				// "C:\out", while a bare "Offer.docx" has no parent, so the filter path stays
				// empty.
				File defaultFile = new File(textReportPath.getText());
				if(defaultFile.getParentFile() != null){
					defaultPath = defaultFile.getParent();
				}
				 
				dlg.setFilterNames (filters);
				dlg.setFilterExtensions( extensions );
				dlg.setFilterPath(defaultPath);				

				String fileName = dlg.open();
				
				// A null result means cancel, which leaves the text unchanged.
				if (fileName != null) {
					textReportPath.setText( fileName );
				}
				validate();
			}			
		});		
		
		// Browse Template Button
		buttonBrowseTemplatePath.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {   
				// List of possible file extensions and their descriptions
				final String[] filters   = { "Word Document with Macros (*.docm)", "Word Document (*.docx)"};
				final String[] extensions = { "*.docm", "*.docx"};
				
				// SWT.OPEN, because a template has to be an existing file.
				FileDialog dlg = new FileDialog(Display.getCurrent().getActiveShell(), SWT.OPEN);				
				
				String defaultPath = "";
				File defaultFile = new File(textTemplatePath.getText());
				if(defaultFile.getParentFile() != null){
					defaultPath = defaultFile.getParent();
				}
				 
				dlg.setFilterNames (filters);
				dlg.setFilterExtensions( extensions );
				dlg.setFilterPath(defaultPath);
				
				String fileName = dlg.open();
				
				if (fileName != null) {
					textTemplatePath.setText( fileName );
				}
				validate();
			}
			
		});
		
		// Browse StakeHolder Button
		buttonSelectStakeHolders.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {   

				//Gather all roles
				{	
					// Roles are gathered again from the model on each click, so later model
					// changes are picked up.
					lSHAll.clear();
					lSHAll.addAll(HierarchyModel.getAllStakeHolders(pmSelected));
				}
				
				// Preselection uses three fixed, case-sensitive names and ignores what the text
				// field currently holds.
				lSHSelected.clear();
				for(StakeHolder s: lSHAll){
					if (s.getName().equals("Validas")){
						lSHSelected.add(s);
					}
					if (s.getName().equals("Verifier")){
						lSHSelected.add(s);
					}
					if (s.getName().equals("V&V Manager")){
						lSHSelected.add(s);
					}
						
				}
				
				// Sorting happens after preselection; the selected list holds the same objects, so
				// the order does not affect which roles are checked.
				Collections.sort(lSHAll, new StakeHolderUtils.StakeHolderCompartor());

									
			
				// The label provider shows each role's name, or "Unnamed Stake Holder" for a null
				// or empty name; it has no images and no listeners.
				ListSelectionDialog dialog = new ListSelectionDialog(Display.getCurrent().getActiveShell(), 
																		lSHAll,

																		new ArrayContentProvider(),
												          
																		new ILabelProvider() {

																			@Override
																			public void addListener( ILabelProviderListener listener) {
																				
																			}
				
																			@Override
																			public void dispose() {
																				
																			}
				
																			@Override
																			public boolean isLabelProperty( Object element, String property) {
																				return false;
																			}
				
																			@Override
																			public void removeListener( ILabelProviderListener listener) {
				
																			}
				
																			@Override
																			public Image getImage(Object element) {
																				return null;
																			}
				
																			@Override
																			public String getText( Object object) {
																				String label = ((StakeHolder)object).getName();
																				return ((label != null) && (label.length() != 0)) ? label : "Unnamed Stake Holder";
																			}
																		},
	
																		"Select the role to offer:");
				
				dialog.setTitle("Offer Generator: Role Selection Dialog");
				dialog.setInitialElementSelections(lSHSelected);
				dialog.setHelpAvailable(false);
	
				// Only OK replaces the selection; on cancel the previous list and text remain.
				// setText fires the modify listener, which parses the new text back into
				// lSHSelected.
				if (dialog.open() == IDialogConstants.OK_ID) {
					Object[] result = dialog.getResult();
					lSHSelected.clear();
					for (int i = 0; i < result.length; i++) {
						lSHSelected.add((StakeHolder) result[i]);
					}
		
					String sNewText = StakeHolderUtils.toStringStakeHolders(lSHSelected); 
					
					textStakeHolders.setText(sNewText);
				}	
				
				validate();				
				
			}
		});		
		
		// Every change of the text, typed, pasted or cut from the menu, is checked.
		ModifyListener validateListener = e -> validate();
		textReportPath.addModifyListener(validateListener);
		textTemplatePath.addModifyListener(validateListener);
		textStakeHolders.addModifyListener(validateListener);
	}	
	

	/**
	 * Path errors are checked first and the stakeholder check runs last, so a stakeholder error
	 * replaces a path error on screen. OK is enabled only when both messages are null.
	 */
	protected void validate() {
		String errorMessage = null;
		String sSHMessage = null;
		
		// Validate Output Document File Path
		File reportFile = new File(textReportPath.getText());
		// Examples: "" is "not set", "Offer.docx" has no parent and is "not valid", and
		// "C:\out\Offer.pdf" fails the extension check.
		if( (textReportPath.getText().trim().isEmpty())) {
			errorMessage = "Document path is not set";
		}
		else if (reportFile.getParentFile() == null){
			errorMessage = "Document path is not valid";
		}
		else if ((!textReportPath.getText().trim().endsWith(".docx"))
			&& (!textReportPath.getText().trim().endsWith(".docm"))){
			errorMessage = "File extension of document path must be .docx/.docm";
		}
		
		// Validate Optional Template Path, if set
		if(!textTemplatePath.getText().equals("")) {
			File templateFile = new File(textTemplatePath.getText());
			// A missing file gets a hint naming the bundled template, or "Try without template:"
			// if the lookup throws.
			if (!templateFile.exists()){
				String sTry = "";
				try {
					File f = ContributionManager.getBundleTemplateDirFile("de.mivivan.spm.pmt.report.offer", "Templates");
					File fTemplate = ContributionManager.getTemplate(f, "Offer_ManualPart.docm");
					sTry = "Try: " + fTemplate.toString();
				} catch (Exception e) {
					sTry = "Try without template:";
				}
				errorMessage = "Template path is not valid. " + sTry;
			}
			// The extension check runs after the existence check, so for a missing "x.txt" the
			// extension message wins.
			if ((!textTemplatePath.getText().trim().endsWith(".docx"))
				&&(!textTemplatePath.getText().trim().endsWith(".docm"))){
				errorMessage = "File extension of template path must be .docx/.docm";
			}
		}	
		setErrorMessage(errorMessage);
		
		if(this.textStakeHolders.getText().equals("")){
			sSHMessage = "No stakeholder set";
			setErrorMessage(sSHMessage);			
		}
		else{
			String sSHText = this.textStakeHolders.getText();
			try{
				// The text is parsed against a set copy of all roles, and the result replaces
				// lSHSelected. A failure arrives as an exception whose message is shown with the
				// module name, as in "... in 'Module'".
				lSHSelected = StakeHolderUtils.parseStakeHolders(sSHText, new HashSet<StakeHolder>(this.lSHAll));
				// On success the message is cleared only if there was no path error, so a path
				// error set above stays visible.
				if(errorMessage == null){
					setErrorMessage(errorMessage);	
				}
				
			}
			catch(Exception ex){
				sSHMessage = ex.getMessage() + ((pmSelected != null) ? " in '" + pmSelected.getName() + "'" : "");
				setErrorMessage(sSHMessage);
			}		
		}		
		
		
		// getButton returns null until createButtonBar has run.
		if(this.getButton( IDialogConstants.OK_ID ) != null) {
			this.getButton( IDialogConstants.OK_ID ).setEnabled( (errorMessage == null) && (sSHMessage == null) );
		}
	}
	
}
