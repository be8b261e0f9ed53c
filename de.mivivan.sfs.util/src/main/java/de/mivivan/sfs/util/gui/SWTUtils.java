package de.mivivan.sfs.util.gui;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 *         This class contains a collection of utility methods to create SWT UI
 *         elements using the native (java) widget toolkit.
 */
public class SWTUtils {
	/**
	 * Create a label with an image.
	 * 
	 * @param parent
	 *            The parent for the label
	 * @param imageDescriptor
	 *            The image descriptor to get the image from.
	 * @return The image label
	 */
	public static Label createImage(final Composite parent,
			final ImageDescriptor imageDescriptor) {
		final Label label = new Label(parent, SWT.NONE);
		// A new Image is created on every call. The caller must dispose it, since SWT does not
		// dispose images set on a label.
		label.setImage(imageDescriptor.createImage());
		return label;
	}

	/**
	 * Create a label.
	 * 
	 * @param parent
	 *            The parent for this label
	 * @param text
	 *            The text of this label
	 * @param style
	 *            The additional style
	 * @return A label
	 */
	public static Label createLabel(final Composite parent, final int style,
			final String text) {
		final Label label = new Label(parent, style);
		label.setText(text);
		return label;
	}

	/**
	 * Create a label.
	 * 
	 * @param parent
	 *            The parent for the label
	 * @param text
	 *            The label's text
	 * @return A label
	 */
	public static Label createLabel(final Composite parent, final String text) {
		// Uses SWT.NONE as the style.
		return createLabel(parent, SWT.NONE, text);
	}

	/**
	 * Create a placeholder label. This is used to fill certain areas in a GUI.
	 * 
	 * @param parent
	 *            The parent for the label
	 * @return The place holder label
	 */
	public static Label createFiller(final Composite parent) {
		// An empty label whose only job is to occupy a layout cell.
		return createLabel(parent, ""); //$NON-NLS-1$
	}

	/**
	 * Create a place holder label. This is used to fill certain areas in a GUI.
	 * This variant provides some layout data for the label
	 * 
	 * @param parent
	 *            The parent for the label
	 * @param hspan
	 *            The horizontal span for the label
	 * @param vspan
	 *            The vertical span for the label
	 * @return A label
	 */
	public static Label createFiller(final Composite parent, final int hspan,
			final int vspan) {
		final Label filler = createFiller(parent);
		// Fills the spanned cells without grabbing extra space. The parent must use a GridLayout
		// for hspan and vspan to apply.
		filler.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false,
				hspan, vspan));
		return filler;
	}

	/**
	 * Create a button.
	 * 
	 * @param parent
	 *            The parent for the new button
	 * @param style
	 *            The style for the button, e.g. SWT#PUSH
	 * @param text
	 *            The text for the button
	 * @param selectionListener
	 *            Listens to the selection of this new button
	 * @return A new button
	 */
	public static Button createButton(final Composite parent, final int style,
			final String text, final Listener selectionListener) {
		final Button button = new Button(parent, style);
		button.setText(text);
		// A null listener is allowed and adds nothing.
		if (selectionListener != null) {
			button.addListener(SWT.Selection, selectionListener);
		}
		return button;
	}

	/**
	 * Create a regular text control.
	 * 
	 * @param parent
	 *            The parent of the new text control
	 * @param style
	 *            The style for the text control
	 * @param initialText
	 *            The initial (or permanent) text for this text control
	 * @param modifyListener
	 *            The listener to the modifications of this text control
	 * @return The text control
	 */
	public static Text createText(final Composite parent, final int style,
			final String initialText, final Listener modifyListener) {
		final Text text = new Text(parent, style);
		// The initial text is set before the listener is added, so creating the control does not
		// fire the modify listener.
		text.setText(initialText);
		if (modifyListener != null) {
			text.addListener(SWT.Modify, modifyListener);
		}
		return text;
	}

}
