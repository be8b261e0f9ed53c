/*
 * Reference subtype that adds only an identifier string.
 */
package de.mivivan.sfs.docgen.model.report;

public interface DocMissingReference extends DocReference
{
    String getIdentifier();

    void setIdentifier(String value);
}
