/*
 * Documentation node for a section with a string number and a name.
 */
package de.mivivan.sfs.docgen.model.report;

public interface DocSection extends Documentation
{
    String getNumber();

    void setNumber(String value);

    String getName();

    void setName(String value);
}
