package de.mivivan.sfs.emfforms.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.spi.common.ui.ECPViewerFilter;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Selects the elements whose label starts with the search term, ignoring case; the term may hold the
 * wildcards * (any text) and ? (one character). Each label is read once and cached.
 */
public class CachingViewerFilter extends ECPViewerFilter {

	private final ILabelProvider labelProvider;
	private final Map<EObject, String> labels = new HashMap<EObject, String>();
	/** The pattern of the search term patternTerm, made once per term. */
	private String patternTerm;
	private Pattern pattern;

	public CachingViewerFilter(ILabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		final String searchTerm = getSearchTerm();
		// Without a term every element is shown.
		if (searchTerm == null || searchTerm.isEmpty()) {
			return true;
		}
		if (!(element instanceof EObject)) {
			return false;
		}
		if (!searchTerm.equals(patternTerm)) {
			pattern = toPattern(searchTerm);
			patternTerm = searchTerm;
		}
		return pattern.matcher(getLabel((EObject) element)).matches();
	}

	private String getLabel(EObject eObject) {
		String label = labels.get(eObject);
		if (label == null) {
			label = String.valueOf(labelProvider.getText(eObject));
			labels.put(eObject, label);
		}
		return label;
	}

	/**
	 * For example, "*Trun?" matches "Big Trunk" and "Trunk2", and "tr" matches "Trunk".
	 */
	private static Pattern toPattern(String searchTerm) {
		StringBuilder regex = new StringBuilder();
		for (String part : searchTerm.split("((?<=[*?])|(?=[*?]))")) {
			if (part.equals("*")) {
				regex.append(".*");
			} else if (part.equals("?")) {
				regex.append('.');
			} else {
				regex.append(Pattern.quote(part));
			}
		}
		return Pattern.compile(regex.append(".*").toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	}
}
