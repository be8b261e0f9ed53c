/*
 * Documentation node for a list with its items, a caption, a heading and a DocListType value that
 * selects the list kind.
 */
package de.mivivan.sfs.docgen.model.report;

import org.eclipse.emf.common.util.EList;

public interface DocList extends Documentation
{
    EList<DocListItem> getDocListItems();

    String getCaption();

    void setCaption(String value);

    DocListType getType();

    void setType(DocListType value);

    String getHeading();

    void setHeading(String value);
}
