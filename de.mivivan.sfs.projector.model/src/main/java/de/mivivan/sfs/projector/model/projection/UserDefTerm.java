/*
 * EMF object for a named term with a definition string, a class name and an ordered list of
 * PropertyTerms. It sits in a UserDefTermGroup, references a ModelProjection, lists linked
 * ModelValues and ModelProperties, and holds untyped contents.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface UserDefTerm extends EObject {
    String getName();

    void setName(String value);

    String getDefinition();

    void setDefinition(String value);

    String getClassName();

    void setClassName(String value);

    UserDefTermGroup getUserDefTermGroup();

    void setUserDefTermGroup(UserDefTermGroup value);

    EList<PropertyTerm> getPropertyTerms();

    EList<ModelValue> getModelValues();

    EList<ModelProperty> getModelProperties();

    Object getContents();

    void setContents(Object value);

    ModelProjection getModelProjection();

    void setModelProjection(ModelProjection value);

} // UserDefTerm
