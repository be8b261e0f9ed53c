/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.context.ViewModelService (not served by any
 * registry): a service a view model context offers its renderers; contributed to the extension point
 * org.eclipse.emf.ecp.view.context.viewServices (element viewService, attribute class); of several of one
 * type the highest priority wins.
 */
package org.eclipse.emf.ecp.view.spi.context;

public interface ViewModelService {
	void instantiate(ViewModelContext context);

	void dispose();

	int getPriority();
}
