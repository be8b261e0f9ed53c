/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.swt.core.layout.SWTGridCell (not served by any
 * registry): one cell of a renderer's row in the form grid.
 */
package org.eclipse.emfforms.spi.swt.core.layout;

import org.eclipse.emfforms.spi.swt.core.AbstractSWTRenderer;

public class SWTGridCell {
	private final int row;
	private final int column;
	private final AbstractSWTRenderer<?> renderer;

	public SWTGridCell(int row, int column, AbstractSWTRenderer<?> renderer) {
		this.row = row;
		this.column = column;
		this.renderer = renderer;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public AbstractSWTRenderer<?> getRenderer() {
		return renderer;
	}
}
