/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.common.report.AbstractReport (not served by any
 * registry): a problem report with a message, a severity and an optional cause.
 */
package org.eclipse.emfforms.spi.common.report;

import org.eclipse.core.runtime.IStatus;

public class AbstractReport {
	private final String message;
	private final int severity;
	private final Throwable exception;

	public AbstractReport(String message) {
		this(message, IStatus.ERROR, null);
	}

	public AbstractReport(Throwable exception) {
		this(exception.getMessage(), IStatus.ERROR, exception);
	}

	public AbstractReport(String message, int severity, Throwable exception) {
		this.message = message;
		this.severity = severity;
		this.exception = exception;
	}

	public String getMessage() {
		return message;
	}

	public int getSeverity() {
		return severity;
	}

	public Throwable getException() {
		return exception;
	}
}
