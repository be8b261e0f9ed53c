/*
 * Imports parameter values from an Excel workbook (.xls or .xlsx) into the model element picked in
 * the workbench. selectionChanged stores the last Named or Binding in the selection and enables
 * the action only when one was found. run opens a file dialog and reads the workbook into a map
 * from string keys to lists of string lists. It hands that map to BindingUtils.generateBinding and
 * then runs type inference from the nearest Named container. Log lines from both calls are shown
 * in a result list. Any exception is shown in an error dialog that includes the full stack trace.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.BindingUtils;
import de.mivivan.pmt.utils.TypeChecker;
import de.mivivan.sfs.excelinterface.ExcelInterface;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedList;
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
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

public class ImportParamValuesExcelAction implements IObjectActionDelegate {

	/**
	 * Set by selectionChanged; null when the selection holds no Named or Binding, in which case
	 * the action is disabled.
	 */
	private EObject selected;
	private IWorkbenchPart targetPart;

	// The current directory name
	private static String lastDirName = "";

	// The file filter names and extensions:
	private static final String[] DIALOG_FILTER_NAMES = {
			"Excel Spreadsheet (*.xls)", "Excel Spreadsheet (*.xlsx)" };
	private static final String[] DIALOG_FILTER_EXTENSIONS = { "*.xls",
			"*.xlsx" };

	private EditingDomain editingDomain;

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
		if (targetPart instanceof IEditingDomainProvider) {
			editingDomain = ((IEditingDomainProvider) targetPart)
					.getEditingDomain();
		}
	}

	public void run(IAction action) {
		IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();
		FileDialog dialog = new FileDialog(window.getShell(), SWT.OPEN);
		dialog.setText("Values Import for selected  " + selected.eClass().getName());
		dialog.setFilterPath(lastDirName);
		dialog.setFilterNames(DIALOG_FILTER_NAMES);
		dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);

		// The SWT FileDialog returns null when the user cancels, so nothing is read.
		if (dialog.open() == null) {
			return;
		}
		// Get path of selected file
		String dest = dialog.getFilterPath();
		String name = dialog.getFileName();
		File fDir = new File(dest, name);
		// Static, so the next dialog opens in this directory whichever action instance runs it.
		lastDirName = dialog.getFilterPath();

		try {

			Map<String, List<List<String>>> neu = ExcelInterface.readFromExcel(fDir.toString());

			List<String> logs = new LinkedList<String>();

			// The same logs list goes to both generateBinding and the type check below, and then
			// becomes the dialog's input, so messages from both calls appear together; iResult is
			// the count shown as new values.
			int iResult = BindingUtils.generateBinding(selected, neu, logs);
			
			MyListDialog resultDialog = new MyListDialog(
					this.targetPart.getSite().getShell(), 0);
			resultDialog.setMessage("Successfully created " + iResult+ " new values from " + fDir.getName());
			
			//check types
			Named nParent=null;
			// Walks up the containment chain starting at selected itself, so a Named selection is
			// its own parent; a Binding inside a Named gets that Named; nParent stays null if no
			// Named is found up to the root.
			for (EObject eoHelp=selected; (eoHelp!=null) &&(nParent==null);eoHelp=eoHelp.eContainer()){
				if (eoHelp instanceof Named)
				  nParent = (Named)eoHelp;
			}
			
			// Runs after the binding is generated so inference covers the newly created values.
			TypeChecker.inferAllTypesEObject(selected, nParent, logs);
			
			resultDialog.setInput(logs);
			resultDialog.open();
			

		} catch (Exception e) {

			e.printStackTrace();
			String Msg = "cannot import Excel files:" + e.getMessage();
			StringWriter stack = new StringWriter();
			PrintWriter pw = new PrintWriter(stack);
			e.printStackTrace(pw);
			String errorMsg = e.getMessage() + "\n\n" + stack.toString();
			// Every stack frame line ("\tat ") gets blank lines before it.
			errorMsg = errorMsg.replace("\tat ", "\n\n\tat ");
			ErrorDialog ed = new ErrorDialog(this.targetPart.getSite()
					.getShell(), Msg, "Invalid Excel Sheet or Model",

					new Status(IStatus.ERROR, "PMT", e.getLocalizedMessage(),
							new Exception(errorMsg)), IStatus.ERROR
							| IStatus.WARNING | IStatus.INFO | IStatus.CANCEL);

			ed.open();

		}
	}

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

		// Every element is checked and later matches overwrite earlier ones, so with a selection
		// [Named A, Binding B] the action works on B.
		for (Iterator<?> it = structuredSelection.iterator(); it.hasNext();) {
			Object i = it.next();
 
			if (i instanceof Named) {
				selected = (Named) i;
			}
			if (i instanceof Binding) {
				selected = (Binding) i;
			}
		}

		action.setEnabled(selected != null);

	}

}
