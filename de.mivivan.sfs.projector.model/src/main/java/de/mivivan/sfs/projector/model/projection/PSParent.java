/*
 * Property segment that holds the OptTypeName string, and PSAllParents extends it.
 */
package de.mivivan.sfs.projector.model.projection;

public interface PSParent extends PropertySegment {
    String getOptTypeName();

    void setOptTypeName(String value);

} // PSParent
