/*
 * Lets the user add a history record to the process that holds the selected model elements. The
 * workbench calls setActivePart and selectionChanged before run. setActivePart stores the part
 * whose shell hosts the dialog and, if the part provides one, its EMF editing domain.
 * selectionChanged keeps the Named elements of the selection and enables the action only when
 * there is at least one. run lists those elements in a confirmation dialog and, on OK, appends a
 * record that holds them as its changes, inside a ChangeCommand.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.pmt.utils.HistoryUtils;

import java.util.LinkedList;
import java.util.List;

import metaModel.suptertype.HistoryRecord;
import metaModel.suptertype.Named;

import org.eclipse.emf.edit.command.ChangeCommand;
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

public class AddHistoryAction implements IObjectActionDelegate{
	/**
	 * Named elements from the latest structured selection. It is null until selectionChanged first
	 * receives one, and while it is null run does nothing.
	 */
	private List<Named> filteredSelection;
	/**
	 * Null unless the active part provides an editing domain; in that case run executes the
	 * command directly instead of through a command stack.
	 */
	private EditingDomain editingDomain;
	private IWorkbenchPart targetPart;

	@Override
	public void run(IAction action) {
		if (filteredSelection != null) 
		{
			List<String> lAllMsg = new LinkedList<String>();
			String sP = "";
			// Plural suffix for the header: one element gives "change", three give "changes".
			if (filteredSelection.size()>1)sP="s";
			// The target process and its next version number come from the first selected element
			// only; the same version text appears in the header line and in the dialog message.
			metaModel.referenceProcess.Process pSuper = HierarchyModel.getProzessSuper(filteredSelection.get(0));
			String sVersion = HistoryUtils.getNextVersionNumber(pSuper);
			lAllMsg.add("Add history record "+sVersion+" for the "+filteredSelection.size()+ " selected change"+sP+":");			
			for (Named named:filteredSelection)
				lAllMsg.add(" - " + HierarchyModel.getQualName(named)+" ("+named.eClass().getName()+")");
			MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(),SWT.H_SCROLL);
			resultDialog.setMessage("Add history "+sVersion+" record ?");
			resultDialog.setInput(lAllMsg);
			resultDialog.setTitle("Confirm New History Record");
			int result = resultDialog.open();
			if (result==Window.OK)
			{
				System.out.println("OK pressed");
				// ChangeCommand records the modifications made inside doExecute on pSuper, so a
				// command stack can undo them as one step.
				ChangeCommand cmd = new ChangeCommand(pSuper) {
					@Override
					protected void doExecute() {
						HistoryRecord hrResult = HistoryUtils.addHistoryEntry(pSuper, "Changed with PMT", HistoryUtils.getCurrentModelStatus(pSuper));
						// Process instances are left out of the record's changes; every other
						// selected element is added.
						for (Named n:filteredSelection)
							if (!(n instanceof metaModel.referenceProcess.Process))
								hrResult.getChanges().add(n);
					}
				};
				if (editingDomain != null)
					editingDomain.getCommandStack().execute(cmd);
				else
					cmd.execute();
				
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
		filteredSelection = new LinkedList<Named>();
		for (Object x : structuredSelection.toList()) {
			if (x instanceof Named)
				filteredSelection.add((Named)x);
		}
		if (filteredSelection.size() > 0)			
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
