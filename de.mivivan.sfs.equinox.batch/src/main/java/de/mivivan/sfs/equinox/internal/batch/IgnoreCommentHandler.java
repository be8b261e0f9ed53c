/*
 * Implements execute as a no-op, so lines bound to this handler, such as comments, pass silently.
 */
package de.mivivan.sfs.equinox.internal.batch;

import de.mivivan.sfs.equinox.batch.ExecutionContext;
import de.mivivan.sfs.equinox.batch.Handler;

import java.util.function.BiConsumer;

public class IgnoreCommentHandler implements Handler {

	@Override
	public void execute(ExecutionContext context, BiConsumer<String, Throwable> reporter) {
		// comments need no processing
	}

}
