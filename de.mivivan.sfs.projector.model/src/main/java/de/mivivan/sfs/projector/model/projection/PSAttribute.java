/*
 * Property segment that names one attribute through a single string.
 */
package de.mivivan.sfs.projector.model.projection;

public interface PSAttribute extends PropertySegment {
    String getAttributeName();

    void setAttributeName(String value);

} // PSAttribute
