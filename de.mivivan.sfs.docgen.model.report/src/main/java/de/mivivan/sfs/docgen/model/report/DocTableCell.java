/*
 * Table cell with string content, a number, and column and row span counts.
 */
package de.mivivan.sfs.docgen.model.report;

public interface DocTableCell extends Documentation
{
    String getContent();

    void setContent(String value);

    int getNumber();

    void setNumber(int value);

    int getColumnSpan();

    void setColumnSpan(int value);

    int getRowSpan();

    void setRowSpan(int value);
}
