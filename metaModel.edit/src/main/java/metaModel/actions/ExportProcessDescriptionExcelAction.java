/*
 * Context-menu action that exports the process description parameters of a selected Process or
 * ProcessModule to an .xls file through ProcessUtils and ExcelInterface. selectionChanged stores
 * the object and enables the action. setActivePart supplies the part whose window and shell host
 * the dialogs. run prompts for a file, writes the exported map and offers to open it with
 * openFile. The last directory is held in a static field shared by all instances, and any failure
 * shows an error dialog.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.ProcessUtils;
import de.mivivan.sfs.excelinterface.ExcelInterface;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import metaModel.referenceProcess.ProcessModule;
import metaModel.suptertype.Named;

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

/**
 * Action-Class to export the process description parameters of a process or process module to Excel
 */
public class ExportProcessDescriptionExcelAction implements IObjectActionDelegate {
	/**
	 * Held as Named because both Process and ProcessModule objects are assigned to it. run needs
	 * only the object's name and its EClass.
	 */
	private Named selected;

	private IWorkbenchPart targetPart;

	private static String lastDirName = "";

	private static final String[] DIALOG_FILTER_NAMES = {"Excel Spreadsheet (*.xls)"};

	private static final String[] DIALOG_FILTER_EXTENSIONS = {"*.xls"};
	
	private EditingDomain editingDomain;

		public ExportProcessDescriptionExcelAction() {
			super();
		}

		/**
		 * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
		 */
		public void setActivePart(IAction action, IWorkbenchPart targetPart) {
			this.targetPart = targetPart;

			if ( targetPart instanceof IEditingDomainProvider )
				editingDomain = ((IEditingDomainProvider)targetPart).getEditingDomain();
		}

		/**
		 * @see IActionDelegate#run(IAction)
		 */
		public void run(IAction action) {
			// Needs selectionChanged to have left a non-null selection and setActivePart to have
			// run. The action is enabled only in that case.
			IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();
			FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
			dialog.setText("Values Export for selected  " + selected.eClass().getName());
			dialog.setFilterPath(lastDirName);
			String sName = selected.getName() == null ? "" : selected.getName();
			// A null name becomes empty and spaces are removed: "Assembly Line" suggests
			// "AssemblyLine_ProcessDescriptionParameters.xls".
			sName = sName.replaceAll(" ", "");

			dialog.setFileName(sName + "_ProcessDescriptionParameters.xls");
			dialog.setFilterNames(DIALOG_FILTER_NAMES);
			dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
			dialog.setOverwrite(true);
			// A null result means the dialog was cancelled, so nothing is exported and lastDirName
			// is kept.
			if (dialog.open() == null)	return;
			String dest = dialog.getFilterPath();
			String name = dialog.getFileName();
			File fDir = new File(dest, name);

			lastDirName = dialog.getFilterPath();

			try {
				// The map is keyed by strings, each holding a list of string lists, and is written
				// to the absolute target path.
				Map<String, List<List<String>>> map = ProcessUtils.exportToExcel( selected );

				ExcelInterface.writeToExcel(fDir.getAbsolutePath(), map);

				boolean cont = MessageDialog.openQuestion(
						targetPart.getSite().getShell(),
						"Process export finished",
						"Open Export " + new File(dest, name).toString());
				

				
				if ( cont ) {
					// An IOException from starting the viewer is caught below like an export
					// failure, so the user sees the error dialog.
					openFile(new File(dest, name));
				}
			} catch (Exception e) {
				e.printStackTrace();
				String Msg = "cannot export Excel files:" + e.getMessage();

				StringWriter stack = new StringWriter();
				PrintWriter pw = new PrintWriter(stack);
				e.printStackTrace(pw);
				String errorMsg = e.getMessage()+"\n\n"+stack.toString();
				// Each stack frame is preceded by a blank line, and the joined text is carried as
				// the exception of the ERROR status.
				errorMsg = errorMsg.replace("\tat ", "\n\n\tat ");

				ErrorDialog ed = new ErrorDialog(
						targetPart.getSite().getShell(), Msg, "Invalid Excel Sheet or Model", 
						new Status(IStatus.ERROR, "PMT", e.getLocalizedMessage(), new Exception(errorMsg)), 
						IStatus.CANCEL | IStatus.WARNING | IStatus.ERROR | IStatus.INFO);
				ed.open();
			}
		}
		/**
		 * @see IActionDelegate#selectionChanged(IAction, ISelection)
		 */
		public void selectionChanged(IAction action, ISelection selection) {
			if (!(selection instanceof IStructuredSelection)) {
				action.setEnabled(false);
				selected = null;
				return;
			}
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			if (structuredSelection.size() < 1) {
				action.setEnabled(false);
				selected = null;
				return;
			}
			selected = null;
			for (Iterator<?> it = structuredSelection.iterator(); it.hasNext();) {
				Object i = it.next();
				// Fully qualified because the simple name Process would otherwise resolve to
				// java.lang.Process. Later matches overwrite earlier ones, so the last Process or
				// ProcessModule in the selection is exported.
				if ( i instanceof metaModel.referenceProcess.Process  ) selected = (metaModel.referenceProcess.Process ) i;
				if ( i instanceof ProcessModule ) selected = (ProcessModule) i;
			}
			action.setEnabled(selected != null);
		}
		
	      /**
	       * Opens the file with the platform opener, choosing it by os.name: explorer for "win",
	       * open for "mac", and xdg-open otherwise. It returns as soon as the process has started.
	       */
	      public static void openFile(File fileToOpen) throws IOException{
	          
	          String os=System.getProperty("os.name").toLowerCase();
	           
	          if(os.indexOf("win")>=0){ // windows
	              Runtime.getRuntime().exec(new String[] {"explorer", fileToOpen.getAbsolutePath()});
	               
	          }else if(os.indexOf("mac")>=0){ // mac
	              Runtime.getRuntime().exec(new String[] {"open", fileToOpen.getAbsolutePath()});
	               
	          }else{ // linux
	              Runtime.getRuntime().exec(new String[] {"xdg-open", fileToOpen.getAbsolutePath()});
	          }
	      }
		
	}
