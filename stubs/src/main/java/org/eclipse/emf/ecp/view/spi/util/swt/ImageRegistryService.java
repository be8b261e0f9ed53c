/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.util.swt.ImageRegistryService (not served by any
 * registry); the project only passes it on.
 */
package org.eclipse.emf.ecp.view.spi.util.swt;

public interface ImageRegistryService {
}
