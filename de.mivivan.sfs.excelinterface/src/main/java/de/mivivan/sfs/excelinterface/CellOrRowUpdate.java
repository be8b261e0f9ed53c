package de.mivivan.sfs.excelinterface;

/**
 * base type for all updates. possible Updates are: - new cell value - row add/remove
 * - row group - row ungroup
 */
public interface CellOrRowUpdate
{
  /**
   * Writes a one-line description of this update to standard output.
   */
  public void print();
}
