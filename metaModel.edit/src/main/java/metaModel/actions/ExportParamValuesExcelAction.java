/*
 * Context-menu action that exports the values of a selected Named object or Binding to an .xls
 * file through BindingUtils and ExcelInterface. selectionChanged stores the object and enables the
 * action. setActivePart supplies the part that hosts the dialogs. run asks for a file, writes the
 * exported map and offers to open it with openFile. The chosen directory is kept in a static field
 * shared by all instances.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.BindingUtils;
import de.mivivan.sfs.excelinterface.ExcelInterface;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import metaModel.suptertype.Named;
import metaModel.terms.Binding;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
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
 * Action-Class to export parameter values of an object to Excel (Attributes of the Object)
 */
public class ExportParamValuesExcelAction implements IObjectActionDelegate {
	/**
	 * Typed as EObject because the selection may be either a Named object or a Binding.
	 */
	private EObject selected;

	private IWorkbenchPart targetPart;

	private static String lastDirName = "";

	private static final String[] DIALOG_FILTER_NAMES = {"Excel Spreadsheet (*.xls)"};

	private static final String[] DIALOG_FILTER_EXTENSIONS = {"*.xls"};
	
	private EditingDomain editingDomain;

		public ExportParamValuesExcelAction() {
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
			IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();
			FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
			dialog.setText("Values Export for selected  " + selected.eClass().getName());
			dialog.setFilterPath(lastDirName);
			// A Named object gives its own name. A Binding gives its parameter's name only when
			// both the parameter and its name are present; otherwise this part of the file name
			// stays empty.
			String sName = "";
			if ( selected instanceof Named ) {
				sName = ((Named) selected).getName();
			} else if ( selected instanceof Binding && ((Binding)selected).getParameter() != null && ((Binding)selected).getParameter().getName() != null ) {
				sName = ((Binding)selected).getParameter().getName();
			}

			// Spaces are kept here. For example, an object whose EClass is named Binding, with
			// parameter "speed", suggests "Parm_Binding_speed.xls".
			dialog.setFileName("Parm_" + selected.eClass().getName() +  "_" + sName + ".xls");
			dialog.setFilterNames(DIALOG_FILTER_NAMES);
			dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
			dialog.setOverwrite(true);
			// Cancelling returns before anything is written or remembered.
			if (dialog.open() == null)	return;
			String dest = dialog.getFilterPath();
			String name = dialog.getFileName();
			File fDir = new File(dest, name);

			lastDirName = dialog.getFilterPath();
			if ( fDir.exists() ) {
				boolean overwrite = true;
				String m = "Overwrite existing file " + fDir + "?";
				if ( !overwrite ) return;
			}

			try {
				Map<String, List<List<String>>> map = BindingUtils.exportToExcel( selected );

				// The file is written before the question dialog appears, so answering no still
				// leaves the export on disk.
				ExcelInterface.writeToExcel(fDir.getAbsolutePath(), map);

				boolean cont = MessageDialog.openQuestion(
						targetPart.getSite().getShell(),
						"Parameter export finished",
						"Open Export " + new File(dest, name).toString());


				if ( cont ) {
					openFile(new File(dest, name));
				}
			} catch (Exception e) {
				// Failures from exporting, writing or openFile all end here. The dialog's mask
				// includes every severity, so the ERROR status passes its filter.
				e.printStackTrace();
				String Msg = "cannot import Excel files:" + e.getMessage();

				StringWriter stack = new StringWriter();
				PrintWriter pw = new PrintWriter(stack);
				e.printStackTrace(pw);
				String errorMsg = e.getMessage()+"\n\n"+stack.toString();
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
			// The last Named or Binding element in the selection is kept. An element matching both
			// checks is stored twice, as the same object.
			for (Iterator<?> it = structuredSelection.iterator(); it.hasNext();) {
				Object i = it.next();
				if ( i instanceof Named ) selected = (Named) i;
				if ( i instanceof Binding ) selected = (Binding) i;
			}
			action.setEnabled(selected != null);
		}
		
	      /**
	       * Picks the command by a substring match on the lowercased os.name: "win" selects
	       * explorer, "mac" selects open, and anything else selects xdg-open. For example,
	       * "Windows 10" becomes "windows 10", which contains "win". The array form of exec passes
	       * the path as a single argument, so spaces in the path need no quoting. Failures to
	       * start the process surface as an IOException.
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
