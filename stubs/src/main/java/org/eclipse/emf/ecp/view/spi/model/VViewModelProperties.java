/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.model.VViewModelProperties (not served by any
 * registry); the project passes null.
 */
package org.eclipse.emf.ecp.view.spi.model;

public interface VViewModelProperties {
}
