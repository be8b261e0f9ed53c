/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.ui.view.swt.ECPSWTViewRenderer (not served by any registry):
 * renders the view of a context as a plain form (a label and an edit control per control of the view);
 * disposing the form disposes the context.
 */
package org.eclipse.emf.ecp.ui.view.swt;

import java.util.List;

import org.eclipse.emf.ecp.ui.view.ECPRendererException;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VElement;
import org.eclipse.emf.ecp.view.spi.model.VView;
import org.eclipse.emf.ecp.view.spi.renderer.NoPropertyDescriptorFoundExeption;
import org.eclipse.emf.ecp.view.spi.renderer.NoRendererFoundException;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

import stubs.emfforms.RendererFactory;

public final class ECPSWTViewRenderer {

	public static final ECPSWTViewRenderer INSTANCE = new ECPSWTViewRenderer();

	private ECPSWTViewRenderer() {
	}

	public ECPSWTView render(Composite parent, ViewModelContext viewModelContext) throws ECPRendererException {
		Composite form = new Composite(parent, SWT.NONE);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(form);
		VElement view = viewModelContext.getViewModel();
		List<VElement> elements = view instanceof VView ? ((VView) view).getChildren() : List.of(view);
		try {
			RendererFactory.INSTANCE.renderElements(elements, form, viewModelContext);
		} catch (NoRendererFoundException | NoPropertyDescriptorFoundExeption e) {
			form.dispose();
			throw new ECPRendererException(e.getMessage(), e);
		}
		form.addDisposeListener(event -> viewModelContext.dispose());
		return new ECPSWTView(form, viewModelContext);
	}
}
