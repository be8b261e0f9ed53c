/*
 * Sets the "recommended to" safety level on the selected requirements and on every requirement
 * they contain, all in one step. selectionChanged gathers the selected Requirement objects. run
 * widens them to the whole contained hierarchy, confirms the count with the user and prompts for a
 * SafetyLevel name, offering SIL_4 as the default. It then updates each requirement whose level
 * differs and shows a log of the changed and unchanged entries. Edits go straight to the model
 * objects, so the user must save afterwards.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.HierarchyModel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import metaModel.referenceProcess.Requirement;
import metaModel.suptertype.SafetyLevel;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class SetSafetyLevelToAction implements IObjectActionDelegate {
	/**
	 * The requirements from the latest selection, replaced on every selectionChanged.
	 */
	private List<Requirement> selected = new LinkedList<Requirement>();
	private IWorkbenchPart targetPart;
	
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart=targetPart; 
	}

	@Override
	public void run(IAction action) {
		
		// The selected requirements plus everything they contain, held as a Set so that shared
		// descendants appear only once.
		Set<Requirement> sRs = HierarchyModel.getAllContainedRequirementsWithMe(this.selected);
		
		String message = "Set 'Recommended To' to new Value in all "+sRs.size()+" requirements?";
			if(MessageDialog.openQuestion(targetPart.getSite().getShell(), "Set "+sRs.size()+" To Level",   message)){
				Shell shell = Display.getCurrent().getActiveShell();
				 String msg="Please enter a new Safety Level for all requirements, e.g. ASIL_D or SIL_4";
				 IInputValidator validator =  new IInputValidator(){
					
					@Override
					public String isValid(String newText) {
						try {
							// Any name that is not a SafetyLevel constant makes valueOf throw,
							// which keeps the dialog's OK disabled; the input is trimmed before
							// the check.
							SafetyLevel.valueOf(newText.trim());
							return null;
						}catch(Exception ex) {
							return "Level must be valid:"+ex.getMessage();
						}
						
					}
				};
				 InputDialog dialog = new InputDialog(shell, "Set 'Recommended To' to "+sRs.size()+" Requirements", 
						 msg, 
						 "SIL_4", validator);
				if( dialog.open() ==InputDialog.OK)  {
					List<String> logs = new LinkedList<String>();
					SafetyLevel slTo = SafetyLevel.valueOf(dialog.getValue().trim());
					int iNr=0;
					for (Requirement r : sRs) {
						// Levels are compared by enum identity; iNr counts only real changes and
						// numbers each "changing" log line, so with four requirements and one
						// already at SIL_4 it ends at 3.
						if(r.getRecommentedTo()!=slTo) {
							iNr++;
							logs.add("changing "+iNr+" 'Recommended To' from "+r.getRecommentedTo().name()+" to "+slTo.name()+" in "+r.getID()+" "+r.getName());
							// This writes to the model object directly rather than through a
							// command.
							r.setRecommentedTo(slTo);
						}else {
							logs.add("keeping 'Recommended To' from "+r.getRecommentedTo().name()+" in "+r.getID()+" "+r.getName());
						}
					}
					
					MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(),SWT.NONE);
					resultDialog.setMessage("Updated "+iNr+" Requirements (please save the model)");
					resultDialog.setInput(logs);
					resultDialog.open();
				}
			}
		
	}
	
	
	

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if(!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			this.selected.clear();
			return;
		}
		
		IStructuredSelection structuredSelection = (IStructuredSelection) selection; 
		// With nothing selected, the action is disabled and the stored requirements are cleared.
		if(structuredSelection.size()<1)
		{
			action.setEnabled(false);
			this.selected.clear();
			return;
		}
		this.selected.clear();
		
		
		// Only Requirement elements are kept; with none of them the action stays disabled.
		for (Iterator<?> it = structuredSelection.iterator();it.hasNext();) {
			Object i = it.next();
			if(i instanceof Requirement) {
				this.selected.add((Requirement) i) ;
			}
		}
		action.setEnabled(this.selected.size()>0);	
	}

	

}
