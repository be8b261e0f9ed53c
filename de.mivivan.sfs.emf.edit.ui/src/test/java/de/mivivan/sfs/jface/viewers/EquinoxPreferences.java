/*
 * Starts one OSGi Connect framework per JVM and installs three preference bundles whose locations
 * are the class path jar paths. Connector serves each bundle's manifest and entries from its jar,
 * but loads classes through the test class loader, so bundle and test code share the same classes.
 * BundleOfClass maps a class back to the bundle whose location equals the jar of that class. It
 * reads the static framework field, so it returns empty until start() has run.
 */
package de.mivivan.sfs.jface.viewers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.Constants;
import org.osgi.framework.connect.ConnectContent;
import org.osgi.framework.connect.ConnectFrameworkFactory;
import org.osgi.framework.connect.ConnectModule;
import org.osgi.framework.connect.FrameworkUtilHelper;
import org.osgi.framework.connect.ModuleConnector;
import org.osgi.framework.launch.Framework;

/**
 * Starts, once per test run, an Equinox framework whose bundles are the preference bundles on the
 * test class path (connected, so they share its classes); the Eclipse preference scopes need it.
 */
public class EquinoxPreferences {

	/**
	 * Null until start() succeeds. BundleOfClass reads it without synchronization.
	 */
	private static Framework framework;

	public static synchronized void start() throws Exception {
		// Later calls return at once, so every test class can call start() from its @BeforeClass.
		if (framework != null) {
			return;
		}
		// A new temporary directory per run holds the framework storage and the instance area, so
		// instance preferences start empty each time.
		File area = Files.createTempDirectory("osgi").toFile();
		Map<String, String> config = new HashMap<>();
		config.put(Constants.FRAMEWORK_STORAGE, new File(area, "storage").getPath());
		config.put("osgi.instance.area", new File(area, "instance").toURI().toString());
		// Uses the first ConnectFrameworkFactory found by ServiceLoader. next() throws
		// NoSuchElementException when no factory is on the class path.
		framework = ServiceLoader.load(ConnectFrameworkFactory.class).iterator().next().newFramework(config, new Connector());
		framework.start();
		// Each bundle is installed and started before the next one in this order. Its location
		// string is the jar path, which Connector.connect receives.
		for (String name : new String[] { "org.osgi.service.prefs", "org.eclipse.equinox.common", "org.eclipse.equinox.preferences" }) {
			framework.getBundleContext().installBundle(jar(name)).start();
		}
	}

	/** The class path jar of a bundle. */
	private static String jar(String symbolicName) throws IOException {
		// Directories on the class path are skipped. Each jar is opened, and the
		// try-with-resources block closes it even when it matches.
		for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
			if (path.endsWith(".jar")) {
				try (JarFile jar = new JarFile(path)) {
					String name = jar.getManifest() == null ? null : jar.getManifest().getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME);
					// Directives after ';' are dropped, so
					// "org.eclipse.equinox.common;singleton:=true" compares as
					// "org.eclipse.equinox.common".
					if (name != null && name.split(";")[0].trim().equals(symbolicName)) {
						return path;
					}
				}
			}
		}
		throw new IOException(symbolicName + " is not on the class path");
	}

	/** Tells FrameworkUtil the bundle of a class: the one whose jar holds it (META-INF/services names it). */
	public static class BundleOfClass implements FrameworkUtilHelper {
		@Override
		public Optional<Bundle> getBundle(Class<?> classFromBundle) {
			// Classes without a code source, such as JDK classes, and calls made before start()
			// get no bundle.
			if (framework == null || classFromBundle.getProtectionDomain().getCodeSource() == null) {
				return Optional.empty();
			}
			// Compares the file path of the code source with the bundle location, which start()
			// set to the class path entry of that jar.
			String jar = new File(classFromBundle.getProtectionDomain().getCodeSource().getLocation().getPath()).getPath();
			return Arrays.stream(framework.getBundleContext().getBundles())
					.filter(bundle -> bundle.getLocation().equals(jar)).findFirst();
		}
	}

	/** Bundles whose location is a class path jar: headers and entries from the jar, classes from the class path. */
	static class Connector implements ModuleConnector {
		/**
		 * Needs no setup, because every module is built on demand in connect.
		 */
		@Override
		public void initialize(File storage, Map<String, String> configuration) {
		}

		@Override
		public Optional<ConnectModule> connect(String location) {
			// Returning empty leaves a location that is not a jar to the framework's own handling.
			if (!location.endsWith(".jar")) {
				return Optional.empty();
			}
			// The lambda creates a new ConnectContent each time it is asked. The jar field is set
			// only in open() and is used by getHeaders, getEntries and getEntry, so those calls
			// depend on open() coming first.
			return Optional.of(() -> new ConnectContent() {
				private JarFile jar;

				@Override
				public Optional<Map<String, String>> getHeaders() {
					Map<String, String> headers = new HashMap<>();
					// Copies the manifest main attributes as strings, so the framework sees the
					// same headers the jar declares.
					for (Map.Entry<Object, Object> header : manifest().entrySet()) {
						headers.put(header.getKey().toString(), header.getValue().toString());
					}
					return Optional.of(headers);
				}

				private Attributes manifest() {
					try {
						return jar.getManifest().getMainAttributes();
					} catch (IOException e) {
						throw new IllegalStateException(e);
					}
				}

				@Override
				public Iterable<String> getEntries() {
					return Collections.list(jar.entries()).stream().map(ZipEntry::getName).toList();
				}

				@Override
				public Optional<ConnectEntry> getEntry(String path) {
					ZipEntry entry = jar.getEntry(path);
					return entry == null ? Optional.empty() : Optional.of(new ConnectEntry() {
						@Override
						public String getName() {
							return entry.getName();
						}

						@Override
						public long getContentLength() {
							// ZipEntry.getSize returns -1 when the size is unknown.
							return entry.getSize();
						}

						@Override
						public long getLastModified() {
							return entry.getTime();
						}

						@Override
						public InputStream getInputStream() throws IOException {
							return jar.getInputStream(entry);
						}
					});
				}

				@Override
				public Optional<ClassLoader> getClassLoader() {
					// Bundle classes come from the test class loader instead of the jar, so a
					// class loaded either way is the same class.
					return Optional.of(EquinoxPreferences.class.getClassLoader());
				}

				@Override
				public void open() throws IOException {
					jar = new JarFile(location);
				}

				@Override
				public void close() throws IOException {
					jar.close();
				}
			});
		}

		@Override
		public Optional<BundleActivator> newBundleActivator() {
			// No framework-wide activator is contributed.
			return Optional.empty();
		}
	}
}
