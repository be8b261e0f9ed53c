/*
 * Combines registered viewer filters into one filter that accepts an element only when every
 * enabled filter accepts it. Filters are stored by identifier, and each one's enabled flag is read
 * from the instance-scope preference node named by the qualifier. Groups map a group identifier to
 * a list of filter identifiers that are resolved against the registered filters at lookup time.
 * Viewers passed to connect are refreshed whenever the preference store built in the constructor
 * reports a property change.
 */
package de.mivivan.sfs.jface.viewers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

public class ComposedViewerFilter extends ViewerFilter implements IPropertyChangeListener {
    private final String qualifier;

    /**
     * Insertion order is kept, so enabled filters run in the order they were added; re-adding an
     * identifier replaces the descriptor but keeps its first position.
     */
    private Map<String, ViewerFilterDescriptor> filters = new LinkedHashMap<>();
    private Map<String, ViewerFilterGroupDescriptor> groups = new LinkedHashMap<>();

    /**
     * Holds only identifiers, which may name filters that are not registered; getGrouped skips
     * those.
     */
    private Map<String, List<String>> grouped = new LinkedHashMap<>();

    private Set<Viewer> viewers = new LinkedHashSet<>();

    public ComposedViewerFilter(String qualifier) {
        this.qualifier = qualifier;

        // Registering here is what routes preference changes for this qualifier into
        // propertyChange.
        ScopedPreferenceStore store = new ScopedPreferenceStore(InstanceScope.INSTANCE, qualifier);
        store.addPropertyChangeListener(this);
    }

    public void addGroup(ViewerFilterGroupDescriptor descriptor) {
        groups.put(descriptor.getIdentifier(), descriptor);
    }

    public void removeGroup(String id) {
        groups.remove(id);
    }

    public Iterable<ViewerFilterGroupDescriptor> getGroups() {
        return groups.values();
    }

    public void addViewerFilter(ViewerFilterDescriptor descriptor) {
        filters.put(descriptor.getIdentifier(), descriptor);
    }

    public void removeViewerFilter(String id) {
        filters.remove(id);
    }

    public Iterable<ViewerFilterDescriptor> getViewerFilters() {
        return filters.values();
    }

    public void groupViewerFilter(String group, String validator) {
        // Duplicates are not checked, so grouping the same filter twice lists it twice.
        List<String> list = grouped.computeIfAbsent(group, created -> new ArrayList<>());
        list.add(validator);
    }

    public void ungroupViewerFilter(String group, String validator) {
        List<String> list = grouped.get(group);
        if (list == null) {
            return;
        }

        // List.remove(Object) drops only the first occurrence, and an emptied group is removed
        // entirely.
        list.remove(validator);
        if (list.isEmpty()) {
            grouped.remove(group);
        }
    }

    public Iterable<ViewerFilterDescriptor> getGrouped(String group) {
        // An unknown group is stored with an empty list as a side effect, so the result is empty
        // rather than null.
        List<String> list = grouped.computeIfAbsent(group, created -> new ArrayList<>());

        List<ViewerFilterDescriptor> result = new ArrayList<>();
        for (String id : list) {
            ViewerFilterDescriptor validator = filters.get(id);
            if (validator == null) {
                continue;
            }

            result.add(validator);
        }

        return result;
    }

    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        // The enabled list is rebuilt from preferences for every element; with no enabled filters
        // every element passes, otherwise the first rejection stops the loop.
        Iterable<ViewerFilter> enabledValidators = getEnabledViewerFilters();
        for (ViewerFilter eValidator : enabledValidators) {
            boolean passed = eValidator.select(viewer, parentElement, element);
            if (!passed) {
                return false;
            }
        }

        return true;
    }

    public Iterable<ViewerFilter> getEnabledViewerFilters() {
        List<ViewerFilter> result = new ArrayList<>();

        Set<String> keys = filters.keySet();

        IEclipsePreferences node = InstanceScope.INSTANCE.getNode(qualifier);
        for (String key : keys) {
            // Defaults to true, so a filter with no stored preference counts as enabled.
            boolean enabled = node.getBoolean(key, true);
            if (!enabled) {
                continue;
            }

            ViewerFilterDescriptor descriptor = filters.get(key);
            result.add(descriptor.getViewerFilter());
        }

        return result;
    }

    public boolean isEnabled(ViewerFilterDescriptor validator) {
        // A null descriptor is reported as disabled instead of failing on getIdentifier.
        if (validator == null) {
            return false;
        }

        String identifier = validator.getIdentifier();
        IEclipsePreferences node = InstanceScope.INSTANCE.getNode(qualifier);
        return node.getBoolean(identifier, true);
    }

    public void connect(Viewer viewer) {
        viewers.add(viewer);
    }

    public void disconnect(Viewer viewer) {
        viewers.remove(viewer);
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        for (Viewer viewer : viewers) {
            // Disposed viewers are skipped but stay in the set until disconnect is called.
            if (viewer.getControl().isDisposed()) {
                continue;
            }

            viewer.refresh();
        }
    }
}
