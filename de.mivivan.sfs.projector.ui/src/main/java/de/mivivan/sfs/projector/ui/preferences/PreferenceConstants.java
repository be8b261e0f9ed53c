/*
 * Reads the projection plug-in's preference store and, as a side effect of each read, copies the
 * values into static flags on the item providers and the view content provider. The sort getter
 * writes one boolean into four provider classes, and the global-values getter sets the content
 * provider flag and then runs the sort getter, so one call refreshes both settings. The filter
 * getters turn the stored filter string into entries and parse each one into a Filter.
 */
package de.mivivan.sfs.projector.ui.preferences;

import de.mivivan.sfs.projector.model.projection.Filter;
import de.mivivan.sfs.projector.model.projection.calc.Filtering;
import de.mivivan.sfs.projector.model.projection.provider.ModelClassItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.ModelPackageItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.ModelPropertyItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.ModelValueItemProvider;
import de.mivivan.sfs.projector.ui.Activator;
import de.mivivan.sfs.projector.ui.ProjectionViewContentProvider;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class <b>PreferenceConstants</b> represents all constants 
 * which are used in the preferences-node.
 */
public class PreferenceConstants {

  // General
  public static final String P_FILTER = "filterList";
  public static final String P_GENERAL_WITH_GLOBAL_VALUES = "Display global attribute properties";
  public static final String P_GENERAL_SORT_BY_NUMBER = "Sort attributes by number of occurences (instead of name)";
  
  /**
   * The store is fetched once, when the class is first initialised, and reused by both boolean
   * getters.
   */
  static IPreferenceStore prefs = Activator.getDefault().getPreferenceStore();
  
  public static boolean getSORT_BY_NUMBER () {
    boolean bResult = prefs.getBoolean(P_GENERAL_SORT_BY_NUMBER);
    // Every provider class gets the same value, so all tree levels sort the same way.
    ModelPackageItemProvider.SORT_BY_NUMBER = bResult;
    ModelClassItemProvider.SORT_BY_NUMBER = bResult;
    ModelValueItemProvider.SORT_BY_NUMBER = bResult;
    ModelPropertyItemProvider.SORT_BY_NUMBER = bResult;  
    return bResult;
  }
  
  public static boolean getWITH_GLOBAL_VALUES () {
    boolean bResult = prefs.getBoolean(P_GENERAL_WITH_GLOBAL_VALUES);
    ProjectionViewContentProvider.WITH_GLOBAL_VALUES = bResult;
    // Calling the sort getter here means reading this setting also pushes the current sort flag
    // into the providers.
    boolean bSort = getSORT_BY_NUMBER();
    ModelPackageItemProvider.SORT_BY_NUMBER = bSort;
    ModelClassItemProvider.SORT_BY_NUMBER = bSort;
    ModelValueItemProvider.SORT_BY_NUMBER = bSort;
    ModelPropertyItemProvider.SORT_BY_NUMBER = bSort;  
    return bResult;
  }
  
  public static String[] getFilterPreferences () {
    IPreferenceStore preferences = Activator.getDefault().getPreferenceStore();
    String sFilterPreferences = preferences.getString(P_FILTER);
    // The parsing of the stored single string into entries is left to ListHelper.
    return ListHelper.parseString(sFilterPreferences);
  }
  
  public static List<Filter> getFilters () {
    List<Filter> filters = new LinkedList<Filter>();
    for (String sFilter : PreferenceConstants.getFilterPreferences()) {
      // Each entry is parsed on its own, and one that throws is printed and dropped. The result
      // holds only the entries that parsed, and it is empty when nothing is stored.
      try {
      filters.add(Filtering.fromString(sFilter));
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    return filters;
  }
  
}
