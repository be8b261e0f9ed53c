/*
 * Named EMF container that lists UserDefTerm entries, each referring back through
 * getUserDefTermGroup. It also references a ModelProjection and a ModelPackage and holds untyped
 * contents.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface UserDefTermGroup extends EObject {
    String getName();

    void setName(String value);

    ModelProjection getModelProjection();

    void setModelProjection(ModelProjection value);

    EList<UserDefTerm> getUserDefTerms();

    Object getContents();

    void setContents(Object value);

    ModelPackage getModelPackage();

    void setModelPackage(ModelPackage value);

} // UserDefTermGroup
