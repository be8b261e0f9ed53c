/*
 * Keeps the running plugin instance and its bundle context in static fields, filled in start and
 * cleared in stop, so getDefault and getContext return null outside that span; the dialog reads
 * the context to locate its title image.
 */
package de.mivivan.spm.pmt.report.pr.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {
	
	public static final String PLUGIN_ID = "de.mivivan.tca.report.tqp.ui";
	public static BundleContext context;
	private static Activator plugin;

	
	public void start(BundleContext context) throws Exception {
		System.out.println("started bundle");
		super.start(context);
		Activator.context = context;
		plugin = this;
	}


	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
		Activator.context = null;
	}
	
	public static Activator getDefault() {
		return plugin;
	}
	

	public static BundleContext getContext() {
		return context;
	}
}
