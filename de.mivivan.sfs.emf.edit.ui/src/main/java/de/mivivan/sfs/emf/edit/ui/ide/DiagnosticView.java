/*
 * Marker view on the platform marker support, fed by the diagnostic content generator id and
 * sharing the Problems view's undo context.
 */
package de.mivivan.sfs.emf.edit.ui.ide;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.ui.ide.undo.WorkspaceUndoUtil;
import org.eclipse.ui.views.markers.MarkerSupportView;

public class DiagnosticView extends MarkerSupportView {

	public DiagnosticView() {
		super(EmfEditUiIde.DIAGNOSTIC_GENERATOR_ID);
	}

	@Override
	protected IUndoContext getUndoContext() {
		return WorkspaceUndoUtil.getProblemsUndoContext();
	}
}
