package de.mivivan.sfs.emf.edit.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * Helpers and utilities for qualified names.
 *
 */
public class QualifiedNames {
	
	/**
	 * Preference identifier whether to use fully qualified name for members in selectors. 
	 */
	public static final String		PREF_SELECTOR_QUALIFIED_NAMES = "selectorQualifiedNames";
	/**
	 * Default value for attribute {@link #PREF_SELECTOR_QUALIFIED_NAMES}. 
	 */
	public static final boolean		PREF_SELECTOR_QUALIFIED_NAMES_DEFAULT = true;
	/**
	 * Preference identifier whether to use fully qualified name for references. 
	 */
	public static final String		PREF_REFERENCES_QUALIFIED_NAMES = "referencesQualifiedNames";
	/**
	 * Default value for {@link #PREF_REFERENCES_QUALIFIED_NAMES}. 
	 */
	public static final boolean		PREF_REFERENCES_QUALIFIED_NAMES_DEFAULT = false;
	/**
	 * Preference identifier of the qualifier separator used in fully qualified names. 
	 */
	public static final String		PREF_QUALIFIER_SEPARATOR = "qualifierSeparator";
	/**
	 * Default value for {@link #PREF_QUALIFIER_SEPARATOR}
	 */
	public static final String		PREF_QUALIFIER_SEPARATOR_DEFAULT = String.valueOf('/');	
	

	/**
	 * Get the qualified name of the given object using the item label provider.
	 * The method assumes that the label provider is anchored in the adapter factory
	 * that is given as parameter. If no qualified name can be obtained from this factory
	 * the method falls back to get the qualified name from the composite factory to which
	 * this factory belongs.
	 *  
	 * @param provider the label provider to evaluate
	 * @param		object	the object to get the qualified name for
	 * @param		separator	the qualifier separator
	 * @return		the qualified name of the semantic model element
	 * 
	 */
	public static String getQualifiedName(IItemLabelProvider provider, Object object,
			String separator, AdapterFactory factory) {
		if(provider == null) {
			return null; // no label provider - no text!
		}
		// Without a factory no provider for the container can be found, so only the plain label is
		// possible.
		if(factory == null) {
			return provider.getText(object);
		}
		// Only an EObject has a container to qualify against; any other object gets its plain
		// label.
		if(object instanceof EObject) {
			EObject eObject = (EObject)object;
			EObject eContainer = eObject.eContainer();
			if(eContainer != null) {
				IItemQualifiedNameProvider qnProvider = (IItemQualifiedNameProvider)factory.adapt(eContainer, IItemQualifiedNameProvider.class);
				// The container may be of a type this factory does not adapt; the root of the
				// composed factory is asked then.
				if(qnProvider == null
						&& factory instanceof ComposeableAdapterFactory) {
					ComposeableAdapterFactory composeableAdapterFactory = (ComposeableAdapterFactory)factory;
					ComposeableAdapterFactory root = composeableAdapterFactory.getRootAdapterFactory();
					qnProvider = (IItemQualifiedNameProvider)root.adapt(eContainer, IItemQualifiedNameProvider.class);
				}
				if(qnProvider != null) {
					// The container's provider builds its own name; a null result falls through to
					// the plain label.
					String containerName = qnProvider.getQualifiedName(eContainer, separator);
					if(containerName != null) {
						// For example, container name "pkg/Class", separator "/" and label "attr"
						// give "pkg/Class/attr".
						return containerName + separator + provider.getText(object);
					}
				}
			}
		}
		return provider.getText(object);
	}

}
