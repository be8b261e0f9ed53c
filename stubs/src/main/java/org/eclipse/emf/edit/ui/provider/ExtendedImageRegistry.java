/*
 * Stand-in for EMF Edit UI's org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry (not served by any
 * registry): turns the image objects that item providers return (URL, URI, ComposedImage, Image,
 * ImageDescriptor) into SWT images and descriptors; images are created once per key and kept.
 */
package org.eclipse.emf.edit.ui.provider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public class ExtendedImageRegistry {

	public static final ExtendedImageRegistry INSTANCE = new ExtendedImageRegistry();

	private final Map<Object, Image> images = new HashMap<>();

	public Image getImage(Object object) {
		if (object instanceof Image) {
			return (Image) object;
		}
		// No computeIfAbsent: the parts of a composed image are looked up while it is created.
		Image image = images.get(object);
		if (image == null) {
			ImageDescriptor descriptor = getImageDescriptor(object);
			if (descriptor != null) {
				image = descriptor.createImage();
				images.put(object, image);
			}
		}
		return image;
	}

	public ImageDescriptor getImageDescriptor(Object object) {
		if (object == null) {
			return null;
		} else if (object instanceof ImageDescriptor) {
			return (ImageDescriptor) object;
		} else if (object instanceof Image) {
			return ImageDescriptor.createFromImage((Image) object);
		} else if (object instanceof URL) {
			return ImageDescriptor.createFromURL((URL) object);
		} else if (object instanceof URI) {
			try {
				return ImageDescriptor.createFromURL(new URL(object.toString()));
			} catch (MalformedURLException e) {
				return ImageDescriptor.getMissingImageDescriptor();
			}
		} else if (object instanceof ComposedImage) {
			return new ComposedImageDescriptor((ComposedImage) object);
		}
		return ImageDescriptor.getMissingImageDescriptor();
	}

	/**
	 * Draws the parts of a composed image (a base image and its overlays) at the points the composed
	 * image asks for.
	 */
	private class ComposedImageDescriptor extends CompositeImageDescriptor {
		private final ComposedImage composedImage;
		private final List<Image> parts = new ArrayList<>();

		ComposedImageDescriptor(ComposedImage composedImage) {
			this.composedImage = composedImage;
			for (Object part : composedImage.getImages()) {
				Image image = getImage(part);
				if (image != null) {
					parts.add(image);
				}
			}
		}

		@Override
		protected void drawCompositeImage(int width, int height) {
			// getSize records the part sizes that getDrawPoints places.
			List<ComposedImage.Point> points = composedImage.getDrawPoints(composedImage.getSize(sizes()));
			for (int i = 0; i < parts.size() && i < points.size(); i++) {
				drawImage(createCachedImageDataProvider(parts.get(i)), points.get(i).x, points.get(i).y);
			}
		}

		@Override
		protected Point getSize() {
			ComposedImage.Size size = composedImage.getSize(sizes());
			return new Point(size.width, size.height);
		}

		private List<ComposedImage.Size> sizes() {
			List<ComposedImage.Size> sizes = new ArrayList<>();
			for (Image image : parts) {
				ComposedImage.Size size = new ComposedImage.Size();
				size.width = image.getBounds().width;
				size.height = image.getBounds().height;
				sizes.add(size);
			}
			return sizes;
		}
	}
}
