/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.view.spi.context.ViewModelContext (not served by any
 * registry): a view model bound to a domain object, with the values and view services its renderers
 * share.
 */
package org.eclipse.emf.ecp.view.spi.context;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.model.VElement;

public interface ViewModelContext {
	VElement getViewModel();

	EObject getDomainModel();

	/** Binds the view to another domain object; the root domain model change listeners rebind. */
	void changeDomainModel(EObject domainModel);

	void registerRootDomainModelChangeListener(RootDomainModelChangeListener listener);

	void unregisterRootDomainModelChangeListener(RootDomainModelChangeListener listener);

	void registerDisposeListener(ViewModelContextDisposeListener listener);

	void putContextValue(String key, Object value);

	Object getContextValue(String key);

	/** The view service of this type with the highest priority, or null. */
	<T> T getService(Class<T> type);

	void dispose();

	/** Told when the context's domain object changes. */
	interface RootDomainModelChangeListener {
		void notifyChange();
	}
}
