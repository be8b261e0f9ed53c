/*
 * Reference service of priority 5 that lets the user pick existing model elements for a reference
 * from a table dialog. The dialog can be narrowed by a viewer filter registered per EPackage
 * namespace URI. addExistingModelElements gathers the objects reachable from the owner that match
 * the reference type and drops those already referenced. It then asks resolveViewerFilter for a
 * filter, opens the selection wizard and adds the chosen elements through the editing domain.
 * instantiate must run first, since it sets up the editing domain and the adapter factory handed
 * to the selection table.
 */
package de.mivivan.sfs.emfforms.references;

import de.mivivan.sfs.emf.edit.ui.EmfEditUiActivator;
import de.mivivan.sfs.emfforms.ui.TableViewerSelectionComposite;
import de.mivivan.sfs.jface.viewers.ComposedViewerFilter;
import de.mivivan.sfs.jface.viewers.ComposedViewerFilterRegistry;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecp.internal.edit.ECPControlHelper;
import org.eclipse.emf.ecp.spi.common.ui.SelectModelElementWizard;
import org.eclipse.emf.ecp.spi.common.ui.SelectModelElementWizardFactory;
import org.eclipse.emf.ecp.spi.common.ui.composites.SelectionComposite;
import org.eclipse.emf.ecp.ui.view.swt.DefaultReferenceService;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emfforms.spi.localization.LocalizationServiceHelper;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class QualifiedReferenceService extends DefaultReferenceService {

	/**
	 * Created in instantiate, handed to each selection table, then released and nulled in dispose.
	 */
	private ComposedAdapterFactory adapterFactory;
	private EditingDomain editingDomain;

	@Override
	public void instantiate(ViewModelContext context) {

		// Looked up from the domain model and used when the selected elements are added to the
		// reference.
		editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(context.getDomainModel());
		adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
	}

	@Override
	public void dispose() {
		if (adapterFactory != null) {
			adapterFactory.dispose();
			adapterFactory = null;
		}
		super.dispose();
	}

	@Override
	public int getPriority() {
		return 5;
	}

	@Override
	public void addExistingModelElements(EObject eObject, EReference eReference) {
		Iterator<EObject> allElements = ItemPropertyDescriptor.getReachableObjectsOfType(eObject, eReference.getEType())
				.iterator();
		// A LinkedHashSet drops duplicates while keeping the order in which objects were reached,
		// and that order carries into the array given to the dialog.
		Set<EObject> elements = new LinkedHashSet<EObject>();
		while (allElements.hasNext()) {
			elements.add(allElements.next());
		}

		// Elements the reference already holds are removed, so the dialog offers only new targets.
		ECPControlHelper.removeExistingReferences(eObject, eReference, elements);

		ComposedViewerFilter viewerFilter = resolveViewerFilter(eObject, eReference);

		// Multi selection is allowed only for many-valued references.
		Set<EObject> addedElements = openModelElementSelectionDialog(elements, eReference.isMany(), viewerFilter);

		// A cancelled dialog yields an empty set, which is passed on here as well.
		ECPControlHelper.addModelElementsInReference(eObject, addedElements, eReference, editingDomain);
	}

	protected ComposedViewerFilter resolveViewerFilter(EObject eObject, EReference eReference) {
		// References whose name contains "filter" (case-sensitive) get no filter, so the dialog
		// shows every candidate.
		if (eReference.getName().contains("filter")) {
			return null;
		}
		ComposedViewerFilterRegistry registry = EmfEditUiActivator.getDefault().getComposedViewerFilterRegistry();
		// Filters are keyed by the namespace URI of the owner's package, not of the reference's
		// target type.
		String id = eObject.eClass().getEPackage().getNsURI();
		ComposedViewerFilter viewerFilter = registry.getComposedViewerFilter(id);
		return viewerFilter;
	}

	protected <T extends EObject> Set<T> openModelElementSelectionDialog(final Set<T> elements,
			final boolean multiselection, ComposedViewerFilter viewerFilter) {
		final SelectionComposite<TableViewer> tableSelectionComposite = getTableSelectionComposite(elements.toArray(),
				multiselection, viewerFilter);
		final SelectModelElementWizard wizard = new SelectModelElementWizard(
				LocalizationServiceHelper.getString(SelectModelElementWizardFactory.class,
						"SelectModelElementWizardFactory_ModelelementSelectionDialog_WindowTitle"),
				LocalizationServiceHelper.getString(SelectModelElementWizardFactory.class,
						"NewModelElementWizard_WizardTitle_AddModelElement"),
				LocalizationServiceHelper.getString(SelectModelElementWizardFactory.class,
						"ModelelementSelectionDialog_DialogTitle"),
				LocalizationServiceHelper.getString(SelectModelElementWizardFactory.class,
						"ModelelementSelectionDialog_DialogMessage_SearchPattern"),
				EObject.class);
		// Stays empty on cancel or an empty selection; being a HashSet, it does not keep the order
		// of the selection.
		final HashSet<T> selectedElements = new HashSet<T>();
		wizard.setCompositeProvider(tableSelectionComposite);
		// Parented on the active shell of the default display.
		final WizardDialog wd = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
		final int result = wd.open();
		if (result == Window.OK) {
			final Object[] selection = tableSelectionComposite.getSelection();
			if (selection == null || selection.length == 0) {
				return selectedElements;
			}
			for (final Object object : selection) {
				// Non-EObject entries are skipped; the cast to T is unchecked and relies on the
				// selection coming from the elements passed in.
				if (object instanceof EObject) {
					selectedElements.add((T) object);
				}
			}
		}
		return selectedElements;
	}

	protected SelectionComposite<TableViewer> getTableSelectionComposite(Object input, boolean multiSelection,
			ComposedViewerFilter viewerFilter) {
		// Passes the candidate array, selection mode, shared adapter factory and optional filter
		// straight to the table composite.
		return new TableViewerSelectionComposite(input, multiSelection, adapterFactory, viewerFilter);
	}

}
