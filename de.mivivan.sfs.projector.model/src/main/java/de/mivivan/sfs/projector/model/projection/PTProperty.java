/*
 * Leaf property term that refers to a property by its name.
 */
package de.mivivan.sfs.projector.model.projection;

public interface PTProperty extends PropertyTerm {
    String getPropertyName();

    void setPropertyName(String value);

} // PTProperty
