/*
 * Property segment that carries one relation name as a string.
 */
package de.mivivan.sfs.projector.model.projection;

public interface PSRelation extends PropertySegment {
    String getRelationName();

    void setRelationName(String value);

} // PSRelation
