/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.spi.common.ui.composites.SelectionComposite (not served by
 * any registry): the content of a selection wizard page: builds its controls and tells what the user chose.
 */
package org.eclipse.emf.ecp.spi.common.ui.composites;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

public interface SelectionComposite<T extends Viewer> {
	Composite createUI(Composite parent);

	T getViewer();

	Object[] getSelection();
}
