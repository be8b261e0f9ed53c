/*
 * Keeps the running activator in a static field and looks up the report service once at start,
 * then releases it at stop. getDefault() returns null before start and after stop.
 * getReportService() stays null when no service was registered at start, so callers must check it.
 */
package de.mivivan.sfs.emfforms.e3;

import org.eclipse.emfforms.spi.common.report.ReportService;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class E3PropertiesActivator implements BundleActivator {
	private static E3PropertiesActivator activator;

	private ServiceReference<ReportService> reportServiceReference;
	private ReportService reportService;

	public E3PropertiesActivator() {
	}

	public static E3PropertiesActivator getDefault() {
		return activator;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		activator = this;
		reportServiceReference = context.getServiceReference(ReportService.class);
		if (reportServiceReference != null) {
			reportService = context.getService(reportServiceReference);
		}
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		reportService = null;
		// Only a reference obtained at start is released, so a service missing at start needs no
		// cleanup here.
		if (reportServiceReference != null) {
			context.ungetService(reportServiceReference);
			reportServiceReference = null;
		}
		activator = null;
	}

	public ReportService getReportService() {
		return reportService;
	}
}
