/*
 * Shows status messages for each Named model element in the current selection in one list dialog.
 * selectionChanged keeps only the Named entries of a structured selection and enables the action
 * when at least one remains, while setActivePart stores the part whose shell hosts the dialog. run
 * builds the list: one header line, then for each element a title line followed by the lines
 * ProcessStatusUtils.debugProjectStatus returns for that element and the Process found by
 * HierarchyModel.getProzessSuper. run reads the stored selection and part, so both callbacks must
 * have run before it.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.pmt.utils.ProcessStatusUtils;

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
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class DebugStatusAction implements IObjectActionDelegate {

	/**
	 * Named elements of the last structured selection, in selection order; it stays null until the
	 * first structured selection arrives, which is why run returns early on null.
	 */
	private List<Named> filteredSelection;
	private EditingDomain editingDomain;
	private IWorkbenchPart targetPart;

	public DebugStatusAction() {
	}

	@Override
	public void run(IAction action) {
		if (filteredSelection == null)
			return;

		List<String> lAllMsg = new LinkedList<String>();
		lAllMsg.add("Display Status in " + filteredSelection.size() + " elements");
		for (Named named : filteredSelection) {
			lAllMsg.add("Status in selected " + named.getName() + "(" + named.eClass().getName() + ")");
			metaModel.referenceProcess.Process process = HierarchyModel.getProzessSuper(named);
			lAllMsg.addAll(ProcessStatusUtils.debugProjectStatus(named, process));
		}
		final MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(), 256);
		// The plural "s" is added only above one element: one element gives "Status in 1 element",
		// three give "Status in 3 elements".
		resultDialog.setMessage("Status in " + filteredSelection.size() + " element"
				+ ((filteredSelection.size() > 1) ? "s" : ""));
		resultDialog.setInput(lAllMsg);
		// The return code only changes console output; the model is not touched whichever button
		// closes the dialog.
		int result = resultDialog.open();
		if (result == Window.OK) {
			System.out.println("OK pressed");
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {

		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
		} else {

			StructuredSelection structuredSelection = (StructuredSelection) selection;
			// A fresh list on every structured selection, so elements from an earlier selection
			// never carry over into run.
			filteredSelection = new LinkedList<Named>();
			for (Object x : structuredSelection.toList()) {
				if (x instanceof Named) {
					filteredSelection.add((Named) x);

				}
			}

			if (filteredSelection.size() > 0) {
				action.setEnabled(true);
			} else {
				action.setEnabled(false);
			}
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
