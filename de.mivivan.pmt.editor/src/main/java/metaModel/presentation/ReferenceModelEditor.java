/*
 * Opens a model file as a one-page tree editor whose edits, undo and redo all go through one
 * AdapterFactoryEditingDomain. The constructor builds the adapter factory, command stack and
 * domain before the workbench calls init. init sets the site, input and selection provider.
 * createPages then loads the resource through createModel before the tree reads it. Dirty state
 * comes from two sources, the command stack's save point and the resource's modified flag, and
 * both refresh the dirty marker through PROP_DIRTY. validate and the static diagnose share one way
 * of building the diagnostic, so tests can check the editor's result without a workbench.
 */
package metaModel.presentation;

import de.mivivan.sfs.emf.edit.ui.dialogs.ExportableDiagnosticDialog;
import de.mivivan.sfs.emf.edit.ui.ide.DiagnosticMarkerHelper;
import de.mivivan.sfs.emf.edit.ui.ide.EmfEditUiIde;
import de.mivivan.sfs.emf.edit.ui.properties.PropertySheetPages;
import de.mivivan.spm.pmt.core.PmtCore;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.ui.viewer.IViewerProvider;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;

/**
 * The editor of .pmt models: a tree of the model over an AdapterFactoryEditingDomain, labelled by the
 * item provider adapter factories registered for the model. It publishes the tree's selection, offers
 * the object contributions and Validate on its context menu, keeps undo and redo on its command stack,
 * and gives the Properties view the page of PropertySheetPages.
 */
public class ReferenceModelEditor extends MultiPageEditorPart
		implements IEditingDomainProvider, IViewerProvider, ISelectionProvider {

	public static final String ID = "de.mivivan.pmt.editor.ReferenceModelEditor";

	/**
	 * Item providers are found through the global descriptor registry; the two factories added in
	 * the constructor give the resource itself and other objects generic labels and children, and
	 * dispose releases all the adapters created through this factory.
	 */
	protected final ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(
			ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
	/**
	 * Final and built in the constructor, so getEditingDomain is usable even before createPages,
	 * as the editor test relies on.
	 */
	protected final AdapterFactoryEditingDomain editingDomain;
	/**
	 * Null until createModel runs, which is why isDirty checks it for null before asking whether
	 * it is modified.
	 */
	protected Resource resource;
	/**
	 * Set only in createPages, so setFocus and getViewer must not be used before the pages exist.
	 */
	protected TreeViewer viewer;
	private final ListenerList<ISelectionChangedListener> selectionChangedListeners = new ListenerList<>();
	/**
	 * Starts empty so getSelection has a value before the tree reports its first selection.
	 */
	private ISelection selection = StructuredSelection.EMPTY;

	public ReferenceModelEditor() {
		adapterFactory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory(new ReflectiveItemProviderAdapterFactory());
		BasicCommandStack commandStack = new BasicCommandStack();
		// Every execute, undo, redo or save point on the stack makes the workbench read isDirty
		// again, so the star in the tab follows the stack.
		commandStack.addCommandStackListener(event -> firePropertyChange(PROP_DIRTY));
		// The map lets the domain remember for each resource whether it is read-only instead of
		// treating every resource as writable.
		editingDomain = new AdapterFactoryEditingDomain(adapterFactory, commandStack, new HashMap<Resource, Boolean>());
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) {
		setSite(site);
		setInputWithNotify(input);
		setPartName(input.getName());
		// The editor itself becomes the site's selection provider, so views such as Properties
		// receive what setSelection forwards from the tree.
		site.setSelectionProvider(this);
	}

	/**
	 * Loads the model at the given URI into the editing domain. The resource tracks its modification,
	 * so changes made directly (not through a command, as several actions do) make the editor dirty too.
	 */
	public Resource createModel(URI uri) {
		// Loads on demand into the domain's resource set; if loading fails, the resource set
		// throws a runtime exception rather than returning null.
		resource = editingDomain.getResourceSet().getResource(uri, true);
		// Without tracking, isModified would stay false after direct changes, and isDirty would
		// see only the command stack.
		resource.setTrackingModification(true);
		resource.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification notification) {
				// Reacts only when the modified flag itself changes, not on every content change,
				// so the dirty marker is refreshed once per transition.
				if (notification.getFeatureID(Resource.class) == Resource.RESOURCE__IS_MODIFIED) {
					firePropertyChange(PROP_DIRTY);
				}
			}
		});
		return resource;
	}

	@Override
	protected void createPages() {
		// The input must be an IURIEditorInput, or the cast fails; its java.net URI is turned into
		// an EMF URI through its string form, and the model must be loaded before the viewer is
		// given the resource.
		createModel(URI.createURI(((IURIEditorInput) getEditorInput()).getURI().toString()));
		viewer = new TreeViewer(getContainer(), SWT.MULTI);
		viewer.setContentProvider(new AdapterFactoryContentProvider(adapterFactory));
		viewer.setLabelProvider(new AdapterFactoryLabelProvider(adapterFactory));
		// With the resource as input, the resource item provider supplies the model's root objects
		// as the tree's top level.
		viewer.setInput(resource);
		// Routes each tree selection through setSelection so the editor's own listeners and the
		// site see it.
		viewer.addSelectionChangedListener(event -> setSelection(event.getSelection()));

		MenuManager menuManager = new MenuManager("#PopUp");
		// The menu is emptied before each showing and rebuilt by the listener below, so the
		// additions group and Validate are present exactly once each time.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(manager -> {
			// Contributions registered for the viewer's selection are inserted at this named
			// group.
			manager.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
			manager.add(new Action("Validate") {
				@Override
				public void run() {
					validate();
				}
			});
		});
		viewer.getControl().setMenu(menuManager.createContextMenu(viewer.getControl()));
		// Registering with the site is what lets object contributions from other plug-ins appear
		// in this menu.
		getSite().registerContextMenu(menuManager, viewer);
		// addPage returns the new page's index, which names its tab.
		setPageText(addPage(viewer.getControl()), "Tree");
	}

	/**
	 * Runs the registered validators on the model, turns the result into markers of the model's workspace
	 * file for the Diagnostic view (a model outside the workspace is linked into the modeler project
	 * first) and shows it.
	 */
	protected void validate() {
		// Labels in messages and markers come from the same item providers as the tree, and fall
		// back to the default label for objects that have none.
		Diagnostician diagnostician = new Diagnostician() {
			@Override
			public String getObjectLabel(EObject eObject) {
				IItemLabelProvider labelProvider = (IItemLabelProvider) adapterFactory.adapt(eObject, IItemLabelProvider.class);
				return labelProvider != null ? labelProvider.getText(eObject) : super.getObjectLabel(eObject);
			}
		};
		BasicDiagnostic diagnostic = diagnose(resource, diagnostician);
		Shell shell = getSite().getShell();
		try {
			// Markers need a workspace file; only a file URI whose location has no workspace file
			// is handed to getFileHandle, so platform URIs skip this step.
			if (resource.getURI().isFile() && ResourcesPlugin.getWorkspace().getRoot()
					.findFilesForLocationURI(new File(resource.getURI().toFileString()).toURI()).length == 0) {
				EmfEditUiIde.getFileHandle(PmtCore.PRODUCT_SEGMENT, PmtCore.PROJECT_NAME, shell, resource.getURI().toFileString());
			}
			DiagnosticMarkerHelper markerHelper = new DiagnosticMarkerHelper(diagnostician);
			// Old markers of the resource are removed first, so validating twice does not leave
			// findings from both runs.
			markerHelper.deleteMarkers(resource);
			markerHelper.createMarkers(diagnostic);
		} catch (CoreException e) {
			ErrorDialog.openError(shell, "Validate", "The markers could not be created", e.getStatus());
		}
		// The root's severity is raised to the worst finding added under it, so OK means the
		// diagnostician added no finding.
		if (diagnostic.getSeverity() == Diagnostic.OK) {
			MessageDialog.openInformation(shell, "Validate", "No problems were found.");
		} else {
			// The mask lets the dialog show errors, warnings and infos alike.
			new ExportableDiagnosticDialog(shell, "Validate", "Problems were found.", diagnostic,
					Diagnostic.ERROR | Diagnostic.WARNING | Diagnostic.INFO, diagnostician).open();
		}
	}

	/**
	 * The findings of the diagnostician on the model's contents, below a diagnostic whose datum is the
	 * model's root object (from which the export reads the rules and their on/off state).
	 */
	public static BasicDiagnostic diagnose(Resource resource, Diagnostician diagnostician) {
		// Severity starts at OK with code 0, and the message names the file, e.g. Problems in
		// example.pmt; an empty resource becomes the datum itself, so the data list never holds
		// null.
		BasicDiagnostic diagnostic = new BasicDiagnostic(Diagnostic.OK, PmtCore.PLUGIN_ID, 0,
				"Problems in " + resource.getURI().lastSegment(),
				new Object[] { resource.getContents().isEmpty() ? resource : resource.getContents().get(0) });
		for (EObject eObject : resource.getContents()) {
			// Each top-level object is validated into the same root, and the diagnostician also
			// descends into its contents.
			diagnostician.validate(eObject, diagnostic);
		}
		return diagnostic;
	}

	@Override
	public boolean isDirty() {
		// Dirty while commands have run since the last save point or the resource was changed
		// directly; for example, after one SetCommand it is true, and after undoing it back to the
		// save point it depends only on the resource flag.
		return ((BasicCommandStack) editingDomain.getCommandStack()).isSaveNeeded() || resource != null && resource.isModified();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		try {
			resource.save(Collections.emptyMap());
			((BasicCommandStack) editingDomain.getCommandStack()).saveIsDone();
			firePropertyChange(PROP_DIRTY);
		} catch (IOException e) {
			MessageDialog.openError(getSite().getShell(), "Save", e.getMessage());
		}
	}

	@Override
	public boolean isSaveAsAllowed() {
		// Only in-place save is offered, matching the empty doSaveAs.
		return false;
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IPropertySheetPage.class) {
			// A new property page is built on each request, bound to this editor's domain.
			return adapter.cast(PropertySheetPages.createPropertySheetPage(editingDomain, this));
		}
		return super.getAdapter(adapter);
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	@Override
	public EditingDomain getEditingDomain() {
		return editingDomain;
	}

	@Override
	public Viewer getViewer() {
		return viewer;
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangedListeners.add(listener);
	}

	@Override
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangedListeners.remove(listener);
	}

	@Override
	public ISelection getSelection() {
		return selection;
	}

	@Override
	public void setSelection(ISelection selection) {
		// The new selection is stored before listeners run, so a listener calling getSelection
		// sees the new value.
		this.selection = selection;
		SelectionChangedEvent event = new SelectionChangedEvent(this, selection);
		for (ISelectionChangedListener listener : selectionChangedListeners) {
			listener.selectionChanged(event);
		}
	}

	@Override
	public void dispose() {
		// Adapters are released before the part's own disposal.
		adapterFactory.dispose();
		super.dispose();
	}

}
