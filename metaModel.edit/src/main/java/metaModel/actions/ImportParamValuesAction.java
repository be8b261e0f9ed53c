/*
 * Turns a comma-separated list typed by the user into a Binding for a Parameter. selectionChanged
 * takes the Parameter either directly or from a selected Binding. run opens an input dialog with
 * example text, rejects blank input, and hands the text to BindingUtils.generateBinding together
 * with a log list. The size of the resulting ListTerm value and the log entries are shown in a
 * list dialog. Any exception is shown in an error dialog with its stack trace.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.BindingUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import metaModel.terms.Binding;
import metaModel.terms.ListTerm;
import metaModel.terms.Parameter;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Creates a Values Binding for a Parameter
 *
 */
public class ImportParamValuesAction implements IObjectActionDelegate{
	
	/**
	 * The Parameter of the latest selection, taken directly or from a selected Binding. Null
	 * disables the action.
	 */
	private Parameter selected;
	private IWorkbenchPart targetPart;


	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
		if (targetPart instanceof IEditingDomainProvider) {
			this.editingDomain = ((IEditingDomainProvider) targetPart)
					.getEditingDomain();
		}
	}
	private EditingDomain editingDomain;
	@Override
	public void run(IAction action) {
		// The input dialog uses the display's active shell, while the result and error dialogs use
		// the part's site shell.
		Shell shell=Display.getCurrent().getActiveShell();
		String msg = "Please enter the values for Parameter "+ selected.getName()+" as comma separated list";
		// Text made only of whitespace counts as empty, so OK stays disabled until something
		// non-blank is typed. The list format itself is not checked here.
		IInputValidator validator = new IInputValidator(){			
			@Override
			public String isValid(String newText) {
				// only check if the entry is empty
				if (newText.trim().equals("")){
					return "Value list must not be empty";
				}
				return null;
			}
		};
		// The initial text sin,cos,tan is a prefilled example that the user can overwrite.
		InputDialog dialog = new InputDialog(shell,"Create Binding",msg,"sin,cos,tan", validator);
		int result = dialog.open();
		if (result==InputDialog.OK) {
			try {
				List<String> logs= new LinkedList<String>();
				Binding bResult = BindingUtils.generateBinding(selected, dialog.getValue(), logs);
				MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(),SWT.NONE);
				// The reported count is the number of terms in the Binding's ListTerm value. A
				// value of another type throws a ClassCastException, which the catch below shows
				// as an error.
				resultDialog.setMessage("Successfully created Binding with " + ((ListTerm)bResult.getValue()).getTerms().size() + " values");
				resultDialog.setInput(logs);
				resultDialog.open();
			} catch (Exception e) {
				e.printStackTrace();
				String Msg="Create Binding "+e.getMessage();
				StringWriter stack = new StringWriter();
			    PrintWriter pw =new PrintWriter(stack);
			    e.printStackTrace(pw);
				String errorMsg=e.getMessage()+"\n\n"+ stack.toString();
				// Insert Linebreaks into error message
				errorMsg=errorMsg.replace("\tat ", "\n\n\tat ");
				ErrorDialog ed= new ErrorDialog(targetPart.getSite().getShell(), 
						Msg, "Invalid Values or Binding", 
						new Status(IStatus.ERROR, "PMT", e.getLocalizedMessage(), 
								new Exception(errorMsg)), IStatus.INFO|IStatus.WARNING|IStatus.ERROR|IStatus.CANCEL);
				ed.open();
			}
		}else{
			// Cancelling only prints to standard output, and no Binding is created.
			System.out.println("canceled");
		}	
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			this.selected = null;
			return;
		}

		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		if (structuredSelection.size() < 1) {
			action.setEnabled(false);
			this.selected = null;
			return;
		}
		// selected is reset before the scan. With several Parameters or Bindings, the last one
		// wins.
		this.selected = null;
		Iterator<?> it = structuredSelection.iterator();
		while (it.hasNext()) {
			Object i = it.next();
			if (i instanceof Parameter) {
				this.selected = (Parameter) i;
			}
			// A selected Binding counts as a selection of its Parameter.
			if (i instanceof Binding) {
				this.selected = ((Binding) i).getParameter();
			}
		}
		action.setEnabled(this.selected != null);
	}
}
