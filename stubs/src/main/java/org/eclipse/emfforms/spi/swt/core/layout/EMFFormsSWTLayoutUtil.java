/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.swt.core.layout.EMFFormsSWTLayoutUtil (not served by any
 * registry): lays out the parents of a control whose size changed, up to the scrolled composite that holds
 * the form, whose minimum size follows its content.
 */
package org.eclipse.emfforms.spi.swt.core.layout;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public final class EMFFormsSWTLayoutUtil {

	private EMFFormsSWTLayoutUtil() {
	}

	public static void adjustParentSize(Control control) {
		for (Composite parent = control.getParent(); parent != null; parent = parent.getParent()) {
			if (parent instanceof ScrolledComposite) {
				ScrolledComposite scrolled = (ScrolledComposite) parent;
				if (scrolled.getContent() != null) {
					scrolled.setMinSize(scrolled.getContent().computeSize(SWT.DEFAULT, SWT.DEFAULT));
				}
				scrolled.layout(true, true);
				return;
			}
			parent.layout(true, true);
		}
	}
}
