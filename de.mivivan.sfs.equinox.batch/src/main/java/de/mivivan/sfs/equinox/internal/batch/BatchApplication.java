/*
 * Starts a headless application that parses the launch arguments with EquinoxApplicationArguments,
 * runs the script named after -batch when one is present, and returns EXIT_OK either way. The
 * argument parser and the script both report through one consumer that prints to standard output.
 */
package de.mivivan.sfs.equinox.internal.batch;

import de.mivivan.sfs.equinox.batch.EquinoxApplicationArguments;

import java.util.function.BiConsumer;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Headless application that runs the batch script given after "-batch" and exits.
 */
public class BatchApplication implements IApplication {

	@Override
	public Object start(IApplicationContext context) {
		// Prints each message and, when there is one, the throwable's stack trace, both to
		// standard output.
		BiConsumer<String, Throwable> reporter = (message, throwable) -> {
			System.out.println(message);
			if (throwable != null) {
				throwable.printStackTrace(System.out);
			}
		};
		// If there is no script, nothing runs and problems are only reported. The exit code is
		// EXIT_OK in both cases.
		new EquinoxApplicationArguments(context, reporter).script().ifPresent(script -> script.execute(reporter));
		return IApplication.EXIT_OK;
	}

	@Override
	public void stop() {
	}

}
