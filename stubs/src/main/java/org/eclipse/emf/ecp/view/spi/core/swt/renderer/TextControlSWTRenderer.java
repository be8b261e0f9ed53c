/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.core.swt.renderer.TextControlSWTRenderer (not served
 * by any registry): a text field for a single-valued attribute, converted through its EDataType; the value
 * is set when the field loses focus (or on Enter in a single-line field). Text that does not convert is
 * replaced by the model value again.
 */
package org.eclipse.emf.ecp.view.spi.core.swt.renderer;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.AbstractControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedReport;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.core.services.editsupport.EMFFormsEditSupport;
import org.eclipse.emfforms.spi.core.services.label.EMFFormsLabelProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * This stub writes the text to the model itself, through setModelValue in apply; EMF Forms' own
 * renderer binds the field to the model with JFace data binding instead.
 */
public class TextControlSWTRenderer extends AbstractControlSWTRenderer<VControl> {

	private final EMFFormsEditSupport emfFormsEditSupport;
	private Text text;

	public TextControlSWTRenderer(VControl vElement, ViewModelContext viewContext, ReportService reportService,
			EMFFormsDatabinding emfFormsDatabinding, EMFFormsLabelProvider emfFormsLabelProvider,
			VTViewTemplateProvider vtViewTemplateProvider, EMFFormsEditSupport emfFormsEditSupport) {
		super(vElement, viewContext, reportService, emfFormsDatabinding, emfFormsLabelProvider, vtViewTemplateProvider);
		this.emfFormsEditSupport = emfFormsEditSupport;
	}

	/** A composite whose only child is the text field. */
	@Override
	protected Control createSWTControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayoutFactory.fillDefaults().applyTo(composite);
		boolean multiLine = emfFormsEditSupport.isMultiLine(getVElement().getDomainModelReference(),
				getViewModelContext().getDomainModel());
		text = new Text(composite, SWT.BORDER | (multiLine ? SWT.MULTI | SWT.WRAP | SWT.V_SCROLL : SWT.SINGLE));
		GridDataFactory.fillDefaults().grab(true, multiLine).applyTo(text);
		text.setMessage(getTextMessage());
		text.setEditable(isEditable());
		text.addListener(SWT.FocusOut, event -> apply());
		if (!multiLine) {
			text.addListener(SWT.DefaultSelection, event -> apply());
		}
		return composite;
	}

	protected String getTextMessage() {
		return getDisplayName();
	}

	@Override
	protected void updateControl() throws DatabindingFailedException {
		if (text != null && !text.isDisposed()) {
			Object value = getModelValue().getValue();
			text.setText(value == null ? "" : EcoreUtil.convertToString(dataType(), value));
		}
	}

	private void apply() {
		try {
			Object current = getModelValue().getValue();
			String shown = current == null ? "" : EcoreUtil.convertToString(dataType(), current);
			if (!text.getText().equals(shown)) {
				Object value;
				try {
					value = text.getText().isEmpty() && dataType().getInstanceClass() != String.class ? getFeature().getDefaultValue()
							: EcoreUtil.createFromString(dataType(), text.getText());
				} catch (RuntimeException e) {
					updateControl();
					return;
				}
				setModelValue(value);
			}
		} catch (DatabindingFailedException e) {
			getReportService().report(new DatabindingFailedReport(e));
		}
	}

	private EDataType dataType() {
		return ((EAttribute) getFeature()).getEAttributeType();
	}
}
