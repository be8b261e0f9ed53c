/*
 * Instantiates process modules from a selected ProcessModule's parameter values, with an Eclipse
 * object-contribution action driving the work. selectionChanged records which ProcessModule is
 * selected, and setActivePart records the part whose shell parents the dialogs; run needs both to
 * have been called. run collects every parameter in the module's hierarchy and keeps those that
 * have a value list and a value, plus the iterator parameters of any valued parameter. It then
 * asks the user to confirm the number of instances that Instantiator reports, creates them and
 * lists the resulting messages. A failure anywhere in that step is shown in an ErrorDialog that
 * carries the full stack trace.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.pmt.utils.Instantiator;
import de.mivivan.pmt.utils.ParameterUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metaModel.referenceProcess.ProcessModule;
import metaModel.terms.Parameter;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class InstantiateProcessModuleAction  implements IObjectActionDelegate{

	/**
	 * The last ProcessModule found in the most recent structured selection, or null; it is written
	 * by selectionChanged and read by run.
	 */
	private ProcessModule filteredSelection;
	private EditingDomain editingDomain;
	/**
	 * Set by setActivePart; its site shell is the parent of the confirmation, result and error
	 * dialogs.
	 */
	private IWorkbenchPart targetPart;
	
	@Override
	public void run(IAction action) {
		if(this.filteredSelection!=null) {
			Shell shell = Display.getCurrent().getActiveShell();
			Set<Parameter> sParams = HierarchyModel.getAllParameters(this.filteredSelection);
			// With no parameters in the hierarchy nothing can vary, so the user is warned and
			// nothing is created.
			if(sParams.size()==0)
			{
				MessageDialog.openWarning(shell,
						"No Parameters", 
						"Error could not create instances for ProcessModule "+this.filteredSelection.getName()+". No Parameters found");
				return;
			}else {
				String sNotRelevantMsg ="";
				Set<Parameter> sRelevantParams = new HashSet<Parameter>();
				// A parameter is kept only if it has a value list and also a value for this
				// module; otherwise a reason is appended to sNotRelevantMsg, with ", " placed
				// before every reason after the first.
				for (Parameter p : sParams) {
					if(p.getValueFromListParameter()==null) {
						if(!sNotRelevantMsg.equals("")) {
							sNotRelevantMsg+=", ";
						}
						sNotRelevantMsg+=p.getName()+" has no value list ('ValueFromList') to iterate assigned";
					}
					else {
						if(!ParameterUtils.hasValue(p,this.filteredSelection))
						{
							if(!sNotRelevantMsg.equals("")) {
								sNotRelevantMsg+=", ";
							}
							sNotRelevantMsg+=p.getName()+" has no value "+ParameterUtils.getValueOrType(p, this.filteredSelection)+" and connot be instantiated";
						}else {
							sRelevantParams.add(p);
						}
					}
					// This check runs regardless of the value-list test above, so a valued
					// parameter adds its iterator parameters even when it has no value list
					// itself.
					if(ParameterUtils.hasValue(p, this.filteredSelection)) {
						for (Parameter pi : p.getIteratorParameters()) {
							sRelevantParams.add(pi);
						}
					}
				}
				// If nothing is left to iterate, the warning shows every collected reason and run
				// stops.
				if(sRelevantParams.size()==0) {
					MessageDialog.openWarning(shell,
							"No Variable Parameters", 
							"Parameters cannot be instantiated:"+sNotRelevantMsg);
					return;
				}
				List<String> lAllMsg =  new LinkedList<String>();
				
				try {
					// lAllMsg is passed in, so anything getValueTable adds to it appears in the
					// result list ahead of the summary line; the number of maps is the instance
					// count offered for confirmation.
					List<Map<Parameter, String>> mMaps = Instantiator.getValueTable(this.filteredSelection,sRelevantParams,lAllMsg);
					String message = "Instantiate " + mMaps.size() + " Processes in " + this.filteredSelection.getName();
						if(MessageDialog.openQuestion(targetPart.getSite().getShell(), "Create "+mMaps.size()+" ProcessModules",   message)){
							lAllMsg.add("Instantiated "+mMaps.size()+" Processes in "+this.filteredSelection.getName());
							// Instances are created only after the user confirms, and their
							// messages are appended after the summary line.
							lAllMsg.addAll(Instantiator.instantiateProcessModules(this.filteredSelection, sRelevantParams));
							MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(), SWT.H_SCROLL);
							resultDialog.setMessage("Instantiated Processes in "+this.filteredSelection.getName());
							resultDialog.setInput(lAllMsg);
							int result = resultDialog.open();
							if(result == IDialogConstants.OK_ID) {
								System.out.println("OK pressed");
							}
						}
					
				}catch (Exception e) {
					e.printStackTrace();
					String Msg = "cannot instantate Process Module: "+e.getMessage();
					StringWriter stack = new StringWriter();
	        		PrintWriter pw = new PrintWriter(stack);
	        		e.printStackTrace(pw);
	        		// The text and trace are wrapped in a new Exception attached to the Status, so
	        		// the dialog's details area can show them; the mask lets statuses of every
	        		// listed severity be displayed.
	        		String errorMsg= e.getMessage()+"\n\n"+stack.toString();
	        		// put each stack frame on its own line
	        		errorMsg= errorMsg.replace("\tat ", "\n\n\tat ");
	        		ErrorDialog ed = new ErrorDialog (targetPart.getSite().getShell(),Msg,"Invalid Model", new Status(IStatus.ERROR, "PMT", e.getLocalizedMessage(), new Exception(errorMsg)), IStatus.ERROR |IStatus.WARNING|IStatus.INFO|IStatus.CANCEL);
	        		ed.open();
				}
				
			}
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// A non-structured selection disables the action but leaves filteredSelection as it was.
		if(!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			return;
		}
		StructuredSelection structuredSelection = (StructuredSelection) selection; 
		this.filteredSelection = null;
		// Later ProcessModules overwrite earlier ones, and other element types are ignored.
		for (Object x : structuredSelection.toList()) {
			if(x instanceof ProcessModule) {
				this.filteredSelection = (ProcessModule)x;
			}
		}
		action.setEnabled(this.filteredSelection!=null);
	}


	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart=targetPart;
		// An editing domain is taken only from parts that provide one; otherwise the previous
		// value stays.
		if(targetPart instanceof IEditingDomainProvider) {
			IEditingDomainProvider editingDomainProvider = (IEditingDomainProvider)targetPart;
			editingDomain = editingDomainProvider.getEditingDomain();
		}
		
	}
}
