/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.common.report.ReportService (not served by any
 * registry): where renderers and services report problems; stubs' ReportServiceImpl logs them.
 */
package org.eclipse.emfforms.spi.common.report;

public interface ReportService {
	void report(AbstractReport report);
}
