/*
 * Stand-in for EMF Edit UI's org.eclipse.emf.edit.ui.EMFEditUIPlugin (not served by any registry): the
 * resource locator of the EMF Edit UI strings and images the project uses, read from this bundle's
 * plugin.properties and icons/.
 */
package org.eclipse.emf.edit.ui;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class EMFEditUIPlugin extends EMFPlugin {

	public static final EMFEditUIPlugin INSTANCE = new EMFEditUIPlugin();

	private EMFEditUIPlugin() {
		super(new ResourceLocator[0]);
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return null;
	}
}
