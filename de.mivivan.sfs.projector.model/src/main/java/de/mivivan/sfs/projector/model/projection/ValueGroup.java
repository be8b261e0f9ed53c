/*
 * Named EMF container that lists ModelValue entries, which point back through
 * getContainingValueGroup. It links to a ModelClass, a ModelProperty, a ModelPackage and a
 * PropertySegment, each of which has its own getValueGroup. It also carries a ModelCoverage state,
 * untyped contents and a reference to another ValueGroup.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ValueGroup extends EObject {
    String getName();

    void setName(String value);

    ModelProjection getModelProjection();

    void setModelProjection(ModelProjection value);

    EList<ModelValue> getModelValues();

    ModelProperty getModelProperty();

    void setModelProperty(ModelProperty value);

    ModelClass getModelClass();

    void setModelClass(ModelClass value);

    ModelCoverage getCoverage();

    void setCoverage(ModelCoverage value);

    ModelPackage getModelPackage();

    void setModelPackage(ModelPackage value);

    Object getContents();

    void setContents(Object value);

    PropertySegment getPropertySegment();

    void setPropertySegment(PropertySegment value);

    ValueGroup getCovReference();

    void setCovReference(ValueGroup value);

} // ValueGroup
