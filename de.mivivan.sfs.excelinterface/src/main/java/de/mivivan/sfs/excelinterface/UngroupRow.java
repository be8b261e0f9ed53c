/*
 * Immutable request to ungroup rows fromRow through toRow; both ends are stored as given, with no
 * check of their order or sign.
 */
package de.mivivan.sfs.excelinterface;

/**
 * ungroup rows (fromRow...toRow)
 */
public class UngroupRow
    implements CellOrRowUpdate
{
  private final int fromRow;
  private final int toRow;

  public UngroupRow(int from, int to)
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
    System.out.println(" UngroupRow: (" + fromRow + "-" + toRow + ")");
  }
}
