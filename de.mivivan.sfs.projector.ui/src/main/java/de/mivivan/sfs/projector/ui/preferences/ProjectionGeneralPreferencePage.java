/*
 * A preference page with two checkboxes, one for showing global attribute properties and one for
 * sorting by occurrence count. It writes to the same plug-in store and keys that
 * PreferenceConstants reads.
 */
package de.mivivan.sfs.projector.ui.preferences;

import de.mivivan.sfs.projector.ui.Activator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Class <b>ProjectionGeneralPreferencePage</b> represents a preference page for 
 * general options of model projection. 
 */
public class ProjectionGeneralPreferencePage extends FieldEditorPreferencePage 
  implements IWorkbenchPreferencePage {

  public ProjectionGeneralPreferencePage () {
    // GRID lays the field editors out in a grid of label and control columns.
    super(FieldEditorPreferencePage.GRID);
    IPreferenceStore preferenceStore = Activator.getDefault().getPreferenceStore();
    // Binding to the plug-in store makes these editors load and save the values that
    // PreferenceConstants reads.
    setPreferenceStore(preferenceStore);
    setDescription("General Settings of Model Projection");
  }

  @Override
  public void createFieldEditors() {
    
    // The key constant has the same text as the label shown here, so renaming either one does not
    // change the other.
    addField(new BooleanFieldEditor(
        PreferenceConstants.P_GENERAL_WITH_GLOBAL_VALUES,
        "Display global attribute properties",
        getFieldEditorParent()));
    
    addField(new BooleanFieldEditor(
        PreferenceConstants.P_GENERAL_SORT_BY_NUMBER,
            "Sort attributes by number of occurences (instead of name)",
            getFieldEditorParent()));
    
  }

  public void init(IWorkbench workbench) {
  }

}
