/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.localization.LocalizationServiceHelper (not served by
 * any registry): a string of the bundle that holds the given class, from its plugin.properties.
 */
package org.eclipse.emfforms.spi.localization;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class LocalizationServiceHelper {

	private LocalizationServiceHelper() {
	}

	public static String getString(Class<?> clazz, String key) {
		try {
			return ResourceBundle.getBundle("plugin", java.util.Locale.getDefault(), clazz.getClassLoader()).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
