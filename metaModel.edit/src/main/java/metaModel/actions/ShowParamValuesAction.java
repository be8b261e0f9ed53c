/*
 * Shows, for the selected model object, how many values each parameter bound beneath it has.
 * selectionChanged stores the last EObject in the selection. run asks BindingUtils for a map from
 * parameter name to value set and turns each entry into one line of a list dialog whose title
 * names the object's model class. Any exception while building the map is shown in an ErrorDialog
 * with the full stack trace.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.BindingUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class ShowParamValuesAction implements IObjectActionDelegate {
	
	/**
	 * The last EObject in the current selection, or null when the selection holds none.
	 */
	private EObject selected ;
	private IWorkbenchPart targetPart;
	private EditingDomain editingDomain;
	
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart=targetPart;
		if(targetPart instanceof IEditingDomainProvider) {
			IEditingDomainProvider editingDomainProvider = (IEditingDomainProvider)targetPart;
			editingDomain = editingDomainProvider.getEditingDomain();
		}
	}

	@Override
	public void run(IAction action) {
		try {
			List<String> logs = new LinkedList<String>();
			// Each key is a parameter name and its set holds that parameter's values, so a line
			// reads like "p with 3 values"; the lines follow the map's key order.
			Map<String, Set<String>> bResult = BindingUtils.getParameterMap(this.selected);
			for (String sP : bResult.keySet()) {
				logs.add(sP+" with "+bResult.get(sP).size()+" values");
			}
			
			MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(),SWT.NONE);
			// eClass().getName() gives the name of the selected object's metamodel class.
			resultDialog.setMessage("Parameter Information for selected "+selected.eClass().getName());
			resultDialog.setInput(logs);
			resultDialog.open();
			
		}catch (Exception e) {
			e.printStackTrace();
			String Msg = "Create Binding "+e.getMessage();
			 StringWriter stack = new StringWriter();
	       	 PrintWriter pw = new PrintWriter(stack);
	       	 e.printStackTrace(pw);
	       	 // The message and the whole trace are combined so the dialog's details area can show
	       	 // both.
	       	 String errorMsg=e.getMessage()+"\n\n"+stack.toString();
	       	 // put each stack frame on its own line
	       	 errorMsg= errorMsg.replace("\tat ", "\n\n\tat ");
	         ErrorDialog ed = new ErrorDialog (targetPart.getSite().getShell(),Msg,"Invalid Values or Binding", new Status(IStatus.ERROR, "PMT", e.getLocalizedMessage(), new Exception(errorMsg)), IStatus.ERROR |IStatus.WARNING|IStatus.INFO|IStatus.CANCEL);
	         ed.open();
		}
		
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if(!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			this.selected=null;
			return;
		}
		
		IStructuredSelection structuredSelection = (IStructuredSelection) selection; 
		if(structuredSelection.size()<1)
		{
			action.setEnabled(false);
			this.selected=null;
			return;
		}
		// The field is reset before scanning, so a selection without any EObject leaves it null
		// and disables the action.
		this.selected = null;
		
		for (Iterator<?> it = structuredSelection.iterator();it.hasNext();) {
			Object i = it.next();
			if(i instanceof EObject) {
				this.selected = (EObject) i;
			}
		}
		action.setEnabled(this.selected!=null);
		
			
	}
	

}
