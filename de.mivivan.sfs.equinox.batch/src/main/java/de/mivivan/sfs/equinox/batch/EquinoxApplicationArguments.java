/*
 * Finds the "-batch" flag among the Equinox application arguments and, when a path follows it,
 * wraps that path in a BatchFile whose handlers come from the platform extension registry.
 * script() reads the argument array from the context, and batchFile scans it in order.
 */
package de.mivivan.sfs.equinox.batch;

import de.mivivan.sfs.equinox.internal.batch.BatchFile;
import de.mivivan.sfs.equinox.internal.batch.ExtensionPointHandlers;

import java.util.Optional;
import java.util.function.BiConsumer;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.osgi.util.NLS;

/**
 * Utility class for accessing application arguments
 */
public class EquinoxApplicationArguments {

    private final String batchArgument = "-batch";

    private final IApplicationContext applicationContext;

    private final BiConsumer<String, Throwable> reporter;

    public EquinoxApplicationArguments(IApplicationContext context, BiConsumer<String, Throwable> reporter) {
        applicationContext = context;
        this.reporter = reporter;
    }

    public Optional<Script> script() {

        // The cast assumes the context stores the arguments under APPLICATION_ARGS as a String
        // array.
        String[] args = (String[]) applicationContext.getArguments().get(IApplicationContext.APPLICATION_ARGS);

        return batchFile(args);
    }

    private Optional<Script> batchFile(String[] args) {
        for (int i = 0; i < args.length; i++) {
            // The first "-batch" that has a value after it wins; for {"-batch", "run.txt"} the
            // script reads run.txt.
            if (batchArgument.equals(args[i])) {
                if (i + 1 < args.length) {
                    ExtensionPointHandlers handlers = new ExtensionPointHandlers(extensionRegistry(), reporter);
                    BatchFile batchFile = new BatchFile(args[i + 1], handlers);
                    return Optional.of(batchFile);
                } else {
                    // A trailing "-batch" is only reported, so the loop ends and an empty Optional
                    // is returned.
                    String message = NLS.bind("Please specify path to file after {0}", batchArgument);
                    reporter.accept( message, new IllegalArgumentException());
                }
            }
        }
        return Optional.empty();
    }

	/**
	 * Being protected, this can be overridden by a subclass to supply another registry.
	 */
	protected IExtensionRegistry extensionRegistry() {
		return Platform.getExtensionRegistry();
	}
}
