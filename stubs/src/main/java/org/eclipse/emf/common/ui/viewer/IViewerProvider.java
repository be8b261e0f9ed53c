/*
 * Stand-in for EMF Common UI's org.eclipse.emf.common.ui.viewer.IViewerProvider (not served by any
 * registry): a part that offers the viewer its selection lives in.
 */
package org.eclipse.emf.common.ui.viewer;

import org.eclipse.jface.viewers.Viewer;

public interface IViewerProvider {
	Viewer getViewer();
}
