/*
 * Turns EMF validation diagnostics into workspace markers of a custom type, adding three string
 * attributes (rule, EClass name, object label) that the marker view's field classes read back. The
 * Diagnostician passed to the constructor supplies the object label, and adjustMarker fills the
 * attributes before handing over to the inherited marker setup.
 */
package de.mivivan.sfs.emf.edit.ui.ide;

import de.mivivan.sfs.emf.ecore.ComposedValidator;
import de.mivivan.sfs.emf.ecore.ValidatorDescriptor;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.edit.ui.action.ValidateAction;

public class DiagnosticMarkerHelper extends ValidateAction.EclipseResourcesUtil {

	private final Diagnostician diagnostician;

	public DiagnosticMarkerHelper(Diagnostician diagnostician) {
		this.diagnostician = diagnostician;
	}

	@Override
	protected void adjustMarker(IMarker marker, Diagnostic diagnostic, Diagnostic parentDiagnostic)
			throws CoreException {
		// TODO define constants
		List<?> data = diagnostic.getData();
		if (data != null) {
			for (Object object : data) {
				if (object instanceof EObject) {
					EObject eObject = (EObject) object;
					EClass eClass = eObject.eClass();
					// The validator is looked up for the package of the first EObject in the data.
					// When it is a ComposedValidator, the diagnostic source is used as a validator
					// identifier and replaced by that validator's name. Otherwise, or if no
					// descriptor matches, the raw source is stored.
					EValidator eValidator = EValidator.Registry.INSTANCE.getEValidator(eClass.getEPackage());
					String rule = diagnostic.getSource();
					if (eValidator instanceof ComposedValidator) {
						ComposedValidator composed = (ComposedValidator) eValidator;
						ValidatorDescriptor descriptor = composed.getValidator(rule);
						if (descriptor != null) {
							rule = descriptor.getName();
						}
					}
					marker.setAttribute("de.mivivan.sfs.emf.edit.ui.rule", rule);
					marker.setAttribute("de.mivivan.sfs.emf.edit.ui.eclass", eClass.getName());
					marker.setAttribute("de.mivivan.sfs.emf.edit.ui.qname", diagnostician.getObjectLabel(eObject));
					// Only the first EObject in the data list is described, and later entries are
					// ignored.
					break;
				}
			}
		}
		super.adjustMarker(marker, diagnostic, parentDiagnostic);
	}

	@Override
	protected String getMarkerID() {
		return "de.mivivan.sfs.emf.edit.ui.diagnostic";
	}
}
