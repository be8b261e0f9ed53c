/*
 * Resets project information (effort, number of instances and project relevance, as the prompt
 * lists them) in the modelled artifacts and process modules reachable from the selected
 * ProcessModules. selectionChanged refills the selected list with the selection's ProcessModule
 * elements and enables the action only when that list is non-empty. run first counts the affected
 * artifacts and modules through HierarchyModel and asks for confirmation. On yes it resets the
 * modules, then the artifacts, and shows the combined log. The resets act directly on the model,
 * and the result dialog asks the user to save.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.HierarchyModel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ProcessModule;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class ClearProjectInformationAction implements IObjectActionDelegate{
	/**
	 * Cleared and refilled on every selection change, so it never holds elements from an earlier
	 * selection; it is never null.
	 */
	private List<ProcessModule> selected = new LinkedList<ProcessModule>();

	private IWorkbenchPart targetPart;
	
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;		
	}
	@Override
	public void run(IAction action) {
		Set<Artifact> sAs = HierarchyModel.getAllModeledArtifactsWithProjectInformation(selected);
		Set<ProcessModule> sPMs = HierarchyModel.getAllModeledProcesModulesWithProjectInformation(selected);
		
		String message = "Reset Project Information (Effort, NumberOfInstances,ProjectRelevance) in "+sAs.size()+" artifacts and "+sPMs.size()+" process modules?";
		// The title adds both counts; for example, 3 artifacts and 2 modules give "Reset 5
		// elements". Answering No leaves the model untouched.
		boolean cont = MessageDialog.openQuestion(targetPart.getSite().getShell(), "Reset "+(sAs.size()+sPMs.size())+" elements", message);
		if (cont)
		{
			// The artifact log is appended to the list returned for the modules, so module entries
			// come first in the dialog.
			List<String> logs = HierarchyModel.resetAllModeledProcessModulesWithProjectInformation (selected);
			logs.addAll(HierarchyModel.resetAllModeledArtifactsWithProjectInformation (selected));
			MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(), SWT.NONE);
			resultDialog.setMessage("Reset project information (please save the model)");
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
		// An empty structured selection also clears the list and disables the action.
		if (structuredSelection.size()<1)
		{
			action.setEnabled(false);
			this.selected.clear();
			return;
		}
		this.selected.clear();

		for (@SuppressWarnings("rawtypes") Iterator it = structuredSelection.iterator(); it.hasNext();)
		{
			Object i = it.next();
			if (i instanceof ProcessModule)
			{
				selected.add((ProcessModule)i);
			}
		}
		// A selection with no ProcessModule, such as one holding only artifacts, leaves the list
		// empty and the action disabled.
		action.setEnabled(selected.size()>0);
	}

}
