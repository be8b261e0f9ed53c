package de.mivivan.sfs.equinox.batch;

import java.util.function.BiConsumer;

/**
 * A runnable batch of commands whose failures go to the reporter.
 */
public interface Script {
	
	/**
	 * create a context for this script and run it
	 * @param reporter error and message sink
	 */
	void execute( BiConsumer<String, Throwable> reporter );

}
