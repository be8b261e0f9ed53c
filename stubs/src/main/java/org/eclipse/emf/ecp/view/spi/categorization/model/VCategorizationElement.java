/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.categorization.model.VCategorizationElement (not
 * served by any registry); the plain form never makes one.
 */
package org.eclipse.emf.ecp.view.spi.categorization.model;

import org.eclipse.emf.ecp.view.spi.model.VElement;

public interface VCategorizationElement extends VElement {
}
