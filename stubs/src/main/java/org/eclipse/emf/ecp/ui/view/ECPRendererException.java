/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.ui.view.ECPRendererException (not served by any registry): a
 * view that could not be rendered.
 */
package org.eclipse.emf.ecp.ui.view;

public class ECPRendererException extends Exception {
	private static final long serialVersionUID = 1L;

	public ECPRendererException(String message, Throwable cause) {
		super(message, cause);
	}
}
