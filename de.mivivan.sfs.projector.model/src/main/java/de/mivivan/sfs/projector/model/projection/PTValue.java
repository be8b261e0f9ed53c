/*
 * Leaf property term that carries one value held as a string.
 */
package de.mivivan.sfs.projector.model.projection;

public interface PTValue extends PropertyTerm {
    String getValue();

    void setValue(String value);

} // PTValue
