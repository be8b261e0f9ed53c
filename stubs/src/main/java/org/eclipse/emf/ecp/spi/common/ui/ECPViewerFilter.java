/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.spi.common.ui.ECPViewerFilter (not served by any registry): a
 * viewer filter driven by the search term typed above a selection list.
 */
package org.eclipse.emf.ecp.spi.common.ui;

import org.eclipse.jface.viewers.ViewerFilter;

public abstract class ECPViewerFilter extends ViewerFilter {
	private String searchTerm;

	public String getSearchTerm() {
		return searchTerm;
	}

	public void setSearchTerm(String searchTerm) {
		this.searchTerm = searchTerm;
	}
}
