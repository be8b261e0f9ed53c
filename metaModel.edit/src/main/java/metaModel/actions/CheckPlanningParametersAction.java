/*
 * Shows a report on the project planning of a selected process without changing the model.
 * selectionChanged keeps one Process from the structured selection and enables the action only
 * when one is found. setActivePart stores the part whose shell hosts the report dialog. run
 * gathers the planning check messages from ProjectPlanner, appends a line with the overall effort,
 * and shows the whole list in a scrollable dialog.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.ProjectPlanner;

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

public class CheckPlanningParametersAction implements IObjectActionDelegate{

	/**
	 * The process to check. It is null when the latest structured selection held none, and then
	 * run does nothing.
	 */
	private metaModel.referenceProcess.Process filteredSelection;
	private EditingDomain editingDomain;
	private IWorkbenchPart targetPart;

	@Override
	public void run(IAction action) {
		if (filteredSelection != null) 
		{
			List<String> lAllMsg = new LinkedList<String>();
			// The label passed along is "<EClass name> <process name>"; for example, an element of
			// EClass Process named Build gives "Process Build".
			lAllMsg.addAll(ProjectPlanner.checkProjectPlanned(filteredSelection,filteredSelection.eClass().getName()+" "+filteredSelection.getName()));
			
			MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(),SWT.H_SCROLL);
			resultDialog.setMessage("Checked project planning in " + filteredSelection.getName());
			// A failure while computing the effort becomes one line in the list instead of
			// aborting, so the planning messages are still shown.
			try {
				float fEffort = ProjectPlanner.getEffort(filteredSelection,filteredSelection);
				lAllMsg.add("Overall Effort for "+filteredSelection.getName()+":"+fEffort);
			} catch (Exception ex) 
			{
				lAllMsg.add("could not compute overall effort:"+ex.getMessage());
			}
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
		// If several processes are selected, the last one in selection order is kept; elements of
		// other types are ignored.
		for (Object x : structuredSelection.toList()) {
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
