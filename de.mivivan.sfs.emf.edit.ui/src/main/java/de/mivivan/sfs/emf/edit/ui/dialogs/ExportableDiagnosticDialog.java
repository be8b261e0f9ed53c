/*
 * Extends the EMF diagnostic dialog with a button that exports the shown diagnostic, through the
 * diagnostician that produced it, to a spreadsheet file picked in a save dialog. The handler opens
 * the chooser at the last directory used, passes the chosen path to
 * DiagnosticExport.exportResults, then either offers to open the file with its system program or
 * shows the returned error status. The export button is added before the inherited buttons.
 */
package de.mivivan.sfs.emf.edit.ui.dialogs;

import de.mivivan.sfs.emf.interchange.DiagnosticExport;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.ui.dialogs.DiagnosticDialog;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Enhanced diagnostic dialog supporting the export of the validation results.
 *
 */
public class ExportableDiagnosticDialog extends DiagnosticDialog {
	
	/**
	 * Kept so the button handler can pass both the validator and its result to the export.
	 */
	private final Diagnostician		diagnostician;
	private final Diagnostic			diagnostic;
	/**
	 * Remember the last used directory.
	 */
	private static String				lastDirName = "";
	/**
	 * Parallel to DIALOG_FILTER_EXTENSIONS: the label at index i describes the pattern at the same
	 * index.
	 */
	private static final String[]		DIALOG_FILTER_NAMES = {
		"Excel Spreadsheet (*.xls)"
	};
	private static final String[]		DIALOG_FILTER_EXTENSIONS = {
		"*.xls"
	};	
	
	public ExportableDiagnosticDialog(Shell parentShell, String dialogTitle,
			String message, Diagnostic diagnostic, int severityMask, Diagnostician diagnostician) {
		super(parentShell, dialogTitle, message, diagnostic, severityMask);
		this.diagnostic = diagnostic;
		this.diagnostician = diagnostician;
	}

	/*
	 * @see DiagnosticDialog#createButtonsForButtonBar(Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Passed true as the default-button flag of createButton.
		Button button = createButton(parent,
				5121, "Export Markers", true);
		button.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				Shell shell = getShell();
				FileDialog dialog = new FileDialog(shell, SWT.SAVE);
				dialog.setText("Validation Result Export");
				// lastDirName is static, so every dialog instance reopens the chooser where the
				// previous export went.
				dialog.setFilterPath(lastDirName);
				dialog.setFilterNames(DIALOG_FILTER_NAMES);
				dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
				// With overwrite set, SWT asks the user to confirm before replacing an existing
				// file.
				dialog.setOverwrite(true);
				dialog.setFileName("Validation.xls");
				 // opens a "Save As" dialog
				String dest = dialog.open();
			  
				// A null result means the user cancelled, so nothing is exported.
				if (dest == null) return;
					
				// The target is rebuilt from the chooser's directory and file name.
				dest = dialog.getFilterPath();
				String name = dialog.getFileName();
				File file = new File(dest, name);
				// Store the selected (or typed) directory for the next time this                                                                
				 // dialog is opened during the current session
				lastDirName = dialog.getFilterPath();
	  		
				String path = file.toString();
				IStatus status = DiagnosticExport.exportResults(diagnostician, diagnostic, path);
				// On success the status message is shown, followed by a blank line and the
				// question.
				if(status.isOK()) {
					StringBuilder sb = new StringBuilder();
					sb.append(status.getMessage()).append('\n').append('\n');
					sb.append("Would you like to open the result?");
					if( MessageDialog.openQuestion(
	                shell,
	                "Validation Result Export Finished",
	                sb.toString()) ) {
						// Opens the exported file with the program the system associates with it.
						Program.launch(path);
					}
				} else {
					ErrorDialog.openError(shell, "Error", "Failed to export validation results", status);
				}
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});

		// Called last so the export button comes before the inherited buttons.
		super.createButtonsForButtonBar(parent);
	}

}
