/*
 * Writes each selected ProcessModule, Artifact or StakeHolder to its own Graphviz .dot file and
 * then shows the written lines. selectionChanged refills the list with entries of those three
 * types and enables the action when any remain, and setActivePart stores the part used to parent
 * the dialogs. run walks the list and opens one save dialog per element; cancelling skips only
 * that element. For each chosen file it gets the lines from PMT2DOT.getDOTContent, writes them
 * with PersistencyUtils.writeTOfFile and lists them in a result dialog. A failure shows an error
 * dialog, and the loop goes on with the next element.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.PMT2DOT;
import de.mivivan.pmt.utils.PersistencyUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.StakeHolder;
import metaModel.suptertype.Named;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

public class ExportDOTAction implements IObjectActionDelegate {

	/**
	 * Created once and reused: selectionChanged clears and refills this list instead of replacing
	 * it.
	 */
	private List<Named> filteredSelection = new LinkedList<>();

	private EditingDomain editingDomain;
	private IWorkbenchPart targetPart;
	/**
	 * Static and shared across instances; it stays null until the first confirmed save and is only
	 * applied to a dialog once set.
	 */
	private static String lastDirName = null;
	private static final String[] DIALOG_FILTER_NAMES = { "Graphviz (*.dot)" };
	private static final String[] DIALOG_FILTER_EXTENSIONS = { "*.dot" };

	@Override
	public void run(IAction action) {
	    if (filteredSelection == null)
	        return;

	    IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();

	    for (Named prozess : filteredSelection) {
	        FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
	        dialog.setFilterNames(DIALOG_FILTER_NAMES);
	        dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);

	        // Prepare default filename
	        String sName = prozess.getName();
	        // A null name gives the default file name ".dot".
	        if (sName == null) {
	            sName = "";
	        }
	        // Spaces are removed, so "Test Module" gives TestModule.dot and the title "DOT Export
	        // for TestModule".
	        sName = sName.replaceAll(" ", "");
	        dialog.setFileName(sName + ".dot");
	        String title = "DOT Export for " + sName;
	        dialog.setText(title);

	        if (lastDirName != null) {
	            dialog.setFilterPath(lastDirName);
	        }
	        dialog.setOverwrite(true);

	        // Unlike the Excel exports, the returned full path is used directly as the target
	        // file.
	        String sDOTFileName = dialog.open();
	        if (sDOTFileName == null) {
	            // User canceled the dialog
	            continue;
	        }
	        // This holds the chosen file's folder, which setFilterPath receives on the next
	        // export.
	        lastDirName = dialog.getFilterPath();

	        try {
	            // Generate DOT content and write it to the file
	            List<String> lDotImg = PMT2DOT.getDOTContent(prozess, prozess);
	            PersistencyUtils.writeTOfFile(new File(sDOTFileName), lDotImg);

	            // One result dialog opens per exported element, so selecting three elements means
	            // up to three save dialogs and three result dialogs in turn.
	            final MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(), 256);
	            String sMsg = "Exported " + prozess.getName() + " into " + sDOTFileName;
	            resultDialog.setMessage(sMsg);
	            resultDialog.setInput(lDotImg);
	            int result = resultDialog.open();
	            if (result == Window.OK) {
	                System.out.println("OK pressed");
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	            // Used as the error dialog's title, with the exception message appended.
	            String Msg = "cannot export DOT file:" + e.getMessage();

	            StringWriter stack = new StringWriter();
	            PrintWriter pw = new PrintWriter(stack);
	            e.printStackTrace(pw);
	            String errorMsg = e.getMessage() + "\n\n" + stack.toString();
	            // Every stack frame ("\tat ") is moved onto its own paragraph.
	            errorMsg = errorMsg.replace("\tat ", "\n\n\tat ");

	            // Errors are reported under the plugin id "DOTExportAction"; the wrapped exception
	            // carries the reformatted stack trace as details.
	            ErrorDialog ed = new ErrorDialog(targetPart.getSite().getShell(), Msg, "Invalid PMTModel", new Status(
	                    IStatus.ERROR, "DOTExportAction", e.getLocalizedMessage(), new Exception(errorMsg)),
	                    IStatus.INFO | IStatus.WARNING | IStatus.ERROR | IStatus.CANCEL);
	            ed.open();
	        }
	    }


	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
		} else {

			StructuredSelection structuredSelection = (StructuredSelection) selection;

			// Clearing first drops elements from earlier selections; entries of any other type are
			// skipped.
			filteredSelection.clear();
			for (Object x : structuredSelection.toList()) {
				if (x instanceof ProcessModule) {
					filteredSelection.add((ProcessModule) x);
				} else if (x instanceof Artifact) {
					filteredSelection.add((Artifact) x);
				} else if (x instanceof StakeHolder) {
					filteredSelection.add((StakeHolder) x);
				}
			}

			// An empty result, such as a selection holding only other types, disables the action.
			action.setEnabled(filteredSelection.size() > 0);

		}

	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
		if (targetPart instanceof IEditingDomainProvider) {
			editingDomain = ((IEditingDomainProvider) targetPart).getEditingDomain();
		}

	}

}
