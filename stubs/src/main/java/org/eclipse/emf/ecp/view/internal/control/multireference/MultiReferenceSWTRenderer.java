/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.internal.control.multireference.MultiReferenceSWTRenderer
 * (not served by any registry): a many-valued feature as a titled table whose input is the observed list of
 * values, with buttons to add existing objects (non-containment references, through the context's
 * ReferenceService) and to remove the selected values; edits run as commands on the editing domain.
 */
package org.eclipse.emf.ecp.view.internal.control.multireference;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecp.ui.view.swt.ReferenceService;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.AbstractControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.renderer.NoPropertyDescriptorFoundExeption;
import org.eclipse.emf.ecp.view.spi.renderer.NoRendererFoundException;
import org.eclipse.emf.ecp.view.spi.util.swt.ImageRegistryService;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedReport;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.emfforms.spi.swt.core.layout.SWTGridCell;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class MultiReferenceSWTRenderer extends AbstractControlSWTRenderer<VControl> {

	private TableViewer tableViewer;
	private Button addButton;
	private Button removeButton;
	private ComposedAdapterFactory adapterFactory;
	@SuppressWarnings("rawtypes")
	private IObservableList list;

	/**
	 * In this stub the image registry service is ignored and the buttons show text, unlike EMF
	 * Forms, which draws this renderer's buttons with images from that service.
	 */
	public MultiReferenceSWTRenderer(VControl vElement, ViewModelContext viewContext, ReportService reportService,
			EMFFormsDatabinding emfFormsDatabinding, EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider, ImageRegistryService imageRegistryService) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider);
	}

	@Override
	public int getColumnCount() {
		return 1;
	}

	@Override
	protected Control renderControl(SWTGridCell gridCell, Composite parent)
			throws NoRendererFoundException, NoPropertyDescriptorFoundExeption {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayoutFactory.fillDefaults().applyTo(composite);
		Composite header = new Composite(composite, SWT.NONE);
		GridLayoutFactory.fillDefaults().numColumns(3).applyTo(header);
		GridDataFactory.fillDefaults().grab(true, false).applyTo(header);
		Label label = new Label(header, SWT.NONE);
		label.setText(getDisplayName());
		GridDataFactory.fillDefaults().grab(true, false).align(SWT.BEGINNING, SWT.CENTER).applyTo(label);
		// This stub offers only an add-existing button and a remove button, unlike EMF Forms,
		// whose renderer can also show buttons for creating a new element and for moving values up
		// and down.
		addButton = new Button(header, SWT.PUSH);
		addButton.setText("Add...");
		addButton.addListener(SWT.Selection, event -> getViewModelContext().getService(ReferenceService.class)
				.addExistingModelElements(getViewModelContext().getDomainModel(), (EReference) getFeature()));
		removeButton = new Button(header, SWT.PUSH);
		removeButton.setText("Remove");
		removeButton.addListener(SWT.Selection, event -> removeSelected());

		Composite controlComposite = createControlComposite(composite);
		tableViewer = new TableViewer(controlComposite, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.V_SCROLL);
		tableViewer.setContentProvider(new ObservableListContentProvider<>());
		adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
		tableViewer.setLabelProvider(new AdapterFactoryLabelProvider(adapterFactory));
		tableViewer.addSelectionChangedListener(event -> updateButtonEnabling());
		try {
			bindList();
		} catch (DatabindingFailedException e) {
			getReportService().report(new DatabindingFailedReport(e));
		}
		updateButtonEnabling();
		return composite;
	}

	/** The composite that holds the table. */
	protected Composite createControlComposite(Composite composite) {
		Composite controlComposite = new Composite(composite, SWT.NONE);
		controlComposite.setLayout(new FillLayout());
		GridDataFactory.fillDefaults().grab(true, true).hint(1, getTableHeightHint()).applyTo(controlComposite);
		return controlComposite;
	}

	/** The table; its input is an IObservableList of the feature's values. */
	protected TableViewer getTableViewer() {
		return tableViewer;
	}

	protected int getTableHeightHint() {
		return 200;
	}

	protected void updateButtonEnabling() {
		boolean editable = isEditable();
		addButton.setEnabled(editable && getFeature() instanceof EReference && !((EReference) getFeature()).isContainment());
		removeButton.setEnabled(editable && !tableViewer.getStructuredSelection().isEmpty());
	}

	private void bindList() throws DatabindingFailedException {
		if (list != null) {
			list.dispose();
		}
		list = getEMFFormsDatabinding().getObservableList(getVElement().getDomainModelReference(),
				getViewModelContext().getDomainModel());
		tableViewer.setInput(list);
	}

	private void removeSelected() {
		EObject object = getViewModelContext().getDomainModel();
		IStructuredSelection selection = tableViewer.getStructuredSelection();
		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(object);
		if (domain == null) {
			((java.util.List<?>) object.eGet(getFeature())).removeAll(selection.toList());
			return;
		}
		Command command = RemoveCommand.create(domain, object, getFeature(), selection.toList());
		if (command.canExecute()) {
			domain.getCommandStack().execute(command);
		}
	}

	@Override
	protected Control createSWTControl(Composite parent) {
		return null;
	}

	@Override
	protected void rootDomainModelChanged() throws DatabindingFailedException {
		bindList();
		super.rootDomainModelChanged();
	}

	@Override
	protected void dispose() {
		if (list != null) {
			list.dispose();
		}
		if (adapterFactory != null) {
			adapterFactory.dispose();
		}
		super.dispose();
	}
}
