/*
 * Renders the first selected EObject as an EMF Forms view inside a property sheet, reusing one
 * rendered view per EClass. selectionChanged skips repeat selections and calls renderJSONForms.
 * That method moves the previous view's control into a hidden shell and recreates the content
 * composite. It then either re-attaches a cached view and switches its domain model, or renders a
 * new view and caches it. The hidden shell also holds the scrolled composite while a categorized
 * view is shown without scrolling. createControl must run before any selection arrives, because
 * rendering uses the composites and shell it creates.
 */
package de.mivivan.sfs.emfforms.e3.properties;

import de.mivivan.sfs.emfforms.e3.E3PropertiesActivator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.ui.view.ECPRendererException;
import org.eclipse.emf.ecp.ui.view.swt.ECPSWTView;
import org.eclipse.emf.ecp.ui.view.swt.ECPSWTViewRenderer;
import org.eclipse.emf.ecp.view.spi.categorization.model.VCategorizationElement;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContextFactory;
import org.eclipse.emf.ecp.view.spi.model.VElement;
import org.eclipse.emf.ecp.view.spi.provider.ViewProviderHelper;
import org.eclipse.emf.ecp.view.spi.swt.reporting.RenderingFailedReport;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;

public class EMFFormsPropertySheetPage implements IPropertySheetPage {
	private Composite rootComposite;
	private ScrolledComposite scrolledComposite;
	private Composite contentComposite;
	private Shell limbo;
	private ECPSWTView renderedView;
	private final ISelectionProvider selectionProvider;

	/**
	 * Holds one rendered view per EClass. An entry is removed when its view model context is
	 * disposed, so a later selection of that class renders from scratch.
	 */
	final Map<EClass, ECPSWTView> cache = new HashMap<>();
	/**
	 * Compared by identity, so reselecting the same object skips rendering, while an equal but
	 * distinct object renders again.
	 */
	private EObject lastRenderedObject;

	public EMFFormsPropertySheetPage(MultiPageEditorPart editor) {
		selectionProvider = editor.getSite().getSelectionProvider();
	}

	@Override
	public void createControl(Composite parent) {
		rootComposite = new Composite(parent, SWT.NONE);
		rootComposite.setLayout(new GridLayout());
		GridLayoutFactory.fillDefaults().numColumns(1).equalWidth(false).applyTo(rootComposite);
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(rootComposite);
		createScrolledComposite();
		createContentComposite(scrolledComposite);

		scrolledComposite.setContent(contentComposite);

		// Hidden shell that is never opened. Cached controls and the unused scrolled composite are
		// moved here so they stay alive outside the visible tree, and the location keeps it
		// off-screen.
		limbo = new Shell(Display.getCurrent(), SWT.NONE);
		limbo.setLocation(0, 100000);
	}

	@Override
	public void dispose() {
		// The root may already have been disposed along with its parent. The hidden shell has no
		// parent composite, so it must always be disposed here.
		if (!rootComposite.isDisposed()) {
			rootComposite.dispose();
		}
		limbo.dispose();
	}

	@Override
	public Control getControl() {
		return rootComposite;
	}

	@Override
	public void setActionBars(IActionBars actionBars) {
	}

	@Override
	public void setFocus() {
		rootComposite.setFocus();
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structured = (IStructuredSelection) selection;
			final Object input = structured.getFirstElement();
			// An empty selection yields null. That returns here while nothing is recorded, and
			// otherwise falls to the else branch, which clears the record.
			if (lastRenderedObject == input) {
				return;
			}
			if (input instanceof EObject) {
				EObject current = (EObject) input;
				renderJSONForms(current);
				lastRenderedObject = current;
			} else {
				// A non-EObject selection clears the identity check but leaves the last content on
				// screen. That content stays the rendered view, so the next render parks it.
				lastRenderedObject = null;
			}
		}
	}

	private void renderJSONForms(EObject selection) {
		if (renderedView != null) {
			// park the cached control in the hidden shell so it survives disposal of the content composite
			renderedView.getSWTControl().setParent(limbo);
		}
		// Disposing the old content composite also disposes its children, which is why the
		// previous control is moved out first.
		createContentComposite(scrolledComposite);
		EClass eClass = selection.eClass();
		ECPSWTView rendered;
		rendered = cache.get(eClass);
		final VElement view;
		final ViewModelContext viewModelContext;

		// On a cache miss the view model is looked up for the object and a new context is built
		// around it. The editor's selection provider is stored in that context so the rendered
		// controls can reach it.
		if (rendered == null) {
			view = ViewProviderHelper.getView(selection, null);
			viewModelContext = ViewModelContextFactory.INSTANCE.createViewModelContext(view, selection);
			viewModelContext.registerDisposeListener(context -> {
				cache.remove(eClass);
			});
			viewModelContext.putContextValue(ISelectionProvider.class.getName(), selectionProvider);
		} else {
			viewModelContext = rendered.getViewModelContext();
			view = viewModelContext.getViewModel();
		}
		// Scrolling is used unless the view's first child is a categorization. For example, a view
		// whose first child is a VCategorizationElement goes straight under the root, while an
		// empty view counts as scrollable.
		boolean shouldBeScrollable = view.eContents().isEmpty()
				|| !(view.eContents().get(0) instanceof VCategorizationElement);
		try {
			if (shouldBeScrollable) {
				scrolledComposite.setParent(rootComposite);
				contentComposite.setParent(scrolledComposite);
				scrolledComposite.setContent(contentComposite);
			} else {
				contentComposite.setParent(rootComposite);
				// The scrolled composite is parked in the hidden shell rather than disposed, so a
				// later scrollable view can move it back under the root.
				scrolledComposite.setParent(limbo);
			}
			if (rendered != null) {
				rendered.getSWTControl().setParent(contentComposite);
				// The cached control is moved into the fresh content composite and then bound to
				// the newly selected object of the same EClass.
				rendered.getViewModelContext().changeDomainModel(selection);
			} else {
				rendered = ECPSWTViewRenderer.INSTANCE.render(contentComposite, viewModelContext);

				cache.put(eClass, rendered);
			}

			renderedView = rendered;
			if (shouldBeScrollable) {
				// The minimum size is the form's preferred size, so scroll bars appear once the
				// page is smaller than the form.
				final Point contentSize = contentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
				scrolledComposite.setMinSize(contentSize);
			}
			rootComposite.layout(true, true);
		} catch (ECPRendererException ex) {
			// Rendering failures go to the report service when the activator found one; otherwise
			// the stack trace is printed.
			if (E3PropertiesActivator.getDefault().getReportService() != null) {
				E3PropertiesActivator.getDefault().getReportService().report(new RenderingFailedReport(ex));
			} else {
				ex.printStackTrace();
			}
		}
	}

	private void createScrolledComposite() {
		scrolledComposite = new ScrolledComposite(rootComposite, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setShowFocusedControl(false);
		scrolledComposite.setLayout(new GridLayout());
		GridLayoutFactory.fillDefaults().numColumns(1).equalWidth(false).applyTo(scrolledComposite);
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(scrolledComposite);
	}

	/**
	 * Replaces the content composite under the given parent and makes it the scrolled composite's
	 * content. Each call disposes the previous composite, so anything still inside it is lost
	 * unless it was moved out beforehand.
	 */
	private Composite createContentComposite(ScrolledComposite parent) {
		if (contentComposite != null) {
			contentComposite.dispose();
		}
		contentComposite = new Composite(parent, SWT.NONE);
		contentComposite.setLayout(new GridLayout());
		GridLayoutFactory.fillDefaults().numColumns(1).equalWidth(false).applyTo(contentComposite);
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(contentComposite);
		scrolledComposite.setContent(contentComposite);
		scrolledComposite.layout(true, true);
		return contentComposite;
	}

}
