/*
 * Imports status updates for the selected ProcessModule from an Excel workbook the user picks.
 * Selection events set the target module and enable the action only when there is one. run asks
 * for an .xls or .xlsx file and reads every sheet into a map of row lists. It passes that map and
 * an empty log list to the status utility, which fills the log and returns the update count. The
 * count and the log lines appear in a list dialog; any exception appears with its full stack trace
 * in an error dialog.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.ProcessStatusUtils;
import de.mivivan.sfs.excelinterface.ExcelInterface;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import metaModel.referenceProcess.ProcessModule;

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

public class ImportProjectStatusExcelAction implements
		IObjectActionDelegate {

	
	private ProcessModule selected;
	private IWorkbenchPart targetPart;
	/**
	 * Static, so all instances share the folder of the last chosen file and offer it as the next
	 * dialog's start folder. It is empty at first.
	 */
	private static String lastDirName = "";
	/**
	 * Names and extensions are paired by index, so both arrays must keep the same order and
	 * length.
	 */
	private final static String[] DIALOG_FILTER_NAMES = { "Excel Spreadsheet (*.xls)", "Excel Spreadsheet (*.xlsx)"};
	private final static String[] DIALOG_FILTER_EXTENSIONS = { "*.xls","*.xlsx"};
	private EditingDomain editingDomain;
	
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart= targetPart;
		
		if(targetPart instanceof IEditingDomainProvider) {
			editingDomain = ((IEditingDomainProvider) targetPart).getEditingDomain();
		}
	
	}

	@Override
	public void run(IAction action) {
		// Relies on selectionChanged having set selected, which is non-null whenever the action is
		// enabled.
		IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();
		FileDialog dialog = new FileDialog(window.getShell(), SWT.OPEN);
		dialog.setText("Status Import for selected ProcessModule:"+selected.getName());
        dialog.setFilterPath(lastDirName);
        dialog.setFilterNames(DIALOG_FILTER_NAMES);
        dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
        if (dialog.open() == null) {
            //no file selected
            return;
        }
		String Dest = dialog.getFilterPath();
		String Name = dialog.getFileName();
		// Builds the full path from the folder and file name the dialog reports. For example,
		// folder C:\data and name status.xlsx give C:\data\status.xlsx.
		File fDir = new File(Dest,Name);
		
		lastDirName = dialog.getFilterPath();
		
		try{
			
			Map<String,List<List<String>>> neu = ExcelInterface.readFromExcel(fDir.toString());
			List<String> logs = new LinkedList<String>();
			// The call fills logs with its messages and returns the number of updates, which goes
			// into the summary line.
			int iResult = ProcessStatusUtils.importStatusFromExcel(selected, neu, logs);
			MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(),SWT.NONE);
			resultDialog.setMessage("Successfully imported " +iResult+" updates from "+fDir.getName());
			resultDialog.setInput(logs);
			resultDialog.open();
		
		}catch(Exception e){
			
			e.printStackTrace();
			String Msg = "cannot import Excel files:"+e.getMessage();
			final Writer stack = new StringWriter();
            final PrintWriter pw = new PrintWriter(stack);
            e.printStackTrace(pw);
 
            String errorMsg = e.getMessage()+"\n\n"+stack.toString();
            
            // Puts line breaks before the "\tat " that starts each stack frame, so stack frames start on
            // separate lines in the details area.
            errorMsg = errorMsg.replace("\tat ", "\n\n\tat ");
			
            // The formatted trace becomes the message of a new exception wrapped in the ERROR
            // status, so the dialog can offer it as details.
            IStatus current = new Status (IStatus.ERROR, "PMT", e.getLocalizedMessage(), new Exception(errorMsg));
				// The mask includes ERROR, so the status built above passes the dialog's severity
				// filter and is shown.
				final ErrorDialog ed = new ErrorDialog(targetPart.getSite().getShell(),Msg,"Invalid Excel Sheet or Model",current,IStatus.INFO | IStatus.WARNING | IStatus.ERROR | IStatus.CANCEL);
				ed.open();
			
		}
	
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if( ! (selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			selected = null;
			return;
		}
		
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		if(structuredSelection.size() < 1) {
			action.setEnabled(false);
			selected = null;
			return;
		} 
		
		
		// Cleared before the scan so a previous module does not survive. When several
		// ProcessModules are selected, the last in iteration order wins, and other elements are
		// ignored.
		selected = null;
		Iterator<?> it = ((IStructuredSelection) selection).iterator();
		while(it.hasNext()) {
			Object i = it.next();
			if(i instanceof ProcessModule){
				selected = (ProcessModule) i;
			}
		}
		
		action.setEnabled(selected != null);

	}

	
}
