package de.mivivan.sfm.pmt.report.word;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The Word report bundle: its context names the "wordgenerator" extension point and finds the
 * bundles that hold templates, its preference store keeps the report options.
 */
public class Activator extends AbstractUIPlugin {
	// The plug-in ID
	public static final String PLUGIN_ID = "de.mivivan.sfm.pmt.report.word"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;
	public static BundleContext context;

	/**
	 * Called by OSGi to start this Plugin.
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		Activator.context = context;
		plugin = this;
	}

	/**
	 * Called by OSGi to stop this Plugin.
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
		Activator.context = null;
	}

	/**
	 * Returns the shared instance.
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	public static BundleContext getContext() {
		return context;
	}
}
