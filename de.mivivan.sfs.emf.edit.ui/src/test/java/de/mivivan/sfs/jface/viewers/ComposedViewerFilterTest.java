/*
 * Checks that ComposedViewerFilter reads the enabled state of each grouped filter from an instance
 * preference node on every select call. The node is changed between calls with no refresh in
 * between.
 */
package de.mivivan.sfs.jface.viewers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An element passes when every filter enabled in the qualifier's preferences selects it; a filter
 * without a preference counts as enabled.
 */
public class ComposedViewerFilterTest {

	@BeforeClass
	public static void startPreferences() throws Exception {
		EquinoxPreferences.start();
	}

	/**
	 * Returns a filter that selects every element except the one equal to rejected. For example,
	 * rejecting("a") drops "a" and keeps "b".
	 */
	static ViewerFilter rejecting(String rejected) {
		return new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				return !rejected.equals(element);
			}
		};
	}

	@Test
	public void onlyEnabledFiltersDecide() {
		String qualifier = "de.mivivan.sfs.test.filters";
		ComposedViewerFilter filter = new ComposedViewerFilter(qualifier);
		filter.addGroup(new ViewerFilterGroupDescriptor("group", "Group"));
		filter.addViewerFilter(new ViewerFilterDescriptor("noA", "No a", rejecting("a")));
		filter.addViewerFilter(new ViewerFilterDescriptor("noB", "No b", rejecting("b")));
		// Both filters sit in one group, so the group alone does not decide which filter applies.
		filter.groupViewerFilter("group", "noA");
		filter.groupViewerFilter("group", "noB");

		// No preference is stored yet, so both filters count as enabled and each rejects its own
		// letter.
		assertFalse(filter.select(null, null, "a"));
		assertFalse(filter.select(null, null, "b"));
		assertTrue(filter.select(null, null, "c"));

		IEclipsePreferences node = InstanceScope.INSTANCE.getNode(qualifier);
		// Storing false for "noB" disables only that filter. "b" then passes, while "noA" still
		// rejects "a".
		node.putBoolean("noB", false);
		assertFalse(filter.select(null, null, "a"));
		assertTrue(filter.select(null, null, "b"));
		// Removing the key, rather than setting it to true, restores the default of enabled.
		node.remove("noB");
		assertFalse(filter.select(null, null, "b"));
	}
}
