package de.mivivan.sfs.equinox.batch;

import java.util.List;

/**
 * A parsed script line: the identifier that selects a handler, plus its arguments.
 */
public interface Command {
	
	/**
	 * 
	 * @return identifier for the command
	 */
    String identifier();

    
    /**
     * 
     * @return arguments for the command
     */
    List<String> arguments();
    
}
