/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.swt.reporting.RenderingFailedReport (not served by
 * any registry).
 */
package org.eclipse.emf.ecp.view.spi.swt.reporting;

import org.eclipse.emf.ecp.ui.view.ECPRendererException;
import org.eclipse.emfforms.spi.common.report.AbstractReport;

public class RenderingFailedReport extends AbstractReport {
	public RenderingFailedReport(ECPRendererException exception) {
		super(exception);
	}
}
