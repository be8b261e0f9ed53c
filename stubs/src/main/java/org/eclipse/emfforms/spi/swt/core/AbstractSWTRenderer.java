/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.swt.core.AbstractSWTRenderer (not served by any
 * registry): renders one view element into the cells of its row of the form grid (one cell that spans
 * the row, or a label cell and a control cell), rebinds when the context's domain object changes, and is
 * disposed with its controls.
 */
package org.eclipse.emfforms.spi.swt.core;

import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext.RootDomainModelChangeListener;
import org.eclipse.emf.ecp.view.spi.model.VElement;
import org.eclipse.emf.ecp.view.spi.renderer.NoPropertyDescriptorFoundExeption;
import org.eclipse.emf.ecp.view.spi.renderer.NoRendererFoundException;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedReport;
import org.eclipse.emfforms.spi.swt.core.layout.SWTGridCell;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class AbstractSWTRenderer<T extends VElement> {

	private final T vElement;
	private final ViewModelContext viewModelContext;
	private final ReportService reportService;
	private boolean disposeHooked;

	private final RootDomainModelChangeListener rootListener = () -> {
		try {
			rootDomainModelChanged();
		} catch (DatabindingFailedException e) {
			getReportService().report(new DatabindingFailedReport(e));
		}
	};

	public AbstractSWTRenderer(T vElement, ViewModelContext viewModelContext, ReportService reportService) {
		this.vElement = vElement;
		this.viewModelContext = viewModelContext;
		this.reportService = reportService;
		viewModelContext.registerRootDomainModelChangeListener(rootListener);
	}

	public T getVElement() {
		return vElement;
	}

	public ViewModelContext getViewModelContext() {
		return viewModelContext;
	}

	public ReportService getReportService() {
		return reportService;
	}

	/** The cells of this renderer's row: 1 spans the row, 2 are a label and a control. */
	public int getColumnCount() {
		return 1;
	}

	public Control render(SWTGridCell cell, Composite parent) throws NoRendererFoundException, NoPropertyDescriptorFoundExeption {
		Control control = renderControl(cell, parent);
		if (!disposeHooked && control != null) {
			disposeHooked = true;
			control.addDisposeListener(event -> dispose());
		}
		return control;
	}

	protected abstract Control renderControl(SWTGridCell cell, Composite parent)
			throws NoRendererFoundException, NoPropertyDescriptorFoundExeption;

	/** The context now has another domain object; bound controls follow it. */
	protected void rootDomainModelChanged() throws DatabindingFailedException {
	}

	protected void dispose() {
		viewModelContext.unregisterRootDomainModelChangeListener(rootListener);
	}
}
