/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.group.model.VGroup (not served by any registry): a
 * titled group of view elements.
 */
package org.eclipse.emf.ecp.view.spi.group.model;

import java.util.List;

import org.eclipse.emf.ecp.view.spi.model.VElement;

public interface VGroup extends VElement {
	String getName();

	GroupType getGroupType();

	List<VElement> getChildren();
}
