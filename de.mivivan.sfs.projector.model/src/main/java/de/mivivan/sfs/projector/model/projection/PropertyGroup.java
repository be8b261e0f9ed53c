/*
 * Named EMF container that lists ModelProperty entries, which point back through
 * getContainingPropertyGroup. It references a ModelProjection, a ModelClass and a ModelPackage,
 * and carries a ModelCoverage state, untyped contents and a reference to another PropertyGroup.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface PropertyGroup extends EObject {
    String getName();

    void setName(String value);

    ModelProjection getModelProjection();

    void setModelProjection(ModelProjection value);

    EList<ModelProperty> getModelProperties();

    ModelClass getModelClass();

    void setModelClass(ModelClass value);

    ModelCoverage getCoverage();

    void setCoverage(ModelCoverage value);

    ModelPackage getModelPackage();

    void setModelPackage(ModelPackage value);

    Object getContents();

    void setContents(Object value);

    PropertyGroup getCovReference();

    void setCovReference(PropertyGroup value);

} // PropertyGroup
