package de.mivivan.sfs.util.gui;

import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This class contains a collection of utility methods to create UI elements using eclipse ui forms.
 * 
 * 
 * @see FormToolkit
 * 
 */
public class GUIUtils {
	/**
	 * The color for text section headers in eclipse forms
	 */
	private static RGB rgbFormLabel = new RGB(49, 106, 197);

	/**
	 * @return The form label color, kept in and disposed with the toolkit's color registry
	 */
	private static Color getFormLabelColor(final FormToolkit toolkit) {
		final FormColors colors = toolkit.getColors();
		Color color = colors.getColor("sfs_form_label"); //$NON-NLS-1$
		if (color == null) {
			color = colors.createColor("sfs_form_label", GUIUtils.rgbFormLabel); //$NON-NLS-1$
		}
		return color;
	}

	/**
	 * Stays null until initFontRegistry runs. setCodeFont creates it on first use, but
	 * getFontRegistry returns null before that.
	 */
	private static FontRegistry fontRegistry;

	/**
	 * @return The font registry with the fonts used in the application
	 */
	public static FontRegistry getFontRegistry() {
		return fontRegistry;
	}

	/**
	 * Create the font registry and put the application-wide fonts into it.
	 * 
	 * <br> After this method, the font for code can be retrieved via GUIUtils.getFontRegistry().get("code_font") which returns the font
	 * registered for source code. This is a mono-spaced font to align source code and diagrams correctly.
	 * 
	 * 
	 * @param display
	 *            The SWT display to use for the font registry.
	 */
	public static void initFontRegistry(final Display display) {
		// Creates the "code_font" entry, sized to the default font height of a plain text field so
		// code text matches surrounding text.
		final Shell s = new Shell(); // this empty shell is only used to
		// create a text field, whose default font
		// height is taken for the code font.
		final Text txt = GUIUtils.createText(null, s, "", 0); //$NON-NLS-1$
		// The first FontData of the text field's font gives the height. Only the height is kept,
		// so the shell can be disposed afterwards.
		GUIUtils.fontRegistry = new FontRegistry(display);
		// 0=normal style, 1= bold-style
		GUIUtils.fontRegistry.put("code_font", new FontData[] { new FontData("Courier New", //$NON-NLS-1$ //$NON-NLS-2$
								txt.getFont().getFontData()[0].getHeight(), 0) });
		// Disposing the shell also disposes the temporary text field, its child.
		s.dispose();
	}

	/**
	 * Create a new bordered text field using the grid layout data as specified in parameter style.
	 * 
	 * @param toolkit
	 *            The toolkit to use. May be null, then the text field is created without a toolkit
	 * @param parent
	 *            The parent where the new text field is placed
	 * @param value
	 *            The initial value (or label) displayed in the new text field
	 * @param style
	 *            The style used for the UI layout of the new text field. This is directly used in the setLayout method, e.g. setLayout(new
	 *            GridData(1)) for grid data style
	 * @return A new text field
	 */
	public static Text createText(final FormToolkit toolkit, final Composite parent, final String value, final int style) {
		// The style is GridData style bits, so the parent must use a GridLayout.
		Text text = null;
		if (toolkit != null) {
			// The toolkit sets the value and adapts the field to form colors itself. The plain SWT
			// path sets the value separately.
			text = toolkit.createText(parent, value, SWT.BORDER);
		} else {
			text = new Text(parent, SWT.BORDER);
			text.setText(value);
		}
		text.setLayoutData(new GridData(style));
		return text;
	}

	/**
	 * Create a new multi-line, wrapping text field with the layout specified by style and the given minimum height.
	 * 
	 * @param toolkit
	 *            The toolkit to use by default. May be null.
	 * @param parent
	 *            The parent composite where the text is placed in it.
	 * @param value
	 *            The initial value (or label) displayed in the new text field
	 * @param style
	 *            The style used for the UI layout of the new text field. This is directly used in the setLayout method, e.g. setLayout(new
	 *            GridData(1)) for grid data style
	 * @param showScrollbars
	 *            Whether a vertical scrollbar is shown on the new field.
	 * @param minHeight
	 *            The minimum height of the grid layout data
	 * @return The new text field
	 */
	public static Text createMultilineTextMinHeight(final FormToolkit toolkit, final Composite parent, final String value,
			final int style, final boolean showScrollbars, final int minHeight) {
		// BORDER, WRAP and MULTI are always set. V_SCROLL is added only when showScrollbars is
		// true, on both paths.
		Text text = null;
		if (toolkit != null) {
			if (showScrollbars) {
				text = toolkit.createText(parent, value, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
			} else {
				text = toolkit.createText(parent, value, SWT.BORDER | SWT.WRAP | SWT.MULTI);
			}
		} else {
			if (showScrollbars) {
				text = new Text(parent, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
			} else {
				text = new Text(parent, SWT.BORDER | SWT.WRAP | SWT.MULTI);
			}
			text.setText(value);
		}
		final GridData data = new GridData(style);
		// Minimum height in pixels. 0 sets no minimum, as createMultilineText passes.
		data.minimumHeight = minHeight;
		text.setLayoutData(data);
		return text;
	}
	/**
	 * Same as createMultilineTextMinHeight with no minimum height.
	 */
	public static Text createMultilineText(final FormToolkit toolkit, final Composite parent, final String value,
			final int style, final boolean showScrollbars) {
		return GUIUtils.createMultilineTextMinHeight(toolkit, parent, value, style, showScrollbars, 0);
	}
	/**
	 * Set the Courier New font to the given text field. The content of the text is not changed, just re-rendered with the code font.
	 * 
	 * @param text
	 *            Modify this text field (renders all previous and future content with code font)
	 */
	public static void setCodeFont(final Text text) {
		// Lazy initialization depends on Display.getCurrent(), which is null outside the UI
		// thread. The first call must therefore come from the UI thread.
		if(fontRegistry == null) {
			initFontRegistry(Display.getCurrent());
		}
		final Font font = GUIUtils.fontRegistry.get("code_font"); //$NON-NLS-1$
		text.setFont(font);
	}
	/**
	 * Create a new label. If available use the given toolkit. Uses grid layout data.
	 * 
	 * @param toolkit
	 *            The eclipse ui.forms toolkit to use. May be null.
	 * @param parent
	 *            The parent.
	 * @param text
	 *            The value (or label) of the new label in the user interface
	 * @param style
	 *            The layoutdata for the new label.
	 * @return The created label
	 */
	public static Label createLabel(final FormToolkit toolkit, final Composite parent, final String text, final int style) {
		// Only the toolkit path gets the form label color. A plain SWT label keeps the default
		// foreground.
		Label label = null;
		if (toolkit != null) {
			label = toolkit.createLabel(parent, text, SWT.NONE);
			// The color is shared through the toolkit's color registry.
			label.setForeground(GUIUtils.getFormLabelColor(toolkit));
		} else {
			label = new Label(parent, SWT.NONE);
			label.setText(text);
		}
		label.setLayoutData(new GridData(style));
		return label;
	}
	/**
	 * Draw a separator line
	 * @param toolkit
	 * @param parent
	 * @param text text used in the line if a toolkit is given
	 * @param style
	 * @param separatorStyle additional style bits of the separator, e.g. <ul><li>Left:{@link SWT#LEFT}</li>
	 * <li>Right:{@link SWT#RIGHT}</li>
	 * <li>Center:{@link SWT#CENTER}</li>
	 * </ul>
	 * @return The separator line
	 */
	public static Label createSeparator(final FormToolkit toolkit, final Composite parent, final String text, final int style, final int separatorStyle) {
		// The separator line text is passed only to the toolkit. Without a toolkit the text is not
		// shown.
		Label label = null;
		if (toolkit != null) {
			// separatorStyle is OR-ed with SEPARATOR, e.g. SEPARATOR | SWT.CENTER.
			label = toolkit.createLabel(parent, text, SWT.SEPARATOR | separatorStyle);
			label.setForeground(GUIUtils.getFormLabelColor(toolkit));
		} else {
			label = new Label(parent, SWT.SEPARATOR | separatorStyle);
		}
		label.setLayoutData(new GridData(style));
		return label;
	}
	/**
	 * Create a label which text is wrapped over mulitple lines. Same layout supported then for the text field, i.e. the layout style uses
	 * grid-data.
	 * 
	 * @param toolkit
	 *            The eclipse ui.forms toolkit to use. May be null.
	 * @param parent
	 *            The parent.
	 * @param text
	 *            The value (or label) of the new label in the user interface. The text may contain newline characters like "\n"
	 * @param style
	 *            The grid layoutdata for the new label.
	 * @return The created label
	 */
	public static Label createWrappedLabel(final FormToolkit toolkit, final Composite parent, final String text, final int style) {
		// SWT.WRAP breaks long text over lines and also honours "\n" in the text. Only the toolkit
		// path gets the form label color.
		Label label = null;
		if (toolkit != null) {
			label = toolkit.createLabel(parent, text, SWT.WRAP);
			label.setForeground(GUIUtils.getFormLabelColor(toolkit));
		} else {
			label = new Label(parent, SWT.WRAP);
			label.setText(text);
		}
		label.setLayoutData(new GridData(style));
		return label;

	}

	/**
	 * Create a horizontal line to separate different parts of the UI.
	 * 
	 * @param toolkit
	 *            The eclipse ui.forms toolkit to use. May be null.
	 * @param parent
	 *            The parent.
	 * @param style
	 *            The grid layoutdata for the new line.
	 * @return The created label
	 */
	public static Label createHorizontalLine(final FormToolkit toolkit, final Composite parent, final int style) {
		// SHADOW_OUT and HORIZONTAL are fixed. The caller chooses only the grid layout data.
		Label label = null;
		if (toolkit != null) {
			label = toolkit.createLabel(parent, "", SWT.SEPARATOR | SWT.HORIZONTAL | SWT.SHADOW_OUT); //$NON-NLS-1$
			label.setForeground(GUIUtils.getFormLabelColor(toolkit));
		} else {
			label = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL | SWT.SHADOW_OUT);
		}
		label.setLayoutData(new GridData(style));
		return label;
	}

	/**
	 * Create a read-only combo box.
	 * 
	 * @param toolkit
	 *            The eclipse ui.forms toolkit to use. May be null.
	 * @param parent
	 *            The parent.
	 * @param style
	 *            The grid layoutdata for the new combo box.
	 * @return The created combo box
	 */
	public static Combo createCombo(final FormToolkit toolkit, final Composite parent, final int style) {
		// The combo is always created directly, so both paths give the same READ_ONLY combo. A
		// toolkit only adapts it afterwards.
		final Combo combo = new Combo(parent, SWT.READ_ONLY);
		combo.setLayoutData(new GridData(style));
		// Up to ten entries show in the drop-down before it scrolls.
		combo.setVisibleItemCount(10);
		if (toolkit != null) {
			toolkit.adapt(combo, true, true);
		}
		return combo;
	}

	/**
	 * Create a table and set a minimum width of the table.
	 * 
	 * @param toolkit
	 *            The forms toolkit to use.
	 * @param parent
	 *            The parent to place the new table to.
	 * @param style
	 *            The style to use for this table (i.e. grid data layout)
	 * @param width
	 *            Set the table width to at least the given width size.
	 * @return The new table (without columns!).
	 */
	public static Table createTableMinWidth(final FormToolkit toolkit, final Composite parent, final int style, final int width) {
		// The toolkit is dereferenced here, so it must not be null. Columns are left to the
		// caller.
		final Table table = toolkit.createTable(parent, SWT.BORDER);
		final GridData data = new GridData(style);
		// Minimum width in pixels. 0 sets no minimum, as createTable passes.
		data.minimumWidth = width;
		table.setLayoutData(data);
		return table;
	}
	/**
	 * Same as createTableMinWidth with no minimum width.
	 */
	public static Table createTable(final FormToolkit toolkit, final Composite parent, final int style) {
		return GUIUtils.createTableMinWidth(toolkit, parent, style, 0);
	}
	/**
	 * The toolkit must not be null. FULL_SELECTION highlights whole rows, and headers and grid
	 * lines are shown for tables that get columns.
	 */
	public static Table createTableWithColumns(final FormToolkit toolkit, final Composite parent, final int style) {
		final Table table = toolkit.createTable(parent, SWT.FULL_SELECTION | SWT.BORDER);
		table.setLayoutData(new GridData(style));

		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		return table;
	}

	/**
	 * Create a push button.
	 * 
	 * @param toolkit
	 *            The eclipse ui.forms toolkit to use. May be null.
	 * @param parent
	 *            The parent.
	 * @param name
	 *            The name of the button. It is directly used in the SWT button.setText method
	 * @param style
	 *            The grid layoutdata for the new button.
	 * @return The created button
	 */
	public static Button createButton(final FormToolkit toolkit, final Composite parent, final String name, final int style) {
		Button button = null;
		if (toolkit != null) {
			button = toolkit.createButton(parent, name, SWT.NONE);
		} else {
			button = new Button(parent, SWT.NONE);
			button.setText(name);
		}
		button.setLayoutData(new GridData(style));
		return button;
	}

	/**
	 * Create a group, i.e. a composite with a grid layout.
	 * 
	 * @param toolkit
	 *            The eclipse ui.forms toolkit to use. May be null.
	 * @param parent
	 *            The parent.
	 * @param numColumns
	 *            The number of columns the composite is split into. Set it to 1 if the composite is to contain only a single widget
	 * @param style
	 *            The grid layoutdata for the new composite.
	 * @return The created composite
	 */
	public static Composite createGroup(final FormToolkit toolkit, final Composite parent, final int numColumns, final int style) {
		Composite group = null;
		if (toolkit != null) {
			group = toolkit.createComposite(parent, SWT.NONE);
		} else {
			group = new Composite(parent, SWT.NONE);
		}
		// Columns are not forced to equal width. Children must use GridData layout data.
		group.setLayout(new GridLayout(numColumns, false));
		group.setLayoutData(new GridData(style));
		return group;
	}
	/**
	 * A titled Group created without a toolkit, so it keeps native colors even inside a form.
	 */
	public static Group createGroupBox(final Composite parent, final String title, final int numColumns, final int style) {
		final Group group = new Group(parent, SWT.SHADOW_IN);
		group.setText(title);
		group.setLayout(new GridLayout(numColumns, false));
		group.setLayoutData(new GridData(style));
		return group;
	}
	/**
	 * The toolkit must not be null here. The layout data is always FILL_HORIZONTAL.
	 */
	public static ProgressBar createProgressBar(final FormToolkit toolkit, final Composite parent, final int style) {
		final ProgressBar progressBar = new ProgressBar(parent, SWT.SMOOTH | SWT.BORDER);
		progressBar.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		toolkit.adapt(progressBar, true, true);
		return progressBar;
	}

	/**
	 * Create a new checkbutton with the given toolkit. If toolkit is null, it is created without.
	 * 
	 * @param toolkit
	 *            The toolkit
	 * @param parent
	 *            The parent
	 * @param name
	 *            The label displayed next to the checkbox
	 * @param style
	 *            The style used for the UI layout of the new checkbox. This is directly used in the setLayout method, e.g. setLayout(new
	 *            GridData(1)) for grid data style
	 * @return The new checkbutton. It has the style checkbox and has not been initialized with a default value.
	 */
	public static Button createCheckBox(final FormToolkit toolkit, final Composite parent, final String name, final int style) {
		Button button;
		if (toolkit != null) {
			button = toolkit.createButton(parent, name, SWT.CHECK);
		} else {
			button = new Button(parent, SWT.CHECK);
			button.setText(name);
		}
		button.setLayoutData(new GridData(style));
		return button;
	}

	/**
	 * Create a section that can be expanded by clicking on the title.
	 * 
	 * @param form
	 *            The form containing this section
	 * @param toolkit
	 *            The toolkit used for the new section
	 * @param parent
	 *            The parent composite
	 * @param title
	 *            The title displayed horizontally at the top of the section
	 * @param description
	 *            The description displayed below the title. It can be used to describe the section contents.
	 * @param numColumns
	 *            The number of columns to arrange the contents in
	 * @param sectionStyle
	 *            The layout for the section composite
	 * @param compositeStyle
	 *            The layout of the composite placed directly in the section.
	 * @return The newly created section to add more contents to it.
	 */
	public static Section createSection(final Form form, final FormToolkit toolkit, final Composite parent, final String title,
			final String description, final int numColumns, final int sectionStyle, final int compositeStyle) {
		// The toolkit must not be null. The section starts expanded, and TWISTIE lets the title
		// toggle it.
		final Section section = toolkit.createSection(parent, Section.TITLE_BAR | Section.DESCRIPTION | Section.EXPANDED
				| Section.CLIENT_INDENT | Section.TWISTIE);
		section.setLayout(new GridLayout(numColumns, false));
		// The layout data must be GridData and be set before the expansion listener is built,
		// because that listener reads it in its constructor.
		section.setLayoutData(new GridData(sectionStyle));
		section.setText(title);
		section.setDescription(description);

		// The client must be created as a child of the section before setClient, or the section
		// cannot host it.
		final Composite sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout(numColumns, false));
		sectionClient.setLayoutData(new GridData(compositeStyle));
		section.setClient(sectionClient);

		// Lets the section grab or release vertical space on expand and collapse and re-lays out
		// the form.
		section.addExpansionListener(new DefaultExpansionAdapter(form, section));

		return section;
	}

	/**
	 * Create a non-expandable section. It does not have twistie to expand/collapse it's content. It is statically shown.
	 * 
	 * @param toolkit
	 *            The toolkit used for the new section
	 * @param parent
	 *            The parent composite
	 * @param title
	 *            The title displayed horizontally at the top of the section
	 * @param description
	 *            The description displayed below the title. It can be used to describe the section contents.
	 * @param numColumns
	 *            The number of columns to arrange the contents in
	 * @param sectionStyle
	 *            The layout for the section composite
	 * @param compositeStyle
	 *            The layout of the composite placed directly in the section.
	 * @return The newly created section to add more contents to it.
	 */
	public static Section createNonExpandableSection(final FormToolkit toolkit, final Composite parent, final String title,
			final String description, final int numColumns, final int sectionStyle, final int compositeStyle) {

		Section section = null;
		// The DESCRIPTION style is requested only for a non-empty description, so an empty one
		// leaves no description row.
		if ((description != null) && (description.length() > 0)) {
			section = toolkit.createSection(parent, Section.TITLE_BAR | Section.DESCRIPTION);
		} else {
			section = toolkit.createSection(parent, Section.TITLE_BAR);
		}
		section.setLayout(new GridLayout(numColumns, false));
		section.setLayoutData(new GridData(sectionStyle));
		section.setText(title);
		section.setDescription(description);

		final Composite sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout(numColumns, false));
		sectionClient.setLayoutData(new GridData(compositeStyle));
		section.setClient(sectionClient);

		return section;
	}

	/**
	 * Can be attached to enable/disable e.g. a group/section to grab/release vertical space
	 */
	public static class DefaultExpansionAdapter extends ExpansionAdapter {
		/**
		 * The form containing this expansion listener
		 */
		private final Form form;
		/**
		 * Default: false. Whether to grab vertical space based on the default layoutdata of the expanding/collapsing section
		 */
		private boolean verticalExpand = false;
		/**
		 * The section to expand/collapse. Must use a grid layoutdata
		 */
		private final Composite section;

		/**
		 * Reads the initial state of the grabExcessVerticalSpace flag on the given expandable composite. When true, the flag is set
		 * upon expansion and cleared when contracting.
		 * 
		 * @param form
		 *            the parent form
		 * @param section
		 *            the section realizing the layout
		 */
		public DefaultExpansionAdapter(final Form form, final Composite section) {
			this.form = form;
			this.section = section;
			// Reads the section's layout data once, and it must be GridData or the cast fails. If
			// the flag was false here, the section never grabs space later.
			verticalExpand = ((GridData) this.section.getLayoutData()).grabExcessVerticalSpace;
		}

		@Override
		public void expansionStateChanging(final ExpansionEvent e) {
			// A true state means the section is expanding.
			if (e.getState()) {
				if (verticalExpand) { // expand
					((GridData) this.section.getLayoutData()).grabExcessVerticalSpace = true;
				}
			} else {
				if (verticalExpand) { // contract
					((GridData) this.section.getLayoutData()).grabExcessVerticalSpace = false;
				}
			}
		}

		@Override
		public void expansionStateChanged(final ExpansionEvent e) {
			// Runs after the change so the new grab flag and client size take effect in the form.
			form.layout();
		}
	}

	/**
	 * Set the horizontal margins to 0
	 * 
	 * @param c
	 *            The composite with the layout class org.eclipse.swt.layout.GridLayout.
	 */
	public static void removeMarginWidth(final Composite c) {
		((GridLayout) c.getLayout()).marginWidth = 0;
	}

	/**
	 * Set the vertical margins to 0.
	 * 
	 * @param c
	 *            The composite with the layout class org.eclipse.swt.layout.GridLayout.
	 */
	public static void removeMarginHeight(final Composite c) {
		((GridLayout) c.getLayout()).marginHeight = 0;
	}

	/**
	 * Set both vertical and horizontal (= all sides) margins to zero.
	 * 
	 * @param c
	 *            The composite with the layout class org.eclipse.swt.layout.GridLayout.
	 */
	public static void removeMargins(final Composite c) {
		// Both calls cast the layout to GridLayout, so c must use one.
		GUIUtils.removeMarginWidth(c);
		GUIUtils.removeMarginHeight(c);
	}
	/**
	 * Only supports GridLayout, but not fill-layout.  
	 * @param c The control where layout data is set for.
	 * @param style The gridData specification
	 */
	public static void setLayout(final Control c, final int style) {
		// The GridData is set regardless of the parent's layout. It only takes effect under a
		// GridLayout.
		c.setLayoutData(new GridData(style));
	}
}
