/*
 * EMF object for one property entry with a number, a name and a ModelCoverage state, placed in a
 * PropertyGroup and referencing a ValueGroup and a ModelProjection. It links to a UserDefProperty
 * and a UserDefTerm, lists its ModelElements, and holds untyped contents plus a reference to
 * another ModelProperty.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ModelProperty extends EObject {
    int getNumber();

    void setNumber(int value);

    String getName();

    void setName(String value);

    PropertyGroup getContainingPropertyGroup();

    void setContainingPropertyGroup(PropertyGroup value);

    ValueGroup getValueGroup();

    void setValueGroup(ValueGroup value);

    ModelProjection getModelProjection();

    void setModelProjection(ModelProjection value);

    ModelCoverage getCoverage();

    void setCoverage(ModelCoverage value);

    UserDefProperty getUserDefProperty();

    void setUserDefProperty(UserDefProperty value);

    UserDefTerm getUserDefTerm();

    void setUserDefTerm(UserDefTerm value);

    EList<ModelElement> getModelElements();

    Object getContents();

    void setContents(Object value);

    ModelProperty getCovReference();

    void setCovReference(ModelProperty value);

} // ModelProperty
