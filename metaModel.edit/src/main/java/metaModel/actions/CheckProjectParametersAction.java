/*
 * Runs a configuration check on one selected process and lists the resulting messages in a dialog,
 * leaving the model unchanged. selectionChanged stores a Process found in the structured selection
 * and disables the action when there is none. setActivePart keeps the part that supplies the
 * dialog shell. run needs both calls to have happened first and does nothing while no process is
 * stored.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.ConfigurationChecker;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class CheckProjectParametersAction implements IObjectActionDelegate{

	/**
	 * Reset to null on each structured selection before scanning, so a process from an earlier
	 * selection is never kept.
	 */
	private metaModel.referenceProcess.Process filteredSelection;
	private EditingDomain editingDomain;
	private IWorkbenchPart targetPart;

	@Override
	public void run(IAction action) {
		if (filteredSelection != null) 
		{
			List<String> lAllMsg = new LinkedList<String>();
			// The checker's messages carry the prefix "Process <name>", for example "Process
			// Build".
			lAllMsg.addAll(ConfigurationChecker.checkConfiguration(filteredSelection,"Process "+filteredSelection.getName()));
			MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(),SWT.H_SCROLL);
			resultDialog.setMessage("Checked Configuration in " + filteredSelection.getName());
			resultDialog.setInput(lAllMsg);						
			int result = resultDialog.open();
			if (result==Window.OK)
			{
				System.out.println("OK pressed");
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			return;
		}
		StructuredSelection structuredSelection = (StructuredSelection) selection;
		filteredSelection = null;
		for (Object x : structuredSelection.toList()) {
			// When the selection holds more than one process, the last one in selection order
			// wins.
			if (x instanceof metaModel.referenceProcess.Process)
				filteredSelection = (metaModel.referenceProcess.Process)x;
		}
		if (filteredSelection != null)
			action.setEnabled(true);
		else
			action.setEnabled(false);
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
		if (targetPart instanceof IEditingDomainProvider) {
			editingDomain = ((IEditingDomainProvider) targetPart)
					.getEditingDomain();
		}
	}

}
