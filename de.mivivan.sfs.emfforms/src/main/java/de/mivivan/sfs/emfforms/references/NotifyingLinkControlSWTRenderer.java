/*
 * Extends the link control for single references so that focus on its link publishes the
 * referenced object on the "referenceSelected" event topic, and losing focus publishes null. After
 * the inherited control is built, findLink searches its widget tree for the link and attaches both
 * focus listeners. If no link is found, a report is filed and the control is returned without
 * listeners. The model value is read at focus time rather than cached.
 */
package de.mivivan.sfs.emfforms.references;

import javax.inject.Inject;

import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.emf.ecp.view.internal.core.swt.renderer.LinkControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.util.swt.ImageRegistryService;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.AbstractReport;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedReport;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.editsupport.EMFFormsEditSupport;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.emfforms.spi.localization.EMFFormsLocalizationService;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Link;

public class NotifyingLinkControlSWTRenderer extends LinkControlSWTRenderer {

	IEventBroker eventBroker;

	@Inject
	public NotifyingLinkControlSWTRenderer(VControl vElement, ViewModelContext viewContext,
			ReportService reportService, EMFFormsDatabinding emfFormsDatabinding,
			EMFFormsLabelProvider emfFormsLabelProvider, VTViewTemplateProvider vtViewTemplateProvider,
			EMFFormsLocalizationService localizationService, ImageRegistryService imageRegistryService,
			EMFFormsEditSupport emfFormsEditSuppport, IEventBroker eventBroker) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider,
				localizationService, imageRegistryService, emfFormsEditSuppport);
		this.eventBroker = eventBroker;
	}

	@Override
	protected Control createSWTControl(Composite parent) throws DatabindingFailedException {
		Control createdSWTControl = super.createSWTControl(parent);

		Link link = findLink(createdSWTControl);
		if (link != null) {
			link.addListener(SWT.FocusIn, e -> {
				notifySelected();
			});
			link.addListener(SWT.FocusOut, e -> {
				notifyUnselected();
			});
		} else {
			getReportService().report(new AbstractReport("Unable to find link"));
		}
		return createdSWTControl;
	}

	/**
	 * Depth-first search in child order; returns the first Link met, or null if the subtree holds
	 * none.
	 */
	private Link findLink(Control parent) {
		if (parent instanceof Link) {
			return (Link) (Object) parent;
		}
		if (parent instanceof Composite) {
			Composite composite = (Composite) parent;
			for (Control control : composite.getChildren()) {
				Link link = findLink(control);
				if (link != null) {
					return link;
				}
			}
			return null;
		}
		return null;
	}

	protected void notifySelected() {
		try {
			// Read when focus arrives, so the post carries the reference's current target even
			// after edits.
			Object value = getModelValue().getValue();
			// IEventBroker.post delivers asynchronously to subscribers of the topic.
			eventBroker.post("referenceSelected", value);
		} catch (DatabindingFailedException e) {
			getReportService().report(new DatabindingFailedReport(e));
		}

	}

	protected void notifyUnselected() {
		// Null on the same topic tells subscribers that nothing is selected any more.
		eventBroker.post("referenceSelected", null);
	}

}
