/*
 * Named EMF container that lists ModelPackage entries, with a ModelCoverage state, a reference to
 * a ModelProjection, untyped contents and a reference to another PackageGroup.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface PackageGroup extends EObject {
    String getName();

    void setName(String value);

    ModelCoverage getCoverage();

    void setCoverage(ModelCoverage value);

    ModelProjection getModelProjection();

    void setModelProjection(ModelProjection value);

    EList<ModelPackage> getModelPackages();

    Object getContents();

    void setContents(Object value);

    PackageGroup getCovReference();

    void setCovReference(PackageGroup value);

} // PackageGroup
