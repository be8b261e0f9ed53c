/*
 * Exports a compliance overview of one selected ProcessModule to an .xls file. selectionChanged
 * picks the last ProcessModule in a structured selection and enables the action only when one is
 * found, and setActivePart stores the part whose window and shell host the dialogs. run asks for a
 * target with a save dialog preset from the module's name, has ComplianceOverview build the tables
 * and their order, writes them through ExcelInterface, and then offers to open the file with
 * ExportDevelopmentInterfaceAction.openFile. An exception from building, writing or opening ends
 * in an error dialog that carries the full stack trace.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.ComplianceOverview;
import de.mivivan.sfs.excelinterface.ExcelInterface;

import java.io.File;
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

public class ExportComplianceOverview implements IObjectActionDelegate {

	/**
	 * run dereferences this without a check, relying on selectionChanged to enable the action only
	 * while it is set.
	 */
	private ProcessModule selected;
	private IWorkbenchPart targetPart;
	/**
	 * Static, so it is shared by every instance: the folder of the last confirmed save, used as
	 * the starting folder of the next dialog; it starts empty.
	 */
	private static String lastDirName = "";
	private static final String[] DIALOG_FILTER_NAMES = { "Excel Spreadsheet (*.xls)" };
	private static final String[] DIALOG_FILTER_EXTENSIONS = { "*.xls" };
	private EditingDomain editingDomain;

	public ExportComplianceOverview() {
		super();
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
		if (targetPart instanceof IEditingDomainProvider) {
			editingDomain = ((IEditingDomainProvider) targetPart).getEditingDomain();
		}
	}

	/**
	 * A null name becomes an empty string so the default file name can still be built from it.
	 */
	private static String getName(Named n) {
		if (n.getName() == null)
			return "";
		return n.getName();
	}

	@Override
	public void run(IAction action) {

		// get File name
		IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();
		FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
		dialog.setText("Compliance Overview for selected  " + selected.eClass().getName());
		dialog.setFilterPath(lastDirName);
		String sName = getName(selected);
		// Spaces are removed: a module named "Main Module" suggests MainModule_CR.xls.
		sName = sName.replaceAll(" ", "");
		dialog.setFileName(sName + "_CR" + ".xls");
		dialog.setFilterNames(DIALOG_FILTER_NAMES);
		dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
		// With overwrite enabled the dialog asks for confirmation before an existing file is
		// chosen.
		dialog.setOverwrite(true);
		// open dialog
		if (dialog.open() == null) {
			// A null result means the dialog was cancelled, so nothing is exported and lastDirName
			// keeps its old value.
			return;
		}
		// The target is rebuilt from the chosen folder and file name instead of taking the
		// dialog's return value.
		String dest = dialog.getFilterPath();
		String name = dialog.getFileName();
		File fDir = new File(dest, name);
		lastDirName = dialog.getFilterPath();

		try {
			List<String> lOrder = ComplianceOverview.getTableOrder();
			Map<String, List<List<String>>> map = ComplianceOverview.exportToExcel(selected);
			// The table order comes from getTableOrder; the map from exportToExcel holds, for each
			// string key, a list of string lists.
			ExcelInterface.writeToExcel(fDir.getAbsolutePath(), map, false, lOrder);
			boolean cont = MessageDialog.openQuestion(targetPart.getSite().getShell(), "Compliance Overview export finished",
					"Open Export " + new File(dest, name).toString());
			// openFile runs only on a yes answer; its IOException is caught by the same handler as
			// export errors.
			if (cont == true)
				ExportDevelopmentInterfaceAction.openFile(new File(dest, name));

		} catch (Exception e) {
			e.printStackTrace();
			// Msg becomes the dialog title, and the fixed text below it becomes the dialog
			// message.
			String Msg = "cannot export Excel files:" + e.getMessage() + "";
			StringWriter stack = new StringWriter();
			PrintWriter pw = new PrintWriter(stack);
			e.printStackTrace(pw);
			String errorMsg = e.getMessage() + "\n\n" + stack.toString();
			// Every stack frame line gets blank lines before it.
			errorMsg = errorMsg.replace("\tat ", "\n\n\tat ");
			// The mask covers all four severities, so this ERROR status is always shown, with the
			// stack-trace text of the wrapped exception as its details.
			ErrorDialog ed = new ErrorDialog(targetPart.getSite().getShell(), Msg, "Invalid Excel Sheet or Model", new Status(
					IStatus.ERROR, "PMT", e.getLocalizedMessage(), new Exception(errorMsg)),
					IStatus.INFO | IStatus.WARNING | IStatus.ERROR | IStatus.CANCEL);
			ed.open();
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// enable menu if a process module is selected
		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			selected = null;
		} else {

			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			// An empty selection disables the action and clears the module so a later run cannot
			// export a stale one.
			if (structuredSelection.size() < 1) {
				action.setEnabled(false);
				selected = null;
				return;
			}
			selected = null;
			// With several modules selected the loop keeps the last one; entries of other types
			// are ignored.
			for (Iterator<?> it = structuredSelection.iterator(); it.hasNext();) {
				Object i = it.next();
				if (i instanceof ProcessModule)
					selected = (ProcessModule) i;
			}

			action.setEnabled(selected != null);

		}

	}

}
