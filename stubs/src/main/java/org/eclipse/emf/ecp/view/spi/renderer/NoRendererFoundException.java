/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.renderer.NoRendererFoundException (not served by any
 * registry): no renderer applies to a view element.
 */
package org.eclipse.emf.ecp.view.spi.renderer;

public class NoRendererFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public NoRendererFoundException(String message) {
		super(message);
	}
}
