/*
 * Equinox application entry point: start returns null without doing any work, and stop does
 * nothing.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

public class Application implements IApplication {

    @Override
    public Object start(IApplicationContext context) throws Exception {
        return null;
    }

    @Override
    public void stop() {

    }

}
