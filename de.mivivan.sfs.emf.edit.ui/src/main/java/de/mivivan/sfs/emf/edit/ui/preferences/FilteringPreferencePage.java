/*
 * Abstract preference page that shows one section per viewer-filter group for a single EMF
 * package, with one checkbox per filter. Values are kept in an instance-scope store under the
 * given qualifier. createFieldEditors finds the package's composed filter by namespace URI and
 * builds each group through createFilteringGroup, which adds the editors plus select-all and
 * deselect-all buttons. When no filter is registered, a message label is shown instead. Each
 * checkbox uses the filter's identifier as its preference key.
 */
package de.mivivan.sfs.emf.edit.ui.preferences;

import de.mivivan.sfs.emf.edit.ui.EmfEditUiActivator;
import de.mivivan.sfs.jface.preference.InterchangeableFieldPreferencePage;
import de.mivivan.sfs.jface.preference.SelectableBooleanFieldEditor;
import de.mivivan.sfs.jface.viewers.ComposedViewerFilter;
import de.mivivan.sfs.jface.viewers.ComposedViewerFilterRegistry;
import de.mivivan.sfs.jface.viewers.ViewerFilterDescriptor;
import de.mivivan.sfs.jface.viewers.ViewerFilterGroupDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * This class defines a generic <i>Java</i> preference
 * page with group and selection support.
 */
public abstract class FilteringPreferencePage extends InterchangeableFieldPreferencePage {

	/**
	 * Its namespace URI selects the composed filter, and its name and URI fill the fallback
	 * message.
	 */
	private final EPackage ePackage;

	/**
	 * <p>
	 * Creates a new default <code>FilteringPreferencePage</code>.
	 * </p>
	 * @param style One of {@link #FLAT}, {@link #GRID} or {@link #FIELD_EDITOR}.
	 * @param qualifier The bundle symbolic name.
	 * @param ePackage The EMF <i>Ecore</i> model.
	 */
	public FilteringPreferencePage(int style, String qualifier, EPackage ePackage) {
		super(style);
		this.ePackage = ePackage;
		// The qualifier names the instance-scope preference node, so pages built with the same
		// qualifier read and write the same keys.
		ScopedPreferenceStore preferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, qualifier);
		setPreferenceStore(preferenceStore);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
	 */
	@Override
	protected void createFieldEditors() {
		ComposedViewerFilterRegistry filterRegistry = EmfEditUiActivator.getDefault().getComposedViewerFilterRegistry();
		// Null when no composed filter is registered for this namespace URI, which leads to the
		// fallback label.
		ComposedViewerFilter filter = filterRegistry.getComposedViewerFilter(ePackage.getNsURI());
		Composite parent = getFieldEditorParent();
		if (filter != null) {
			Iterable<ViewerFilterGroupDescriptor> groups = filter.getGroups();
			for (ViewerFilterGroupDescriptor group : groups) {
				createFilteringGroup(parent, filter, group);
			}			
		} else {
			Label label = new Label(parent, SWT.NONE);
			final String message = "The package \"{0}\" ({1}) \n has no configurable validators";
			// NLS.bind puts the package name in {0} and its namespace URI in {1}.
			String text = NLS.bind(message, ePackage.getName(), ePackage.getNsURI());
			label.setText(text);
			label.setLayoutData(GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).create());
		}
	}

	protected void createFilteringGroup(
			Composite parent, ComposedViewerFilter filter, ViewerFilterGroupDescriptor descriptor) {
		Composite container = createSection(parent, descriptor.getName());
		// The group's name titles the section, and its identifier selects the filters that belong
		// to it.
		String group = descriptor.getIdentifier();
		Iterable<ViewerFilterDescriptor> filterDescriptors = filter.getGrouped(group);
		List<SelectableBooleanFieldEditor> fieldEditors = new ArrayList<SelectableBooleanFieldEditor>();
		for (ViewerFilterDescriptor filterDescriptor: filterDescriptors) {
			String name = filterDescriptor.getIdentifier();
			String label = filterDescriptor.getName();
			SelectableBooleanFieldEditor fieldEditor = new SelectableBooleanFieldEditor(name, label, container);
			// addField registers the editor so the page loads and stores its value. The local list
			// exists only for the selection buttons.
			addField(fieldEditor);
			fieldEditors.add(fieldEditor);
		}
		// A group with no filters still gets a section, but no buttons.
		if (!fieldEditors.isEmpty()) {
			createSelectionButtons(container, fieldEditors);
		}
		// This runs after the buttons are added, so the button row is indented by 5 pixels along
		// with every other child that has GridData. Children with other layout data are left
		// unchanged.
		for (Control child : container.getChildren()) {
			Object data = child.getLayoutData();
			if (data instanceof GridData) {
				GridData gd = (GridData) data;
				gd.horizontalIndent = 5;
			}
		}
	}

	protected void createSelectionButtons(Composite parent, List<SelectableBooleanFieldEditor> fieldEditors) {
		Composite buttonContainer = new Composite(parent, SWT.NONE);
		// The two buttons take the first two of four columns, so they sit side by side at the
		// left.
		GridLayout buttonContainerLayout = new GridLayout(4, false);
		buttonContainer.setLayout(buttonContainerLayout);
		GridData buttonContainerData = new GridData(GridData.FILL_HORIZONTAL);
		buttonContainer.setLayoutData(buttonContainerData);
		Button selectAll = new Button(buttonContainer, SWT.PUSH);
		selectAll.addSelectionListener(new SelectionAdapter() {
			/* (non-Javadoc)
				 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Acts only on this group's editors, captured from the list passed in.
				fieldEditors.forEach(editor -> editor.setSelection(true));
			}
		});
		selectAll.setText("Select All");
		Button deselectAll = new Button(buttonContainer, SWT.PUSH);
		deselectAll.addSelectionListener(new SelectionAdapter() {
			/* (non-Javadoc)
				 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				fieldEditors.forEach(editor -> editor.setSelection(false));
			}
		});
		deselectAll.setText("Deselect All");		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#adjustGridLayout()
	 */
	@Override
	protected void adjustGridLayout() {
		super.adjustGridLayout();
		GridLayout layout = (GridLayout) getFieldEditorParent().getLayout();
		// With no field editors, as in the fallback-label case, the inherited adjustment can leave
		// zero columns. One column is set so the label can still be laid out.
		if (layout.numColumns == 0) {
			layout.numColumns = 1;
		}
	}
}
