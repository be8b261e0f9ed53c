/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.context.ViewModelContextDisposeListener (not served
 * by any registry).
 */
package org.eclipse.emf.ecp.view.spi.context;

public interface ViewModelContextDisposeListener {
	void contextDisposed(ViewModelContext context);
}
