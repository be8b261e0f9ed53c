/*
 * Stand-in for EMF Edit UI's org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider and its nested
 * StyledLabelProvider (not served by any registry): a JFace label provider that asks the item providers
 * of an adapter factory for text, image, colours and fonts, and tells its viewers to refresh labels
 * when the item providers report a change.
 */
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.provider.AdapterFactoryItemDelegator;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.jface.resource.ColorDescriptor;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Turns an adapter factory's item-provider answers into JFace labels: text and images come through
 * an AdapterFactoryItemDelegator and ExtendedImageRegistry, and label-change notifications from a
 * factory that is an IChangeNotifier reach the registered listeners, posted to the default display
 * when they arrive off the UI thread.
 */
public class AdapterFactoryLabelProvider implements ILabelProvider, ITableLabelProvider, INotifyChangedListener {

	protected AdapterFactory adapterFactory;

	/** Asks the item providers, with their fallbacks ("" or toString for text, none for the rest). */
	private final AdapterFactoryItemDelegator items;

	private final List<ILabelProviderListener> listeners = new ArrayList<>();

	public AdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
		this.items = new AdapterFactoryItemDelegator(adapterFactory);
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).addListener(this);
		}
	}

	@Override
	public String getText(Object object) {
		return items.getText(object);
	}

	@Override
	public Image getImage(Object object) {
		return ExtendedImageRegistry.INSTANCE.getImage(items.getImage(object));
	}

	@Override
	public String getColumnText(Object object, int columnIndex) {
		return items.getColumnText(object, columnIndex);
	}

	@Override
	public Image getColumnImage(Object object, int columnIndex) {
		return ExtendedImageRegistry.INSTANCE.getImage(items.getColumnImage(object, columnIndex));
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
		listeners.remove(listener);
	}

	@Override
	public boolean isLabelProperty(Object object, String id) {
		return true;
	}

	@Override
	public void dispose() {
		if (adapterFactory instanceof IChangeNotifier) {
			((IChangeNotifier) adapterFactory).removeListener(this);
		}
	}

	/**
	 * A label change reported by an item provider refreshes the label of that element in the viewers.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		if (notification instanceof IViewerNotification && !((IViewerNotification) notification).isLabelUpdate()) {
			return;
		}
		Object element = notification.getNotifier();
		Display display = Display.getCurrent();
		if (display != null) {
			fireLabelProviderChanged(new LabelProviderChangedEvent(this, element));
		} else if (Display.getDefault() != null) {
			Display.getDefault().asyncExec(() -> fireLabelProviderChanged(new LabelProviderChangedEvent(this, element)));
		}
	}

	protected void fireLabelProviderChanged() {
		fireLabelProviderChanged(new LabelProviderChangedEvent(this));
	}

	private void fireLabelProviderChanged(LabelProviderChangedEvent event) {
		for (ILabelProviderListener listener : new ArrayList<>(listeners)) {
			listener.labelProviderChanged(event);
		}
	}

	/**
	 * Adds the item providers' foreground, background and font (an SWT Color or Font, a
	 * "color://rgb/R/G/B" URI, or a "font:////bold", "font:////italic" style URI) to the labels, and
	 * serves them as styled text.
	 */
	public static class StyledLabelProvider extends AdapterFactoryLabelProvider implements IColorProvider,
			IFontProvider, ITableColorProvider, ITableFontProvider, DelegatingStyledCellLabelProvider.IStyledLabelProvider {

		private final Font defaultFont;
		private final Color defaultForeground;
		private final Color defaultBackground;
		private final LocalResourceManager resources = new LocalResourceManager(JFaceResources.getResources());

		public StyledLabelProvider(AdapterFactory adapterFactory, Font defaultFont, Color defaultForeground,
				Color defaultBackground) {
			super(adapterFactory);
			this.defaultFont = defaultFont;
			this.defaultForeground = defaultForeground;
			this.defaultBackground = defaultBackground;
		}

		@Override
		public StyledString getStyledText(Object object) {
			// The plain text becomes one unstyled run here, whereas EMF's StyledLabelProvider
			// takes styled text from item providers that implement IItemStyledLabelProvider.
			return new StyledString(getText(object));
		}

		@Override
		public Color getForeground(Object object) {
			return color(super.items.getForeground(object), defaultForeground);
		}

		@Override
		public Color getBackground(Object object) {
			return color(super.items.getBackground(object), defaultBackground);
		}

		@Override
		public Font getFont(Object object) {
			return font(super.items.getFont(object));
		}

		@Override
		public Color getForeground(Object object, int columnIndex) {
			return color(super.items.getForeground(object, columnIndex), defaultForeground);
		}

		@Override
		public Color getBackground(Object object, int columnIndex) {
			return color(super.items.getBackground(object, columnIndex), defaultBackground);
		}

		@Override
		public Font getFont(Object object, int columnIndex) {
			return font(super.items.getFont(object, columnIndex));
		}

		private Color color(Object value, Color defaultColor) {
			if (value instanceof Color) {
				return (Color) value;
			}
			if (value instanceof URI && "color".equals(((URI) value).scheme()) && ((URI) value).segmentCount() == 4
					&& "rgb".equals(((URI) value).segment(0))) {
				URI uri = (URI) value;
				return resources.create(ColorDescriptor.createFrom(new RGB(Integer.parseInt(uri.segment(1)), Integer.parseInt(uri.segment(2)),
						Integer.parseInt(uri.segment(3)))));
			}
			return value == null ? null : defaultColor;
		}

		private Font font(Object value) {
			if (value instanceof Font) {
				return (Font) value;
			}
			if (value instanceof URI && "font".equals(((URI) value).scheme()) && defaultFont != null) {
				int style = SWT.NORMAL;
				// Only bold and italic segments count in this stub; a family or height in a font
				// URI is ignored, whereas EMF's font registry applies them to the default font.
				for (String segment : ((URI) value).segments()) {
					style |= "bold".equals(segment) ? SWT.BOLD : "italic".equals(segment) ? SWT.ITALIC : SWT.NORMAL;
				}
				return resources.create(FontDescriptor.createFrom(defaultFont).setStyle(style));
			}
			return value == null ? null : defaultFont;
		}

		@Override
		public void dispose() {
			resources.dispose();
			super.dispose();
		}
	}
}
