/*
 * EMF object for one value entry with a name, a number and a ModelCoverage state, placed in a
 * ValueGroup. It lists ModelElements and ModelReferences, links to a UserDefProperty and a
 * UserDefTerm, and holds untyped contents and a reference to another ModelValue.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ModelValue extends EObject {
    String getName();

    void setName(String value);

    int getNumber();

    void setNumber(int value);

    EList<ModelElement> getModelElements();

    ValueGroup getContainingValueGroup();

    void setContainingValueGroup(ValueGroup value);

    ModelCoverage getCoverage();

    void setCoverage(ModelCoverage value);

    UserDefProperty getUserDefProperty();

    void setUserDefProperty(UserDefProperty value);

    UserDefTerm getUserDefTerm();

    void setUserDefTerm(UserDefTerm value);

    EList<ModelReference> getModelReferences();

    Object getContents();

    void setContents(Object value);

    ModelValue getCovReference();

    void setCovReference(ModelValue value);

} // ModelValue
