/*
 * Imports an Ecore meta model file into the selected Model. selectionChanged keeps the last Model
 * of a structured selection. run asks for a .ecore file, passes the Model and the file to
 * Convert.convertEcoreFile, and shows the returned messages in a list dialog. The folder of the
 * chosen file is kept in a static field, so the next import dialog starts there.
 */
package metaModel.actions;

import de.mivivan.pmt.importer.ecore.Convert;

import java.io.File;
import java.util.List;

import metaModel.referenceProcess.Model;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

public class ImportEcoreFileAction implements IObjectActionDelegate {

	/**
	 * The last Model of the latest structured selection, or null, in which case run returns at
	 * once.
	 */
	private Model filteredSelection;
	private EditingDomain editingDomain;
	private IWorkbenchPart targetPart;
	// Remember folder selection of other ECore Imports
	private static String lastDirName=null;
	private static final String[] DIALOG_FILTER_NAMES =
		new String[] {"EMF Model (*.ecore)",};
	private static final String[] DIALOG_FILTER_EXTENSIONS =
		new String[] {"*.ecore",};
	@Override
	public void run(IAction action) {
		if (filteredSelection==null){
			return;
		}
		IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();
		// No style is given, so SWT opens this as a file-open dialog.
		FileDialog dialog = new FileDialog(window.getShell());
		dialog.setFilterNames(DIALOG_FILTER_NAMES);
		dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
		String sName=filteredSelection.getName();
		String message = "Import Meta Model into Model " + sName + ": select the .ecore file";
		dialog.setText(message);
		if (lastDirName!=null){
			dialog.setFilterPath(lastDirName);
		}
		String ecoreFileName=dialog.open();
		if (ecoreFileName==null){
			// selection was canceled
			return;
		}
		// Stores the folder of the file, which becomes the next dialog's filter path.
		lastDirName=dialog.getFilterPath();
		File fileEcore=new File(ecoreFileName);		
		// This call has no catch around it, so any exception from the conversion leaves run
		// without showing the result dialog.
		List<String> lAllMsg = Convert.convertEcoreFile(filteredSelection,fileEcore);
		MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(),SWT.CANCEL);
		resultDialog.setMessage("Importd Meta Model into " + sName + " from " + fileEcore);
		resultDialog.setInput(lAllMsg);
		int result = resultDialog.open();
		// A result of 0 is only logged to standard output.
		if (result==0){
			System.out.println("OK pressed");
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// A non-structured selection disables the action but keeps the earlier Model.
		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			return;
		}
		StructuredSelection structuredSelection = (StructuredSelection) selection;
		// The Model is reset before the scan. With several Models the last one is kept, and with
		// none the action is disabled.
		this.filteredSelection = null;
		for (Object x: structuredSelection.toList()){
			if (x instanceof Model){				
				this.filteredSelection = (Model) x;
			}
		}
		action.setEnabled(this.filteredSelection!=null);
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart=targetPart;
		if (targetPart instanceof IEditingDomainProvider){
			editingDomain=((IEditingDomainProvider)targetPart).getEditingDomain();
		}
	}

}
