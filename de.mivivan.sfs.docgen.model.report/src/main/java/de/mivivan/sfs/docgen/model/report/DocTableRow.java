/*
 * Table row with its cells, a row-header cell and a number; it extends EObject, so it is not a
 * Documentation node.
 */
package de.mivivan.sfs.docgen.model.report;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface DocTableRow extends EObject
{
    EList<DocTableCell> getDocTableCells();

    DocTableCell getDocRowHeader();

    void setDocRowHeader(DocTableCell value);

    int getNumber();

    void setNumber(int value);
}
