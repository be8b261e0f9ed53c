package de.mivivan.sfs.equinox.batch;

import java.util.Optional;

/**
 * A key/value store that lives for one script run. command() returns the Command registered under
 * its class.
 */
public interface ExecutionContext {

	Command command();

	/**
	 * register an instance specific to a key
	 * 
	 * @param instanceType first part of the key (see version with given key)
	 * @param instance     the instance to store
	 */
	<I> void registerInstance(Class<I> instanceType, I instance);

	<I> Optional<I> resolveInstance(Class<I> instanceType);

	<V> void registerValue(final String key, V value);

	<V> Optional<V> resolveValue(String key, Class<V> type);

}
