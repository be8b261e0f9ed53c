/*
 * An empty root page that only groups the projection preference pages under one node and shows a
 * description.
 */
package de.mivivan.sfs.projector.ui.preferences;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Class <b>ProjectionRootPreferencePage</b> represents the root node of the 
 * projection preference pages.
 */
public class ProjectionRootPreferencePage extends PreferencePage implements
    IWorkbenchPreferencePage {

  public ProjectionRootPreferencePage () {
    // The page holds no fields, so the Restore Defaults and Apply buttons are removed.
    noDefaultAndApplyButton();
    setDescription("General Projection Preferences");
  }
  
  public void init(IWorkbench workbench) {
  }

  @Override
  protected Control createContents(Composite parent) {
    // No content control is created, so only the description is shown.
    return null;
  }

}
