/*
 * Renders a collapsible group with the inherited EMF Forms renderer. When the result is an
 * ExpandableComposite, it attaches a listener that asks EMFFormsSWTLayoutUtil to adjust the parent
 * sizes after each expand or collapse.
 */
package de.mivivan.sfs.emfforms.renderers;

import javax.inject.Inject;

import org.eclipse.emf.ecp.view.group.swt.internal.collapsable.CollapsableGroupSWTRenderer;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.group.model.VGroup;
import org.eclipse.emf.ecp.view.spi.renderer.NoPropertyDescriptorFoundExeption;
import org.eclipse.emf.ecp.view.spi.renderer.NoRendererFoundException;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.swt.core.EMFFormsRendererFactory;
import org.eclipse.emfforms.spi.swt.core.layout.EMFFormsSWTLayoutUtil;
import org.eclipse.emfforms.spi.swt.core.layout.SWTGridCell;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * Collapsible group renderer that resizes the enclosing scrolled form after the group is expanded or
 * collapsed; the property sheet page sets the form's minimum size only when it renders.
 */
public class CollapsableGroupSWTRendererWorkaround extends CollapsableGroupSWTRenderer {

	@Inject
	public CollapsableGroupSWTRendererWorkaround(VGroup vElement, ViewModelContext viewContext,
			ReportService reportService, EMFFormsRendererFactory rendererFactory) {
		// The injected services are passed on unchanged; this subclass keeps no state of its own.
		super(vElement, viewContext, reportService, rendererFactory);
	}

	@Override
	protected Control renderControl(SWTGridCell cell, Composite parent)
			throws NoRendererFoundException, NoPropertyDescriptorFoundExeption {
		final Control control = super.renderControl(cell, parent);
		// Any other control type is returned as the superclass built it, with no listener.
		if (control instanceof ExpandableComposite) {
			((ExpandableComposite) control).addExpansionListener(new ExpansionAdapter() {
				@Override
				public void expansionStateChanged(ExpansionEvent e) {
					// Runs on both expanding and collapsing, and works on the final control
					// captured from the enclosing method.
					EMFFormsSWTLayoutUtil.adjustParentSize(control);
				}
			});
		}
		return control;
	}
}
