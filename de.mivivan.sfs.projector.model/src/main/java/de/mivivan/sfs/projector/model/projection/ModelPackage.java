/*
 * EMF object for one package entry with a name, a number and a ModelCoverage state. It references
 * its PackageGroup and its own class, property, value, user-defined property and user-defined term
 * groups. It also holds untyped contents and a reference to another ModelPackage.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.ecore.EObject;

public interface ModelPackage extends EObject {
    String getName();

    void setName(String value);

    int getNumber();

    void setNumber(int value);

    ModelCoverage getCoverage();

    void setCoverage(ModelCoverage value);

    PackageGroup getPackageGroup();

    void setPackageGroup(PackageGroup value);

    ClassGroup getClassGroup();

    void setClassGroup(ClassGroup value);

    PropertyGroup getPropertyGroup();

    void setPropertyGroup(PropertyGroup value);

    ValueGroup getValueGroup();

    void setValueGroup(ValueGroup value);

    Object getContents();

    void setContents(Object value);

    UserDefPropertyGroup getUserDefPropertyGroup();

    void setUserDefPropertyGroup(UserDefPropertyGroup value);

    UserDefTermGroup getUserDefTermGroup();

    void setUserDefTermGroup(UserDefTermGroup value);

    ModelPackage getCovReference();

    void setCovReference(ModelPackage value);

} // ModelPackage
