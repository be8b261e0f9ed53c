/*
 * Looks up, registers and unregisters composed filters keyed by their preference qualifier string.
 */
package de.mivivan.sfs.jface.viewers;

public interface ComposedViewerFilterRegistry {
	ComposedViewerFilter getComposedViewerFilter(String qualifier);

	void registerComposedViewerFilter(String qualifier, ComposedViewerFilter filter);
	void unregisterComposedViewerFilter(String qualifier);
}
