/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedException
 * (not served by any registry): a domain model reference that does not bind to the domain object.
 */
package org.eclipse.emfforms.spi.core.services.databinding;

public class DatabindingFailedException extends Exception {
	private static final long serialVersionUID = 1L;

	public DatabindingFailedException(String message) {
		super(message);
	}
}
