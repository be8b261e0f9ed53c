/*
 * Exports each selected Named element to a VVT file that the user picks. selectionChanged collects
 * the Named elements into a list, and run later walks that list. For each element a save dialog
 * proposes a file name. PMT2VVT.getVVT then builds a Project while it gathers messages,
 * Persistency.saveModel writes the Project, and a list dialog shows the messages. The folder of
 * the last chosen file is kept in a static field shared by all instances, so later dialogs open
 * there. A failure for one element shows an error dialog with the stack trace, and the loop goes
 * on with the next element.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.PMT2VVT;
import de.mivivan.vvt.Project;
import de.mivivan.vvt.utils.Persistency;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;

import metaModel.suptertype.Named;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Class creates a VVT File using the de.mivivan.pmt.utils.PMT2VVT.getVVT function
 *
 */
public class ExportVVTAction implements IObjectActionDelegate {
	/**
	 * Named elements from the latest structured selection. It stays null until selectionChanged
	 * first sees one, and in that case run does nothing.
	 */
	private List<Named> filteredSelection;
	private EditingDomain editingDomain;
	/**
	 * Set by setActivePart. run takes the workbench window and the dialog shells from this part's
	 * site.
	 */
	private IWorkbenchPart targetPart;
	// Remember folder selection of other VVTExports
	private static String lastDirName=null;
	private static final String[] DIALOG_FILTER_NAMES =
		new String[] {"VVT (*.vvt)",};
	private static final String[] DIALOG_FILTER_EXTENSIONS =
		new String[] {"*.vvt",};
	/**
	 * Each element gets its own save dialog. Cancelling any dialog returns at once, so the
	 * elements after it are not exported.
	 */
	public void run(IAction action) {
		if(filteredSelection==null){
			return;
		}
		IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();
		for(Named prozess: filteredSelection) {
			FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
			dialog.setFilterNames(DIALOG_FILTER_NAMES);
			dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
			String sName= prozess.getName();
			// Spaces are removed only from the proposed file name. For example, "Main Process" is
			// proposed as MainProcess_Schema.vvt, while the result message below uses the
			// unchanged name.
			sName=sName.replaceAll(" ", "");
			dialog.setFileName(sName + "_Schema.vvt");
			String title = "VVT Export for " +sName;
			dialog.setText(title);
			// With overwrite set, SWT asks for confirmation before an existing file is replaced.
			dialog.setOverwrite(true);
			if (lastDirName!=null){
				dialog.setFilterPath(lastDirName);
			}
			String sVVTFileName = dialog.open();
			if (sVVTFileName==null){
				// selection was canceled
				return;
			}else{
				// The folder of the chosen file is kept and reused as the filter path of the next export
				// dialog.
				lastDirName=dialog.getFilterPath();
				try {
					// Collects the conversion's messages. The success line is appended after them,
					// and the whole list is shown in the result dialog.
					List<String> lAllMsg = new LinkedList<String>();
					Project prVVT=PMT2VVT.getVVT(prozess, lAllMsg);
					Persistency.saveModel(prVVT,sVVTFileName);
					MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(),SWT.CANCEL);
					String sMsg="Exported " + prozess.getName()+ " into " + sVVTFileName;
					lAllMsg.add(sMsg);
					resultDialog.setMessage(sMsg);
					resultDialog.setInput(lAllMsg);
					int result = resultDialog.open();
					// A result of 0 is only logged to standard output and has no other effect.
					if (result==0){
						System.out.println("OK pressed");
					}
				} catch (Exception e) {
					e.printStackTrace();
					String Msg="cannot export VVVT models:"+e.getMessage();
					StringWriter stack = new StringWriter();
				    PrintWriter pw =new PrintWriter(stack);
				    e.printStackTrace(pw);
					// The detail text is the exception message, then a blank line, then the full
					// stack trace.
					String errorMsg=e.getMessage()+"\n\n"+ stack.toString();
					// Insert Linebreaks into error message
					errorMsg=errorMsg.replace("\tat ", "\n\n\tat ");
					// The status wraps a new exception that carries the trace text. The mask lets
					// the dialog show a status of any of the four severities.
					ErrorDialog ed= new ErrorDialog(targetPart.getSite().getShell(), 
							Msg, "Invalid PMTModel", 
							new Status(IStatus.ERROR, "VVTExportAction", e.getLocalizedMessage(), 
									new Exception(errorMsg)), IStatus.INFO|IStatus.WARNING|IStatus.ERROR|IStatus.CANCEL);
					ed.open();
				}
			}
		}
	}
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// A non-structured selection disables the action but keeps the previously collected list.
		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			return;
		}
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		
		// A fresh list is built for each selection, so elements from earlier selections do not
		// remain. Non-Named items are skipped, and the action is enabled only if at least one
		// Named element is found.
		filteredSelection = new LinkedList<Named>();
		for (Object x: structuredSelection.toList()){
			if (x instanceof Named){				
				filteredSelection.add((Named)x);
			}
		}
		
		action.setEnabled(filteredSelection.size()>0);
	}
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart=targetPart;
		// The editing domain is taken only from parts that provide one. Otherwise the earlier
		// value stays.
		if (targetPart instanceof IEditingDomainProvider){
			editingDomain=((IEditingDomainProvider)targetPart).getEditingDomain();
		}
	}



}
