/*
 * Documentation node holding a heading, a caption and a list of entries that each pair a heading
 * with content.
 */
package de.mivivan.sfs.docgen.model.report;

import org.eclipse.emf.common.util.EList;

public interface DocElementTable extends Documentation
{
    EList<DocElementTableEntry> getDocElementTableEntries();

    String getHeading();

    void setHeading(String value);

    String getCaption();

    void setCaption(String value);
}
