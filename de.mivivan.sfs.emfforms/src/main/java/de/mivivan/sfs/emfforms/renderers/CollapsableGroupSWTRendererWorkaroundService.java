/*
 * Offers the CollapsableGroupSWTRendererWorkaround renderer for collapsible groups, as an OSGi
 * component that EMF Forms asks about each view element. isApplicable returns priority 10 only for
 * a VGroup whose group type is COLLAPSIBLE. It returns NaN for anything else, which EMF Forms
 * reads as "not applicable". Other group types and non-group elements are left to other renderer
 * services.
 */
package de.mivivan.sfs.emfforms.renderers;

import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.group.model.GroupType;
import org.eclipse.emf.ecp.view.spi.group.model.VGroup;
import org.eclipse.emf.ecp.view.spi.model.VElement;
import org.eclipse.emfforms.spi.swt.core.AbstractSWTRenderer;
import org.eclipse.emfforms.spi.swt.core.di.EMFFormsDIRendererService;
import org.osgi.service.component.annotations.Component;

@Component
public class CollapsableGroupSWTRendererWorkaroundService implements EMFFormsDIRendererService<VGroup>{

	@Override
	public double isApplicable(VElement vElement, ViewModelContext viewModelContext) {
		if (!VGroup.class.isInstance(vElement)) {
			return Double.NaN;
		}
		final VGroup vDomainElement = VGroup.class.cast(vElement);
		// Only the COLLAPSIBLE type gets the priority, and every other group type falls through to
		// NaN.
		if (vDomainElement.getGroupType() == GroupType.COLLAPSIBLE) {
			return 10d;
		}
		return Double.NaN;
	}

	@Override
	public Class<? extends AbstractSWTRenderer<VGroup>> getRendererClass() {
		return CollapsableGroupSWTRendererWorkaround.class;
	}

}
