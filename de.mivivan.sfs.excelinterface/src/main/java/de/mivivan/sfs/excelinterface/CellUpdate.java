/*
 * Immutable update that holds one cell's new string value by row and column; TableUpdate keeps it
 * in its ordered list and print shows it as "row,column := value".
 */
package de.mivivan.sfs.excelinterface;

/**
 * value that should be set
 */
public class CellUpdate
    implements CellOrRowUpdate
{
  private final String value;
  private final int row;
  private final int column;

  public CellUpdate(int iRow, int iColumn, String sValue)
  {
    row = iRow;
    column = iColumn;
    value = sValue;
  }

  public String getValue()
  {
    return value;
  }

  public int getRow()
  {
    return row;
  }

  public int getColumn()
  {
    return column;
  }

  public void print()
  {
    System.out.println(" " + getRow() + "," + getColumn() + " := " + getValue());
  }  
}
