/*
 * Batch command that saves the context's root EObject to the file path given as the first
 * argument. A missing argument or an IOException is passed to the reporter instead of being
 * thrown.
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

public class SaveModelHandler extends BaseModelHandler {

	@Override
	public void execute (ExecutionContext context, BiConsumer<String, Throwable> reporter) {
		Command command = context.command();
		Optional<String> path = command.arguments().stream().findFirst();
		if (!path.isPresent()) {
			reporter.accept("Path to save not specified", new IllegalArgumentException(command.toString()));
			return;
		}
		URI fileUri = URI.createFileURI(path.get());
		// Always registers a resource for the path rather than resolving the current one. An
		// existing resource in the set with the same URI is reused.
		Resource resource = registerResource(context, fileUri);
		// In EMF, adding a root object to another resource's contents detaches it from its
		// previous resource. With no root, an empty resource is saved.
		context.resolveInstance(EObject.class).ifPresent(o -> resource.getContents().add(o));
		try {
			// Saves with an empty options map, which means default save options.
			resource.save(new HashMap<>());
		} catch (IOException e) {
			String message = NLS.bind("Failed to save {0}", fileUri);
			reporter.accept(message, e);
		}
	}

}
