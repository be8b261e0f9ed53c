/*
 * Stand-in for EMF Forms'
 * org.eclipse.emf.ecp.view.model.common.edit.provider.CustomReflectiveItemProviderAdapterFactory (not
 * served by any registry): item providers for any EObject, from EMF Edit's reflective factory.
 */
package org.eclipse.emf.ecp.view.model.common.edit.provider;

import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

public class CustomReflectiveItemProviderAdapterFactory extends ReflectiveItemProviderAdapterFactory {
}
