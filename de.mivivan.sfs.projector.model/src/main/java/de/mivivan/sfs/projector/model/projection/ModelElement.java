/*
 * EMF object that joins an untyped reference with one ModelValue and one ModelProperty, and both
 * of those types list such elements.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.ecore.EObject;

public interface ModelElement extends EObject {

    Object getReference();

    void setReference(Object value);

    ModelValue getModelValue();

    void setModelValue(ModelValue value);

    ModelProperty getModelProperty();

    void setModelProperty(ModelProperty value);

} // ModelElement
