/*
 * Registers defaults for the three qualified-name preferences in the activator's preference store,
 * so reads fall back to them when no value has been set.
 */
package de.mivivan.sfs.emf.edit.ui;

import de.mivivan.sfs.emf.edit.provider.QualifiedNames;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Initialize default preferences for qualified names.
 * 
 * @see QualifiedNames
 */
public class QualifiedNamesPreferenceInitializer extends
		AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		
	  // The same bundle-scoped store that PreferencedLabelProvider.init(String) reads, so these
	  // defaults back its getBoolean and getString lookups.
	  IPreferenceStore store = EmfEditUiActivator.getDefault().getPreferenceStore();
	  // set custom defaults in the preference store
	  store.setDefault(QualifiedNames.PREF_SELECTOR_QUALIFIED_NAMES, QualifiedNames.PREF_SELECTOR_QUALIFIED_NAMES_DEFAULT);
	  store.setDefault(QualifiedNames.PREF_REFERENCES_QUALIFIED_NAMES, QualifiedNames.PREF_REFERENCES_QUALIFIED_NAMES_DEFAULT);
	  store.setDefault(QualifiedNames.PREF_QUALIFIER_SEPARATOR, QualifiedNames.PREF_QUALIFIER_SEPARATOR_DEFAULT);
		
	}

}
