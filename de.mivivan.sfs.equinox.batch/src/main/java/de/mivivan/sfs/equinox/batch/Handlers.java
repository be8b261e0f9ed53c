/*
 * Maps a command identifier to the Handler that runs that command.
 */
package de.mivivan.sfs.equinox.batch;

public interface Handlers {

    Handler handler(String identifier);

}
