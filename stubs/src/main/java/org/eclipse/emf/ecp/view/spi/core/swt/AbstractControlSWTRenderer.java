/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.core.swt.AbstractControlSWTRenderer (not served by
 * any registry): renders a control as a label cell and an edit control cell, bound to the referenced
 * feature of the context's domain object. Edits run as commands on the object's editing domain.
 */
package org.eclipse.emf.ecp.view.spi.core.swt;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.renderer.NoPropertyDescriptorFoundExeption;
import org.eclipse.emf.ecp.view.spi.renderer.NoRendererFoundException;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedReport;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.emfforms.spi.swt.core.AbstractSWTRenderer;
import org.eclipse.emfforms.spi.swt.core.layout.SWTGridCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public abstract class AbstractControlSWTRenderer<T extends VControl> extends AbstractSWTRenderer<T> {

	private final EMFFormsDatabinding emfFormsDatabinding;
	private final EMFFormsLabelProvider emfFormsLabelProvider;
	@SuppressWarnings("rawtypes")
	private IObservableValue modelValue;

	public AbstractControlSWTRenderer(T vElement, ViewModelContext viewContext, ReportService reportService,
			EMFFormsDatabinding emfFormsDatabinding, EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider) {
		// The template provider argument is dropped here, so no view template styling reaches the
		// control; EMF Forms' renderer keeps it and hands it to subclasses.
		super(vElement, viewContext, reportService);
		this.emfFormsDatabinding = emfFormsDatabinding;
		this.emfFormsLabelProvider = emfFormsLabelProvider;
	}

	protected EMFFormsDatabinding getEMFFormsDatabinding() {
		return emfFormsDatabinding;
	}

	protected EStructuralFeature getFeature() {
		return getVElement().getDomainModelReference().getDomainModelEFeature();
	}

	protected String getDisplayName() {
		return emfFormsLabelProvider.getDisplayName(getVElement().getDomainModelReference(),
				getViewModelContext().getDomainModel());
	}

	@Override
	public int getColumnCount() {
		// Only a label cell and an edit control cell; EMF Forms' renderer also gives the control a
		// cell for its validation icon.
		return 2;
	}

	@Override
	protected Control renderControl(SWTGridCell cell, Composite parent)
			throws NoRendererFoundException, NoPropertyDescriptorFoundExeption {
		if (cell.getColumn() == 0) {
			Label label = new Label(parent, SWT.NONE);
			label.setText(getDisplayName());
			return label;
		}
		try {
			Control control = createSWTControl(parent);
			updateControl();
			return control;
		} catch (DatabindingFailedException e) {
			getReportService().report(new DatabindingFailedReport(e));
			Label label = new Label(parent, SWT.NONE);
			label.setText(String.valueOf(e.getMessage()));
			return label;
		}
	}

	protected abstract Control createSWTControl(Composite parent) throws DatabindingFailedException;

	/** Shows the model value in the control; called when it changes. */
	protected void updateControl() throws DatabindingFailedException {
	}

	/** The observed value of the feature; a change of it updates the control. */
	@SuppressWarnings("rawtypes")
	protected IObservableValue getModelValue() throws DatabindingFailedException {
		if (modelValue == null) {
			modelValue = emfFormsDatabinding.getObservableValue(getVElement().getDomainModelReference(),
					getViewModelContext().getDomainModel());
			modelValue.addValueChangeListener(event -> {
				try {
					updateControl();
				} catch (DatabindingFailedException e) {
					getReportService().report(new DatabindingFailedReport(e));
				}
			});
		}
		return modelValue;
	}

	/** Sets the feature through a command on the domain object's editing domain (or directly without one). */
	protected void setModelValue(Object value) {
		EObject object = getViewModelContext().getDomainModel();
		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(object);
		if (domain == null) {
			object.eSet(getFeature(), value);
			return;
		}
		Command command = SetCommand.create(domain, object, getFeature(), value);
		if (command.canExecute()) {
			domain.getCommandStack().execute(command);
		}
	}

	protected boolean isEditable() {
		return getFeature().isChangeable();
	}

	@Override
	protected void rootDomainModelChanged() throws DatabindingFailedException {
		if (modelValue != null) {
			modelValue.dispose();
			modelValue = null;
		}
		updateControl();
	}

	@Override
	protected void dispose() {
		if (modelValue != null) {
			modelValue.dispose();
			modelValue = null;
		}
		super.dispose();
	}
}
