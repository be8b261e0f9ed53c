/*
 * Renders a multi-valued reference as a table whose height follows its row count, up to the table
 * height hint, with rows labelled and sorted by a preference-driven label provider. renderControl
 * lets the inherited rendering build the table, then installs the label provider and comparator.
 * It hooks a list listener on the viewer input, so each add or remove re-runs the height
 * calculation and parent relayout. It also publishes the first selected element on the event
 * broker topic "referenceSelected". The composite captured in createControlComposite is the layout
 * target. The adapter factory and label provider created at render time are released in dispose.
 */
package de.mivivan.sfs.emfforms.references;

import de.mivivan.sfs.emf.edit.ui.PreferencedLabelProvider;

import javax.inject.Inject;

import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.list.ListChangeEvent;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecp.view.internal.control.multireference.MultiReferenceSWTRenderer;
import org.eclipse.emf.ecp.view.model.common.edit.provider.CustomReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.renderer.NoPropertyDescriptorFoundExeption;
import org.eclipse.emf.ecp.view.spi.renderer.NoRendererFoundException;
import org.eclipse.emf.ecp.view.spi.util.swt.ImageRegistryService;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.emfforms.spi.swt.core.layout.EMFFormsSWTLayoutUtil;
import org.eclipse.emfforms.spi.swt.core.layout.SWTGridCell;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class CompactMultiReferenceSWTRenderer extends MultiReferenceSWTRenderer {

	/**
	 * Captured from the superclass so height hints can be applied to the composite that wraps the
	 * table.
	 */
	private Composite controlComposite;
	private TableViewer viewer;
	IEventBroker eventBroker;
	private ComposedAdapterFactory adapterFactory;
	private AdapterFactoryLabelProvider labelProvider;

	@Inject
	public CompactMultiReferenceSWTRenderer(VControl vElement, ViewModelContext viewContext,
			ReportService reportService, EMFFormsDatabinding emfFormsDatabinding,
			EMFFormsLabelProvider emfFormsLabelProvider, VTViewTemplateProvider vtViewTemplateProvider,
			ImageRegistryService imageRegistryService, IEventBroker eventBroker) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider,
				imageRegistryService);

		this.eventBroker = eventBroker;

	}

	@Override
	protected Composite createControlComposite(Composite composite) {
		this.controlComposite = super.createControlComposite(composite);
		return controlComposite;
	}

	protected void updateControlCompositeHeight() {
		if (getTableViewer().getTable().isDisposed()) {
			return;
		}
		final int prefHeight = getTableViewer().getTable().computeSize(-1, -1).y;
		// Caps the height at the table height hint: a preferred height of 400 with a hint of 200
		// gives 200, while 120 stays 120, so short lists shrink the composite and long ones never
		// grow it past the hint.
		final int heightHint = prefHeight > getTableHeightHint() ? getTableHeightHint() : prefHeight;
		// A width hint of 1 keeps the table's preferred width from widening the layout, while grab
		// and fill still stretch it across the available space.
		GridDataFactory.fillDefaults().grab(true, true).align(SWT.FILL, SWT.FILL).hint(1, heightHint)
				.applyTo(controlComposite);
	}

	@Override
	protected Control renderControl(SWTGridCell gridCell, Composite parent)
			throws NoRendererFoundException, NoPropertyDescriptorFoundExeption {
		Control control = super.renderControl(gridCell, parent);

		viewer = getTableViewer();

		// Kept in a field so dispose can release it together with the label provider built on it.
		adapterFactory = new ComposedAdapterFactory(new AdapterFactory[] {
				new CustomReflectiveItemProviderAdapterFactory(),
				new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE) });

		PreferencedLabelProvider preferenced = new PreferencedLabelProvider(adapterFactory, viewer);
		preferenced.init("referencesQualifiedNames");
		labelProvider = preferenced;

		viewer.setLabelProvider(labelProvider);
		viewer.setComparator(new ViewerComparator() {

			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				// Sorts by first-column text, the same text the label provider shows, so row order
				// matches what the user reads.
				String label1 = labelProvider.getColumnText(e1, 0);
				String label2 = labelProvider.getColumnText(e2, 0);
				return label1.compareTo(label2);
			}

		});

		// Relies on super.renderControl having set the viewer input to an IObservableList.
		addRelayoutListener();
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection selection = event.getSelection();
				if (selection instanceof IStructuredSelection) {
					IStructuredSelection structured = (IStructuredSelection) selection;
					Object first = structured.getFirstElement();
					// Only the first element of a multi selection is posted; an empty selection
					// posts null.
					eventBroker.post("referenceSelected", first);
				}

			}

		});

		// Refreshing with label updates makes existing rows pick up the new label provider and
		// sort order before the height is measured.
		viewer.refresh(true);

		updateControlCompositeHeight();

		return control;
	}

	@Override
	protected void dispose() {
		// Both were created in renderControl and are released before the inherited cleanup.
		adapterFactory.dispose();
		labelProvider.dispose();
		super.dispose();
	}

	/**
	 * Listens on the viewer's current input list, so it has to be called again after the input is
	 * replaced, as rootDomainModelChanged does.
	 */
	private void addRelayoutListener() {
		final IObservableList<?> list = IObservableList.class.cast(viewer.getInput());
		list.addListChangeListener(new IListChangeListener<Object>() {

			@Override
			public void handleListChange(ListChangeEvent<? extends Object> event) {
				adjustSize();
			}

		});
	}

	/**
	 * Recomputes the height and then lays out the parents again, so a changed row count resizes
	 * the surrounding form; it does nothing once the table is disposed.
	 */
	private void adjustSize() {
		if (getTableViewer().getTable().isDisposed()) {
			return;
		}
		updateControlCompositeHeight();
		EMFFormsSWTLayoutUtil.adjustParentSize(controlComposite);
	}

	@Override
	protected void rootDomainModelChanged() throws DatabindingFailedException {
		super.rootDomainModelChanged();
		updateButtonEnabling();
		addRelayoutListener();
		adjustSize();
	}
}
