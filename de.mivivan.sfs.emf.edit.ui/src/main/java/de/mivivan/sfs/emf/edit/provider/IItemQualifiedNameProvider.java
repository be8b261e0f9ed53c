package de.mivivan.sfs.emf.edit.provider;

/**
 * Provider to generate item qualified names from model elements. 
 *
 */
public interface IItemQualifiedNameProvider {
	
	/**
	 * Create the item qualified name for given object. 
	 * @param object
	 * @param separator
	 * @return the item qualified name
	 */
	String getQualifiedName(Object object, String separator);
	
}
