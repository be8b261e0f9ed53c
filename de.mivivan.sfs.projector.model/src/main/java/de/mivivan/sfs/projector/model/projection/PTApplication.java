/*
 * Property term that applies an operator string to an ordered list of nested PropertyTerms.
 */
package de.mivivan.sfs.projector.model.projection;

import org.eclipse.emf.common.util.EList;

public interface PTApplication extends PropertyTerm {
    String getOperator();

    void setOperator(String value);

    EList<PropertyTerm> getPropertyTerms();

} // PTApplication
