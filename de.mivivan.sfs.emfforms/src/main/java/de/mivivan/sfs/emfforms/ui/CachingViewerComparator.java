/*
 * Sorts viewer elements by label text, reusing a cached label for each EObject within one sort and
 * clearing that cache whenever a new sort starts. Elements that are not EObjects fall back to
 * String.valueOf, and the inherited string comparator orders each pair of labels.
 */
package de.mivivan.sfs.emfforms.ui;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Sorts elements by their label text, caching each label for the duration of one sort.
 */
public class CachingViewerComparator extends ViewerComparator {

	private final ILabelProvider labelProvider;
	private final Map<EObject, String> labels = new HashMap<EObject, String>();

	public CachingViewerComparator(ILabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	private void invalidate() {
		labels.clear();
	}

	public void sort(Viewer viewer, Object[] elements) {
		// Clearing first means each sort sees labels that changed since the previous sort, instead
		// of stale cached text.
		invalidate();
		super.sort(viewer, elements);
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		final String name1 = getLabel(e1);
		final String name2 = getLabel(e2);
		return getComparator().compare(name1, name2);
	}

	private String getLabel(Object element) {
		if (element instanceof EObject) {
			final EObject eObject = (EObject) element;
		String label = labels.get(eObject);
			// A null label from the provider is stored, but it still looks like a miss here, so it
			// is fetched again on the next lookup.
			if(label == null){
				label = labelProvider.getText(eObject);
				labels.put(eObject, label);
			}
			return label;
		}
		return String.valueOf(element);
	}
}
