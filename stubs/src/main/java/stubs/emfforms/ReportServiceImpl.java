/*
 * The EMF Forms stand-in's ReportService (an OSGi service, OSGI-INF/reportService.xml): writes each report
 * to the platform log.
 */
package stubs.emfforms;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Status;
import org.eclipse.emfforms.spi.common.report.AbstractReport;
import org.eclipse.emfforms.spi.common.report.ReportService;

public class ReportServiceImpl implements ReportService {

	@Override
	public void report(AbstractReport report) {
		ILog.of(ReportServiceImpl.class).log(new Status(report.getSeverity(), "stubs", report.getMessage(), report.getException()));
	}
}
