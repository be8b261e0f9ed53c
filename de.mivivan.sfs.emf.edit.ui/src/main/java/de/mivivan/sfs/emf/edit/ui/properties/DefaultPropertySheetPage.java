package de.mivivan.sfs.emf.edit.ui.properties;

import java.util.List;

import org.eclipse.emf.common.ui.viewer.IViewerProvider;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorActionBarContributor;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheetSorter;

/**
 * A default property sheet page for the editor. Ignores the sorter of the default implementation.
 */
public class DefaultPropertySheetPage extends ExtendedPropertySheetPage {
	
	/**
	 * A non-sorting sorter.
	 */
	private static final PropertySheetSorter UNSORTED = new PropertySheetSorter() {
		
		@Override
		public void sort(IPropertySheetEntry[] entries) {}
		
	};
	
	/** the editor. */
	private final MultiPageEditorPart editor;

	/**
	 * Instantiates a new default property sheet page.
	 *
	 * @param editingDomain the editing domain
	 * @param editor the editor
	 */
	public DefaultPropertySheetPage(AdapterFactoryEditingDomain editingDomain, MultiPageEditorPart editor) {
		super(editingDomain, Decoration.MANUAL);
		// The setSorter override below would substitute UNSORTED for any argument anyway.
		setSorter(UNSORTED);
		this.editor = editor;
	}
	
	/**
	 * Extended method to set selection to the view associated with the editor (if any)
	 */
	@Override
	public void setSelectionToViewer(List<?> selection) {
		// For a null or empty selection the viewer is left alone, but focus still moves to the
		// editor.
		if (selection != null && !selection.isEmpty() && (editor instanceof IViewerProvider)) {
			final IViewerProvider viewerProvider = (IViewerProvider) editor;			
			final Viewer currentViewer =  viewerProvider.getViewer();
			Runnable runnable =
				new Runnable() {
					public void run() {
						// The viewer was fetched when the call was made and may be null.
						if (currentViewer != null) {
							currentViewer.setSelection(new StructuredSelection(selection.toArray()), true);
						}
					}
				};
			
			// The selection is applied later on the UI thread, so it runs after the setFocus call
			// below.
			editor.getSite().getShell().getDisplay().asyncExec(runnable);    
		} 
		editor.setFocus();
	}
	
    @Override
    public void setActionBars(IActionBars actionBars) {
        super.setActionBars(actionBars);
        IEditorActionBarContributor contributor = editor.getEditorSite().getActionBarContributor();
        if (contributor instanceof EditingDomainActionBarContributor) {
            EditingDomainActionBarContributor domainContributor = (EditingDomainActionBarContributor)contributor;
            // The page shares the editor contributor's global action handlers, but only when the
            // contributor is an EditingDomainActionBarContributor.
            domainContributor.shareGlobalActions(this, actionBars);
        }
    }

    @Override
    protected void setSorter(PropertySheetSorter sorter) {
        // Any sorter passed in, including one the superclass installs, is replaced by UNSORTED, so
        // entries stay in the order the property source supplies.
        super.setSorter(UNSORTED);
    }
}
