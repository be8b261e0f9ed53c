/*
 * Implements Command as an identifier plus a read-only view of its argument list; toString feeds
 * error messages.
 */
package de.mivivan.sfs.equinox.internal.batch;

import de.mivivan.sfs.equinox.batch.Command;

import java.util.Collections;
import java.util.List;

class StringCommand implements Command {

	
	private final String identifier;

	private final List<String> arguments;

	public StringCommand( String identifier, List<String> arguments ) {
		this.identifier = identifier;
		// The list is wrapped, not copied, so later changes to the caller's list still show
		// through.
		this.arguments = Collections.unmodifiableList(arguments) ;
	}

	@Override
	public String identifier() {
		return identifier;
	}

	@Override
	public List<String> arguments() {
		return arguments;
	}

	@Override
	public String toString() {
		return new StringBuilder(
				"StringCommand [identifier=").append(identifier).append(", arguments=").append(arguments).append("]")
				.toString();
	}

}
