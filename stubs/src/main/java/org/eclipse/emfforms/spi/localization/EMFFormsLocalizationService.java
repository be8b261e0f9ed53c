/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.localization.EMFFormsLocalizationService (not served by
 * any registry); the project only passes it on.
 */
package org.eclipse.emfforms.spi.localization;

public interface EMFFormsLocalizationService {
}
