/*
 * Builds the table for an ECP model-element selection composite. createViewer picks single or
 * multiple selection, then sets up the table in this order: a label provider with no colours,
 * fonts or styled text, an array content provider, an optional extra filter and a label-caching
 * comparator. The input is set only after all of these. The same label provider backs the search
 * filter that getFilter returns, so that filter exists only after createViewer has run.
 */
package de.mivivan.sfs.emfforms.ui;

import de.mivivan.sfs.emf.edit.ui.PreferencedLabelProvider;
import de.mivivan.sfs.jface.viewers.ComposedViewerFilter;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecp.spi.common.ui.ECPViewerFilter;
import org.eclipse.emf.ecp.spi.common.ui.composites.SelectModelElementCompositeImpl;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;

public class TableViewerSelectionComposite extends SelectModelElementCompositeImpl {

	private final boolean multiSelection;
	private ECPViewerFilter filter;
	private AdapterFactory adapterFactory;
	private final ComposedViewerFilter viewerFilter;

	public TableViewerSelectionComposite(Object input, boolean multiSelection,
			AdapterFactory adapterFactory, ComposedViewerFilter viewerFilter) {
		super(input, multiSelection);
		this.multiSelection = multiSelection;
		this.adapterFactory = adapterFactory;
		this.viewerFilter = viewerFilter;
	}

	@Override
	protected TableViewer createViewer(Composite composite) {
		TableViewer tableViewer;
		if(multiSelection){
			// The one-argument constructor uses the JFace default style, which allows multiple
			// selection and adds scroll bars and a border; the other branch passes only
			// SWT.SINGLE.
			tableViewer = new TableViewer(composite);
		}else{
			 tableViewer = new TableViewer(composite, SWT.SINGLE);
		}
		PreferencedLabelProvider labelProvider = createLabelProvider(adapterFactory, tableViewer);
		// The filter is built from the same provider, so it matches against the same texts the
		// table shows; until this line runs, getFilter returns null.
		filter = createFilter(labelProvider);
		tableViewer.setLabelProvider(labelProvider);
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());
		// viewerFilter is optional; when it is null, no extra filter is added.
		if(viewerFilter != null){
			tableViewer.addFilter(viewerFilter);
		}
		final ViewerComparator comparator = new CachingViewerComparator(labelProvider);
		tableViewer.setComparator(comparator);
		// Input is set last, once the providers, filters and comparator are in place, so the first
		// population is already filtered and sorted.
		tableViewer.setInput(getInput());
		return tableViewer;
	}

	protected PreferencedLabelProvider createLabelProvider(AdapterFactory adapterFactory, Viewer viewer){
		// Each colour, font and styled-text method returns null so the table keeps its default
		// look; getText is inherited unchanged and supplies the label.
		final PreferencedLabelProvider labelProvider = new PreferencedLabelProvider(adapterFactory, viewer){
			@Override
			public Color getBackground(Object object) {
				return null;
			}

			@Override
			public Color getBackground(Object object, int columnIndex) {
				return null;
			}

			@Override
			public Font getFont(Object object) {
				return null;
			}

			@Override
			public Font getFont(Object object, int columnIndex) {
				return null;
			}

			@Override
			public Color getForeground(Object object) {
				return null;
			}

			@Override
			public Color getForeground(Object object, int columnIndex) {
				return null;
			}

			@Override
			public StyledString getStyledText(Object object) {
				return null;
			}
		};
		labelProvider.init("selectorQualifiedNames");
		return labelProvider;
	}

	private ECPViewerFilter createFilter(ILabelProvider labelProvider){
		return new CachingViewerFilter(labelProvider);
	}

	@Override
	protected ECPViewerFilter getFilter() {
		return filter;
	}
}
