/*
 * Central EMF object of the projection model, holding a name, a ModelCoverage state and references
 * to the package, class, property, value, filter, user-defined property and user-defined term
 * groups, which reference it back through getModelProjection. It also references single
 * ModelProperty, UserDefProperty, UserDefTerm and PropertySegment objects.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.ecore.EObject;

public interface ModelProjection extends EObject {
    ClassGroup getClassGroup();

    void setClassGroup(ClassGroup value);

    PropertyGroup getPropertyGroup();

    void setPropertyGroup(PropertyGroup value);

    ValueGroup getValueGroup();

    void setValueGroup(ValueGroup value);

    ModelProperty getModelProperty();

    void setModelProperty(ModelProperty value);

    String getName();

    void setName(String value);

    FilterGroup getFilterGroup();

    void setFilterGroup(FilterGroup value);

    ModelCoverage getCoverage();

    void setCoverage(ModelCoverage value);

    UserDefPropertyGroup getUserDefPropertyGroup();

    void setUserDefPropertyGroup(UserDefPropertyGroup value);

    UserDefTermGroup getUserDefTermGroup();

    void setUserDefTermGroup(UserDefTermGroup value);

    PackageGroup getPackageGroup();

    void setPackageGroup(PackageGroup value);

    /**
     * Elements and contents are typed as Object, so callers must cast whatever they store or read.
     */
    Object getElements();

    void setElements(Object value);

    Object getContents();

    void setContents(Object value);

    UserDefProperty getUserDefProperty();

    void setUserDefProperty(UserDefProperty value);

    UserDefTerm getUserDefTerm();

    void setUserDefTerm(UserDefTerm value);

    PropertySegment getPropertySegment();

    void setPropertySegment(PropertySegment value);

    /**
     * Points to another ModelProjection, and every coverage-carrying type here has the same
     * self-typed getCovReference pair.
     */
    ModelProjection getCovReference();

    void setCovReference(ModelProjection value);

} // ModelProjection
