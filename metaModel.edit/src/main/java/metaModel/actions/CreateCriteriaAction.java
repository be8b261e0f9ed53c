/*
 * Creates new criteria in the selected checks, which are represented as ProcessModules.
 * selectionChanged collects ProcessModules from the selection, expanding each selected Process
 * into all of its process modules, and enables the action when any are found. run asks CheckUtils
 * how many criteria would be created and confirms with the user. It then lets CheckUtils create
 * them while filling a log, which is shown together with the number of updated checks.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.CheckUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import metaModel.referenceProcess.ProcessModule;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class CreateCriteriaAction implements IObjectActionDelegate{
	
	private List<ProcessModule> selected = new LinkedList<ProcessModule>();

	private IWorkbenchPart targetPart;
	
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;		
	}
	@Override
	public void run(IAction action) {
		int iNewCriteria = CheckUtils.getNumberNewCriteria(selected);
		// With 2 selected modules and 5 new criteria the prompt reads "Create 5 Criteria in 2
		// selected Checks?"; with one module the "s" is dropped.
		String sMessage= "Create "+iNewCriteria+" Criteria in "+selected.size()+" selected Check"+(selected.size()>1?"s":"")+"?";
		boolean cont = MessageDialog.openQuestion(targetPart.getSite().getShell(), "Create Criteria", sMessage);
		if (cont)
		{
			// CheckUtils appends its log entries to this list, and its return value becomes the
			// count in the result message.
			List<String> logs = new LinkedList<String>();
			int iRes = CheckUtils.createNewCriteria(selected,logs);
			MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(), SWT.NONE);
			resultDialog.setMessage("Updated "+iRes+" Checks");
			resultDialog.setInput(logs);
			resultDialog.open();
		}
	}
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (!(selection instanceof IStructuredSelection))
		{
			action.setEnabled(false);
			this.selected.clear();
			return;
		}
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		if (structuredSelection.size()<1)
		{
			action.setEnabled(false);
			this.selected.clear();
			return;
		}
		// Previous entries are dropped before the new selection is scanned.
		this.selected.clear();

		for (@SuppressWarnings("rawtypes") Iterator it = structuredSelection.iterator(); it.hasNext();)
		{
			Object i = it.next();
			if ((i instanceof metaModel.referenceProcess.Process))
			{
				// A selected Process contributes every one of its process modules instead of
				// itself.
				selected.addAll(((metaModel.referenceProcess.Process)i).getProcessModules());
			}
			if (i instanceof ProcessModule)
			{
				selected.add((ProcessModule)i);
			}
		}
		action.setEnabled(selected.size()>0);
	}

}
