/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.ui.view.swt.ECPSWTView (not served by any registry): a
 * rendered view, its control and its context.
 */
package org.eclipse.emf.ecp.ui.view.swt;

import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.swt.widgets.Control;

public class ECPSWTView {
	private final Control control;
	private final ViewModelContext viewModelContext;

	public ECPSWTView(Control control, ViewModelContext viewModelContext) {
		this.control = control;
		this.viewModelContext = viewModelContext;
	}

	public Control getSWTControl() {
		return control;
	}

	public ViewModelContext getViewModelContext() {
		return viewModelContext;
	}
}
