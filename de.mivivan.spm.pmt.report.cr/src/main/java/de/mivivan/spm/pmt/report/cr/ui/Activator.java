package de.mivivan.spm.pmt.report.cr.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {
	// The plug-in ID
	public static final String PLUGIN_ID = "de.mivivan.tca.report.tqp.ui"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;
	public static BundleContext context;
	

	
	/**
	 * Called by OSGi to start this Plugin.
	 */
	public void start(BundleContext context) throws Exception {
		
		System.out.println("started bundle");  //$NON-NLS-1$
		super.start(context);
		
		// Published statically so the dialog can look up this bundle's symbolic name for its title
		// image; getContext() returns null before start and after stop.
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
