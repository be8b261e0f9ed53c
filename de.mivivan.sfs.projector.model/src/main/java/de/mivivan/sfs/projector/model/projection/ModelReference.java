/*
 * EMF object that pairs an untyped back reference with a ModelValue, and ModelValue lists such
 * references.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.ecore.EObject;

public interface ModelReference extends EObject {

    Object getReferenceBack();

    void setReferenceBack(Object value);

    ModelValue getModelValue();

    void setModelValue(ModelValue value);

} // ModelReference
