/*
 * Immutable request to group rows fromRow through toRow; both ends are stored as given, with no
 * check of their order or sign.
 */
package de.mivivan.sfs.excelinterface;

/**
 * group rows (fromRow...toRow)
 */
public class GroupRow
    implements CellOrRowUpdate
{
  private final int fromRow;
  private final int toRow;

  public GroupRow(int from, int to)
  {
    fromRow = from;
    toRow = to;
  }

  public int getFromRow()
  {
    return fromRow;
  }

  public int getToRow()
  {
    return toRow;
  }

  public void print()
  {
    System.out.println(" GroupRow: (" + fromRow + "-" + toRow + ")");
  }
}
