/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.model.VControl (not served by any registry): a view
 * element that edits one feature of the domain object.
 */
package org.eclipse.emf.ecp.view.spi.model;

public interface VControl extends VElement {
	VDomainModelReference getDomainModelReference();
}
