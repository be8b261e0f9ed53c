/*
 * Named EMF container that lists Filter objects and holds a reference to a ModelProjection.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface FilterGroup extends EObject {
    ModelProjection getModelProjection();

    void setModelProjection(ModelProjection value);

    EList<Filter> getFilters();

    String getName();

    void setName(String value);

} // FilterGroup
