package de.mivivan.sfs.jface.viewers;

/**
 * Pairs a group identifier, used as the key of its filters' grouping, with a display name.
 */
public class ViewerFilterGroupDescriptor {
    private final String identifier;
    private final String name;

    public ViewerFilterGroupDescriptor(String identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }
}
