/*
 * Exports the selected requirements into a standalone .pmt XMI file by the same copy-and-prune
 * scheme as the process module export. selectionChanged keeps the list of selected Requirement
 * objects and enables the action only when it is non-empty; run picks a target file and calls
 * exportPMTModel. That method copies the whole process containing the first requirement with its
 * XMI ids and gathers what to keep through ExportProcessModuleAction.collectReferences. It then
 * deletes every other copied element below the root and saves the result. The last chosen
 * directory is kept in a static field shared by all instances.
 */
package metaModel.actions;

import de.mivivan.pmt.utils.HierarchyModel;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metaModel.MetaModelPackage;
import metaModel.referenceProcess.Requirement;
import metaModel.suptertype.Named;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

public class ExportRequirementAction implements IObjectActionDelegate {
	/**
	 * Rebuilt on each selection change from the Requirement entries only.
	 */
	private List<Requirement> selected = new LinkedList<Requirement>();
	private IWorkbenchPart targetPart;
	/**
	 * Static, so a folder chosen once is offered again for later exports, even from a new
	 * instance.
	 */
	private static String lastDirName = "";

	private final static String[] DIALOG_FILTER_NAMES = { "Process Model (*.pmt)" };
	private final static String[] DIALOG_FILTER_EXTENSIONS = { "*.pmt" };
	private EditingDomain editingDomain;

	public ExportRequirementAction() {
		super();
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
		if (targetPart instanceof IEditingDomainProvider) {
			IEditingDomainProvider iep = (IEditingDomainProvider) targetPart;
			this.editingDomain = iep.getEditingDomain();
		}
	}

	@Override
	public void run(IAction action) {
		// targetPart must have been set by setActivePart before run.
		IWorkbenchWindow window = this.targetPart.getSite()
				.getWorkbenchWindow();
		FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
		String sName = "";
		if (this.selected.size() == 1) {
			sName = this.selected.get(0).getName() + ".pmt";
			// Spaces and colons become underscores, e.g. "Req 1: Safety" gives
			// "Req_1__Safety.pmt"; four requirements give "PMTExport4.pmt".
			sName = sName.replaceAll(" ", "_");
			sName = sName.replaceAll(":", "_");
		} else {
			sName = "PMTExport" + this.selected.size() + ".pmt";
		}
		dialog.setText("PMT Export for Requirements " + sName);
		dialog.setFilterPath(lastDirName);
		dialog.setFileName(sName);
		dialog.setFilterNames(DIALOG_FILTER_NAMES);
		dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
		dialog.setOverwrite(true);

		// A cancelled dialog returns null, so nothing is exported.
		if (dialog.open() == null) {
			return;
		}
		String dest = dialog.getFilterPath();
		String name = dialog.getFileName();
		File fDir = new File(dest, name);
		// Stored before the export, so the folder is remembered even when the export fails.
		ExportRequirementAction.lastDirName = dialog.getFilterPath();
		try {
			Set<EObject> result = ExportRequirementAction.exportPMTModel(
					this.selected, fDir.getAbsolutePath());

			// The count is the number of original elements kept in the file, containers and
			// referenced elements included.
			MessageDialog.openInformation(this.targetPart.getSite().getShell(),
					"Requirements Export Finished", "Exported " + sName
							+ " into " + fDir.toString() + " with "
							+ result.size() + " (referenced) elements");
		} catch (Exception e) {
			e.printStackTrace();
			String Msg = "cannot export Requirements:" + e.getMessage();
			StringWriter stack = new StringWriter();
			PrintWriter pw = new PrintWriter(stack);
			e.printStackTrace(pw);
			String errorMsg = e.getMessage() + "\n\n" + stack.toString();
			// Puts a blank line before each "\tat" frame of the trace.
			errorMsg = errorMsg.replace("\tat ", "\n\n\tat ");
			ErrorDialog ed = new ErrorDialog(this.targetPart.getSite()
					.getShell(), Msg, "Invalid Model",
					new Status(IStatus.ERROR, "PMT", e.getLocalizedMessage(),
							new Exception(errorMsg)),
					IStatus.INFO | IStatus.WARNING | IStatus.ERROR | IStatus.CANCEL);
			ed.open();
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			this.selected.clear();
			return;
		}

		IStructuredSelection structuredSelection = (IStructuredSelection) selection;

		if (structuredSelection.size() < 1) {
			action.setEnabled(false);
			this.selected.clear();
			return;
		}

		this.selected.clear();

		Object i;
		for (Iterator<?> it = structuredSelection.iterator(); it.hasNext();) {
			i = it.next();

			// Other selected objects are ignored; the action stays enabled as long as one
			// requirement remains.
			if (i instanceof Requirement) {
				this.selected.add((Requirement) i);
			}

		}
		action.setEnabled(this.selected.size() > 0);
	}

	public static Set<EObject> exportPMTModel(List<Requirement> reqs, String path)
			throws Exception {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("pmt", new XMIResourceFactoryImpl());
		resourceSet.getPackageRegistry().put(
				"http://www.mivivan.de/spedit/metaModel",
				MetaModelPackage.eINSTANCE);

		URI fileUri = URI.createFileURI(new File(path).getAbsolutePath());
		Resource res = resourceSet.createResource(fileUri);

		// Empty input fails here, after the in-memory resource exists but before any copy or save.
		if (reqs.size() == 0)
			throw new IOException(
					"cannot export empty list of Process Modules into " + path);
		// copy the whole process, keeping the XMI ids of the original
		metaModel.referenceProcess.Process tcRoot = HierarchyModel
				.getProzessSuper((Named) reqs.get(0));
		// The copier maps each original under the root to its copy; that map later turns selected
		// originals into copies.
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		metaModel.referenceProcess.Process tcNew = (metaModel.referenceProcess.Process) copier
				.copy(tcRoot);
		res.getContents().add(tcNew);

		for (Map.Entry<EObject, EObject> entry : copier.entrySet()) {
			// Requires the source root to be in an XMI resource; each copy receives its original's
			// id.
			String id = ((XMIResource) tcRoot.eResource()).getID(entry.getKey());
			((XMIResource) res).setID(entry.getValue(), id);
		}
		// After copying, references between copied objects are redirected to the copies.
		copier.copyReferences();

		Collection<EObject> sAllSelected = new HashSet<EObject>();
		for (Requirement t : reqs) {
			ExportProcessModuleAction.collectReferences(t, sAllSelected);
			// Containment proxies are resolved, so the references of every nested element are
			// collected too.
			TreeIterator<Object> x = EcoreUtil.getAllContents(t, true);
			while (x.hasNext()) {
				ExportProcessModuleAction.collectReferences(x.next(), sAllSelected);
			}
		}

		Collection<EObject> sNewSelected = new HashSet<EObject>();
		Map<EObject, EObject> mNewToOld = new HashMap<EObject, EObject>();
		for (EObject eo : sAllSelected) {
			// Each kept original is mapped to its copy, with a reverse map from copy back to
			// original.
			EObject eoCpy = (EObject) copier.get(eo);
			mNewToOld.put(eoCpy, eo);
			sNewSelected.add(eoCpy);
		}

		// drop every copied element that is not part of the selection
		Collection<EObject> sToRemove = new HashSet<EObject>();
		// Deletion waits until the walk ends so the iterator is not disturbed; the root is not
		// among its own contents and is always kept.
		TreeIterator<Object> it = EcoreUtil.getAllContents(tcNew, false);
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof EObject) {
				EObject eoNew = (EObject) o;
				if (!sNewSelected.contains(eoNew)) {
					sToRemove.add(eoNew);
				}
			}
		}

		for (EObject eoRem : sToRemove) {
			sAllSelected.remove(mNewToOld.get(eoRem));
			// Recursive delete detaches the copy and removes references to it and its contents
			// within the resource set.
			EcoreUtil.delete(eoRem, true);
		}

		try {
			Map<Object, Object> saveOptions = new HashMap<Object, Object>();
			// Saves through a memory buffer and writes the file only when the content differs from
			// the file on disk.
			saveOptions.put("SAVE_ONLY_IF_CHANGED", "MEMORY_BUFFER");
			res.save(saveOptions);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}

		// Returns the kept originals as a Set; run reports only its size.
		return (Set<EObject>) sAllSelected;
	}
}
