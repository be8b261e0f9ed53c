/*
 * Base type for the PS segment kinds, each with a number and untyped contents. Each also
 * references a UserDefProperty that lists its segments, a ModelProjection and a ValueGroup.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.ecore.EObject;

public interface PropertySegment extends EObject {
    UserDefProperty getUserDefProperty();

    void setUserDefProperty(UserDefProperty value);

    int getNumber();

    void setNumber(int value);

    Object getContents();

    void setContents(Object value);

    ModelProjection getModelProjection();

    void setModelProjection(ModelProjection value);

    ValueGroup getValueGroup();

    void setValueGroup(ValueGroup value);

} // PropertySegment
