/*
 * Generates Graphviz DOT text for each selected ProcessModule, Artifact, StakeHolder, Compliance
 * or Requirement and shows it in a scrollable list dialog. selectionChanged refills the shared
 * list with elements of those types and enables the action only when at least one is present.
 * setActivePart stores the part that supplies the dialog shell. run opens one dialog per element
 * in selection order. If generating the text for one element fails, an error dialog with the stack
 * trace is shown and the loop continues with the next element.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.PMT2DOT;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.Requirement;
import metaModel.referenceProcess.StakeHolder;
import metaModel.suptertype.Named;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class DOTAction implements IObjectActionDelegate
{

	/**
	 * Created once and cleared on each structured selection, so it is never null and holds only
	 * the latest matches.
	 */
	private List<Named> filteredSelection = new LinkedList<Named>();
	private EditingDomain editingDomain;
	private IWorkbenchPart targetPart;

	@Override
	public void run(IAction action) {
		if (filteredSelection != null)
		{
			targetPart.getSite().getWorkbenchWindow();
			for (Named prozess:filteredSelection)
			{
				// The try block covers a single element, so a failure on it does not stop the
				// dialogs for later elements.
				try 
				{				
					// The element is passed as both arguments to PMT2DOT.getDOTContent, and the
					// returned lines become the dialog's items.
					List<String> lDotImg = PMT2DOT.getDOTContent (prozess,prozess);
					MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(), SWT.H_SCROLL);
					String sMsg = "Generated " + prozess.getName()+" graphical (dot) representation ";
					resultDialog.setMessage(sMsg);
					resultDialog.setInput(lDotImg);
		
					int result = resultDialog.open();
					if (result==Window.OK)
					{
						System.out.println("OK pressed");
					}
				} catch (Exception e) {
					e.printStackTrace();
					String Msg = "cannot show DOT:" + e.getMessage();
					StringWriter stack = new StringWriter();
					PrintWriter pw = new PrintWriter (stack);
					e.printStackTrace(pw);
					// The detail text joins the message and the full stack trace. Each "\tat "
					// frame is preceded by blank lines so that frames stand apart in the details
					// area.
					String errorMsg = e.getMessage()+"\n\n"+stack.toString();
					errorMsg = errorMsg.replace("\tat ", "\n\n\tat ");
					// The display mask includes INFO, WARNING, ERROR and CANCEL, so this ERROR
					// status is shown. Its nested exception carries the formatted trace for the
					// details section.
					ErrorDialog ed = new ErrorDialog(targetPart.getSite().getShell(), Msg, "Invalid PMTModel", 
							new Status(IStatus.ERROR, "Show DOT Action", e.getLocalizedMessage(), new Exception(errorMsg)), IStatus.INFO|IStatus.WARNING|IStatus.ERROR|IStatus.CANCEL);
					ed.open();
				}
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
		filteredSelection.clear();

		for (Object x : structuredSelection.toList()) {
			// Elements of other types are skipped; if none match, the action is disabled.
			if (x instanceof ProcessModule)
			{
				filteredSelection.add((ProcessModule)x);
			}
			if (x instanceof Artifact)
			{
				filteredSelection.add((Artifact)x);
			}
			if (x instanceof StakeHolder)
			{
				filteredSelection.add((StakeHolder)x);
			}
			if (x instanceof Compliance)
			{
				filteredSelection.add((Compliance)x);
			}
			if (x instanceof Requirement)
			{
				filteredSelection.add((Requirement)x);
			}
		
		}
		action.setEnabled(filteredSelection.size()>0);
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
		if (targetPart instanceof IEditingDomainProvider) {
			editingDomain = ((IEditingDomainProvider) targetPart).getEditingDomain();
		}
	}
}
