/*
 * Keeps instances and values in one map keyed by strings. Instances go under their class's fully
 * qualified name and values under caller-chosen keys, so a value key equal to a class name
 * replaces that instance.
 */
package de.mivivan.sfs.equinox.internal.batch;

import de.mivivan.sfs.equinox.batch.Command;
import de.mivivan.sfs.equinox.batch.ExecutionContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class PlainExecutionContext implements ExecutionContext {
	
	private final Map<String,Object> storage = new HashMap<>();

	@Override
	public Command command() {
		// get() throws NoSuchElementException if no Command has been registered.
		return resolveInstance(Command.class).get();
	}

	@Override
	public <V> void registerInstance(Class<V> clazz, V value) {
		storage.put(clazz.getName(),value);
	}

	@Override
	public <V> Optional<V> resolveInstance(Class<V> clazz) {
		// A missing key gives an empty Optional; a stored object of another type makes the cast
		// throw ClassCastException.
		return Optional.ofNullable(clazz.cast(storage.get(clazz.getName())));
	}

	@Override
	public <V> void registerValue(String key, V value) {
		storage.put(key,value);
	}

	@Override
	public <V> Optional<V> resolveValue(String key, Class<V> clazz) {
		return Optional.ofNullable(clazz.cast(storage.get(key)));
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(this.getClass().getTypeName()).append("\n");
		storage.forEach( (k,v) -> sb.append(k).append('=').append(v).append( "\n" ) );		
		return sb.toString();		
	}

}
