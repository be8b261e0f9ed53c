/*
 * Reports an unknown command by formatting the current command and the context's contents into a
 * message passed with a null throwable. This relies on the context holding a Command, which
 * BatchFile registers before dispatch.
 */
package de.mivivan.sfs.equinox.internal.batch;

import de.mivivan.sfs.equinox.batch.Command;
import de.mivivan.sfs.equinox.batch.ExecutionContext;
import de.mivivan.sfs.equinox.batch.Handler;

import java.util.function.BiConsumer;

import org.eclipse.osgi.util.NLS;

public class NotFoundHandler implements Handler {

	@Override
	public void execute(ExecutionContext context, BiConsumer<String, Throwable> reporter) {
		String pattern = "Unknown command \n {0} \nfor context \n {1}";
        Command command = context.command();

		// The message text comes from the toString of the command and the context.
		String message = NLS.bind(pattern, command, context);
		reporter.accept(message, null);
	}

}
