/*
 * Context-menu action that exports a selected ProcessModule to an .xls file through
 * DevelopmentInterface and ExcelInterface. selectionChanged picks the module and sets whether the
 * action is enabled. setActivePart records the part whose window and shell host the dialogs. run
 * then asks for a target file, writes it and offers to open it, and any exception along the way
 * ends in an error dialog.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.DevelopmentInterface;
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

public class ExportOfferAction implements IObjectActionDelegate {
	private ProcessModule selected;

	private IWorkbenchPart targetPart;

	/**
	 * Static, so every instance of this action shares it. It starts empty and is replaced after
	 * each confirmed dialog, so the next save dialog opens in the folder chosen last.
	 */
	private static String lastDirName = "";

	private static final String[] DIALOG_FILTER_NAMES = {"Excel Spreadsheet (*.xls)"};

	private static final String[] DIALOG_FILTER_EXTENSIONS = {"*.xls"};
	
	private EditingDomain editingDomain;

		public ExportOfferAction() {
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
		 * Turns a null name into an empty string, so the suggested file name is built without the
		 * text "null".
		 */
		private static String getName(Named n) {
			if (n.getName() == null) return "";
			else
				return n.getName();
		}

		/**
		 * @see IActionDelegate#run(IAction)
		 */
		public void run(IAction action) {
			// Needs selectionChanged to have set selected and setActivePart to have run. The
			// action is enabled only when a module was found.
			IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();
			FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
			dialog.setText("Development Interface Export for selected  " + selected.eClass().getName());
			dialog.setFilterPath(lastDirName);
			String sName = getName(selected);
			// Spaces are stripped before the suffix is added: a module named "Order Entry"
			// suggests "OrderEntry_DIA.xls", and a null name gives "_DIA.xls".
			sName = sName.replaceAll(" ", "");
			dialog.setFileName(sName + "_DIA.xls");
			dialog.setFilterNames(DIALOG_FILTER_NAMES);
			dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
			dialog.setOverwrite(true);
			// A null result means the user cancelled, so nothing is written and lastDirName is
			// kept.
			if (dialog.open() == null)	return;
			String dest = dialog.getFilterPath();
			String name = dialog.getFileName();
			File fDir = new File(dest, name);

			lastDirName = dialog.getFilterPath();

			try {

				List<String> lOrder = DevelopmentInterface.getTableOrder();
				Map<String, List<List<String>>> map = DevelopmentInterface.exportToExcel( selected );
				ExcelInterface.writeToExcel(fDir.getAbsolutePath(), map, false, lOrder);

				boolean cont = MessageDialog.openQuestion(
						targetPart.getSite().getShell(),
						"Development Interface export finished",
						"Open Export " + new File(dest, name).toString());

				if ( cont ) {
					// Opening is handed to the helper on ExportDevelopmentInterfaceAction. Any
					// exception it throws reaches the catch block below.
					ExportDevelopmentInterfaceAction.openFile(new File(dest, name));
				}
			} catch (Exception e) {
				e.printStackTrace();
				String Msg = "cannot export Excel files:" + e.getMessage();

				StringWriter stack = new StringWriter();
				PrintWriter pw = new PrintWriter(stack);
				e.printStackTrace(pw);
				String errorMsg = e.getMessage()+"\n\n"+stack.toString();
				// The message and the full stack trace are joined, and each "\tat " frame prefix
				// gets two newlines in front so that frames are set apart by a blank line. The
				// text is then wrapped in a new Exception on the status.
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
			// If several modules are selected, the last one in iteration order is kept. Elements
			// of other types are ignored.
			for (Iterator<?> it = structuredSelection.iterator(); it.hasNext();) {
				Object i = it.next();
				if ( i instanceof ProcessModule ) selected = (ProcessModule) i;

			}
			action.setEnabled(selected != null);
		}
	}
