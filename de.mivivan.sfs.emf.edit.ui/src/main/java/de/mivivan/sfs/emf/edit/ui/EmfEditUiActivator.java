/*
 * Runs this bundle's start and stop, and gives callers a shared way into its services. start
 * records the bundle context and a static self reference, and looks up a PropertySheetPageProvider
 * OSGi service once; stop releases that service and clears the references. Between those two
 * calls, callers reach the instance through getDefault. The preference store, kept in instance
 * scope under the bundle's symbolic name, and the filter registry are both created on first
 * request and reused afterwards.
 */
package de.mivivan.sfs.emf.edit.ui;

import de.mivivan.sfs.emf.edit.ui.properties.PropertySheetPageProvider;
import de.mivivan.sfs.jface.viewers.ComposedViewerFilterRegistry;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * This is the activator class (@see BundleActivator) for the
 * de.mivivan.sfs.emf.edit.ui plugin.
 *
 */
public class EmfEditUiActivator implements BundleActivator {

	private BundleContext							context;
	private static EmfEditUiActivator		activator;
	private ScopedPreferenceStore				preferenceStore;
	private ComposedViewerFilterRegistry	composedViewerFilterRegistry;
	private PropertySheetPageProvider 		propertySheetPageProvider;
	private ServiceReference<PropertySheetPageProvider>	propertySheetPageProviderReference;

	/*
	 * @see BundleActivator#start(BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		this.context = context;
		activator = this;
		// The service is looked up only once, at start; if none is registered then, the provider
		// stays null for this activation.
		propertySheetPageProviderReference = context.getServiceReference(PropertySheetPageProvider.class);
		if(propertySheetPageProviderReference != null) {
			propertySheetPageProvider = context.getService(propertySheetPageProviderReference);
		}
	}

	/*
	 * @see BundleActivator#stop(BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		propertySheetPageProvider = null;
		if(propertySheetPageProviderReference != null) {
			// Balances the getService call made in start, which happened whenever this reference
			// is non-null.
			context.ungetService(propertySheetPageProviderReference);
			propertySheetPageProviderReference = null;
		}
		activator = null;
		this.context = null;
	}

	/**
	 * Get the default instance
	 * 
	 * @return The default activator
	 */
	public static EmfEditUiActivator getDefault() {
		return activator;
	}
	
	/**
	 * Get the service providing custom property sheet pages.
	 * 
	 * @return the property sheet page provider
	 */
	public PropertySheetPageProvider getPropertySheetPageProvider() {
		return propertySheetPageProvider;
	}

	public IPreferenceStore getPreferenceStore() {
		if(preferenceStore == null) {
			// Building the store calls getSymbolicName, so the first call must come after start
			// has set the context.
			preferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, getSymbolicName());
		}
		return preferenceStore;
	}
	public ComposedViewerFilterRegistry getComposedViewerFilterRegistry() {
		if(composedViewerFilterRegistry == null) {
			// One map-backed registry is shared by every caller of this activator.
			composedViewerFilterRegistry = new ComposedViewerFilterRegistryImpl();
		}
		return composedViewerFilterRegistry;
	}

	public static String getSymbolicName() {
		// Reads the context through the static instance, so this only works while the bundle is
		// started.
		return getDefault().context.getBundle().getSymbolicName();
	}

}
