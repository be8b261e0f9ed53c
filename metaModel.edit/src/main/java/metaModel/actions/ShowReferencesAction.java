/*
 * Shows the project status of a selected reference-process Process in a list dialog.
 * selectionChanged remembers the last Process in the selection, and setActivePart supplies the
 * shell. run passes the Process to ProcessStatusUtils and displays the returned lines under the
 * Process's name.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.ProcessStatusUtils;

import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class ShowReferencesAction  implements IObjectActionDelegate {
    /**
     * The name is fully qualified because the simple name Process would resolve to
     * java.lang.Process.
     */
    private metaModel.referenceProcess.Process filteredSelection;
    private EditingDomain editingDomain;
	private IWorkbenchPart targetPart;

	@Override
	public void run(IAction action) {
		if(this.filteredSelection!=null) {
			
			// One list line per status message returned for the selected Process.
			List<String> lAllMsg = ProcessStatusUtils.getProjectStatus(this.filteredSelection) ;
		
		MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(), SWT.H_SCROLL);
		resultDialog.setMessage("Project Status in "+this.filteredSelection.getName());
		resultDialog.setInput(lAllMsg);
		int result = resultDialog.open();
		// Pressing OK only prints to the console; nothing in the model changes.
		if(result == IDialogConstants.OK_ID) {
			System.out.println("OK pressed");
			}
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if(!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			return;
		}
		StructuredSelection structuredSelection = (StructuredSelection) selection; 
		// The field is cleared before the scan, so a selection with no Process disables the
		// action; when several are selected, the last one wins.
		this.filteredSelection=null;
		for (Object x : structuredSelection.toList()) {
			if(x instanceof metaModel.referenceProcess.Process) {
				this.filteredSelection = (metaModel.referenceProcess.Process)x;
			}
		}
		action.setEnabled(this.filteredSelection!=null);
	}


	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart=targetPart;
		if(targetPart instanceof IEditingDomainProvider) {
			IEditingDomainProvider editingDomainProvider = (IEditingDomainProvider)targetPart;
			editingDomain = editingDomainProvider.getEditingDomain();
		}
		
	}
}
