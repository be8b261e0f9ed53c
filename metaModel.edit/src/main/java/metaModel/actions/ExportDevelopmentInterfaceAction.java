/*
 * Exports one selected ProcessModule as a development interface .xls file and offers to open it,
 * and it also supplies openFile, which the compliance export calls as well. selectionChanged keeps
 * the last ProcessModule of a structured selection and enables the action only when there is one,
 * and setActivePart stores the part used for the dialogs. run presets a save dialog with the
 * module name plus "_DIA.xls", has DevelopmentInterface build the tables and their order, writes
 * them via ExcelInterface, and asks whether to open the result. Any exception on that path ends in
 * an error dialog with the full stack trace.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.DevelopmentInterface;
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

public class ExportDevelopmentInterfaceAction implements IObjectActionDelegate {

	/**
	 * Set only by selectionChanged; run reads it without a check, so run relies on the action
	 * being enabled only while this is non-null.
	 */
	private ProcessModule selected;
	private IWorkbenchPart targetPart;
	/**
	 * Static and shared by all instances: the folder of the last confirmed save, reused as the
	 * next dialog's start folder.
	 */
	private static String lastDirName = "";
	private static final String[] DIALOG_FILTER_NAMES = { "Excel Spreadsheet (*.xls)" };
	private static final String[] DIALOG_FILTER_EXTENSIONS = { "*.xls" };
	private EditingDomain editingDomain;

	public ExportDevelopmentInterfaceAction() {
		super();
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
		if (targetPart instanceof IEditingDomainProvider) {
			editingDomain = ((IEditingDomainProvider) targetPart).getEditingDomain();
		}
	}

	@Override
	public void run(IAction action) {

		// get File name
		IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();
		FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
		dialog.setText("Development Interface Export for selected  " + selected.eClass().getName());
		dialog.setFilterPath(lastDirName);

		String sName = selected.getName();
		// A null name yields "_DIA.xls"; otherwise spaces are dropped, so "Core Module" becomes
		// CoreModule_DIA.xls.
		sName = sName == null ? "" : sName.replaceAll(" ", "");
		dialog.setFileName(sName + "_DIA" + ".xls");
		dialog.setFilterNames(DIALOG_FILTER_NAMES);
		dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
		dialog.setOverwrite(true);
		// open dialog
		if (dialog.open() == null) {
			// Cancelling returns before the export, so neither the file nor lastDirName changes.
			return;
		}
		String dest = dialog.getFilterPath();
		String name = dialog.getFileName();
		File fDir = new File(dest, name);
		// Updated only after the dialog was confirmed.
		lastDirName = dialog.getFilterPath();

		try {
			List<String> lOrder = DevelopmentInterface.getTableOrder();
			Map<String, List<List<String>>> map = DevelopmentInterface.exportToExcel(selected);
			// The tables are written in the order from getTableOrder to the absolute path of the
			// chosen file.
			ExcelInterface.writeToExcel(fDir.getAbsolutePath(), map, false, lOrder);
			boolean cont = MessageDialog.openQuestion(targetPart.getSite().getShell(), "Development Interface export finished",
					"Open Export " + new File(dest, name).toString());
			// Opening is optional; an IOException from openFile lands in the same error dialog as
			// a failed export.
			if (cont == true)
				openFile(new File(dest, name));
		} catch (Exception e) {
			e.printStackTrace();
			String Msg = "cannot export Excel files:" + e.getMessage() + "";
			StringWriter stack = new StringWriter();
			PrintWriter pw = new PrintWriter(stack);
			e.printStackTrace(pw);
			String errorMsg = e.getMessage() + "\n\n" + stack.toString();
			// Every stack frame ("\tat ") is moved onto its own paragraph.
			errorMsg = errorMsg.replace("\tat ", "\n\n\tat ");
			// The first text is the title and the second the message; the mask admits every
			// severity, so this ERROR status with its stack-trace details is shown.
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
			// An empty selection both disables the action and clears the module.
			if (structuredSelection.size() < 1) {
				action.setEnabled(false);
				selected = null;
				return;
			}
			selected = null;
			// Later ProcessModules overwrite earlier ones, so the last one in the selection wins
			// and other entries are ignored.
			for (Iterator<?> it = structuredSelection.iterator(); it.hasNext();) {
				Object i = it.next();
				if (i instanceof ProcessModule)
					selected = (ProcessModule) i;
			}

			action.setEnabled(selected != null);

		}

	}

	/**
	 * Picks the command from the lowercased os.name: "win" anywhere gives explorer, otherwise
	 * "mac" gives open, and anything else gives xdg-open, so "linux" ends up with xdg-open. The
	 * array form of exec keeps a path with spaces as one argument. The process is started without
	 * waiting for it, and only exec's IOException reaches the caller.
	 */
	public static void openFile(File fileToOpen) throws IOException {
		String os = System.getProperty("os.name").toLowerCase();
		if (os.indexOf("win") >= 0) {
			// Windows
			Runtime.getRuntime().exec(new String[] { "explorer", fileToOpen.getAbsolutePath() });
		} else if (os.indexOf("mac") >= 0) {
			// Mac
			Runtime.getRuntime().exec(new String[] { "open", fileToOpen.getAbsolutePath() });
		} else {
			// Linux/Other
			Runtime.getRuntime().exec(new String[] { "xdg-open", fileToOpen.getAbsolutePath() });
		}
	}

}
