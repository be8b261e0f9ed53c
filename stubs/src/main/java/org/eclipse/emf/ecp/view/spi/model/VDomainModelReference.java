/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.model.VDomainModelReference (not served by any
 * registry): names the feature of the domain object that a control edits.
 */
package org.eclipse.emf.ecp.view.spi.model;

import org.eclipse.emf.ecore.EStructuralFeature;

public interface VDomainModelReference {
	EStructuralFeature getDomainModelEFeature();
}
