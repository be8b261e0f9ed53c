package metaModel.actions;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListDialog;

/**
 * List dialog of the actions: it shows the lines given to setInput, one per row, with OK and
 * Cancel, so open() answers Window.OK only when the user confirms. The style given to the
 * constructor is added to the style of the list (e.g. SWT.H_SCROLL for long lines).
 */
public class MyListDialog extends ListDialog {

	private final int style;

	public MyListDialog(Shell parent, int style) {
		super(parent);
		this.style = style;
		setContentProvider(ArrayContentProvider.getInstance());
		setLabelProvider(new LabelProvider());
		setAddCancelButton(true);
	}

	@Override
	protected int getTableStyle() {
		return super.getTableStyle() | style;
	}
}
