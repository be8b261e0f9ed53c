/*
 * Named EMF container that lists ModelClass entries and references a ModelProjection and a
 * ModelPackage. It also holds a ModelCoverage state, an untyped contents value and a reference to
 * another ClassGroup.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ClassGroup extends EObject {
    String getName();

    void setName(String name);

    ModelProjection getModelProjection();

    void setModelProjection(ModelProjection value);

    EList<ModelClass> getModelClasses();

    ModelCoverage getCoverage();

    void setCoverage(ModelCoverage value);

    ModelPackage getModelPackage();

    void setModelPackage(ModelPackage value);

    Object getContents();

    void setContents(Object value);

    ClassGroup getCovReference();

    void setCovReference(ClassGroup value);

} // ClassGroup
