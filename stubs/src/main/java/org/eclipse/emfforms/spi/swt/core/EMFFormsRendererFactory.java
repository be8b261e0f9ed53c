/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.swt.core.EMFFormsRendererFactory (not served by any
 * registry): finds and creates the renderer of a view element (stubs' RendererFactory), and renders
 * elements as rows of a two-column grid (label, control).
 */
package org.eclipse.emfforms.spi.swt.core;

import java.util.List;

import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VElement;
import org.eclipse.emf.ecp.view.spi.renderer.NoPropertyDescriptorFoundExeption;
import org.eclipse.emf.ecp.view.spi.renderer.NoRendererFoundException;
import org.eclipse.emfforms.spi.swt.core.layout.SWTGridCell;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface EMFFormsRendererFactory {

	AbstractSWTRenderer<VElement> getRendererInstance(VElement vElement, ViewModelContext viewModelContext)
			throws NoRendererFoundException;

	/** Renders the elements into the composite, one row each; the composite gets a two-column grid. */
	default void renderElements(List<? extends VElement> elements, Composite composite, ViewModelContext viewModelContext)
			throws NoRendererFoundException, NoPropertyDescriptorFoundExeption {
		composite.setLayout(new GridLayout(2, false));
		for (VElement element : elements) {
			AbstractSWTRenderer<VElement> renderer = getRendererInstance(element, viewModelContext);
			if (renderer.getColumnCount() == 2) {
				Control label = renderer.render(new SWTGridCell(0), composite);
				if (label.getLayoutData() == null) {
					GridDataFactory.fillDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(label);
				}
				Control control = renderer.render(new SWTGridCell(1), composite);
				if (control.getLayoutData() == null) {
					GridDataFactory.fillDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(control);
				}
			} else {
				Control control = renderer.render(new SWTGridCell(0), composite);
				if (control.getLayoutData() == null) {
					GridDataFactory.fillDefaults().span(2, 1).grab(true, false).applyTo(control);
				}
			}
		}
	}
}
