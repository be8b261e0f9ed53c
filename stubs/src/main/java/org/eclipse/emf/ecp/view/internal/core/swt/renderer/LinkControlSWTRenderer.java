/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.internal.core.swt.renderer.LinkControlSWTRenderer (not
 * served by any registry): a single reference shown as a link with the referenced object's label, a button
 * that lets the user pick an existing object (through the context's ReferenceService) and a button that
 * unsets the reference.
 */
package org.eclipse.emf.ecp.view.internal.core.swt.renderer;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecp.ui.view.swt.ReferenceService;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.AbstractControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.util.swt.ImageRegistryService;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emf.edit.provider.AdapterFactoryItemDelegator;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.editsupport.EMFFormsEditSupport;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.emfforms.spi.localization.EMFFormsLocalizationService;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Link;

public class LinkControlSWTRenderer extends AbstractControlSWTRenderer<VControl> {

	private final ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(
			ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
	private Link link;

	public LinkControlSWTRenderer(VControl vElement, ViewModelContext viewContext, ReportService reportService,
			EMFFormsDatabinding emfFormsDatabinding, EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider, EMFFormsLocalizationService localizationService,
			ImageRegistryService imageRegistryService, EMFFormsEditSupport emfFormsEditSupport) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider);
	}

	/** A composite with the link and the two buttons. */
	@Override
	protected Control createSWTControl(Composite parent) throws DatabindingFailedException {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayoutFactory.fillDefaults().numColumns(3).applyTo(composite);
		// In this stub the link gets no selection listener, so clicking it does nothing, unlike
		// EMF Forms, where clicking the link opens the referenced object.
		link = new Link(composite, SWT.NONE);
		GridDataFactory.fillDefaults().grab(true, false).align(SWT.FILL, SWT.CENTER).applyTo(link);
		Button select = new Button(composite, SWT.PUSH);
		// In this stub both buttons show text instead of images, and the localization service,
		// image registry service and edit support passed to the constructor are ignored, unlike
		// EMF Forms, which takes the button images from the image registry.
		select.setText("...");
		select.setToolTipText("Link " + getDisplayName());
		select.setEnabled(isEditable());
		select.addListener(SWT.Selection, event -> {
			ReferenceService referenceService = getViewModelContext().getService(ReferenceService.class);
			referenceService.addExistingModelElements(getViewModelContext().getDomainModel(), (EReference) getFeature());
		});
		Button unset = new Button(composite, SWT.PUSH);
		unset.setText("x");
		unset.setToolTipText("Unset " + getDisplayName());
		unset.setEnabled(isEditable());
		unset.addListener(SWT.Selection, event -> setModelValue(null));
		return composite;
	}

	@Override
	protected void updateControl() throws DatabindingFailedException {
		if (link != null && !link.isDisposed()) {
			Object value = getModelValue().getValue();
			String label = value == null ? "" : new AdapterFactoryItemDelegator(adapterFactory).getText(value);
			link.setText(value == null ? "(not set)" : "<a>" + label.replace("&", "&&") + "</a>");
			link.getParent().layout();
		}
	}

	@Override
	protected void dispose() {
		adapterFactory.dispose();
		super.dispose();
	}
}
