package de.mivivan.sfs.equinox.batch;

import java.util.function.BiConsumer;

/**
 * Runs for one script line whose identifier resolved to this handler.
 */
public interface Handler {
	
	/**
	 * execute the handler behavior 
	 * @param context execution context
	 * @param reporter error and message sink
	 */
	void execute(ExecutionContext context, BiConsumer<String, Throwable> reporter );

}
