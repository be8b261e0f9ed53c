/*
 * Lets the user choose a .pmt file and update the selected Process from it through
 * ImportProcessModuleAction.importPMTModel, then lists the returned lines in a MyListDialog. The
 * workbench calls setActivePart, which stores the part and its editing domain, and
 * selectionChanged, which stores the last Process in the selection and enables the action only
 * when one exists. run reads all three fields, so it depends on those calls having happened first.
 * The last directory is held in a static field, so each new file dialog reopens where the previous
 * one ended. Any failure is shown in an ErrorDialog whose details hold the stack trace.
 */
package metaModel.actions;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

public class UpdateRequirementAction implements IObjectActionDelegate {
    private IWorkbenchPart targetPart;
    /**
     * Static, so it is shared by every instance of the action; it starts empty, and run stores the
     * chosen file's directory here so the next dialog opens in it.
     */
    private static String lastDirName = ""; //$NON-NLS-1$

    /**
     * Parallel to DIALOG_FILTER_EXTENSIONS: the label at index i describes the pattern at the same
     * index.
     */
    private static final String[] DIALOG_FILTER_NAMES = { "Process Model (*.pmt)" }; //$NON-NLS-1$
            
	private static final String[] DIALOG_FILTER_EXTENSIONS = { "*.pmt" }; //$NON-NLS-1$
	
	/**
	 * Written by selectionChanged; null when the current selection holds no Process.
	 */
	private metaModel.referenceProcess.Process selectedTC;
	/**
	 * Handed unchanged to importPMTModel; it stays null if no active part ever provided an editing
	 * domain.
	 */
	private EditingDomain editingDomain;
 
	public UpdateRequirementAction() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#setActivePart(org.eclipse.jface.action.
	 * IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
        // Only parts that provide an editing domain update the field; for any other part, the
        // domain from an earlier part is kept, because nothing clears it.
        if (targetPart instanceof IEditingDomainProvider) {
            editingDomain = ((IEditingDomainProvider)targetPart).getEditingDomain();
        }
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
        IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();
        // SWT.MULTI permits selecting several files, but getFileName below returns only the first
        // selected name, so one file is processed per run.
        FileDialog dialog = new FileDialog(window.getShell(), SWT.OPEN | SWT.MULTI);

        dialog.setText("Requirement Update in  " + selectedTC.getName()); //$NON-NLS-1$
        dialog.setFilterPath(lastDirName);
        dialog.setFilterNames(DIALOG_FILTER_NAMES);
        dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
      

        // Open the File Dialog
        if (dialog.open() == null)
             return;

        // Get the file
        String dest = dialog.getFilterPath();
        String name = dialog.getFileName();

        // Joins the dialog's directory and file name, e.g. "/models" and "a.pmt" give
        // "/models/a.pmt".
        File fDir = new File(dest, name);
        lastDirName = dialog.getFilterPath();
        try{
           // The import returns message lines, which become the content of the result dialog.
           List<String> result = ImportProcessModuleAction.importPMTModel(selectedTC, fDir.toString(), editingDomain);
           
           MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(), SWT.NONE );
           // The count shown is the list size minus one, so one returned line is not counted; e.g.
           // 4 lines show "(3)".
           resultDialog.setMessage("PMT File Requirements Update Finished - Udated Requirement ("+  (result.size() -1 ) +") from " + fDir.toString() );
           resultDialog.setInput(result);
           resultDialog.open();
           
          return;
        } catch (Exception e) {
        	e.printStackTrace();
    		String Msg = "cannot update PMT Files:" + e.getMessage();
			StringWriter stack = new StringWriter();
			PrintWriter pw= new PrintWriter(stack);
			e.printStackTrace(pw);
			// Joins the message, a blank line and the full stack-trace text; it is wrapped in a
			// new Exception so the ErrorDialog can show it in its details area.
			String errorMsg = e.getMessage() + "\n\n" + stack.toString() ;
			// Puts blank lines before every stack frame line ("\tat ") so stack frames appear on
			// separate lines in the details.
			errorMsg =errorMsg.replace("\tat ", "\n\n\tat ");
	    	// The mask admits every severity, so the ERROR status built here is always displayed.
	    	ErrorDialog ed = new ErrorDialog(targetPart.getSite().getShell(),	Msg,
	    													"Invalid Requirement",new Status(IStatus.ERROR, "pmt", e.getLocalizedMessage(),new Exception(errorMsg)), IStatus.OK | IStatus.INFO | IStatus.WARNING | IStatus.ERROR | IStatus.CANCEL );
	    	ed.open();
	  }
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.
	 * action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		
		// Any selection that is not structured disables the action and clears the target, so run
		// never sees an old Process.
		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			selectedTC=null;
			return;
		}
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		
		if (structuredSelection.size() < 1) {
			action.setEnabled(false);
			selectedTC=null;
			return;
		}
			
		// Reset before scanning so that a selection with no Process leaves null. The loop keeps
		// the last Process it finds, e.g. [A, note, B] yields B.
		selectedTC=null;
		for (Iterator<?> it = structuredSelection.iterator(); it.hasNext();) {
			Object i = it.next();
			
			if (i instanceof metaModel.referenceProcess.Process ) {
				selectedTC=(metaModel.referenceProcess.Process)i;
			}
		}
		// The action is enabled exactly when the scan found a Process, which is the value run
		// reads.
		action.setEnabled((selectedTC != null));
	}
	 
	 
	
}
