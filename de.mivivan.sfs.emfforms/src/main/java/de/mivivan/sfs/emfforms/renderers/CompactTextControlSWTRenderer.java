package de.mivivan.sfs.emfforms.renderers;

import javax.inject.Inject;

import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.renderer.TextControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.editsupport.EMFFormsEditSupport;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Compact renderer for single-line and multi-line text controls.
 *
 */
public class CompactTextControlSWTRenderer extends TextControlSWTRenderer {

	private final EMFFormsEditSupport emfFormsEditSupport;
    

	/**
     * Default constructor.
     * 
     * @param vElement
     *            The view model element to be rendered.
     * @param viewContext
     *            The view context.
     * @param reportService
     *            The report service to which to report any problems.
     * @param emfFormsDatabinding
     *            The {@link EMFFormsDatabinding}.
     * @param emfFormsLabelProvider
     *            The {@link EMFFormsLabelProvider label provider} to use.
     * @param vtViewTemplateProvider
     *            The {@link VTViewTemplateProvider} to use.
     * @param emfFormsEditSupport
     *        	  The {@link EMFFormsEditSupport} to use.
     */
	@Inject
	public CompactTextControlSWTRenderer(final VControl vElement,
			ViewModelContext viewContext, final ReportService reportService,
			final EMFFormsDatabinding emfFormsDatabinding,
			final EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider,
			EMFFormsEditSupport emfFormsEditSupport) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider, emfFormsEditSupport);
		this.emfFormsEditSupport = emfFormsEditSupport;
	}

	@Override
	protected Control createSWTControl(Composite parent) {
		// The base renderer builds the widget tree first, so the layout data below can only be
		// applied afterwards.
		final Control parentControl = super.createSWTControl(parent);
		// Multi-line and single-line fields get different size hints. The choice depends on the
		// bound feature, not on the widget.
		if (emfFormsEditSupport.isMultiLine(getVElement().getDomainModelReference(), getViewModelContext().getDomainModel())) {
			handleMultiLineTextControl(parentControl);
		} else {
			handleSingleLineTextControl(parentControl);
		}
		
		return parentControl;
	}

	/**
	 * Returning an empty string replaces the message the base renderer would supply for the text
	 * field.
	 */
	@Override
	protected String getTextMessage() {
		return "";
	}

	private void handleMultiLineTextControl(Control parentControl) {
		// If the created control is not a Composite or has no children, no layout data is applied
		// and the default layout stays.
		if (parentControl instanceof Composite) {
			Composite composite = (Composite) parentControl;
			if (composite.getChildren().length > 0) {
				// TextControl is the first and only child of the parent control
				final GridDataFactory gdf = GridDataFactory.fillDefaults()
						.align(SWT.FILL, SWT.CENTER).grab(true, true).span(1, 1);

				// A size hint of 150 pixels wide by 100 high gives multi-line fields room for
				// several lines. grab(true, true) still lets the field grow.
				gdf.hint(150, 100);
				gdf.applyTo(((Composite) parentControl).getChildren()[0]);
			}
		}
	}
	
	private void handleSingleLineTextControl(Control parentControl) {
		if (parentControl instanceof Composite) {
			Composite composite = (Composite) parentControl;
			if (composite.getChildren().length > 0) {
				// TextControl is the first and only child of the parent
				// control
				final GridDataFactory gdf = GridDataFactory.fillDefaults()
						.align(SWT.FILL, SWT.CENTER).grab(true, true).span(1, 1);
	
				// A height of -1 is SWT.DEFAULT, so the height comes from the content. Only the
				// width is fixed at 200 pixels.
				gdf.hint(200, -1);
				gdf.applyTo(((Composite) parentControl).getChildren()[0]);
			}
		}
	}
}
