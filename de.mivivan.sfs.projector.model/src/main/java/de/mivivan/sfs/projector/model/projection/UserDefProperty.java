/*
 * EMF object for a named property with a definition string and an ordered list of
 * PropertySegments. It sits in a UserDefPropertyGroup, references a ModelProjection, lists the
 * ModelProperties and ModelValues linked to it, and holds untyped contents.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface UserDefProperty extends EObject {
    String getDefinition();

    void setDefinition(String value);

    EList<PropertySegment> getPropertySegments();

    String getName();

    void setName(String value);

    UserDefPropertyGroup getUserDefPropertyGroup();

    void setUserDefPropertyGroup(UserDefPropertyGroup value);

    EList<ModelProperty> getModelProperties();

    EList<ModelValue> getModelValues();

    Object getContents();

    void setContents(Object value);

    ModelProjection getModelProjection();

    void setModelProjection(ModelProjection value);

} // UserDefProperty
