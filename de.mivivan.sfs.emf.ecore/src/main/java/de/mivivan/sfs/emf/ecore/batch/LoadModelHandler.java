/*
 * Loads the model file named by the command's first argument through the context's shared resource
 * set and registers its first root object as the context EObject. A missing path, an I/O failure
 * or an empty model goes to the reporter rather than being thrown.
 */
package de.mivivan.sfs.emf.ecore.batch;

import de.mivivan.sfs.equinox.batch.Command;
import de.mivivan.sfs.equinox.batch.ExecutionContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Optional;
import java.util.function.BiConsumer;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;

public class LoadModelHandler extends BaseModelHandler {

	@Override
	public void execute (ExecutionContext context, BiConsumer<String, Throwable> reporter) {
		Command command = context.command();
		// Only the first argument is used as the file path. Any others are ignored.
		Optional<String> path = command.arguments().stream().findFirst();
		if (path.isPresent()) {
			URI fileUri = URI.createFileURI(path.get());
			// Reuses the context's current resource when its URI matches; otherwise gets or
			// creates one, unloaded, in the context resource set and makes it current.
			Resource resource = resolveResource(context, fileUri);
			try {
				resource.load(new HashMap<>());
				// The first root object becomes the context EObject that saving and selection
				// read.
				if (resource.getContents().isEmpty()) {
					String message = NLS.bind("Failed to load {0}", fileUri);
					reporter.accept(message, new IllegalStateException("Model has no root object"));
				} else {
					context.registerInstance(EObject.class, resource.getContents().get(0));
				}
			} catch (IOException e) {
				String message = NLS.bind("Failed to load {0}", fileUri);
				reporter.accept(message, e);
			}
		} else {
			// The command's string form rides in the exception so the report shows what was
			// received.
			reporter.accept("Path to load not specified", new IllegalArgumentException(command.toString()));
		}
	}

}
