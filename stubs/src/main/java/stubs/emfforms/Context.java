/*
 * The EMF Forms stand-in's view model context (see ViewModelContext). Its view services are the classes
 * contributed to org.eclipse.emf.ecp.view.context.viewServices, created for each context.
 */
package stubs.emfforms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContextDisposeListener;
import org.eclipse.emf.ecp.view.spi.context.ViewModelService;
import org.eclipse.emf.ecp.view.spi.model.VElement;

public class Context implements ViewModelContext {

	public static final String VIEW_SERVICES = "org.eclipse.emf.ecp.view.context.viewServices";

	private final VElement view;
	private EObject domainModel;
	private final Map<String, Object> values = new HashMap<>();
	private final List<RootDomainModelChangeListener> rootListeners = new ArrayList<>();
	private final List<ViewModelContextDisposeListener> disposeListeners = new ArrayList<>();
	private final List<ViewModelService> services = new ArrayList<>();

	public Context(VElement view, EObject domainModel) {
		this.view = view;
		this.domainModel = domainModel;
		// Outside a running platform the registry is null, so the context gets no view services
		// and getService gives null for every type.
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry != null) {
			for (IConfigurationElement element : registry.getConfigurationElementsFor(VIEW_SERVICES)) {
				try {
					services.add((ViewModelService) element.createExecutableExtension("class"));
				} catch (CoreException e) {
					Platform.getLog(Context.class).log(e.getStatus());
				}
			}
		}
		// highest priority first, so getService finds it first
		services.sort((a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
		for (ViewModelService service : services) {
			service.instantiate(this);
		}
	}

	@Override
	public VElement getViewModel() {
		return view;
	}

	@Override
	public EObject getDomainModel() {
		return domainModel;
	}

	@Override
	public void changeDomainModel(EObject domainModel) {
		this.domainModel = domainModel;
		for (RootDomainModelChangeListener listener : new ArrayList<>(rootListeners)) {
			listener.notifyChange();
		}
	}

	@Override
	public void registerRootDomainModelChangeListener(RootDomainModelChangeListener listener) {
		rootListeners.add(listener);
	}

	@Override
	public void unregisterRootDomainModelChangeListener(RootDomainModelChangeListener listener) {
		rootListeners.remove(listener);
	}

	@Override
	public void registerDisposeListener(ViewModelContextDisposeListener listener) {
		disposeListeners.add(listener);
	}

	@Override
	public void putContextValue(String key, Object value) {
		values.put(key, value);
	}

	@Override
	public Object getContextValue(String key) {
		return values.get(key);
	}

	@Override
	public <T> T getService(Class<T> type) {
		for (ViewModelService service : services) {
			if (type.isInstance(service)) {
				return type.cast(service);
			}
		}
		return null;
	}

	@Override
	public void dispose() {
		for (ViewModelContextDisposeListener listener : new ArrayList<>(disposeListeners)) {
			listener.contextDisposed(this);
		}
		disposeListeners.clear();
		rootListeners.clear();
		for (ViewModelService service : services) {
			service.dispose();
		}
	}
}
