package de.mivivan.sfs.jface.preference;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * An extended {@link BooleanFieldEditor} whose check box can be selected/deselected on UI level.
 * Use {@link #setSelection(boolean)} rather than {@link #load()} to select/deselect it.
 */
public class SelectableBooleanFieldEditor extends BooleanFieldEditor {
	private Button selectable;

	public SelectableBooleanFieldEditor(String name, String labelText, int style, Composite parent) {
		super(name, labelText, style, parent);
	}

	public SelectableBooleanFieldEditor(String name, String labelText, Composite parent) {
		super(name, labelText, parent);
	}

	@Override
	protected Button getChangeControl(Composite parent) {
		final Button changeControl = super.getChangeControl(parent);
		// Keeps the check box the superclass creates, so setSelection can change it directly.
		this.selectable = changeControl;
		return changeControl;
	}

	/**
	 * Change the selection state. This w/o calling {@link #load()}.
	 * If the given selection is not equals to the current one a {@link SWT#KeyUp} event is notified.
	 *
	 * @param selection the new selection state
	 */
	public void setSelection(boolean selection) {
		// Does nothing until the check box has been created.
		if (selectable != null) {
			boolean oldValue = selectable.getSelection();
			if (selection != oldValue) {
				selectable.setSelection(selection);
				// Only listeners registered for SWT.KeyUp on the check box are notified, and only
				// when the state actually changed.
				selectable.notifyListeners(SWT.KeyUp, new Event());
			}
		}
	}
}
