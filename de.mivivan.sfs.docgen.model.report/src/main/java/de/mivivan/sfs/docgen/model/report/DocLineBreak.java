/*
 * Documentation subtype with no members of its own, standing for a line break.
 */
package de.mivivan.sfs.docgen.model.report;

public interface DocLineBreak extends Documentation
{
}
