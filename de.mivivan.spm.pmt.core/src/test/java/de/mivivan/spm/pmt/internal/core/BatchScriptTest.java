/*
 * Builds a standalone extension registry from the plugin.xml files of three bundles, writes the
 * given lines to a temporary script and runs it through BatchFile with ExtensionPointHandlers.
 * Every message passed to the reporter is collected in reports. The models are small Ecore
 * packages saved in the temporary folder, so load, select and save work on real files. Each test
 * checks the collected reports and, where a file is saved, reads back its first root object.
 */
package de.mivivan.spm.pmt.internal.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.mivivan.sfs.equinox.internal.batch.BatchFile;
import de.mivivan.sfs.equinox.internal.batch.ExtensionPointHandlers;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs batch scripts through BatchFile with the handlers that the bundles' plugin.xml files contribute.
 */
public class BatchScriptTest {

	/**
	 * TemporaryFolder gives each test a fresh directory; newFile fails if the file already exists,
	 * so run with its fixed name script.txt can be called only once per test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final List<String> reports = new ArrayList<>();
	/**
	 * The Throwable is dropped and only the message is kept; the same reporter goes to both the
	 * handlers and execute, so reports holds messages from both in the order they arrive.
	 */
	private final BiConsumer<String, Throwable> reporter = (message, error) -> reports.add(message);

	private IExtensionRegistry registry() throws Exception {
		// The same token is passed to createRegistry and to every addContribution call, because
		// the registry accepts contributions only with the token it was created with.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// Each pair is a bundle directory, relative to the working directory, followed by the
		// contributor name; the relative paths need the tests to run from this bundle's directory,
		// with the other two bundles as siblings.
		String[][] bundles = { { "../de.mivivan.sfs.equinox.batch", "de.mivivan.sfs.equinox.batch" },
				{ "../de.mivivan.sfs.emf.ecore", "de.mivivan.sfs.emf.ecore" }, { ".", "de.mivivan.spm.pmt.core" } };
		for (String[] bundle : bundles) {
			try (InputStream in = new FileInputStream(new File(bundle[0], "plugin.xml"))) {
				// persist false keeps the contribution in memory only; the bundle id serves both
				// as the contributor and as the contribution name.
				registry.addContribution(in, ContributorFactorySimple.createContributor(bundle[1]), false, bundle[1], null, token);
			}
		}
		return registry;
	}

	private void run(String... lines) throws Exception {
		File script = folder.newFile("script.txt");
		Files.write(script.toPath(), Arrays.asList(lines));
		new BatchFile(script.getPath(), new ExtensionPointHandlers(registry(), reporter)).execute(reporter);
	}

	private File model() throws Exception {
		// Registers the Ecore factory for the ecore extension in the global registry, so
		// createResource can make a resource for a .ecore URI without OSGi; the registry is
		// static, so the entry stays for later tests.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("ecore", new EcoreResourceFactoryImpl());
		EPackage library = EcoreFactory.eINSTANCE.createEPackage();
		library.setName("library");
		EClass book = EcoreFactory.eINSTANCE.createEClass();
		book.setName("Book");
		EAttribute title = EcoreFactory.eINSTANCE.createEAttribute();
		title.setName("title");
		title.setEType(EcorePackage.Literals.ESTRING);
		book.getEStructuralFeatures().add(title);
		library.getEClassifiers().add(book);
		File file = new File(folder.getRoot(), "library.ecore");
		Resource resource = new ResourceSetImpl().createResource(URI.createFileURI(file.getPath()));
		resource.getContents().add(library);
		resource.save(null);
		return file;
	}

	@Test
	public void loadSelectSave() throws Exception {
		File in = model();
		File out = new File(folder.getRoot(), "copy.ecore");
		// The script holds a comment line, a quoted select path and a save; the empty reports list
		// shows that all of them passed without a message.
		run("// loads, selects and saves", "load " + in, "select \"Book/title\"", "save " + out);
		assertEquals(Arrays.asList(), reports);
		EPackage saved = (EPackage) new ResourceSetImpl().getResource(URI.createFileURI(out.getPath()), true).getContents().get(0);
		assertEquals("Book", saved.getEClassifiers().get(0).getName());
	}

	@Test
	public void secondLoadReadsItsOwnFile() throws Exception {
		File first = model();
		File second = new File(folder.getRoot(), "shop.ecore");
		EPackage shop = EcoreFactory.eINSTANCE.createEPackage();
		shop.setName("shop");
		Resource resource = new ResourceSetImpl().createResource(URI.createFileURI(second.getPath()));
		resource.getContents().add(shop);
		resource.save(null);
		File out = new File(folder.getRoot(), "out.ecore");
		// With two loads in a row, the saved root named shop shows that save writes the model of
		// the latest load, not the first.
		run("load " + first, "load " + second, "save " + out);
		assertEquals(Arrays.asList(), reports);
		assertEquals("shop", ((EPackage) new ResourceSetImpl().getResource(URI.createFileURI(out.getPath()), true).getContents().get(0)).getName());
	}

	@Test
	public void failingSegmentUnknownCommandAndPmtAreReported() throws Exception {
		// Exactly three reports come back, so the capitalised LOAD must pass silently; the reports
		// come from the missing segment nope, the unknown bogus command and the bare pmt line, in
		// script order.
		run("LOAD " + model(), "select Book/nope", "bogus 1", "pmt");
		assertEquals(3, reports.size());
		assertEquals("Unable to select object by path, failed on segment nope", reports.get(0));
		assertTrue(reports.get(1).startsWith("Unknown command"));
		assertEquals("//FIXME: PMT-specific command was not yet implemented", reports.get(2));
	}

}
