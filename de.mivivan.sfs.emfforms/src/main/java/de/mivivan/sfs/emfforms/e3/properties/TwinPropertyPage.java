/*
 * Shows a classic property sheet and an EMF Forms page stacked in one composite. A toolbar button
 * swaps which page is visible, and a locate button selects a referenced object in the editor's
 * viewer. Selections go only to the visible page and are remembered per page. On a switch, the
 * newly shown page receives the selection the other page last saw, and the editor's global actions
 * are re-shared from it. The locate action learns its target from event broker messages on the
 * reference-selected topic; setActionBars subscribes it and dispose unsubscribes it.
 */
package de.mivivan.sfs.emfforms.e3.properties;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.emf.common.ui.viewer.IViewerProvider;
import org.eclipse.emf.edit.ui.EMFEditUIPlugin;
import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorActionBarContributor;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class TwinPropertyPage implements IPropertySheetPage {
	private final IPropertySheetPage classicPage;
	private final IPropertySheetPage formsPage;
	/**
	 * Last selection handed to each page; the switch action passes the visible page's selection to
	 * the page being shown.
	 */
	private ISelection lastFormsSelection;
	private ISelection lastClassicSelection;
	private IWorkbenchPart lastPart;
	/**
	 * Starts with the forms page on top. createControl and the switch action read this flag, and
	 * each switch flips it.
	 */
	private boolean useFormsPage = true;
	private StackLayout stackLayout;
	private Composite root;
	private Composite classicComposite;
	private Composite formsComposite;
	private final MultiPageEditorPart editor;
	private IEventBroker eventBroker;

	private LocateValueAction locateValueAction;

	public TwinPropertyPage(IPropertySheetPage classicPage, IPropertySheetPage formsPage, MultiPageEditorPart editor) {
		this.classicPage = classicPage;
		this.formsPage = formsPage;
		this.editor = editor;

		// The event broker comes from the OSGi service context of this bundle, not from a
		// workbench part context.
		BundleContext bundleContext = FrameworkUtil.getBundle(getClass()).getBundleContext();
		IEclipseContext context = EclipseContextFactory.getServiceContext(bundleContext);

		eventBroker = context.get(IEventBroker.class);
	}

	private class MySwitchButtonAction extends Action {
		private final IActionBars actionBars;

		public MySwitchButtonAction(IActionBars actionBars) {
			super();
			this.actionBars = actionBars;
		}

		@Override
		public String getToolTipText() {
			return "Switch property view (emfforms<->classic)";
		}

		@Override
		public ImageDescriptor getImageDescriptor() {
			return ImageDescriptor.createFromFile(TwinPropertyPage.class, "/icons/switch_button.gif");
		}

		@Override
		public void run() {
			final IPropertySheetPage nextPage;
			final Composite nextComposite;
			final ISelection lastSelection;
			// While forms is showing, the classic page comes next and receives the forms page's
			// last selection; switching back does the reverse.
			if (useFormsPage) {
				nextPage = classicPage;
				nextComposite = classicComposite;
				lastSelection = lastFormsSelection;
			} else {
				nextPage = formsPage;
				nextComposite = formsComposite;
				lastSelection = lastClassicSelection;
			}

			// Handlers from the outgoing page are cleared before the incoming page's are shared,
			// so edit actions act on the page that will be visible.
			actionBars.clearGlobalActionHandlers();
			IEditorActionBarContributor contributor = editor.getEditorSite().getActionBarContributor();
			if (contributor instanceof EditingDomainActionBarContributor) {
				EditingDomainActionBarContributor domainContributor = (EditingDomainActionBarContributor) contributor;
				domainContributor.shareGlobalActions(nextPage, actionBars);
			}
			actionBars.updateActionBars();

			// The selection is delivered before the page is raised so it appears with current
			// content. lastPart is still null if no selection has arrived yet.
			nextPage.selectionChanged(lastPart, lastSelection);
			stackLayout.topControl = nextComposite;
			useFormsPage = !useFormsPage;
			// StackLayout applies a new top control only when the root is laid out again.
			root.layout();
		}
	}

	private class LocateValueAction extends Action implements EventHandler {

		/**
		 * Set from the latest event's DATA property. While it is null, run does nothing.
		 */
		private Object referenced;

		public LocateValueAction() {
		}

		@Override
		public String getText() {
			return EMFEditUIPlugin.INSTANCE.getString("_UI_LocateValue_action");
		}

		@Override
		public String getToolTipText() {
			return EMFEditUIPlugin.INSTANCE.getString("_UI_LocateValue_action_tool_tip");
		}

		@Override
		public ImageDescriptor getImageDescriptor() {
			return ExtendedImageRegistry.INSTANCE.getImageDescriptor(
					EMFEditUIPlugin.INSTANCE.getImage("full/elcl16/LocateValue"));
		}

		@Override
		public ImageDescriptor getDisabledImageDescriptor() {
			return ExtendedImageRegistry.INSTANCE.getImageDescriptor(
					EMFEditUIPlugin.INSTANCE.getImage("full/dlcl16/LocateValue"));
		}

		@Override
		public void run() {
			if (referenced == null) {
				return;
			}
			// Navigation works only for editors that expose a viewer; other editors ignore the
			// action.
			if (editor instanceof IViewerProvider) {
				final IViewerProvider viewerProvider = (IViewerProvider) editor;
				final Viewer currentViewer = viewerProvider.getViewer();
				if (currentViewer != null) {
					final Display display = editor.getSite().getShell().getDisplay();
					// Selection and focus are applied later on the UI thread, with reveal enabled
					// so the viewer scrolls to the object.
					display.asyncExec(() -> {
						currentViewer.setSelection(new StructuredSelection(referenced), true);
						editor.setFocus();
					});
				}
			}

		}

		@Override
		public void handleEvent(Event event) {
			// Each event overwrites the target. The action's enabled state is not changed here.
			referenced = event.getProperty(IEventBroker.DATA);
		}

	}

	@Override
	public void createControl(Composite parent) {
		root = new Composite(parent, SWT.NONE);
		stackLayout = new StackLayout();
		root.setLayout(stackLayout);
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(root);

		// Both pages are built up front under the same stacked root, so a switch only changes
		// which one is on top and each page keeps its state.
		classicComposite = new Composite(root, SWT.NONE);
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(classicComposite);
		classicComposite.setLayout(new FillLayout());
		classicPage.createControl(classicComposite);

		formsComposite = new Composite(root, SWT.NONE);
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(formsComposite);
		GridLayoutFactory.fillDefaults().numColumns(1).equalWidth(false).applyTo(formsComposite);
		formsPage.createControl(formsComposite);

		if (useFormsPage) {
			stackLayout.topControl = formsComposite;
		} else {
			stackLayout.topControl = classicComposite;
		}

		root.layout();
	}

	@Override
	public void dispose() {
		eventBroker.unsubscribe(locateValueAction);
		classicPage.dispose();
		formsPage.dispose();
		root.dispose();
	}

	@Override
	public Control getControl() {
		return root;
	}

	@Override
	public void setActionBars(IActionBars actionBars) {

		locateValueAction = new LocateValueAction();
		// This topic string equals EmfFormsEvents.TOPIC_REFERENCE_SELECTED, so reference
		// selections from the forms page reach this action.
		eventBroker.subscribe("referenceSelected", locateValueAction);

		actionBars.getToolBarManager().add(new MySwitchButtonAction(actionBars));
		actionBars.getToolBarManager().add(locateValueAction);

		formsPage.setActionBars(actionBars);
		// Global actions are first shared from the forms page because it is on top initially.
		actionBars.clearGlobalActionHandlers();
		IEditorActionBarContributor contributor = editor.getEditorSite().getActionBarContributor();
		if (contributor instanceof EditingDomainActionBarContributor) {
			EditingDomainActionBarContributor domainContributor = (EditingDomainActionBarContributor) contributor;
			domainContributor.shareGlobalActions(formsPage, actionBars);
		}
		actionBars.updateActionBars();
	}

	@Override
	public void setFocus() {
		root.setFocus();
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// The part is kept so the switch action can replay the last selection with it.
		this.lastPart = part;
		if (useFormsPage) {
			formsPage.selectionChanged(part, selection);
			lastFormsSelection = selection;
		} else {
			classicPage.selectionChanged(part, selection);
			lastClassicSelection = selection;
		}
	}

}
