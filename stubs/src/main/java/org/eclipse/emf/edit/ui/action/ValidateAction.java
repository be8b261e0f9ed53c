/*
 * Stand-in for EMF Edit UI's org.eclipse.emf.edit.ui.action.ValidateAction (not served by any registry).
 * Only its nested EclipseResourcesUtil is used: it turns the children of a validation Diagnostic into
 * workspace markers on the file of each diagnosed object's resource.
 */
package org.eclipse.emf.edit.ui.action;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.action.Action;

public class ValidateAction extends Action {

	public static class EclipseResourcesUtil {

		/**
		 * Creates one marker per leaf diagnostic below the given one.
		 */
		public void createMarkers(Diagnostic diagnostic) throws CoreException {
			for (Diagnostic child : diagnostic.getChildren()) {
				if (child.getChildren().isEmpty()) {
					createMarker(child, diagnostic);
				} else {
					createMarkers(child);
				}
			}
		}

		protected void createMarker(Diagnostic diagnostic, Diagnostic parentDiagnostic) throws CoreException {
			IFile file = getFile(diagnostic);
			if (file == null || !file.exists()) {
				return;
			}
			IMarker marker = file.createMarker(getMarkerID());
			marker.setAttribute(IMarker.MESSAGE, diagnostic.getMessage());
			int severity = diagnostic.getSeverity();
			marker.setAttribute(IMarker.SEVERITY, severity >= Diagnostic.ERROR ? IMarker.SEVERITY_ERROR
					: severity >= Diagnostic.WARNING ? IMarker.SEVERITY_WARNING : IMarker.SEVERITY_INFO);
			adjustMarker(marker, diagnostic, parentDiagnostic);
		}

		/**
		 * Records the URI of the diagnosed object, and its fragment as the marker's location.
		 */
		protected void adjustMarker(IMarker marker, Diagnostic diagnostic, Diagnostic parentDiagnostic) throws CoreException {
			EObject eObject = firstEObject(diagnostic);
			if (eObject != null) {
				URI uri = EcoreUtil.getURI(eObject);
				marker.setAttribute(EValidator.URI_ATTRIBUTE, uri.toString());
				marker.setAttribute(IMarker.LOCATION, uri.fragment());
			}
		}

		protected String getMarkerID() {
			return EValidator.MARKER;
		}

		/**
		 * Deletes the markers of this type from the file of the given object (an EObject, a Resource or a
		 * Diagnostic).
		 */
		public void deleteMarkers(Object object) throws CoreException {
			IFile file = getFile(object);
			if (file != null && file.exists()) {
				file.deleteMarkers(getMarkerID(), true, IResource.DEPTH_ZERO);
			}
		}

		/**
		 * The workspace file of a resource: platform:/resource URIs name it, file URIs are looked up by
		 * location (linked files included).
		 */
		protected IFile getFile(Object object) {
			if (object instanceof Diagnostic) {
				object = firstEObject((Diagnostic) object);
			}
			Resource resource = object instanceof Resource ? (Resource) object
					: object instanceof EObject ? ((EObject) object).eResource() : null;
			if (resource == null || resource.getURI() == null) {
				return null;
			}
			URI uri = resource.getURI();
			if (uri.isPlatformResource()) {
				return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
			}
			if (uri.isFile()) {
				IFile[] files = ResourcesPlugin.getWorkspace().getRoot()
						.findFilesForLocationURI(new java.io.File(uri.toFileString()).toURI());
				return files.length > 0 ? files[0] : null;
			}
			return null;
		}

		private static EObject firstEObject(Diagnostic diagnostic) {
			List<?> data = diagnostic.getData();
			if (data != null) {
				for (Object object : data) {
					if (object instanceof EObject) {
						return (EObject) object;
					}
				}
			}
			return null;
		}
	}
}
