/*
 * Runs TypeChecker over every Named element in the selection and shows all the collected messages
 * in one scrollable dialog. selectionChanged rebuilds the element list from each structured
 * selection and enables the action only when the list is not empty. setActivePart stores the part
 * whose shell parents the dialog. run writes a header line and then, for each element, a label
 * line followed by that element's checker messages, so the output is grouped per element in
 * selection order.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.TypeChecker;

import java.util.LinkedList;
import java.util.List;

import metaModel.suptertype.Named;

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

/**
 * Checks the types of one or more Process Objects
 */

public class CheckTypesAction implements IObjectActionDelegate{

	/**
	 * Rebuilt on each structured selection. It is null before the first one, and in that case run
	 * does nothing.
	 */
	private List<Named> filteredSelection;
	private EditingDomain editingDomain;
	private IWorkbenchPart targetPart;

	@Override
	public void run(IAction action) {
		if (filteredSelection != null) 
		{
			List<String> lAllMsg = new LinkedList<String>();
			lAllMsg.add("Checking types in "+filteredSelection.size()+" elements");
			for (Named named:filteredSelection)
			{
				// For an element named Build of EClass Task, the label reads "checking types in
				// Build(Task)", with no space before the parenthesis.
				lAllMsg.add("checking types in "+named.getName() + "("+named.eClass().getName()+")");
				lAllMsg.addAll(TypeChecker.checkTypes(named));
			}
			
			MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(),SWT.H_SCROLL);
			resultDialog.setMessage("Checked Types in " + filteredSelection.size() + " elements");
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
		// A new list is built on each call, so elements from earlier selections are dropped.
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
