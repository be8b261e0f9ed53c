/*
 * Resolves handlers from contributions to the "de.mivivan.sfs.equinox.batch.handlers" extension
 * point, each element naming a command and a Handler class. The registry is read lazily on the
 * first lookup and cached in a map. A contributed class that fails to load or does not implement
 * Handler is skipped, and load failures are reported. Unknown identifiers get a NotFoundHandler.
 */
package de.mivivan.sfs.equinox.internal.batch;

import de.mivivan.sfs.equinox.batch.Handler;
import de.mivivan.sfs.equinox.batch.Handlers;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;

public class ExtensionPointHandlers implements Handlers {

	private final String extensionPointId = "de.mivivan.sfs.equinox.batch.handlers";
	private final String attributeCommand="command";

	private final String attributeClass = "class";

	private final IExtensionRegistry extensionRegistry;

	private final BiConsumer<String,Throwable> reporter;

	/**
	 * Holds the cached handlers keyed by command name, in its original, upper-case and lower-case
	 * spellings.
	 */
	private final Map<String, Handler> handlers = new HashMap<>();

	/**
	 * creates an utility class that can be used to find handler instances
	 */
	public ExtensionPointHandlers(IExtensionRegistry extensionRegistry, BiConsumer<String,Throwable> reporter) {
		this.extensionRegistry = extensionRegistry;
		this.reporter = reporter;
	}

    @Override
	public Handler handler(String identifier) {
		// An empty map marks the registry as unread; after the first call the map is never empty,
		// because computeIfAbsent adds at least the looked-up key.
		if (handlers.isEmpty()) {
			handlers.putAll(readRegistry());
		}
		// The NotFoundHandler is stored too, so repeated lookups of the same unknown identifier
		// reuse one instance.
		return handlers.computeIfAbsent(identifier,  v -> new NotFoundHandler());
	}

	private Map<String, Handler> readRegistry() {
		Map<String, Handler> result = new HashMap<>();
		for (IExtension extension : extensionRegistry.getExtensionPoint(extensionPointId).getExtensions()) {
			IConfigurationElement [] elements = extension.getConfigurationElements();
			for (IConfigurationElement element : elements) {
				String command = element.getAttribute(attributeCommand);
				// Elements whose class cannot be created as a Handler are not registered under
				// their command.
				createHandler(element).ifPresent( h -> registerHandler(result, command, h ));
			}
		}
		return result;
	}

	private void registerHandler(Map<String, Handler> result, String command, Handler handler) {
		// Lookup is case-sensitive, so the command "Echo" is stored as "Echo", "ECHO" and "echo",
		// while "eCHO" still finds nothing. A later contribution with the same key overwrites an
		// earlier one.
		result.put(command, handler);
		result.put(command.toUpperCase(), handler );
		result.put(command.toLowerCase(), handler );
	}

	protected Optional<Handler> createHandler(IConfigurationElement configurationElement) {
		try {
			Object created = configurationElement.createExecutableExtension(attributeClass);
			// An object of another type yields an empty result without any report.
			if (Handler.class.isInstance(created )) {
				return Optional.of((Handler)Handler.class.cast(created));
			}
		} catch (CoreException e) {
			IStatus status = e.getStatus();
			// The failure is reported through the status message and its underlying exception.
			reporter.accept(status.getMessage(), status.getException() );
		}
		return Optional.empty();
	}

}
