/*
 * Marker subtype of PSContent that adds no members of its own.
 */
package de.mivivan.sfs.projector.model.projection;

public interface PSAllContents extends PSContent {

} // PSAllContents
