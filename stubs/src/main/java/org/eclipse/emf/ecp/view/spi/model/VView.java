/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.model.VView (not served by any registry): the root
 * of a view model.
 */
package org.eclipse.emf.ecp.view.spi.model;

import java.util.List;

public interface VView extends VElement {
	List<VElement> getChildren();
}
