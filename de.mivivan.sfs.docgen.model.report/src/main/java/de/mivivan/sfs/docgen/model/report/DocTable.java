/*
 * Documentation node for a numbered table: a header row, body rows, a caption and a list of custom
 * column widths as Double values.
 */
package de.mivivan.sfs.docgen.model.report;

import org.eclipse.emf.common.util.EList;

public interface DocTable extends Documentation
{
    int getNumber();

    void setNumber(int value);

    EList<DocTableRow> getDocTableRows();

    DocTableRow getDocTableHeader();

    void setDocTableHeader(DocTableRow value);

    String getCaption();

    void setCaption(String value);

    EList<Double> getCustomColumnWidth();
}
