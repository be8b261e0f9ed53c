package de.mivivan.sfs.emf.edit.ui;

import de.mivivan.sfs.emf.edit.provider.IItemQualifiedNameProvider;
import de.mivivan.sfs.emf.edit.provider.QualifiedNames;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

/**
 * Label provider implementation which reads some preferences on startup and provides property
 * change listening for the values which are relevant for label provider itself.
 * 
 */
public class PreferencedLabelProvider extends AdapterFactoryLabelProvider.StyledLabelProvider implements IPropertyChangeListener {

	private IPreferenceStore				preferenceStore;
	/**
	 * Until init is called, qualifiers are off, the separator is "/" and no preference change is
	 * picked up.
	 */
	private String									useQualifierPreference = null;
	private boolean									useQualifierValue = false;
	/**
	 * Only the key for using qualifiers is passed to init; the separator key is always the shared
	 * one.
	 */
	private String									qualifierSeparatorPreference = QualifiedNames.PREF_QUALIFIER_SEPARATOR;
	private String									qualifierSeparatorValue = QualifiedNames.PREF_QUALIFIER_SEPARATOR_DEFAULT;

	/**
	 * Create new preferenced label provider.
	 */
	public PreferencedLabelProvider(AdapterFactory adapterFactory, Viewer viewer) {
		// Font and colours come from the viewer's control, so the control must already exist.
		this(adapterFactory, viewer.getControl().getFont(), viewer.getControl().getForeground(),
				viewer.getControl().getBackground());
	}

	public PreferencedLabelProvider(AdapterFactory adapterFactory, Font defaultFont,
			Color defaultForeground, Color defaultBackground) {
		super(adapterFactory, defaultFont, defaultForeground, defaultBackground);
	}

	/**
	 * Initialize the label provider using the default preference store and the
	 * specified property preference key.
	 * @param		useQualifierPreference  property key in the default preference store which
	 * 		indicates whether the label provider uses qualifiers.
	 */
	public void init(String useQualifierPreference) {
		// Requires the activator to be started.
		init(EmfEditUiActivator.getDefault().getPreferenceStore(), useQualifierPreference);
	}

	/**
	 * Initialize the label provider using the specified preference store and 
	 * the specified preference key.
	 * @param		store  the preference store to use 
	 *  @param		useQualifierPreference  property key in the given preference store which
	 * 		indicates whether the label provider uses qualifiers.
	 */
	public void init(IPreferenceStore store, String useQualifierPreference) {
		this.useQualifierPreference = useQualifierPreference;
		this.useQualifierValue = store.getBoolean(useQualifierPreference);
		this.qualifierSeparatorValue = store.getString(qualifierSeparatorPreference);
		this.preferenceStore = store;
		// The store holds this provider as a listener until dispose removes it.
		store.addPropertyChangeListener(this);
	}

	/*
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object object) {
		// Falls back to the inherited label when qualifiers are off, the object has no qualified
		// name provider or that provider returns null.
		if (useQualifierValue) {
			IItemQualifiedNameProvider qnProvider = (IItemQualifiedNameProvider) adapterFactory
					.adapt(object, IItemQualifiedNameProvider.class);
			if (qnProvider != null) {
				String qualifiedName = qnProvider.getQualifiedName(object, qualifierSeparatorValue);
				if (qualifiedName != null) {
					return qualifiedName;
				}
			}
		}
		return super.getText(object);
	}



	/*
	 * @see org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider.StyledLabelProvider#getColumnText(java.lang.Object, int)
	 */
	@Override
	public String getColumnText(Object object, int columnIndex) {
		// Same rule as getText, and the qualified name is used for every column alike.
		if (useQualifierValue) {
			IItemQualifiedNameProvider qnProvider = (IItemQualifiedNameProvider) adapterFactory
					.adapt(object, IItemQualifiedNameProvider.class);
			if (qnProvider != null) {
				String qualifiedName = qnProvider.getQualifiedName(object, qualifierSeparatorValue);
				if (qualifiedName != null) {
					return qualifiedName;
				}
			}
		}
		return super.getColumnText(object, columnIndex);
	}


	/*
	 * @see org.eclipse.jface.viewers.LabelProvider#dispose()
	 */
	@Override
	public void dispose() {
		if (preferenceStore != null) {
			preferenceStore.removePropertyChangeListener(this);
		}
		super.dispose();
	}


	/*
	 * @see IPropertyChangeListener#propertyChange(PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String property = event.getProperty();
		// Before init the key is null; equals(null) is false, so no event matches.
		if (property.equals(useQualifierPreference)) {
			// The new value may arrive as a Boolean or a String; String.valueOf handles both, and
			// anything but "true" in any letter case turns qualifiers off.
			String newString = String.valueOf(event.getNewValue());
			useQualifierValue = Boolean.parseBoolean(newString);
			// Lets viewers refresh their labels with the changed setting.
			fireLabelProviderChanged();
		} else if (property.equals(qualifierSeparatorPreference)) {
			qualifierSeparatorValue = String.valueOf(event.getNewValue());
			fireLabelProviderChanged();
		}
	}

}
