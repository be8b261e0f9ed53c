/*
 * Imports the contents of a .pmt process model file, read as XMI, into the Process picked in the
 * workbench. run asks for the file and calls importPMTModel, which loads the file through
 * loadProcess and deep-copies its root. It then moves each top-level child of the copy into the
 * list of the selected Process that matches its type, logging each child. updateOrCopy and
 * linkCopy form a two-pass merge through editing-domain commands. updateOrCopy walks containment,
 * matching children by ID or name, copying what is missing, updating attributes and filling a
 * source-to-destination map. linkCopy then rebuilds non-containment references from that map, so
 * it needs updateOrCopy to have filled the map for the same tree first.
 */
package metaModel.actions;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import metaModel.MetaModelPackage;
import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.Requirement;
import metaModel.referenceProcess.StakeHolder;
import metaModel.referenceProcess.Tool;
import metaModel.suptertype.Named;
import metaModel.terms.Binding;
import metaModel.terms.Parameter;
import metaModel.terms.Type;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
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

public class ImportProcessModuleAction implements IObjectActionDelegate {

	private IWorkbenchPart targetPart;

	// The current directory name
	private static String lastDirName = "";

	// The file filter names and extensions:
	private static final String[] DIALOG_FILTER_NAMES = { "Process Model (*.pmt)" };

	private static final String[] DIALOG_FILTER_EXTENSIONS = { "*.pmt" };

	/**
	 * Last Process in the current selection; null disables the action.
	 */
	private Process selectedTC;

	private EditingDomain editingDomain;

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
		// Parts that are not editing-domain providers leave the previous domain in place.
		if (targetPart instanceof IEditingDomainProvider) {
			editingDomain = ((IEditingDomainProvider) targetPart)
					.getEditingDomain();
		}
	}

	public void run(IAction action) {
		IWorkbenchWindow window = targetPart.getSite().getWorkbenchWindow();
		FileDialog dialog = new FileDialog(window.getShell(), SWT.OPEN | SWT.MULTI);
		dialog.setText("ProcessModule Import in  " + selectedTC.getName());
		dialog.setFilterPath(lastDirName);
		dialog.setFilterNames(DIALOG_FILTER_NAMES);
		dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);

		if (dialog.open() == null) {
			return;
		}
		// Get path of selected file
		String dest = dialog.getFilterPath();
		String name = dialog.getFileName();
		File fDir = new File(dest, name);
		lastDirName = dialog.getFilterPath();

		try {

			List<String> result = importPMTModel(selectedTC, fDir.toString(),
					this.editingDomain);

			MyListDialog resultDialog = new MyListDialog(
					this.targetPart.getSite().getShell(), 0);
			// The log holds one line per imported child plus one closing line, so size minus one
			// is the child count: 3 children give 4 lines and "(3)".
			resultDialog.setMessage("PMT File Import Finished - Imported ProcessModule ("
					+ (result.size() - 1) + ") from " + fDir.toString());
			resultDialog.setInput(result);
			resultDialog.open();
		} catch (Exception e) {

			e.printStackTrace();
			String Msg = "cannot import PMT Files:" + e.getMessage();
			StringWriter stack = new StringWriter();
			PrintWriter pw = new PrintWriter(stack);
			e.printStackTrace(pw);
			String errorMsg = e.getMessage() + "\n\n" + stack.toString();
			errorMsg = errorMsg.replace("\tat ", "\n\n\tat ");
			ErrorDialog ed = new ErrorDialog(this.targetPart.getSite()
					.getShell(), Msg, "Invalid Process",

					new Status(IStatus.ERROR, "pmt", e.getLocalizedMessage(),
							new Exception(errorMsg)), IStatus.ERROR
							| IStatus.WARNING | IStatus.INFO | IStatus.CANCEL);

			ed.open();

		}
	}

	public void selectionChanged(IAction action, ISelection selection) {

		if (!(selection instanceof IStructuredSelection)) {
			action.setEnabled(false);
			selectedTC = null;
			return;
		}
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		if (structuredSelection.size() < 1) {
			action.setEnabled(false);
			selectedTC = null;
			return;
		}

		selectedTC = null;

		for (Iterator<?> it = structuredSelection.iterator(); it.hasNext();) {
			Object i = it.next();

			if (i instanceof Process) {
				selectedTC = (Process) i;
			}
		}

		action.setEnabled(selectedTC != null);

	}

	public static List<String> importPMTModel(Process pSelected, String path,
			EditingDomain editingDomain) throws Exception {

		// Executes a compound command holding only IdentityCommand on the domain's command stack
		// before the file is loaded.
		CompoundCommand command = new CompoundCommand("Import XML Processes");
		command.append(IdentityCommand.INSTANCE);
		editingDomain.getCommandStack().execute(command);

		Process pFrame = loadProcess(path);

		List<String> importLog = new ArrayList<String>();

		// copyReferences after copy redirects references between objects inside the copied tree to
		// their copies, so the moved children still point at each other rather than at the loaded
		// originals.
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		EObject copy = copier.copy(pFrame);
		copier.copyReferences();
		Resource res = pSelected.eResource();
		// The copy is put into the selected Process's resource while its children are moved out of
		// it.
		res.getContents().add(copy);
		// The children are iterated from a snapshot, since each move below takes one out of copy.
		for (EObject i : new ArrayList<EObject>(copy.eContents())) {

			// Adding to a containment list of pSelected detaches the child from copy, since an EMF
			// object has a single container.
			if (i instanceof Requirement)
				pSelected.getRequirements().add((Requirement) i);
			if (i instanceof Type)
				pSelected.getTypes().add((Type) i);
			if (i instanceof Artifact)
				pSelected.getArtifacts().add((Artifact) i);
			if (i instanceof ProcessModule)
				pSelected.getProcessModules().add((ProcessModule) i);
			if (i instanceof StakeHolder)
				pSelected.getStakeHolders().add((StakeHolder) i);
			if (i instanceof Tool)
				pSelected.getTools().add((Tool) i);
			if (i instanceof Binding)
				pSelected.getBindings().add((Binding) i);
			if (i instanceof Parameter)
				pSelected.getParameters().add((Parameter) i);

			String sName = "";
			if (i instanceof Named)
				sName = ": " + ((Named) i).getName();

			importLog.add("imported " + i.eClass().getName() + sName);

		}

		// Takes the copied root, and any children that matched none of the types above, back out
		// of the resource.
		res.getContents().remove(copy);

		importLog.add("Import of " + path + " finished successfully ");

		return importLog;
	}

	/**
	 * Builds a fresh ResourceSet that reads every file extension as XMI and knows the metamodel
	 * under its namespace URI, then loads the file; getResource with loadOnDemand true loads it at
	 * once and throws if it cannot.
	 */
	public static Process loadProcess(String path) throws Exception {

		ResourceSet resourceSet = new ResourceSetImpl();

		// Register factories to read xmi files
		resourceSet
				.getResourceFactoryRegistry()
				.getExtensionToFactoryMap()
				.put("*", new XMIResourceFactoryImpl());
		// Register package information for the models we would like to work
		// with
		resourceSet.getPackageRegistry().put(
				"http://www.mivivan.de/spedit/metaModel",
				MetaModelPackage.eINSTANCE);
		URI uri = URI.createFileURI(path);
		Resource resource = resourceSet.getResource(uri, true);

		// Only the first root object is checked and returned; a root of another class ends in an
		// IOException.
		if (!(resource.getContents().get(0) instanceof Process)) {
			throw new IOException("error no Process found in " + path);
		}

		Process tcFrame = (Process) resource.getContents().get(0);
		return tcFrame;
	}

	/**
	 * Merges eoSrc into eoDst for objects of the same EClass, recursing through containment; every
	 * change goes through a command appended to and executed within the compound command, with a
	 * log line. sPrefix builds a path such as "Process P / Artifact A / " for the messages.
	 */
	private static void updateOrCopy(EObject eoSrc, EObject eoDst,
			CompoundCommand command, EditingDomain editingDomain,
			List<String> importLog, Map<EObject, EObject> mSrcToDst,
			String sPrefix) {

		EClass ecSrc = eoSrc.eClass();
		EClass ecDst = eoDst.eClass();

		String sName = ecSrc.getName();
		if (eoDst instanceof Named)
			sName = sName + " " + ((Named) eoDst).getName();

		// Mapped before any recursion, so every source object visited, including ones copied
		// fresh, ends up in the map that linkCopy reads.
		mSrcToDst.put(eoSrc, eoDst);
		System.out.println("mapping " + sPrefix + sName);

		// For different classes the mapping is still recorded, but nothing is updated and no
		// children are visited.
		if (ecSrc == ecDst) {

			int size = ecSrc.getFeatureCount();
			for (int i = 0; i < size; i++) {
				EStructuralFeature eStructuralFeature = ecSrc
						.getEStructuralFeature(i);

				// we are only interested in changeable, non-derived and
				// non-transient features
				if ((eStructuralFeature.isChangeable())
														&& (!eStructuralFeature
																.isDerived())
														&& (!eStructuralFeature
																.isTransient())) {

					if (eStructuralFeature instanceof EAttribute) {
						EAttribute ea = (EAttribute) eStructuralFeature;
						Object oSrcVal = eoSrc.eGet(ea);
						Object oDstVal = eoDst.eGet(ea);

						// The identity test lets equal-reference values, including both null, skip
						// at once; different objects can still be equal, which the toString check
						// below handles: Integer 5 against another Integer 5 gives "5" and "5", so
						// no command is made.
						if (oDstVal != oSrcVal) {  

							// Attributes of a Process are never changed, so the target process
							// keeps its own name and other values.
							if (!(eoSrc instanceof Process)) {
								if (oDstVal == null) {
									String sMsg = sPrefix + sName
											+ ": setting new "
											+ ea.getName() + " value to "
											+ oSrcVal;
									importLog.add(sMsg);

									Command setCommand = SetCommand.create(
											editingDomain, eoDst, ea, oSrcVal);
									command.appendAndExecute(setCommand);

								} else {
									// A value present in the target but null in the source is
									// cleared by setting null.
									if (oSrcVal == null) {
										String sMsg = sPrefix + sName
												+ ": removing old "
												+ ea.getName() + " value "
												+ oDstVal;
										importLog.add(sMsg);
										Command setCommand = SetCommand.create(
												editingDomain, eoDst, ea,
												oSrcVal);
										command.appendAndExecute(setCommand);
									} else {
										if (!oDstVal.toString().equals(
												oSrcVal.toString())) {
											String sMsg = sPrefix + sName
													+ ": changing "
													+ ea.getName()
													+ " value to " + oSrcVal
													+ " (from " + oDstVal + ")";
											importLog.add(sMsg);
											Command setCommand = SetCommand
													.create(editingDomain, eoDst,
															ea, oSrcVal);
											command.appendAndExecute(setCommand);
										}
									}

								}

							}
						}

					}
					if (eStructuralFeature instanceof EReference
							&& ((EReference) eStructuralFeature).isContainment()) { 

						EReference er = (EReference) eStructuralFeature;
						System.out.println(sName + ": checking containment "
								+ er.getName());

						if (er.isMany()) {

							@SuppressWarnings("unchecked")
							InternalEList<EObject> lSrc = (InternalEList<EObject>) eoSrc
									.eGet(er);

							@SuppressWarnings("unchecked")
							InternalEList<EObject> lDst = (InternalEList<EObject>) eoDst
									.eGet(er);

							System.out.println("found " + lSrc.size()
									+ " children to add to " + lDst.size()
									+ " existing");

							// Each source child is looked up among the target's children:
							// candidates with a non-empty ID match only by equal ID, candidates
							// without an ID match by name, or by class name when not Named. If
							// several match, the last one wins. Example: source child ID "A1" name
							// "X" matches a candidate with ID "A1"; a candidate with no ID and
							// name "X" matches by name; a candidate with ID "B2" never matches.
							for (EObject eoChildSrc : lSrc) {

								String sChildID = "";
								String sChildName = "";

								if (eoChildSrc instanceof Named) {
									Named ii = (Named) eoChildSrc;
									if (ii.getID() != null)
										sChildID = ii.getID();
									if (ii.getName() != null)
										sChildName = ii.getName();

								} else {
									sChildName = eoChildSrc.eClass().getName();
								}

								EObject eoChildDstID = null;
								EObject eoChildDstName = null;

								for (EObject eoChildCand : lDst) {
									String sCandID = "";
									String sCandName = "";

									if (eoChildCand instanceof Named) {
										Named ii = (Named) eoChildCand;
										if (ii.getID() != null)
											sCandID = ii.getID();
										if (ii.getName() != null)
											sCandName = ii.getName();
									} else {
										sCandName = eoChildCand.eClass()
												.getName();
									}

									if (!sCandID.equals("")) {
										if (sChildID.equals(sCandID))
											eoChildDstID = eoChildCand;
									} else {
										if (sChildName.equals(sCandName))
											eoChildDstName = eoChildCand;
									}
								}

								// An ID match takes precedence over a name match; with neither, a
								// full copy of the source child is added to the target list.
								EObject eoChildDst = null;
								if (eoChildDstID != null) {
									eoChildDst = eoChildDstID;
								} else {
									if (eoChildDstName != null) {
										eoChildDst = eoChildDstName;
									} else {

										String sMsg = sPrefix + sName
												+ " : added " + er.getName()
												+ " : ";
										if (!sChildID.equals(""))
											sMsg = sMsg + sChildID;
										else
											sMsg = sMsg + sChildName;
										sMsg = sMsg + " ( "
												+ eoChildSrc.eClass().getName()
												+ " )";
										importLog.add(sMsg);
										eoChildDst = EcoreUtil.copy(eoChildSrc);
										Command addCommand = AddCommand.create(
												editingDomain, eoDst, er,
												eoChildDst);
										command.appendAndExecute(addCommand);

									}
								}

								// Recursing into a fresh copy finds equal attribute values, so it
								// mostly records mappings for all its descendants; into an
								// existing match it applies the updates.
								updateOrCopy(eoChildSrc, eoChildDst, command, editingDomain,
										importLog, mSrcToDst, sPrefix + sName
												+ " / ");

							}

						} else { 

							Object oSrcRel = eoSrc.eGet(er);
							if (oSrcRel instanceof EObject) {
								String sChildName = "";

								if (oSrcRel instanceof Named) {
									sChildName = ((Named) oSrcRel).getName();
								} else {
									sChildName = ((EObject) oSrcRel).eClass()
											.getName();
								}

								Object oDstRel = eoDst.eGet(er);

								// A missing single child is copied and set; an existing one is
								// kept and merged by the recursion. A null source child leaves the
								// target untouched.
								if (oDstRel == null) {

									String sMsg = sPrefix + sName
											+ " : added " + er.getName()
											+ " : " + sChildName;
									importLog.add(sMsg);
									oDstRel = EcoreUtil.copy((EObject) oSrcRel);
									Command setCommand = SetCommand.create(
											editingDomain, eoDst, er, oDstRel);
									command.appendAndExecute(setCommand);

								}

								updateOrCopy((EObject) oSrcRel,
										(EObject) oDstRel, command, editingDomain,
										importLog, mSrcToDst, sPrefix + sName
												+ " / ");
							}
						}
					}

				}
			}
		} else {
			System.out.println("cannot copy different classes "
					+ ecSrc.getName());
		}

	}

	/**
	 * Second pass: walks the source containment tree and, for each non-containment reference,
	 * points the mapped destination object at the mapped destination of each referenced source
	 * object. Add is used for many-valued references and Set for single ones.
	 */
	private static void linkCopy(EObject eoSrc, CompoundCommand command,
			EditingDomain editingDomain, List<String> importLog,
			Map<EObject, EObject> mSrcToDst, String sPrefix) {

		EClass ecSrc = eoSrc.eClass();

		String sName = ecSrc.getName();
		if (eoSrc instanceof Named)
			sName = sName + " " + ((Named) eoSrc).getName();

		// eoDst is the object updateOrCopy paired with eoSrc.
		EObject eoDst = mSrcToDst.get(eoSrc);

		int size = ecSrc.getFeatureCount();
		for (int i = 0; i < size; ++i) {
			EStructuralFeature eStructuralFeature = ecSrc
					.getEStructuralFeature(i);

			// we are only interested in changeable, non-derived and
			// non-transient features
			if ((eStructuralFeature.isChangeable())
											&& (!eStructuralFeature.isDerived())
											&& (!eStructuralFeature.isTransient())) { 
				if (eStructuralFeature instanceof EReference) {
					EReference er = (EReference) eStructuralFeature;
						// Containment references are only descended, never linked, since the first
						// pass already built them.
						if (er.isContainment()) {

						if (er.isMany()) {

							@SuppressWarnings("unchecked")
							InternalEList<EObject> lSrc = (InternalEList<EObject>) eoSrc.eGet(er);

							for (EObject eoChildSrc : lSrc) {

								linkCopy(eoChildSrc, command, editingDomain,
										importLog, mSrcToDst, sPrefix + sName
												+ " / ");
							}

						} else { // single

							Object oSrcChild = eoSrc.eGet(er);
							if (oSrcChild instanceof EObject) {
								linkCopy((EObject) oSrcChild, command, editingDomain,
										importLog, mSrcToDst, sPrefix + sName
												+ " / ");
							}
						}

					} else { // do not contain, so real linked crossreferences
						 

						System.out.println(sName + ": checking reference "
								+ er.getName()); 
						
						if (er.isMany()) {

							@SuppressWarnings("unchecked")
							InternalEList<EObject> lSrc = (InternalEList<EObject>) eoSrc
									.eGet(er);

							for (EObject eoRefSrc : lSrc) {

								String sRefName = "";

								if (eoRefSrc instanceof Named) {
									Named ii = (Named) eoRefSrc;
									if (ii.getName() != null)
										sRefName = ii.getName();

								} else {
									sRefName = eoRefSrc.eClass().getName();
								}

								// The referenced source object is translated through the map to
								// its counterpart in the destination model.
								EObject eoRefDst = mSrcToDst.get(eoRefSrc);
								String sMsg = sPrefix + sName + " : linked "
										+ er.getName() + " : " + sRefName + " ( "
										+ eoRefDst.eClass().getName() + " )";
								importLog.add(sMsg);

								Command setCommand = AddCommand.create(
										editingDomain, eoDst, er, eoRefDst);
								command.appendAndExecute(setCommand);

							}

						} else { // single

							Object oSrcRef = eoSrc.eGet(er);
							if (oSrcRef instanceof EObject) {
								String sRefName = "";

								if (oSrcRef instanceof Named) {
									sRefName = ((Named) oSrcRef).getName();
								} else {
									sRefName = ((EObject) oSrcRef).eClass()
											.getName();
								}

								// A single reference is replaced by its mapped counterpart through
								// a SetCommand.
								EObject eoDstRef = mSrcToDst.get(oSrcRef);
								String sMsg = sPrefix + sName + " : linked "
										+ er.getName() + " : " + sRefName;
								importLog.add(sMsg);

								Command setCommand = SetCommand.create(
										editingDomain, eoDst, er, eoDstRef);
								command.appendAndExecute(setCommand);

							}
						}

					}
				}
			}
		}
	}

}
