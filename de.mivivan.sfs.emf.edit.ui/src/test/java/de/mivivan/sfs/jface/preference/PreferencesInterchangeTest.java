/*
 * Exports four keys from a JFace PreferenceStore as lines and loads them back with
 * java.util.Properties to check that the values survive the round trip.
 */
package de.mivivan.sfs.jface.preference;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.Test;

/**
 * Export writes one name=value line per preference, unset ones with their default, in a form that
 * the import reads back as properties.
 */
public class PreferencesInterchangeTest {

	@Test
	public void exportedLinesReadBackAsTheStoredValues() throws Exception {
		PreferenceStore store = new PreferenceStore();
		// "a.rule" has only a default, so it is exported as "true". "b.rule" is stored as false
		// against a default of true.
		store.setDefault("a.rule", true);
		store.setDefault("b.rule", true);
		store.setValue("b.rule", false);
		store.setValue("separator", "/");
		store.setValue("folder", "C:\\temp");

		List<String> lines = PreferencesInterchange.exportPreferences(store, Arrays.asList("a.rule", "b.rule", "separator", "folder"));
		// The escapes follow the Properties file format: in "C:\temp" the colon and the backslash
		// are escaped, giving C\:\\temp.
		assertEquals(Arrays.asList("a.rule=true", "b.rule=false", "separator=/", "folder=C\\:\\\\temp"), lines);

		Properties properties = new Properties();
		// Joining with newlines gives a text that Properties.load reads as one key per line.
		properties.load(new StringReader(String.join("\n", lines)));
		assertEquals("true", properties.getProperty("a.rule"));
		assertEquals("false", properties.getProperty("b.rule"));
		assertEquals("/", properties.getProperty("separator"));
		assertEquals("C:\\temp", properties.getProperty("folder"));
	}
}
