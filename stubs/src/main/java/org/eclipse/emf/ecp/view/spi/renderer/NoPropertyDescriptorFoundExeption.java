/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.renderer.NoPropertyDescriptorFoundExeption (not
 * served by any registry) (the name as the project spells it).
 */
package org.eclipse.emf.ecp.view.spi.renderer;

public class NoPropertyDescriptorFoundExeption extends Exception {
	private static final long serialVersionUID = 1L;

	public NoPropertyDescriptorFoundExeption(String message) {
		super(message);
	}
}
