package de.mivivan.sfs.excelinterface;

import java.util.LinkedList;
import java.util.List;

/**
 * collects 0 to n updates for one table in the order they were added
 * (cell values, {@link #addRow(int)}, {@link #removeRow(int)},
 * {@link #addGroupRow(int, int)} and {@link #addUngroupRow(int, int)})
 */
public class TableUpdate
{

  private final String name;
  /**
   * Insertion order is kept, and updates are listed and printed in that order.
   */
  private final List<CellOrRowUpdate> lUpdates = new LinkedList<CellOrRowUpdate>();


  public TableUpdate(String sTabName)
  {
    name = sTabName;
  }

  /**
   * table name
   */
  public String getTabName()
  {
    return name;
  }

  public void addCellUpdate(CellUpdate cu)
  {
    lUpdates.add(cu);
  }

  public void addUngroupRow(UngroupRow ugr)
  {
    lUpdates.add(ugr);
  }

  public void addUngroupRow(int from, int to)
  {
    lUpdates.add(new UngroupRow(from, to));
  }

  public void addGroupRow(GroupRow gr)
  {
    lUpdates.add(gr);
  }

  public void addGroupRow(int from, int to)
  {
    lUpdates.add(new GroupRow(from, to));
  }

  public void addRow(int row)
  {
    lUpdates.add(new RowUpdate(row));
  }

  public void removeRow(int row)
  {
    // Removal is stored negated, e.g. removeRow(3) stores -3; removeRow(0) stores 0, as addRow(0)
    // does.
    lUpdates.add(new RowUpdate(0 - row));
  }

  /**
   * Returns the internal list itself, so changes by the caller alter this table's updates.
   */
  public List<CellOrRowUpdate> getCellUpdates()
  {
    return lUpdates;
  }

  /**
   * prints the table name and all updates
   */
  public void print()
  {
    System.out.println("TabelName:" + name + " with " + lUpdates.size() + " updates:");
    for (CellOrRowUpdate c : lUpdates)
      c.print();
  }
}
