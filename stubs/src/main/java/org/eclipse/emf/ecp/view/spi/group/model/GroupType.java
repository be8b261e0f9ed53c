/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.group.model.GroupType (not served by any registry).
 */
package org.eclipse.emf.ecp.view.spi.group.model;

public enum GroupType {
	NORMAL, EMBEDDED, COLLAPSIBLE
}
