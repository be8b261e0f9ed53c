/*
 * Stand-in for EMF Edit UI's org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage (not served by any
 * registry): the Properties view page of an editing domain. It refreshes after every command on the
 * domain's command stack and offers a toolbar action "Locate Value" that hands the values of the selected
 * properties to setSelectionToViewer. Decorations are kept but not drawn.
 */
package org.eclipse.emf.edit.ui.view;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.EMFEditUIPlugin;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.views.properties.PropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheetPage;

public class ExtendedPropertySheetPage extends PropertySheetPage {

	public enum Decoration {
		NONE, MANUAL, LIVE
	}

	protected AdapterFactoryEditingDomain editingDomain;
	protected Decoration decoration;

	private IStructuredSelection entrySelection;

	private final CommandStackListener commandStackListener = event -> {
		if (getControl() != null && !getControl().isDisposed()) {
			getControl().getDisplay().asyncExec(() -> {
				if (getControl() != null && !getControl().isDisposed()) {
					refresh();
				}
			});
		}
	};

	public ExtendedPropertySheetPage(AdapterFactoryEditingDomain editingDomain, Decoration decoration) {
		this.editingDomain = editingDomain;
		this.decoration = decoration;
		editingDomain.getCommandStack().addCommandStackListener(commandStackListener);
	}

	/**
	 * Called with the objects to locate; the editor shows them.
	 */
	protected void setSelectionToViewer(List<?> selection) {
	}

	@Override
	public void handleEntrySelection(ISelection selection) {
		super.handleEntrySelection(selection);
		entrySelection = selection instanceof IStructuredSelection ? (IStructuredSelection) selection : null;
	}

	@Override
	public void setActionBars(IActionBars actionBars) {
		super.setActionBars(actionBars);
		actionBars.getToolBarManager().add(new LocateValueAction());
	}

	@Override
	public void dispose() {
		editingDomain.getCommandStack().removeCommandStackListener(commandStackListener);
		super.dispose();
	}

	private class LocateValueAction extends Action {
		LocateValueAction() {
			super(EMFEditUIPlugin.INSTANCE.getString("_UI_LocateValue_action"));
			setToolTipText(EMFEditUIPlugin.INSTANCE.getString("_UI_LocateValue_action_tool_tip"));
			setImageDescriptor(ExtendedImageRegistry.INSTANCE.getImageDescriptor(EMFEditUIPlugin.INSTANCE.getImage("full/elcl16/LocateValue")));
			setDisabledImageDescriptor(ExtendedImageRegistry.INSTANCE.getImageDescriptor(EMFEditUIPlugin.INSTANCE.getImage("full/dlcl16/LocateValue")));
		}

		@Override
		public void run() {
			List<Object> values = new ArrayList<>();
			if (entrySelection != null) {
				for (Object entry : entrySelection.toList()) {
					if (entry instanceof PropertySheetEntry) {
						for (Object value : ((PropertySheetEntry) entry).getValues()) {
							// Values of item property descriptors come wrapped.
							if (value instanceof IItemPropertySource) {
								value = ((IItemPropertySource) value).getEditableValue(null);
							}
							if (value instanceof Collection) {
								values.addAll((Collection<?>) value);
							} else if (value != null) {
								values.add(value);
							}
						}
					}
				}
			}
			setSelectionToViewer(values);
		}
	}
}
