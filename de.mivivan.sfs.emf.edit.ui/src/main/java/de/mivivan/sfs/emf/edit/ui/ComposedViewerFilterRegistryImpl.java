package de.mivivan.sfs.emf.edit.ui;

import de.mivivan.sfs.jface.viewers.ComposedViewerFilter;
import de.mivivan.sfs.jface.viewers.ComposedViewerFilterRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple map based implementation of {@link ComposedViewerFilterRegistry} interface.
 *
 */
class ComposedViewerFilterRegistryImpl implements ComposedViewerFilterRegistry {
	
	/**
	 * Map of registered {@link ComposedViewerFilter} instances. 
	 */
	private final Map<String, ComposedViewerFilter>	viewerFilters = new HashMap<String, ComposedViewerFilter>();
	
	/**
	 * Create new registry instance
	 */
	ComposedViewerFilterRegistryImpl() {
		super();
	}

	/*
	 * @see ComposedViewerFilterRegistry#getComposedViewerFilter(java.lang.String)
	 */
	@Override
	public ComposedViewerFilter getComposedViewerFilter(String id) {
		// Returns null for an id that was never registered or has been removed. The map is not
		// synchronized.
		return viewerFilters.get(id);
	}


	/*
	 * @see ComposedViewerFilterRegistry#registerComposedViewerFilter(java.lang.String, ComposedViewerFilter)
	 */
	@Override
	public void registerComposedViewerFilter(String id,
			ComposedViewerFilter viewerFilter) {
		// Registering again under the same id replaces the earlier filter without notice.
		viewerFilters.put(id, viewerFilter);
	}


	/*
	 * @see ComposedViewerFilterRegistry#unregisterComposedViewerFilter(java.lang.String)
	 */
	@Override
	public void unregisterComposedViewerFilter(String id) {
		viewerFilters.remove(id);
	}

}
