/*
 * Named EMF container that lists UserDefProperty entries, each referring back through
 * getUserDefPropertyGroup. It also references a ModelProjection and a ModelPackage and holds an
 * untyped contents value.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface UserDefPropertyGroup extends EObject {
    ModelProjection getModelProjection();

    void setModelProjection(ModelProjection value);

    EList<UserDefProperty> getUserDefProperties();

    String getName();

    void setName(String value);

    Object getContents();

    void setContents(Object value);

    ModelPackage getModelPackage();

    void setModelPackage(ModelPackage value);

} // UserDefPropertyGroup
