/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.context.ViewModelContextFactory (not served by any
 * registry).
 */
package org.eclipse.emf.ecp.view.spi.context;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.model.VElement;

import stubs.emfforms.Context;

public final class ViewModelContextFactory {

	public static final ViewModelContextFactory INSTANCE = new ViewModelContextFactory();

	private ViewModelContextFactory() {
	}

	/**
	 * Returns a stubs.emfforms Context, not EMF Forms' own context.
	 */
	public ViewModelContext createViewModelContext(VElement view, EObject domainModel) {
		return new Context(view, domainModel);
	}
}
