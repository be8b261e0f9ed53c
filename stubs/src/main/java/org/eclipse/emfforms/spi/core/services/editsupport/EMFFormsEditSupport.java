/*
 * Stand-in for EMF Forms' org.eclipse.emfforms.spi.core.services.editsupport.EMFFormsEditSupport (not
 * served by any registry): edit hints for a referenced feature (stubs' EditSupportImpl asks the item
 * property descriptor).
 */
package org.eclipse.emfforms.spi.core.services.editsupport;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.model.VDomainModelReference;

public interface EMFFormsEditSupport {
	boolean isMultiLine(VDomainModelReference reference, EObject object);
}
