/*
 * Exports the status of one selected process module to an Excel .xls file and optionally opens it.
 * selectionChanged keeps the last ProcessModule found in the selection and enables the action only
 * when one exists. run asks for a target file, turns the module into a map of string tables
 * through ProcessStatusUtils, writes it with ExcelInterface, then offers to open it with the
 * platform's default program through openFile. A failure in any of these steps ends in one error
 * dialog showing the stack trace.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.ProcessStatusUtils;
import de.mivivan.sfs.excelinterface.ExcelInterface;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import metaModel.referenceProcess.ProcessModule;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

public class ExportProcessStatusExcelAction implements IObjectActionDelegate {
	/**
	 * Holds at most one module; with several modules selected, the last one in iteration order
	 * wins.
	 */
	private ProcessModule selected;
	private IWorkbenchPart targetPart;
	/**
	 * Static, so the last chosen folder is shared by all instances and offered as the next start
	 * folder.
	 */
	private static String lastDirName="";
	private final static String[] DIALOG_FILTER_NAMES = { "Excel Spreadsheet (*.xls)"};
	private final static String[] DIALOG_FILTER_EXTENSIONS = {"*.xls" };
	private EditingDomain editingDomain; 
	public ExportProcessStatusExcelAction() {
		super();
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
		if (targetPart instanceof IEditingDomainProvider) {
			IEditingDomainProvider iep = (IEditingDomainProvider)targetPart;
			this.editingDomain = iep.getEditingDomain();
		}
	}

	@Override
	public void run(IAction action) {
		IWorkbenchWindow window = this.targetPart.getSite().getWorkbenchWindow();
		FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
		dialog.setText("Status Export for selected  " + this.selected.eClass().getName());
		dialog.setFilterPath(lastDirName);

		String sName = this.selected.getName();
		// Spaces are removed, e.g. "Design Review" gives "DesignReview_Status.xls"; a null name
		// gives "_Status.xls".
		sName = sName == null ? "" : sName.replaceAll(" ", "");
		dialog.setFileName(sName + "_Status.xls");

		dialog.setFilterNames(DIALOG_FILTER_NAMES);
		dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
		dialog.setOverwrite(true);

		// Cancelling the dialog returns null and ends the action without writing.
		if (dialog.open() == null) {return;}
		String dest = dialog.getFilterPath();
		String name = dialog.getFileName();
		File fDir =  new File(dest, name );
		
		lastDirName = dialog.getFilterPath();
		try{
			 Map<String, List<List<String>>> map =
				 ProcessStatusUtils.exportToExcel(this.selected);

			 // Any failure in building or writing the workbook is caught below and shown in the
			 // error dialog.
			 ExcelInterface.writeToExcel(fDir.getAbsolutePath(), map);

			 // openQuestion returns true only when the user confirms, so the file is opened only
			 // on request.
			 boolean cont = MessageDialog.openQuestion(this.targetPart.getSite().getShell(), "Status export finished","Open Export "+new File(dest, name ).toString());
				if(cont) {
					openFile(new File(dest, name ));
			 }
		}
		catch(Exception e){
			e.printStackTrace();
			String Msg = "cannot export Excel files:"+ e.getMessage();
			StringWriter stack = new StringWriter();
			PrintWriter pw = new PrintWriter(stack);
			e.printStackTrace(pw);
			String errorMsg =e.getMessage() +"\n\n"+ stack.toString();
			// A blank line goes before each stack frame to space out the trace in the dialog.
			errorMsg = errorMsg.replace("\tat ", "\n\n\tat ");
			ErrorDialog ed = new ErrorDialog(this.targetPart.getSite().getShell(),
					Msg, "Invalid Excel Sheet or Model", new Status(IStatus.ERROR, "PMT", e.getLocalizedMessage(), new Exception(errorMsg)),
					IStatus.INFO | IStatus.WARNING | IStatus.ERROR | IStatus.CANCEL);
			ed.open();
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			this.selected = null;
			return;
		}

		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		
		if (structuredSelection.size() < 1) {
			action.setEnabled(false);
			this.selected=null;
			return;
		}
		// Cleared first so a selection without modules leaves the action disabled.
		this.selected=null;

		Object i;
		for (Iterator<?> it = structuredSelection.iterator(); it.hasNext();) {
			i = it.next();

			if (i instanceof ProcessModule) {
				this.selected = (ProcessModule)i;
			}
			
		}
		
		
		action.setEnabled(this.selected!=null);
	}
	
	public static void openFile(File fileToOpen) throws IOException{
		 // The program is chosen by substring of the lower-cased os.name: "Windows 10" uses
		 // explorer, "Mac OS X" uses open, anything else uses xdg-open.
		 String os = System.getProperty("os.name").toLowerCase();
		  if (os.indexOf("win") >= 0) {

		    // The path is its own array element, so spaces in it are not split; exec does not wait
		    // for the process, and a missing command raises an IOException that run reports.
		    Runtime.getRuntime().exec(new String[] {"explorer", fileToOpen.getAbsolutePath()});

		  } else if (os.indexOf("mac") >= 0) {

		    Runtime.getRuntime().exec(new String[] {"open", fileToOpen.getAbsolutePath()});

		  } else {
		    Runtime.getRuntime().exec(new String[] {"xdg-open", fileToOpen.getAbsolutePath()});
		  }
	}
		  
}
