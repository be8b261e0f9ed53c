/*
 * Feeds EquinoxApplicationArguments a stub application context whose only real answer is the
 * argument array, and records every reported message in a list. The tests check that a path after
 * -batch gives a script, and that a trailing -batch gives no script and one message.
 */
package de.mivivan.sfs.equinox.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.equinox.app.IApplicationContext;
import org.junit.Test;
import org.osgi.framework.Bundle;

public class EquinoxApplicationArgumentsTest {

	private final List<String> reports = new ArrayList<>();

	private EquinoxApplicationArguments arguments(String... args) {
		IApplicationContext context = new IApplicationContext() {
			@Override
			public Map getArguments() {
				// The arguments are returned under APPLICATION_ARGS. All branding calls return
				// null and the callbacks do nothing.
				return Collections.singletonMap(IApplicationContext.APPLICATION_ARGS, args);
			}
			@Override
			public void applicationRunning() {
			}
			@Override
			public String getBrandingApplication() {
				return null;
			}
			@Override
			public String getBrandingName() {
				return null;
			}
			@Override
			public String getBrandingDescription() {
				return null;
			}
			@Override
			public String getBrandingId() {
				return null;
			}
			@Override
			public String getBrandingProperty(String key) {
				return null;
			}
			@Override
			public Bundle getBrandingBundle() {
				return null;
			}
			@Override
			public void setResult(Object result, org.eclipse.equinox.app.IApplication application) {
			}
		};
		// The override returns a null extension registry, so these checks rely on argument parsing
		// alone.
		return new EquinoxApplicationArguments(context, (message, error) -> reports.add(message)) {
			@Override
			protected org.eclipse.core.runtime.IExtensionRegistry extensionRegistry() {
				return null;
			}
		};
	}

	@Test
	public void batchOptionNamesTheScript() {
		// Options before -batch, such as -consoleLog, do not stop the path after it from naming
		// the script, and nothing is reported.
		assertTrue(arguments("-consoleLog", "-batch", "script.txt").script().isPresent());
		assertTrue(reports.isEmpty());
	}

	@Test
	public void trailingBatchOptionIsReported() {
		// With -batch as the last argument no path follows it, so there is no script and exactly
		// one message.
		assertFalse(arguments("-batch").script().isPresent());
		assertEquals(Collections.singletonList("Please specify path to file after -batch"), reports);
	}

}
