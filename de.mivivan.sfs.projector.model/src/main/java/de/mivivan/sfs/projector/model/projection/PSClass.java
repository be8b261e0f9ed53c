/*
 * Property segment that carries one class name as a string.
 */
package de.mivivan.sfs.projector.model.projection;

public interface PSClass extends PropertySegment {
    String getClassName();

    void setClassName(String value);

} // PSClass
