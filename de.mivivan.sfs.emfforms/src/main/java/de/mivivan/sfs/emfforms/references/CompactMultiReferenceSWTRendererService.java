/*
 * OSGi component that offers CompactMultiReferenceSWTRenderer for controls bound to a multi-valued
 * feature. isApplicable resolves the control's domain model reference through the databinding
 * service. It answers 20.0 for many-valued features and NaN otherwise. A databinding failure is
 * reported and also yields NaN. Both services arrive through the @Reference setters and are used
 * only inside isApplicable.
 */
package de.mivivan.sfs.emfforms.references;

import org.eclipse.core.databinding.property.value.IValueProperty;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.model.VElement;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedReport;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.swt.core.AbstractSWTRenderer;
import org.eclipse.emfforms.spi.swt.core.di.EMFFormsDIRendererService;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

@Component
public class CompactMultiReferenceSWTRendererService
		implements EMFFormsDIRendererService<VControl> {

	private EMFFormsDatabinding databindingService;
	private ReportService reportService;

	@Reference
	protected void setEMFFormsDatabinding(EMFFormsDatabinding databindingService) {
		this.databindingService = databindingService;
	}

	@Reference
	protected void setReportService(ReportService reportService) {
		this.reportService = reportService;
	}

	@Override
	public double isApplicable(VElement vElement, ViewModelContext viewModelContext) {
		// NaN marks this renderer as not applicable to the element.
		if (!VControl.class.isInstance(vElement)) {
			return Double.NaN;
		}
		final VControl control = VControl.class.cast(vElement);
		if (control.getDomainModelReference() == null) {
			return Double.NaN;
		}
		IValueProperty<?, ?> valueProperty;
		EStructuralFeature eStructuralFeature;
		try {
			// Resolved against the view's current domain model; the property's value type is the
			// bound feature.
			valueProperty = databindingService.getValueProperty(control.getDomainModelReference(),
					viewModelContext.getDomainModel());
			eStructuralFeature = EStructuralFeature.class.cast(valueProperty.getValueType());

		} catch (final DatabindingFailedException ex) {
			reportService.report(new DatabindingFailedReport(ex));
			return Double.NaN;
		}

		// Any many-valued feature qualifies, attributes included, since no EReference check is
		// made here.
		if (!eStructuralFeature.isMany()) {
			return Double.NaN;
		}

		// Fixed priority that the framework weighs against other applicable renderer services.
		return 20.0;
	}

	@Override
	public Class<? extends AbstractSWTRenderer<VControl>> getRendererClass() {
		return CompactMultiReferenceSWTRenderer.class;
	}
}
