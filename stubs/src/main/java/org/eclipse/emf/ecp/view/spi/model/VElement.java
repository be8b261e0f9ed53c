/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.model.VElement (not served by any registry): an
 * element of a view model; its contents are its child elements.
 */
package org.eclipse.emf.ecp.view.spi.model;

import org.eclipse.emf.ecore.EObject;

public interface VElement extends EObject {
}
