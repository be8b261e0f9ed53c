/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.swt.core.di.EMFFormsDIRendererService (not served by any
 * registry): an OSGi service that offers a renderer class for view elements it rates applicable (NaN = not
 * applicable, higher wins); stubs' RendererFactory consults them.
 */
package org.eclipse.emfforms.spi.swt.core.di;

import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VElement;
import org.eclipse.emfforms.spi.swt.core.AbstractSWTRenderer;

public interface EMFFormsDIRendererService<T extends VElement> {
	double isApplicable(VElement vElement, ViewModelContext viewModelContext);

	Class<? extends AbstractSWTRenderer<T>> getRendererClass();
}
