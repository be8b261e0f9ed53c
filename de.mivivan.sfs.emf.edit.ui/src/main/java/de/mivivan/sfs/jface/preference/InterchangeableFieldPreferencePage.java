/*
 * Base for field-editor preference pages that keeps every added editor in a map keyed by
 * preference name. The map supplies the names to export and the editor to reload when its value
 * changes in the store. A property change listener follows the page when its store is replaced and
 * is removed on dispose, so imported values written to the store flow back into their editors. The
 * button bar gains Export and Import buttons before the standard ones. createSection builds
 * collapsible groups whose expansion resizes an enclosing scrolled area.
 */
package de.mivivan.sfs.jface.preference;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * An {@link FieldEditorPreferencePage} that manages its {@link FieldEditor}s itself.
 * Thus it can export/import preferences via
 * {@link PreferencesInterchange#importPreferences(IPreferenceStore, String, org.eclipse.swt.widgets.Shell, String)} and
 * {@link PreferencesInterchange#exportPreferences(IPreferenceStore, Iterable, String, org.eclipse.swt.widgets.Shell, String)}.
 */
public abstract class InterchangeableFieldPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {

	protected FormToolkit formToolkit;

	/**
	 * Insertion order is kept, so exported lines follow the order in which fields were added; a
	 * second editor with the same preference name replaces the first here.
	 */
	private Map<String,FieldEditor> preferences = new LinkedHashMap<String,FieldEditor>();
	/**
	 * Store changes, for example from an import, reload only the editor registered for that
	 * property; properties without an editor are ignored.
	 */
	private IPropertyChangeListener listener = e -> {
		final String property = e.getProperty();
		final FieldEditor fieldEditor = preferences.get(property);
		if( fieldEditor != null ) {
			fieldEditor.load();
		}
	};

	public InterchangeableFieldPreferencePage(int style) {
		super(style);
	}

	/**
	 * {@inheritDoc} Removes the listener from a previously set preference store.
	 */
	@Override
	public void setPreferenceStore(IPreferenceStore store) {
		// Detaching from the previous store first keeps the page from reacting to changes in a
		// store it no longer shows.
		IPreferenceStore existing = getPreferenceStore();
		if( existing != null ) {
			existing.removePropertyChangeListener(listener);
		}
		super.setPreferenceStore(store);
		store.addPropertyChangeListener(listener);
	}

	@Override
	public void init(IWorkbench workbench) {
		Display display = workbench.getDisplay();
		@SuppressWarnings("deprecation")
		final FormColors colors = new FormColors(display);
		formToolkit = new FormToolkit(colors);
	}

	@Override
	public void dispose() {
		// formToolkit is created only in init, so dispose relies on init having run first.
		formToolkit.dispose();
		IPreferenceStore preferenceStore = getPreferenceStore();
		if( preferenceStore != null ) {
			preferenceStore.removePropertyChangeListener(listener);	
		}
		super.dispose();
	}

	protected Composite createSection(Composite parent, String text) {
		final ExpandableComposite section = new ExpandableComposite(parent, SWT.NONE, ExpandableComposite.TWISTIE
				| ExpandableComposite.CLIENT_INDENT);
		section.setText(text);
		section.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT));

		GridDataFactory gdf = GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false);
		section.setLayout(GridLayoutFactory.swtDefaults().create());
		section.setExpanded(true);

		final Composite sectionClient = new Composite(section, SWT.NONE);
		sectionClient.setLayout(GridLayoutFactory.swtDefaults().create());
		sectionClient.setLayoutData(gdf.create());

		section.setClient(sectionClient);

		section.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				ScrolledComposite scrollable = null;
				// Walks up from the parent to the nearest ScrolledComposite; when none is found
				// there is nothing to resize.
				for (Composite composite = parent; composite != null; composite = composite.getParent()) {
					if (composite instanceof ScrolledComposite) {
						scrollable = (ScrolledComposite) composite;
						break;
					}
				}
				if (scrollable == null)
					return;
				try {
					// Redraw is suspended while the content is re-measured and laid out, and the
					// finally block turns it back on, including on the early return for missing
					// content.
					scrollable.setRedraw(false);
					final Composite c = (Composite) scrollable.getContent();
					if (c == null)
						return;
					final Point newSize = c.computeSize(SWT.DEFAULT, SWT.DEFAULT);
					scrollable.setMinSize(newSize);
					c.layout(true, true);
				} finally {
					scrollable.setRedraw(true);
				}
			}
		});

		return sectionClient;
	}

	/**
	 * {@inheritDoc} Overridden to store the preference.
	 */
	@Override
	protected void addField(FieldEditor editor) {
		preferences.put(editor.getPreferenceName(), editor);
		super.addField(editor);
	}

	/**
	 * {@inheritDoc} Overridden to append buttons for importing/exporting preferences.
	 */
	@Override
	protected void contributeButtons(Composite parent) {
		final String name = getInterchangeFileName();

		GridLayout grid = (GridLayout) parent.getLayout();

		// add PreferencesInterchange buttons
		Button exportAll = new Button(parent, SWT.PUSH);
		exportAll.setToolTipText("Export preferences to file");
		exportAll.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
			// Applying first writes pending editor values to the store, so the export matches what
			// the page shows.
			performApply();
			PreferencesInterchange.exportPreferences(getPreferenceStore(), preferences.keySet(), name, getShell(), getTitle());
		}));
		exportAll.setText("Export...");
		// Each added button takes one more column in the parent's grid, which keeps all buttons in
		// a single row.
		grid.numColumns++;

		Button importAll = new Button(parent, SWT.PUSH);
		importAll.setToolTipText("Import preferences from file");
		importAll.addSelectionListener(SelectionListener.widgetSelectedAdapter(e ->
				PreferencesInterchange.importPreferences(getPreferenceStore(), name, getShell(), getTitle())
		));
		importAll.setText("Import...");
		grid.numColumns++;

		// The standard buttons are created after Export and Import, so they follow them in the
		// row.
		super.contributeButtons(parent);

		// fix layout data for all buttons
		for (Control control : parent.getChildren()) {
			Object layoutData = control.getLayoutData();
			if (layoutData instanceof GridData) {
				final GridData gridData = ((GridData) layoutData);
				gridData.verticalAlignment = SWT.BEGINNING;
				gridData.grabExcessHorizontalSpace = false;
			}
		}
	}

	/**
	 * Gets the base name of the interchange file. Default is the title with spaces replaced by underscores and converted
	 * to lower case.
	 * 
	 * @return the base name of the interchange file.
	 */
	protected String getInterchangeFileName() {
		// Example: the title "My Settings" gives my_settings, which the file dialogs offer as
		// my_settings.pref.
		return getTitle().replace(' ', '_').toLowerCase();
	}
}
