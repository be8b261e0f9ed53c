/*
 * Offers CompactTextControlSWTRenderer, as an OSGi component, for controls bound to a
 * single-valued attribute whose data type is String. Declarative services inject the databinding
 * and report services through the setters before isApplicable is used. isApplicable resolves the
 * control's domain model reference to a structural feature and screens it step by step. It returns
 * NaN at the first failed check and 2 when every check passes.
 */
package de.mivivan.sfs.emfforms.renderers;

import org.eclipse.core.databinding.property.value.IValueProperty;
import org.eclipse.emf.ecore.EAttribute;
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

/**
 * {@link EMFFormsDIRendererService} implementation for the {@link CompactTextControlSWTRenderer}.
 *
 */
@Component
public class CompactTextControlSWTRendererService implements EMFFormsDIRendererService<VControl> {

	/**
	 * Bound by setEMFFormsDatabinding, and isApplicable dereferences it without a null check.
	 */
	private EMFFormsDatabinding databindingService;
	private ReportService reportService;

	/**
	 * Sets the {@link EMFFormsDatabinding} service to use.
	 * 
	 * @param service
	 *            The service to use.
	 */
	@Reference
	protected void setEMFFormsDatabinding(EMFFormsDatabinding service) {
		this.databindingService = service;
	}

	/**
	 * Sets the {@link ReportService} to use.
	 * 
	 * @param service
	 *            The {@link ReportService} to use.
	 */
	@Reference
	protected void setReportService(ReportService service) {
		this.reportService = service;
	}

	@Override
	public double isApplicable(VElement vElement, ViewModelContext viewModelContext) {
		if (!VControl.class.isInstance(vElement)) {
			return Double.NaN;
		}

		final VControl control = (VControl) vElement;
		if (control.getDomainModelReference() == null) {
			return Double.NaN;
		}

		final IValueProperty valueProperty;
		try {
			// Resolves against the context's root domain model; a binding failure is reported and
			// treated as not applicable instead of being thrown.
			valueProperty = databindingService.getValueProperty(control.getDomainModelReference(),
					viewModelContext.getDomainModel());
		} catch (DatabindingFailedException ex) {
			reportService.report(new DatabindingFailedReport(ex));
			return Double.NaN;
		}

		// The value type is taken to be the bound feature, and the checks below rely on that.
		final EStructuralFeature eStructuralFeature = (EStructuralFeature) valueProperty.getValueType();
		// Multi-valued features are declined, so a list of strings does not get this renderer.
		if (eStructuralFeature.isMany()) {
			return Double.NaN;
		}
		// References are declined; only attributes carry a data type to test.
		if (!EAttribute.class.isInstance(eStructuralFeature)) {
			return Double.NaN;
		}

		final EAttribute eAttribute = (EAttribute) eStructuralFeature;
		final Class<?> instanceClass = eAttribute.getEAttributeType().getInstanceClass();
		// A data type with no instance class cannot be matched, so it is declined.
		if (instanceClass == null) {
			return Double.NaN;
		}
		if (String.class.isAssignableFrom(instanceClass)) {
			// Example: a single-valued EString attribute passes every check and yields 2.
			return 2d;
		}
		return Double.NaN;
	}

	@Override
	public Class<? extends AbstractSWTRenderer<VControl>> getRendererClass() {
		return CompactTextControlSWTRenderer.class;
	}

}
