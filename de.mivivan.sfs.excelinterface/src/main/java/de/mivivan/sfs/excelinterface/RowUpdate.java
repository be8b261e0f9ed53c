package de.mivivan.sfs.excelinterface;

/**
 * add or remove rows (>=0: add, < 0 remove)
 */
public class RowUpdate
    implements CellOrRowUpdate
{
  /**
   * row to remove/add. <0 means: remove
   */
  private final int row;

  /**
   * The sign carries the meaning: non-negative adds, negative removes row -iRow.
   */
  public RowUpdate(int iRow)
  {
    row = iRow;
  }

  public int getRow()
  {
    return row;
  }

  public void print()
  {
    // Prints the stored value with its sign, so removing row 3 shows "+-3".
    System.out.println(" RowUpdate: +" + row);
  }
}
