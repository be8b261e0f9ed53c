/*
 * Base type for the PT term kinds, carrying a number and links to a UserDefTerm and to an
 * enclosing PTApplication.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.ecore.EObject;

public interface PropertyTerm extends EObject {
    UserDefTerm getUserDefTerm();

    void setUserDefTerm(UserDefTerm value);

    PTApplication getPTApplication();

    void setPTApplication(PTApplication value);

    int getNumber();

    void setNumber(int value);

} // PropertyTerm
