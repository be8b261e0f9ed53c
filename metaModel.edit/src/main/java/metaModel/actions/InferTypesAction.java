/*
 * Runs type inference over the selected model elements and lists the resulting messages. Selection
 * events collect Named, Binding and Term elements into a set and enable the action when the set is
 * non-empty. run walks up from one collected element to a Named element and passes the set, that
 * element and a message list to the type checker. It then shows the messages in a list dialog.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.TypeChecker;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import metaModel.suptertype.Named;
import metaModel.terms.Binding;
import metaModel.terms.Term;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class InferTypesAction implements IObjectActionDelegate{


	/**
	 * A HashSet, so an element of more than one collected type is held once, and its iteration
	 * order is unspecified.
	 */
	private Set<EObject> filteredObjects = new HashSet<EObject>();
	private EditingDomain editingDomain;
	private IWorkbenchPart targetPart;
	
	@Override
	public void run(IAction action) {
		
		 if (filteredObjects.size()>0) {
			 List<String> lAllMsg = new  LinkedList<String>();
			
			 lAllMsg.add("Inferring types in " + filteredObjects.size() +" elements");
				
			 Named nParent = null;
			 // Takes whichever element the set yields first and walks its container chain,
			 // starting with itself, to the nearest Named. nParent stays null if there is none.
			 EObject eoHelp = filteredObjects.iterator().next();
			 while(eoHelp != null && nParent == null){
			      if(eoHelp instanceof Named){
			    	  nParent = (Named) eoHelp;
			      }
			      eoHelp = eoHelp.eContainer(); 
			 }
		     TypeChecker.inferAllTypesEObject(filteredObjects,nParent,lAllMsg);
			 
			final MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(),256);
			resultDialog.setMessage("Inferred Types in " + filteredObjects.size() +" elements");
			resultDialog.setInput(lAllMsg);
			int result = resultDialog.open();
			// JFace returns 0 for OK; the only effect is a console line.
			if (result == 0) {
				System.out.println("OK pressed");
			}
		}
		
	}


	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if( ! (selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			return;
		}
		
		StructuredSelection structuredSelection = (StructuredSelection) selection;

		// Rebuilt on each structured selection, keeping only the three accepted types. For
		// example, two Terms and an unrelated object give a set of two.
		filteredObjects.clear();
		for(Object x : structuredSelection.toList()) {
			if(x instanceof Named)
				filteredObjects.add((EObject)x);
			
			if(x instanceof Binding)
				filteredObjects.add((EObject)x);
			
			if(x instanceof Term)
				filteredObjects.add((EObject)x);
			
		}
		action.setEnabled(filteredObjects.size() > 0);

	}


	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		
		this.targetPart= targetPart;
		
		if(targetPart instanceof IEditingDomainProvider) {
			editingDomain = ((IEditingDomainProvider) targetPart).getEditingDomain();
		}
	}
}
