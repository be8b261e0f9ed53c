/*
 * Merges requirements from a process model file into the selected Process and records the merge as
 * a new history entry. The file is loaded as a separate Process, attached to the selected
 * process's resource for the length of the merge, and detached in a finally block. The merge walks
 * the top-level requirements, then each matched requirement's sub-requirements recursively,
 * matching by trimmed ID or trimmed name. It copies changed fields, adds unmatched requirements
 * and deletes sub-requirements absent from the file. Every change yields a log line shown in a
 * result dialog, and any failure shows an error dialog with the stack trace.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.HistoryUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import metaModel.ModelStatus;
import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.referenceProcess.Requirement;
import metaModel.suptertype.HistoryRecord;
import metaModel.suptertype.SuptertypeFactory;
import metaModel.suptertype.impl.SuptertypeFactoryImpl;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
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

public class ImportRequirementAction implements
		IObjectActionDelegate {

	private IWorkbenchPart targetPart;
	/**
	 * Static, so every instance starts its dialog in the folder of the last file picked.
	 */
	private static String lastDirName = "";
	private final static String[] DIALOG_FILTER_NAMES = { "Process Model (*.pmt)"};
	private final static String[] DIALOG_FILTER_EXTENSIONS = { "*.pmt"};
	private final static boolean bRemoveDeletedRequirements = true;
	
	private metaModel.referenceProcess.Process selectedProcess;
	private EditingDomain editingDomain;
	
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart= targetPart;
		
		if(targetPart instanceof IEditingDomainProvider) {
			editingDomain = ((IEditingDomainProvider) targetPart).getEditingDomain();
		}
	
	}

	/**
	 * Shared factory used to create the history record added after a merge.
	 */
	private static SuptertypeFactory factory = new SuptertypeFactoryImpl();
	
	@Override
	public void run(IAction action) {
		IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();
		FileDialog dialog = new FileDialog(window.getShell(), SWT.OPEN);
        // Relies on selectedProcess being non-null, which selectionChanged ensures whenever it
        // enables the action.
        dialog.setText("Requirement Import in  " + selectedProcess.getName());
        dialog.setFilterPath(lastDirName);
        dialog.setFilterNames(DIALOG_FILTER_NAMES);
        dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
        if (dialog.open() == null) {
            //no file selected
            return;
        }
		String Dest = dialog.getFilterPath();
		String Name = dialog.getFileName();
		File fDir = new File(Dest,Name);
		
		lastDirName = dialog.getFilterPath();
		
		try{
			
			Process pNew = ImportProcessModuleAction.loadProcess(fDir.toString());
			Resource res = selectedProcess.eResource();
			HistoryRecord hrResult = factory.createHistoryRecord();
			// The version number and the add command are prepared before the merge. The command
			// runs only after the merge returns and the record is filled in, so if the merge
			// throws, no record is added.
			String sNewVersionNr = HistoryUtils.getNextVersionNumber(selectedProcess);
			Command addCommand = AddCommand.create(editingDomain, selectedProcess, ReferenceProcessPackage.Literals.PROCESS__HISTORY_RECORDS, hrResult);
			// Adds the loaded process to the target resource. The finally block removes it again,
			// so it is not left there even when the merge fails.
			res.getContents().add(pNew);
			List<String> result;
			try {
				// The merge edits selectedProcess directly; only adding the history record goes
				// through the editing domain's command stack.
				result = importRequirements(pNew,selectedProcess);
				hrResult.setModelVersion(sNewVersionNr);
				hrResult.setModelStatus(ModelStatus.CHANGED);
				hrResult.setDescription("Imported/Updated Requirements from "+fDir.toString());
				// Reads the environment variable named username. System.getenv returns null when
				// it is unset, and that null is stored as the author.
				hrResult.setChangeAuthor(System.getenv("username"));
				hrResult.setChangeDate(new Date());
				editingDomain.getCommandStack().execute(addCommand);
			} finally {
				res.getContents().remove(pNew);
			}
			MyListDialog resultDialog = new MyListDialog(targetPart.getSite().getShell(),SWT.NONE);
			resultDialog.setMessage("PMT Requirements Import Finished - Updated Requirements from "+fDir.toString());
			resultDialog.setInput(result);
			resultDialog.open();
		
		}catch(Exception e){
			
			e.printStackTrace();
			String Msg = "cannot import PMT Files:"+e.getMessage();
			final Writer stack = new StringWriter();
            final PrintWriter pw = new PrintWriter(stack);
            e.printStackTrace(pw);
 
            String errorMsg = e.getMessage()+"\n\n"+stack.toString();
            
            errorMsg = errorMsg.replace("\tat ", "\n\n\tat ");
			
            IStatus current = new Status (IStatus.ERROR, "pmt", e.getLocalizedMessage(), new Exception(errorMsg));
				final ErrorDialog ed = new ErrorDialog(targetPart.getSite().getShell(),Msg,"Invalid Requirement",current,IStatus.INFO | IStatus.WARNING | IStatus.ERROR | IStatus.CANCEL);
				ed.open();
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if( ! (selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			selectedProcess = null;
			return;
		}
		
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		if(structuredSelection.size() < 1) {
			action.setEnabled(false);
			selectedProcess = null;
			return;
		}

		// Reset before the scan; when more than one Process is selected, the last in iteration
		// order is kept.
		selectedProcess = null;
		Iterator<?> it = ((IStructuredSelection) selection).iterator();
		while(it.hasNext()) {
			Object i = it.next();
			if(i instanceof Process){
				selectedProcess = (Process) i;
			}
		}
		
		action.setEnabled(selectedProcess != null);

	}

	/**
	 * Merges top-level requirements. Unmatched ones from pFrom are added to pTo after the loop, so
	 * pFrom's list is not changed while it is iterated. Top-level requirements of pTo that are
	 * missing from pFrom are kept; only sub-requirements are ever deleted.
	 */
	private static List<String> importRequirements(Process pFrom, Process pTo){
		List<String> lResult = new LinkedList<String>();
		List<Requirement> lReqToAdd = new LinkedList<Requirement>();
	
		for(Requirement rFrom : pFrom.getRequirements()){
			
			Requirement rToFound = null;
			// The inner loop has no break, so if several target requirements match, the last one
			// in pTo's list is used.
			for(Requirement rTo : pTo.getRequirements()){
				if(isSameRequirement(rFrom,rTo)){
					rToFound = rTo;
				}
			}
			
			// The ID suffix in the log comes from the file's requirement; for example, ID R7 gives
			// " [R7]".
			String sID = "";
			if(rFrom.getID() != null){
				sID = " ["+rFrom.getID()+"]";
			}
			
			if(rToFound == null){
				lResult.add("imported new main requirement " +rFrom.getName()+sID);
				lReqToAdd.add(rFrom);
			}else{
				List<String> importRequirements = importRequirements(rFrom,rToFound);
				if(importRequirements.size() > 0){
					lResult.add("updated main requirement "+rFrom.getName() +sID);
					lResult.addAll(importRequirements);
				}else{
					// Only top-level requirements log a "no updates" line; an unchanged
					// sub-requirement logs nothing.
					lResult.add("no updates in main requirement "+rFrom.getName() +sID);
				}
			}
		}
		pTo.getRequirements().addAll(lReqToAdd);
		return lResult;
	}
	
	/**
	 * Updates rTo's own fields from rFrom, then merges sub-requirements one level down and
	 * recurses into each match. It returns the log lines, which are empty when nothing changed;
	 * the caller uses that to pick its message.
	 */
	private static List<String> importRequirements(Requirement rFrom, Requirement rTo){
		List<String> lResult = new LinkedList<String>();
		lResult.addAll(updateRequirement(rFrom,rTo));
		
		List<Requirement> lReqToAdd = new LinkedList<Requirement>();
		
		for(Requirement rSubFrom : rFrom.getSubRequirements()){
			Requirement rSubToFound = null;
			for(Requirement rSubTo : rTo.getSubRequirements()){
				if(isSameRequirement(rSubFrom,rSubTo)){
					rSubToFound = rSubTo;
				}
			}
			
			String sID = "";
			if(rSubFrom.getID() != null){
				sID = " ["+rSubFrom.getID()+"]";
			}
			
			if(rSubToFound == null){
				lResult.add("imported new sub requirement "+rSubFrom.getName()+sID);
				lReqToAdd.add(rSubFrom);
			}else{
				// Recursion stops at requirements whose sub-requirement lists are empty.
				List<String> importRequirements = importRequirements(rSubFrom,rSubToFound);
				if(importRequirements.size() > 0){
					lResult.add("updated sub requirement "+rSubFrom.getName()+sID);
					lResult.addAll(importRequirements);
				}
			}
		}
		
		List<Requirement> lReqToRemove = new LinkedList<Requirement>();
		
		// Matching also runs the other way: a target child is dropped when no child in the file
		// matches it by ID or name, even if it has children of its own.
		for(Requirement rSubTo : rTo.getSubRequirements()){

			boolean bFoundInNew = false;
			for(Requirement r: rFrom.getSubRequirements()){
				if(isSameRequirement(rSubTo,r)){
					bFoundInNew = true;
				}
			}
			
			if(!bFoundInNew){
				lReqToRemove.add(rSubTo);
				String sID = "";
				if(rSubTo.getID() != null){
					sID = " ["+rSubTo.getID()+"]";
				}
				lResult.add("WARNING: deleted "+rSubTo.getName()+sID);
			}
		}
		
		// Additions come first. The removal list holds only rTo's original children, so newly
		// added ones stay. A removed one is deleted with the references to it and its contents.
		rTo.getSubRequirements().addAll(lReqToAdd);
		for (Requirement rRemove : lReqToRemove)
			EcoreUtil.delete(rRemove, true);
		
		return lResult;
				
	}

	/**
	 * Copies text fields from rFrom onto rTo and logs each change. The ID is filled only when
	 * rTo's is null or blank and is never overwritten. For name, description, long description and
	 * comment, a null or blank target first takes a non-blank source value. Then any two non-null
	 * values whose trimmed forms differ make rTo take rFrom's value. For example, target
	 * description "abc" with source "" becomes "", while a null source leaves "abc" alone.
	 */
	private static List<String> updateRequirement(Requirement rFrom, Requirement rTo){
		
		
		List<String> lResult = new LinkedList<String>();
		
		// Built from rTo's ID before it may be filled in below, so an ID added in this call does
		// not appear in this call's later messages.
		String sID = "";
		if(rTo.getID() != null){
			sID = " ["+rTo.getID()+"]";
		}
		
		if(rTo.getID() == null || rTo.getID().trim().equals("") ){
			if(rFrom.getID() != null){
				lResult.add("adding ID '" +rFrom.getID()+"'to "+rTo.getName());
				rTo.setID(rFrom.getID());
			}
		}
		
		if(rTo.getName() == null ){
			if(rFrom.getName() != null){
				lResult.add("setting Name '" +rFrom.getName()+"' to unnamed requirement"+sID);
				rTo.setName(rFrom.getName());
			}
		}
		
		// Fires only when both names are set and their trimmed forms differ; for example, " Login"
		// and "Login" match, so nothing changes.
		if(rTo.getName() != null  && rFrom.getName() != null){
			if(!rTo.getName().trim().equals(rFrom.getName().trim()) ){
				lResult.add("changing Name '" +rTo.getName()+"' to '"+rFrom.getName()+"'");
				rTo.setName(rFrom.getName());
			}
		}
		
		if(rTo.getDescription() == null || rTo.getDescription().trim().equals("")){
			if(rFrom.getDescription() != null && !rFrom.getDescription().trim().equals("")){
				lResult.add("setting Description of '" +rTo.getName()+sID+"' to '"+rFrom.getDescription()+"'");
				rTo.setDescription(rFrom.getDescription());
			}
		}
		
		// If the branch above just copied the value, both now match and this check logs nothing
		// further.
		if(rTo.getDescription() != null  && rFrom.getDescription() != null){
			if(!rTo.getDescription().trim().equals(rFrom.getDescription().trim()) ){
				lResult.add("changing Description of '" +rTo.getName()+sID+"' to '"+rFrom.getDescription()+"'");
				rTo.setDescription(rFrom.getDescription());
			}
		}
		
		if(rTo.getLongDescription() == null || rTo.getLongDescription().trim().equals("")){
			if(rFrom.getLongDescription() != null && !rFrom.getLongDescription().trim().equals("")){
				lResult.add("setting LongDescription of '" +rTo.getName()+sID+"' to '"+rFrom.getLongDescription()+"'");
				rTo.setLongDescription(rFrom.getLongDescription());
			}
		}
		
		if(rTo.getLongDescription() != null  && rFrom.getLongDescription() != null){
			if(!rTo.getLongDescription().trim().equals(rFrom.getLongDescription().trim()) ){
				lResult.add("changing LongDescription of '" +rTo.getName()+sID+"' to '"+rFrom.getLongDescription()+"'");
				rTo.setLongDescription(rFrom.getLongDescription());
			}
		}
		
		if(rTo.getComment() == null || rTo.getComment().trim().equals("")){
			if(rFrom.getComment() != null && !rFrom.getComment().trim().equals("")){
				lResult.add("setting Comment of '" +rTo.getName()+sID+"' to '"+rFrom.getComment()+"'");
				rTo.setComment(rFrom.getComment());
			}
		}
		
		if(rTo.getComment() != null  && rFrom.getComment() != null){
			if(!rTo.getComment().trim().equals(rFrom.getComment().trim()) ){
				lResult.add("changing Comment of '" +rTo.getName()+sID+"' to '"+rFrom.getComment()+"'");
				rTo.setComment(rFrom.getComment());
			}
		}
		
		// Unlike the text fields, these two values are compared with != and copied whenever that
		// reports a difference, with no null or blank guard.
		if(rTo.getRecommentedFrom() != rFrom.getRecommentedFrom()){
			lResult.add("changing RecommentedFrom of '" +rTo.getName()+sID+"' from '"+rTo.getRecommentedFrom()+"' to '"+rFrom.getRecommentedFrom()+"'");
			rTo.setRecommentedFrom(rFrom.getRecommentedFrom());
		}
		
		if(rTo.getRecommentedTo() != rFrom.getRecommentedTo()){
			lResult.add("changing RecommentedTo of '" +rTo.getName()+sID+"' from '"+rTo.getRecommentedTo()+"' to '"+rFrom.getRecommentedTo()+"'");
			rTo.setRecommentedTo(rFrom.getRecommentedTo());
		}
		
		return lResult;
		
	}
	
	/**
	 * The ID is tried first, then the name. So IDs R1 and R2 still match when both trimmed names
	 * are "Login". A null on either side skips that test.
	 */
	private static boolean isSameRequirement(Requirement r1,Requirement r2){
		//requirements match if their trimmed IDs or their trimmed names are equal
		if(r1.getID() != null && r2.getID() != null){
			if(r1.getID().trim().equals(r2.getID().trim())){
				return true;
			}
		}
		
		if(r1.getName() != null && r2.getName() != null){
			if(r1.getName().trim().equals(r2.getName().trim())){
				return true;
			}
		}
		
		return false;
	}
	
}
