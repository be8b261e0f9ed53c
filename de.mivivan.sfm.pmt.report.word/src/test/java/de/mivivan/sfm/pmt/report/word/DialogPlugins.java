package de.mivivan.sfm.pmt.report.word;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.suptertype.SafetyLevel;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * What the tests of the reports (016) and their dialogs (017 … 020) need outside OSGi: the options keep their
 * preferences in a plain store, the bundle context is a stand-in whose only bundle is the dialog's folder, and the
 * language is German; the dialogs open on the module Build of a process P stored in /models/p.pmt.
 */
public class DialogPlugins {

	/** Sets this bundle's Activator up and returns the bundle context for the dialog bundle's Activator. */
	public static BundleContext start(String sSymbolicName) throws Exception {
		usePlainPreferenceStore();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "adapt" -> new File("").getAbsoluteFile();
				case "getSymbolicName" -> sSymbolicName;
				default -> null;
				});
		Activator.context = (BundleContext) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "getBundle" -> bundle;
				case "getBundles" -> new Bundle[] { bundle };
				default -> null;
				});
		System.setProperty("osgi.nl", "de_DE");
		return Activator.context;
	}

	/** The options keep their preferences in this bundle's Activator; outside OSGi in a plain store. */
	public static void usePlainPreferenceStore() throws Exception {
		Field plugin = Activator.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, new Activator() {
			private final IPreferenceStore store = new PreferenceStore();

			@Override
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		});
	}

	/** P (ASIL_B) stored in /models/p.pmt with its module Build. */
	public static ProcessModule createBuild() {
		Process p = ReferenceProcessFactory.eINSTANCE.createProcess();
		p.setName("P");
		p.setMaximalSafetyLevel(SafetyLevel.ASIL_B);
		ProcessModule pm = ReferenceProcessFactory.eINSTANCE.createProcessModule();
		pm.setName("Build");
		p.getProcessModules().add(pm);
		new ResourceImpl(URI.createFileURI("/models/p.pmt")).getContents().add(p);
		return pm;
	}
}
