/*
 * Base for batch handlers that share one ResourceSet, a current Resource and a selected EObject
 * through the ExecutionContext. Each resolve method returns the instance already registered in the
 * context, or else creates one and registers it.
 */
package de.mivivan.sfs.emf.ecore.batch;

import de.mivivan.sfs.equinox.batch.ExecutionContext;
import de.mivivan.sfs.equinox.batch.Handler;

import java.util.Optional;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public abstract class BaseModelHandler implements Handler {

	/**
	 * Key under which the selection is stored as a context value.
	 */
	private final String selected = "SELECTED";

	protected Resource resolveResource (ExecutionContext context, URI uri) {
		// The registered resource is reused only when its URI equals the requested one. Otherwise
		// a resource for that URI is registered.
		return context.resolveInstance(Resource.class).filter( r -> uri.equals(r.getURI()) ).orElseGet( () -> registerResource(context, uri) );
	}

	protected Resource registerResource (ExecutionContext context, URI uri) {
		ResourceSet resourceSet = resolveResourceSet(context);
		// Passing false for load-on-demand returns a resource already in the set without loading
		// it. If there is none, an empty resource is created in the set.
		Resource resource = resourceSet.getResource(uri, false);
		if (resource == null) {
			resource = resourceSet.createResource(uri);
		}
		context.registerInstance(Resource.class, resource);
		return resource;
	}

	protected ResourceSet resolveResourceSet (ExecutionContext context) {
		return context.resolveInstance(ResourceSet.class).orElseGet( () -> registerResourceSet(context) );
	}

	protected ResourceSet registerResourceSet (ExecutionContext context) {
		ResourceSet resourceSet = new ResourceSetImpl();
		context.registerInstance(ResourceSet.class, resourceSet);
		return resourceSet;
	}

	protected Optional<EObject> getSelected (ExecutionContext context) {
		return context.resolveValue(selected, EObject.class);
	}

	protected void setSelected (ExecutionContext context, EObject selected) {
		context.registerValue(this.selected, selected);
	}

}
