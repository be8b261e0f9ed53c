/*
 * Runs a batch script against a copy of the offer template and checks the Word package that
 * results. A private extension registry is filled from the plugin.xml of the batch bundle and of
 * this bundle, so the script's commands resolve through their extensions without OSGi. Every
 * failure goes to one reporter, whose messages the test counts.
 */
package de.mivivan.sfm.pmt.report.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.mivivan.sfs.equinox.internal.batch.BatchFile;
import de.mivivan.sfs.equinox.internal.batch.ExtensionPointHandlers;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import org.docx4j.TextUtils;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A batch script edits a copy of the offer template through the commands this bundle contributes.
 */
public class StandaloneWordHandlerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Holds the message of each report from the handlers and the batch run; the throwable is
	 * dropped, so only the text can be checked.
	 */
	private final List<String> reports = new ArrayList<>();
	private final BiConsumer<String, Throwable> reporter = (message, error) -> reports.add(message);

	private void run(String... lines) throws Exception {
		Object token = new Object();
		// The token that creates the registry is passed again to every addContribution below.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// The paths are relative to the working directory, so the test expects to run from this
		// bundle's folder with the batch bundle beside it; the second column is the contributor
		// name.
		String[][] bundles = { { "../de.mivivan.sfs.equinox.batch", "de.mivivan.sfs.equinox.batch" }, { ".", "de.mivivan.sfm.pmt.report.word" } };
		for (String[] bundle : bundles) {
			try (InputStream in = new FileInputStream(new File(bundle[0], "plugin.xml"))) {
				registry.addContribution(in, ContributorFactorySimple.createContributor(bundle[1]), false, bundle[1], null, token);
			}
		}
		File script = folder.newFile("script.txt");
		// Each argument becomes one line of the script.
		Files.write(script.toPath(), Arrays.asList(lines));
		new BatchFile(script.getPath(), new ExtensionPointHandlers(registry, reporter)).execute(reporter);
	}

	@Test
	public void scriptSetsPropertiesAndReplacesTags() throws Exception {
		File doc = new File(folder.getRoot(), "offer.docm");
		// Works on a copy so the template in the offer bundle is not changed.
		Files.copy(Paths.get("../de.mivivan.spm.pmt.report.offer/Templates/en/Offer_ManualPart.docm"), doc.toPath(), StandardCopyOption.REPLACE_EXISTING);
		File notes = folder.newFile("notes.txt");
		// Files.write ends the line with a separator, which the Notes check trims off.
		Files.write(notes.toPath(), Arrays.asList("for v%Release%"));
		// Order matters: Title and Notes use %Release%, which reads 2.1 only because the first
		// line set it. SETPROPERTY in capitals still takes effect, as the Title check shows. The
		// last line gives Release no value.
		run("setProperty " + doc + " Release 2.1", "SETPROPERTY " + doc + " Title Offer_%Release%",
				"setPropertyFile " + doc + " Notes " + notes, "replaceTag " + doc + " Offer Angebot", "setProperty " + doc + " Release");
		// One failure is expected, a setProperty one; Release still reads 2.1 afterwards, so the
		// valueless last line did not change it.
		assertEquals(1, reports.size());
		assertTrue(reports.get(0), reports.get(0).startsWith("setProperty failed: "));
		WordprocessingMLPackage pkg = WordprocessingMLPackage.load(doc);
		assertEquals("2.1", pkg.getDocPropsCustomPart().getProperty("Release").getLpwstr());
		assertEquals("for v2.1", pkg.getDocPropsCustomPart().getProperty("Notes").getLpwstr().trim());
		assertEquals(Arrays.asList("Offer_2.1"), pkg.getDocPropsCorePart().getJaxbElement().getTitle().getValue().getContent());
		assertTrue(TextUtils.getText(pkg.getMainDocumentPart().getJaxbElement()).startsWith("Angebot[generated WP]"));
	}
}
