package de.mivivan.sfs.util.osgi;

import java.util.Dictionary;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class OSGIUtils {

	final static String DEFAULT_COMP_VERSION = "branch|commitid";

	/**
	 * build a detailed version of the bundle containing the commit id
	 * 
	 * @param bundleName
	 * @return
	 */
	public static String getBundleDetailedVersion(String bundleName) {
		// Platform.getBundle returns null when no bundle with this symbolic name is installed, so
		// bundleName must name an installed bundle or getHeaders throws.
		Bundle bundle = Platform.getBundle(bundleName);
		Dictionary<String, String> headers = bundle.getHeaders();
		String componentVersion = headers.get("Implementation-Version");
		return buildDetailedVersion(componentVersion, bundle.getVersion()
				.toString());
	}

	/**
	 * get a detailed version of the components version, containing build
	 * version and commit ID
	 * 
	 * @param clazz
	 * @return
	 */
	public static String getBundleDetailedVersion(Class<?> clazz) {
		// Reads the manifest's Implementation-Version for the class's package, which may be null;
		// buildDetailedVersion handles that.
		String componentVersion = clazz.getPackage()
				.getImplementationVersion();
		return buildDetailedVersion(componentVersion, getComponentVersion(clazz));
	}

	private static String buildDetailedVersion(String componentVersion,
			String bundleVersion) {
		// A missing component version falls back to the placeholder. For example, bundle version
		// "1.2.0" with no header gives "1.2.0|branch|commitid".
		if (componentVersion == null) {
			componentVersion = DEFAULT_COMP_VERSION;
		}
		componentVersion = bundleVersion + "|" + componentVersion;
		return componentVersion;
	}

	/**
	 * compute the component version based on the bundles version
	 * 
	 * @param clazz
	 * @return
	 */
	public static String getComponentVersion(Class<?> clazz) {
		// FrameworkUtil.getBundle returns null for a class not loaded by a bundle class loader, so
		// clazz must come from a bundle.
		Bundle bundle = FrameworkUtil.getBundle(clazz);
		return bundle.getVersion().toString();
	}

	/**
	 * find a class in a bundle
	 * 
	 * @param bundle
	 * @param className
	 * @return
	 */
	public static Class<?> findClass(Bundle bundle, String className) {
		// A null bundle and an unknown class both give null, so callers must check the result.
		if (bundle != null) {
			try {
				Class<?> c = bundle.loadClass(className);
				return c;
			} catch (ClassNotFoundException e) {
				System.out.println("CompUtils: could not find class "
						+ className);
			}
		}
		return null;
	}

}
