/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.swt.core.layout.SWTGridCell (not served by any
 * registry): one cell of a renderer's row in the form grid; the renderers ask for its column.
 */
package org.eclipse.emfforms.spi.swt.core.layout;

public class SWTGridCell {
	private final int column;

	public SWTGridCell(int column) {
		this.column = column;
	}

	public int getColumn() {
		return column;
	}
}
