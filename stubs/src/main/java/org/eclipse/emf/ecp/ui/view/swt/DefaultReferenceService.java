/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.ui.view.swt.DefaultReferenceService (not served by any
 * registry): the base of 007's reference service, which does all the work itself; there is nothing to
 * dispose.
 */
package org.eclipse.emf.ecp.ui.view.swt;

public abstract class DefaultReferenceService implements ReferenceService {

	@Override
	public void dispose() {
	}
}
