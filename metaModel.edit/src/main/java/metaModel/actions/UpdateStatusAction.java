/*
 * For each Named element in the selection, finds its enclosing Process with
 * HierarchyModel.getProzessSuper and updates that element's status through
 * ProcessStatusUtils.updateStatus. run builds a message list: a header, then for each element a
 * summary line followed by the returned lines, and shows it in a MyListDialog. selectionChanged
 * builds the element list and enables the action only when it is non-empty. setActivePart supplies
 * the part whose shell hosts the dialog, so it has to be called before run.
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
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class UpdateStatusAction implements IObjectActionDelegate {

    /**
     * Null until the first structured selection arrives; after that it is rebuilt on each
     * structured selection, and run does nothing while it is null.
     */
    private List<Named> filteredSelection; 
    private EditingDomain editingDomain;
	private IWorkbenchPart targetPart;
    
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
        
		if(filteredSelection != null){

            List<String> lAllMsg = new LinkedList<String>();			

            // Adds the plural "s" only for more than one element: a size of 1 gives "element", and
            // 3 gives "elements".
            lAllMsg.add("Update Project Status in "+filteredSelection.size() + " selected element"  + (filteredSelection.size()>1 ? "s" : "") );
            
			for (Named named : filteredSelection) {
	            metaModel.referenceProcess.Process process = HierarchyModel.getProzessSuper(named);
	            List<String> updateStatus = ProcessStatusUtils.updateStatus(named, process);
	            String sStat ="status";
	            // "stati" is used only for more than one line, so 0 or 1 line gives "status"; e.g.
	            // 2 lines produce "Updated 2  stati in selected X(Type)".
	            if(updateStatus.size()>1){
	                sStat = "stati";
	            }
	            // eClass().getName() appends the model type name, so elements with the same name
	            // can still be told apart in the list.
	            lAllMsg.add("Updated "+ updateStatus.size() + "  " + sStat + " in selected " + named.getName() + "(" + named.eClass().getName() + ")");
	            // Each element's detail lines follow directly after its own summary line, which
	            // keeps the list grouped by element.
	            lAllMsg.addAll(updateStatus);
			}
            
            MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(), 256 );
            resultDialog.setMessage("Updated Status in "+filteredSelection.size() + " selected element"  + (filteredSelection.size()>1 ? "s" : "") );
            resultDialog.setInput(lAllMsg);
            int  result = resultDialog.open();
            if(result == 0){ //OK
                System.out.println("OK pressed");
            }
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.
	 * action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// This path disables the action but leaves filteredSelection unchanged.
		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			return;
		}
		StructuredSelection structuredSelection = (StructuredSelection) selection;
	 
        // keep only the selected elements that are Named
        List<Object> selectedElements = structuredSelection.toList();
        // A new list on each call, so elements from the previous selection never carry over.
        filteredSelection = new LinkedList<Named>();
        
        for (Object x : selectedElements) {
            if(x instanceof Named){
                filteredSelection.add((Named) x);
            }
        }
        
        // The action is enabled only if at least one selected element is Named.
        if(filteredSelection.size()>0){
            action.setEnabled(true);
        }else{
            action.setEnabled(false);
        }
		 
	}
	 

    	
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
        this.targetPart = targetPart;
        if (targetPart instanceof IEditingDomainProvider) {
            editingDomain = ((IEditingDomainProvider)targetPart).getEditingDomain();
        }
	}

  
}
