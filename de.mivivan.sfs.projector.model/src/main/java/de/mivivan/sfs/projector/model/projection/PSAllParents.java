/*
 * Marker subtype of PSParent that adds no members of its own.
 */
package de.mivivan.sfs.projector.model.projection;

public interface PSAllParents extends PSParent {

} // PSAllParents
