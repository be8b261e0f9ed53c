/*
 * Lists where selected terms are referenced: Parameters, EnumValues, EnumTypes and Bindings.
 * selectionChanged sorts the selection into named terms and bindings, and run hands both lists to
 * TermUtils.showTermReferences. run then shows the returned lines in a dialog whose title depends
 * on how many elements were selected.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.TermUtils;

import java.util.LinkedList;
import java.util.List;

import metaModel.suptertype.Named;
import metaModel.terms.Binding;
import metaModel.terms.EnumType;
import metaModel.terms.EnumValue;
import metaModel.terms.Parameter;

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

public class ShowStatusAction  implements IObjectActionDelegate {
	/**
	 * Selected Parameters, EnumValues and EnumTypes; these are kept apart from bindings, which
	 * have no name of their own.
	 */
	private List<Named> filteredSelection = new LinkedList<>();
	/**
	 * Selected Bindings, which are titled through their parameter's name.
	 */
	private List<Binding> filteredBindings = new LinkedList<Binding>();
	private EditingDomain editingDomain;
	private IWorkbenchPart targetPart;

	@Override
	public void run(IAction action) {
		if(this.filteredSelection!=null) {
			
			List<String> lAllMsg =  TermUtils.showTermReferences(this.filteredSelection,this.filteredBindings) ;

		
		MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(), SWT.H_SCROLL);
		String sN = "";
		// The title is chosen by count: two parameters and one binding give "3 elements"; a single
		// named term gives its name; otherwise the one binding is named through its parameter. The
		// action is enabled only when at least one element is held.
		if(this.filteredSelection.size()+this.filteredBindings.size()>1) {
			sN= (this.filteredSelection.size()+this.filteredBindings.size())+" elements";
		}
		else if(this.filteredSelection.size()>0) {
			sN = this.filteredSelection.get(0).getName();
		}
		else {
			sN = "Binding for "+this.filteredBindings.get(0).getParameter().getName();
		}
		resultDialog.setMessage("References of "+sN);
		resultDialog.setInput(lAllMsg);
		int result = resultDialog.open();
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
		// Both lists are rebuilt on every structured selection; a non-structured one returns first
		// and leaves them unchanged.
		this.filteredSelection.clear();
		this.filteredBindings.clear();
		// Elements of any other type are ignored.
		for (Object x : structuredSelection.toList()) {
			if(x instanceof Parameter) {
				this.filteredSelection.add((Parameter)x);
			}
			if(x instanceof EnumValue) {
				this.filteredSelection.add((EnumValue)x);
			}
			if(x instanceof EnumType) {
				this.filteredSelection.add((EnumType)x);
			}
			if(x instanceof Binding) {
				this.filteredBindings.add((Binding)x);
				
			}
		}
		action.setEnabled(this.filteredSelection.size()+this.filteredBindings.size()>0);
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
