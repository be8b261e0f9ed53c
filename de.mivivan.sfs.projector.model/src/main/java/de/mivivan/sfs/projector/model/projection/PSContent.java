/*
 * Property segment that holds the OptTypeName string, and PSAllContents extends it.
 */
package de.mivivan.sfs.projector.model.projection;

public interface PSContent extends PropertySegment {
    String getOptTypeName();

    void setOptTypeName(String value);

} // PSContent
