/*
 * EMF object for one class entry, with a name and a number, placed in a ClassGroup and linked to a
 * PropertyGroup and a ValueGroup. It also holds a ModelCoverage state, untyped contents and a
 * reference to another ModelClass.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.ecore.EObject;

public interface ModelClass extends EObject {
    ClassGroup getContainingClassGroup();

    void setContainingClassGroup(ClassGroup value);

    ValueGroup getValueGroup();

    void setValueGroup(ValueGroup value);

    String getName();

    void setName(String value);

    int getNumber();

    void setNumber(int value);

    PropertyGroup getPropertyGroup();

    void setPropertyGroup(PropertyGroup value);

    ModelCoverage getCoverage();

    void setCoverage(ModelCoverage value);

    Object getContents();

    void setContents(Object value);

    ModelClass getCovReference();

    void setCovReference(ModelClass value);

} // ModelClass
