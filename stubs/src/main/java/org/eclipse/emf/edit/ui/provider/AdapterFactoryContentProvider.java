/*
 * Stand-in for EMF Edit UI's org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider (not served by
 * any registry): a tree and property source provider that asks the item providers of an adapter factory
 * for elements, children and parent, and for the property descriptors of an object; a change that an item
 * provider reports refreshes the viewer.
 */
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.AdapterFactoryItemDelegator;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;

public class AdapterFactoryContentProvider implements ITreeContentProvider, IPropertySourceProvider, INotifyChangedListener {

	protected AdapterFactory adapterFactory;

	protected Viewer viewer;

	/** Asks the item providers, with their fallbacks (no elements, children or parent). */
	private final AdapterFactoryItemDelegator items;

	public AdapterFactoryContentProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
		this.items = new AdapterFactoryItemDelegator(adapterFactory);
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).addListener(this);
		}
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
	}

	@Override
	public Object[] getElements(Object object) {
		return items.getElements(object).toArray();
	}

	@Override
	public Object[] getChildren(Object object) {
		return items.getChildren(object).toArray();
	}

	@Override
	public boolean hasChildren(Object object) {
		return items.hasChildren(object);
	}

	@Override
	public Object getParent(Object object) {
		return items.getParent(object);
	}

	/**
	 * Property values that are item property sources themselves (the value wrappers of item property
	 * descriptors) are taken as they are; other objects are adapted.
	 */
	@Override
	public IPropertySource getPropertySource(Object object) {
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}
		Object adapted = object instanceof IItemPropertySource ? object : adapterFactory.adapt(object, IItemPropertySource.class);
		return adapted instanceof IItemPropertySource ? createPropertySource(object, (IItemPropertySource) adapted) : null;
	}

	protected IPropertySource createPropertySource(Object object, IItemPropertySource itemPropertySource) {
		return new PropertySource(object, itemPropertySource);
	}

	@Override
	public void dispose() {
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).removeListener(this);
		}
		viewer = null;
	}

	@Override
	public void notifyChanged(Notification notification) {
		Viewer current = viewer;
		if (current == null || current.getControl() == null || current.getControl().isDisposed()) {
			return;
		}
		current.getControl().getDisplay().asyncExec(() -> refresh(current, notification));
	}

	private static void refresh(Viewer viewer, Notification notification) {
		if (viewer.getControl().isDisposed()) {
			return;
		}
		if (viewer instanceof StructuredViewer && notification instanceof IViewerNotification) {
			IViewerNotification viewerNotification = (IViewerNotification) notification;
			Object element = viewerNotification.getElement();
			StructuredViewer structured = (StructuredViewer) viewer;
			if (viewerNotification.isContentRefresh()) {
				if (element == null) {
					structured.refresh(viewerNotification.isLabelUpdate());
				} else {
					structured.refresh(element, viewerNotification.isLabelUpdate());
				}
			} else if (viewerNotification.isLabelUpdate() && element != null) {
				structured.update(element, null);
			}
		} else {
			viewer.refresh();
		}
	}
}
