/*
 * Keeps the running plug-in instance and its OSGi bundle context in static fields, set by start
 * and cleared by stop, so static getters can reach them while the bundle is active.
 */
package de.mivivan.spm.pmt.report.docplan.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "de.mivivan.spm.pmt.report.docplan.ui"; //$NON-NLS-1$
	private static Activator plugin;
	public static BundleContext context;

	@Override
	public void start(BundleContext context) throws Exception {
		System.out.println("started bundle");
		super.start(context);
		// The context is stored only after super.start returns; DocPlanDialog reads it through
		// getContext to find this bundle's symbolic name for its title image.
		Activator.context = context;
		plugin = this;

	}

	@Override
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
