/*
 * Stand-in for EMF Edit UI's org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor (not served
 * by any registry): the action bar contributor of an editor that is an IEditingDomainProvider. It keeps
 * undo, redo and delete actions on the active editor's editing domain and shares them as global action
 * handlers with the editor's pages (e.g. the Properties view page).
 */
package org.eclipse.emf.edit.ui.action;

import java.util.EventObject;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;

public class EditingDomainActionBarContributor extends MultiPageEditorActionBarContributor
		implements CommandStackListener, ISelectionChangedListener {

	protected IEditorPart activeEditor;
	protected EditingDomain editingDomain;
	protected ISelectionProvider selectionProvider;

	protected final Action undoAction = new Action("&Undo") {
		@Override
		public void run() {
			editingDomain.getCommandStack().undo();
		}
	};

	protected final Action redoAction = new Action("&Redo") {
		@Override
		public void run() {
			editingDomain.getCommandStack().redo();
		}
	};

	protected Command deleteCommand;

	protected final Action deleteAction = new Action("&Delete") {
		@Override
		public void run() {
			editingDomain.getCommandStack().execute(deleteCommand);
		}
	};

	@Override
	public void init(IActionBars actionBars) {
		super.init(actionBars);
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		undoAction.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_UNDO));
		redoAction.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_REDO));
		deleteAction.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		shareGlobalActions(null, actionBars);
	}

	/**
	 * Lets a page (such as the Properties view's) use the editor's undo, redo and delete.
	 */
	public void shareGlobalActions(IPage page, IActionBars actionBars) {
		// The page argument is ignored, so delete goes to every page, property sheet pages
		// included, and no cut, copy or paste handlers are set; EMF Edit UI's contributor shares
		// delete, cut, copy and paste only with pages that are not property sheet pages.
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteAction);
	}

	@Override
	public void setActiveEditor(IEditorPart part) {
		super.setActiveEditor(part);
		if (part == activeEditor) {
			return;
		}
		if (editingDomain != null) {
			editingDomain.getCommandStack().removeCommandStackListener(this);
		}
		if (selectionProvider != null) {
			selectionProvider.removeSelectionChangedListener(this);
		}
		activeEditor = part;
		editingDomain = part instanceof IEditingDomainProvider ? ((IEditingDomainProvider) part).getEditingDomain() : null;
		selectionProvider = part == null ? null : part.getSite().getSelectionProvider();
		if (editingDomain != null) {
			editingDomain.getCommandStack().addCommandStackListener(this);
		}
		if (selectionProvider != null) {
			selectionProvider.addSelectionChangedListener(this);
		}
		update();
	}

	@Override
	public void setActivePage(IEditorPart activeEditor) {
	}

	@Override
	public void commandStackChanged(EventObject event) {
		update();
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		update();
	}

	/**
	 * Enables the actions for the current command stack and selection and labels undo and redo with the
	 * command they would undo or redo.
	 */
	public void update() {
		CommandStack stack = editingDomain == null ? null : editingDomain.getCommandStack();
		undoAction.setEnabled(stack != null && stack.canUndo());
		undoAction.setText(label("&Undo", stack == null ? null : stack.getUndoCommand()));
		redoAction.setEnabled(stack != null && stack.canRedo());
		redoAction.setText(label("&Redo", stack == null ? null : stack.getRedoCommand()));
		// This always builds a DeleteCommand, which also removes every reference to the selected
		// objects; EMF Edit UI's contributor by default uses a RemoveCommand, which only takes
		// them out of their container, unless removeAllReferencesOnDelete returns true.
		deleteCommand = stack == null || selectionProvider == null
				|| !(selectionProvider.getSelection() instanceof IStructuredSelection) ? null
						: DeleteCommand.create(editingDomain, ((IStructuredSelection) selectionProvider.getSelection()).toList());
		deleteAction.setEnabled(deleteCommand != null && deleteCommand.canExecute());
	}

	private static String label(String action, Command command) {
		return command == null || command.getLabel() == null ? action : action + " " + command.getLabel();
	}

	@Override
	public void dispose() {
		setActiveEditor(null);
		super.dispose();
	}
}
