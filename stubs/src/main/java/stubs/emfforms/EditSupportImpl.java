/*
 * The EMF Forms stand-in's EMFFormsEditSupport: a feature is multi-line when its item property descriptor
 * says so.
 */
package stubs.emfforms;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.model.VDomainModelReference;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emfforms.spi.core.services.editsupport.EMFFormsEditSupport;

public class EditSupportImpl implements EMFFormsEditSupport {

	@Override
	public boolean isMultiLine(VDomainModelReference reference, EObject object) {
		IItemPropertyDescriptor descriptor = LabelProviderImpl.descriptor(reference, object);
		return descriptor != null && descriptor.isMultiLine(object);
	}
}
