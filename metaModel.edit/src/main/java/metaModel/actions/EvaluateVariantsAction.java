/*
 * Runs VariantModel.checkVariants on each Named element of the current selection and shows all
 * returned messages in one list dialog. selectionChanged filters a structured selection down to
 * its Named entries and enables the action only if any remain, and setActivePart stores the part
 * whose shell parents the dialog. run starts the list with a count line, then adds a title line
 * and the check results for each element in selection order. Both callbacks must have run before
 * run, which reads their stored fields.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.VariantModel;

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

public class EvaluateVariantsAction implements IObjectActionDelegate {

	/**
	 * Named entries of the latest structured selection; null before the first one, so run then
	 * does nothing.
	 */
	private List<Named> filteredSelection;
	private EditingDomain editingDomain;
	private IWorkbenchPart targetPart;

	public EvaluateVariantsAction() {
	}

	@Override
	public void run(IAction action) {
		if (filteredSelection == null)
			return;

		List<String> lAllMsg = new LinkedList<String>();
		lAllMsg.add("Evaluating Variants in " + filteredSelection.size() + " elements");
		for (Named named : filteredSelection) {
			lAllMsg.add("evaluating variants in " + named.getName() + "(" + named.eClass().getName() + ")");
			// Each element's messages follow directly after its own title line, so the dialog
			// reads as one block per element.
			lAllMsg.addAll(VariantModel.checkVariants(named));
		}
		final MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(), 256);
		// Unlike the status action, this text is always plural, even for a single element.
		resultDialog.setMessage("Checked Variants in " + filteredSelection.size() + " elements");
		resultDialog.setInput(lAllMsg);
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
			// Replaced rather than cleared on each call, so a selection without Named entries
			// leaves an empty list and the action disabled.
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
