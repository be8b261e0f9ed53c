package de.mivivan.sfs.projector.ui.preferences;

import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Class <b>ListHelper</b> splits a list stored as one preference string into its entries.
 */
public class ListHelper {

  /**
   * Entries are stored one per line; ';' separates the fields inside a filter entry. An empty
   * string gives no entries.
   */
  public static String[] parseString (String stringList) {
    List<String> entries = new LinkedList<String>();
    StringTokenizer st = new StringTokenizer(stringList, "\n");
    while (st.hasMoreTokens()) {
      entries.add(st.nextToken());
    }
    return entries.toArray(new String[entries.size()]);
  }

}
