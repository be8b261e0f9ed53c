/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.spi.common.ui.composites.SelectModelElementCompositeImpl (not
 * served by any registry): a search field above a table of the input's elements; the text typed becomes
 * the search term of the composite's filter. The selection stays readable after the dialog closed.
 */
package org.eclipse.emf.ecp.spi.common.ui.composites;

import org.eclipse.emf.ecp.spi.common.ui.ECPViewerFilter;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class SelectModelElementCompositeImpl implements SelectionComposite<TableViewer> {

	private final Object input;
	private final boolean multiSelection;
	private TableViewer viewer;
	private Object[] selection = new Object[0];

	public SelectModelElementCompositeImpl(Object input, boolean multiSelection) {
		this.input = input;
		this.multiSelection = multiSelection;
	}

	@Override
	public Composite createUI(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().applyTo(composite);
		Text search = new Text(composite, SWT.BORDER | SWT.SEARCH);
		GridDataFactory.fillDefaults().grab(true, false).applyTo(search);
		viewer = createViewer(composite);
		GridDataFactory.fillDefaults().grab(true, true).hint(400, 300).applyTo(viewer.getControl());
		ECPViewerFilter filter = getFilter();
		if (filter != null) {
			viewer.addFilter(filter);
			search.addModifyListener(event -> {
				filter.setSearchTerm(search.getText());
				viewer.refresh();
			});
		}
		viewer.addSelectionChangedListener(event -> selection = viewer.getStructuredSelection().toArray());
		search.setFocus();
		return composite;
	}

	protected TableViewer createViewer(Composite composite) {
		TableViewer tableViewer = new TableViewer(composite, SWT.BORDER | (multiSelection ? SWT.MULTI : SWT.SINGLE));
		tableViewer.setContentProvider(ArrayContentProvider.getInstance());
		tableViewer.setLabelProvider(new LabelProvider());
		tableViewer.setInput(getInput());
		return tableViewer;
	}

	protected Object getInput() {
		return input;
	}

	/**
	 * Returns null in this stub, so no filter is added and typing in the search field changes
	 * nothing, unlike EMF Forms, whose composite filters the listed elements by the search term.
	 */
	protected ECPViewerFilter getFilter() {
		return null;
	}

	@Override
	public TableViewer getViewer() {
		return viewer;
	}

	@Override
	public Object[] getSelection() {
		return selection;
	}
}
