/*
 * OSGi component that offers NotifyingLinkControlSWTRenderer for controls bound to a single-valued
 * EReference. isApplicable resolves the feature behind the control's domain model reference. It
 * answers 20.0 only when that feature is non-null, not many-valued and an EReference. Every other
 * case yields NaN, including a databinding failure, which is also reported. The databinding and
 * report services come in through the @Reference setters.
 */
package de.mivivan.sfs.emfforms.references;

import org.eclipse.core.databinding.property.value.IValueProperty;
import org.eclipse.emf.ecore.EReference;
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
public class NotifyingLinkControlSWTRendererService
		implements EMFFormsDIRendererService<VControl> {

	private EMFFormsDatabinding databindingService;
	private ReportService reportService;

	@Override
	public double isApplicable(VElement vElement, ViewModelContext viewModelContext) {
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
		valueProperty = databindingService.getValueProperty(control.getDomainModelReference(), viewModelContext.getDomainModel());
		eStructuralFeature = EStructuralFeature.class.cast(valueProperty.getValueType());
		}
		catch (final DatabindingFailedException ex) {
			reportService.report(new DatabindingFailedReport(ex));
			return Double.NaN;
		}

		// A null value type casts to null, so this check keeps isMany from being called on null.
		if (eStructuralFeature == null) {
			return Double.NaN;
		}
		// Many-valued features are the ones CompactMultiReferenceSWTRendererService accepts, so
		// the two services do not both apply to the same control.
		if (eStructuralFeature.isMany()) {
			return Double.NaN;
		}

		// Attributes are excluded; only references are rendered as a link.
		if (!EReference.class.isInstance(eStructuralFeature)) {
			return Double.NaN;
		}
		
		// Fixed priority that the framework weighs against other applicable renderer services.
		return 20.0; 
	}

	@Reference
	protected void setEMFFormsDatabinding(EMFFormsDatabinding databindingService) {
		this.databindingService = databindingService;
	}



	@Reference
	protected void setReportService(ReportService reportService) {
		this.reportService = reportService;
	}

	@Override
	public Class<? extends AbstractSWTRenderer<VControl>> getRendererClass() {
		return NotifyingLinkControlSWTRenderer.class;
	}

}
