/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.spi.common.ui.SelectModelElementWizardFactory (not served by
 * any registry); the project names it for the strings of its bundle (plugin.properties).
 */
package org.eclipse.emf.ecp.spi.common.ui;

public final class SelectModelElementWizardFactory {
	private SelectModelElementWizardFactory() {
	}
}
