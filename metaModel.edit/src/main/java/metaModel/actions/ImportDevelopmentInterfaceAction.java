/*
 * Imports a development interface from an Excel workbook into the selected ProcessModule.
 * selectionChanged keeps the last ProcessModule in the selection and enables the action only if
 * there is one. run lets the user pick an .xls or .xlsx file and reads it with
 * ExcelInterface.readFromExcel into a map from string keys to lists of string rows. It passes that
 * map with a log list to DevelopmentInterface.importDIAFromExcel. The returned count and the log
 * entries are shown in a list dialog, and any exception opens an error dialog with the stack trace
 * instead.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.DevelopmentInterface;
import de.mivivan.sfs.excelinterface.ExcelInterface;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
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

public class ImportDevelopmentInterfaceAction implements IObjectActionDelegate{
	/**
	 * The last ProcessModule of the latest selection, or null when there is none.
	 */
	private ProcessModule selected;
	private IWorkbenchPart targetPart;
	// Remember folder selection of other Imports
	private static String lastDirName="";
	
	// the dialog filters
		private static final String[] DIALOG_FILTER_NAMES =
			new String[] {"Excel Spreadsheet (*.xls)",
				"Excel Spreadsheet (*.xlsx)"
			};
		/**
		 * Each extension matches the filter name at the same position.
		 */
		private static final String[] DIALOG_FILTER_EXTENSIONS =
			new String[] {"*.xls",
				"*.xlsx"
			};
		private EditingDomain editingDomain;
		
	public ImportDevelopmentInterfaceAction() {
	
	}
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart=targetPart;	
		if (targetPart instanceof IEditingDomainProvider){
			editingDomain=((IEditingDomainProvider)targetPart).getEditingDomain();
		}
	}

	@Override
	public void run(IAction action) {
		IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();
		FileDialog dialog = new FileDialog(window.getShell(),SWT.OPEN);	
		dialog.setText("Development Interface Import for selected ProcessModule:"+selected.getName());
		// The static path starts as an empty string and later holds the folder of the last chosen
		// file.
		dialog.setFilterPath(lastDirName);
		dialog.setFilterNames(DIALOG_FILTER_NAMES);
		dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
		if (dialog.open()==null)
			return;
		else {
			String dest = dialog.getFilterPath();
			String name = dialog.getFileName();
			// The file path is rebuilt from the dialog's folder and file name, not from the value
			// returned by open.
			File fDir = new File(dest, name);
			lastDirName= dialog.getFilterPath();
			// import Excel
			Map<String,List<List<String>>> neu;
			try {
				neu = ExcelInterface.readFromExcel(fDir.toString());
				List<String> logs= new LinkedList<String>();
				// The returned number is reported as the count of imported interfaces.
				int iResult=DevelopmentInterface.importDIAFromExcel(selected, neu,logs);
				MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(),SWT.NONE);
				resultDialog.setMessage("Successfully imported "+iResult + " interface from "+fDir.getName());
				resultDialog.setInput(logs);
				resultDialog.open();
			} catch (Exception e) {
				e.printStackTrace();
				String Msg="cannot import Excel files:"+e.getMessage();
				StringWriter stack = new StringWriter();
			    PrintWriter pw =new PrintWriter(stack);
			    e.printStackTrace(pw);
				// The detail text is the exception message followed by the full stack trace. It is
				// wrapped in a new exception so the error dialog can show it as details.
				String errorMsg=e.getMessage()+"\n\n"+ stack.toString();
				// Insert Linebreaks into error message
				errorMsg=errorMsg.replace("\tat ", "\n\n\tat ");
				ErrorDialog ed= new ErrorDialog(targetPart.getSite().getShell(), 
						Msg, "Invalid Excel Sheet or Model", 
						new Status(IStatus.ERROR, "PMT", e.getLocalizedMessage(), 
								new Exception(errorMsg)), IStatus.INFO|IStatus.WARNING|IStatus.ERROR|IStatus.CANCEL);
				ed.open();
			}
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			this.selected=null;
			return;
		}
		
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		if (structuredSelection.size()<1){
			action.setEnabled(false);
			this.selected=null;
			return;
		}
		// selected is reset before the scan, so a selection without a ProcessModule disables the
		// action. With several ProcessModules, the last one wins.
		selected=null;
		Iterator<?> it = structuredSelection.iterator();
		while (it.hasNext()) {
			Object i = it.next();
			if (i instanceof ProcessModule) {
				this.selected =  (ProcessModule) i;
			}
		}
		
		action.setEnabled(selected!=null);
	}

}
