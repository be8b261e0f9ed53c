/*
 * Pairs a viewer filter with a display name and an identifier that ComposedViewerFilter uses both
 * as its map key and as the preference key for the filter's enabled flag; all three values are
 * fixed at construction.
 */
package de.mivivan.sfs.jface.viewers;

import org.eclipse.jface.viewers.ViewerFilter;

public class ViewerFilterDescriptor {
    private final String identifier;
    private final String name;
    private final ViewerFilter viewerFilter;

    public ViewerFilterDescriptor(String identifier, String name, ViewerFilter filter) {
        this.identifier = identifier;
        this.name = name;

        this.viewerFilter = filter;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public ViewerFilter getViewerFilter() {
        return viewerFilter;
    }
}
