/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.internal.edit.ECPControlHelper (not served by any registry):
 * helpers of reference controls.
 */
package org.eclipse.emf.ecp.internal.edit;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public final class ECPControlHelper {

	private ECPControlHelper() {
	}

	/** Removes from the set the objects the reference already holds. */
	public static void removeExistingReferences(EObject eObject, EReference eReference, Set<EObject> elements) {
		Object value = eObject.eGet(eReference);
		if (eReference.isMany()) {
			elements.removeAll((Collection<?>) value);
		} else {
			elements.remove(value);
		}
	}

	/**
	 * Adds the objects to a many-valued reference, or sets the first one as the value of a single one,
	 * through a command on the editing domain (directly when there is none).
	 */
	@SuppressWarnings("unchecked")
	public static void addModelElementsInReference(EObject eObject, Set<? extends EObject> elements, EReference eReference,
			EditingDomain editingDomain) {
		if (elements.isEmpty()) {
			return;
		}
		if (editingDomain == null) {
			if (eReference.isMany()) {
				((List<EObject>) eObject.eGet(eReference)).addAll(elements);
			} else {
				eObject.eSet(eReference, elements.iterator().next());
			}
			return;
		}
		Command command = eReference.isMany() ? AddCommand.create(editingDomain, eObject, eReference, elements)
				: SetCommand.create(editingDomain, eObject, eReference, elements.iterator().next());
		if (command.canExecute()) {
			editingDomain.getCommandStack().execute(command);
		}
	}
}
