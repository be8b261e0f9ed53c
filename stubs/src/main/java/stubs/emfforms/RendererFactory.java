/*
 * The EMF Forms stand-in's renderer factory (see EMFFormsRendererFactory). For a view element it asks every
 * EMFFormsDIRendererService registered as an OSGi service, and its own defaults (priority 1: text for
 * single attributes, link for single references, table for many-valued features; 007 renders groups), for
 * their priority; the highest wins. The winner's renderer class is created through its
 * public constructor, each parameter given by type from: the element, the context, the report service,
 * the databinding, label provider and edit support, the event broker, this factory (others stay null).
 */
package stubs.emfforms;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecp.view.internal.control.multireference.MultiReferenceSWTRenderer;
import org.eclipse.emf.ecp.view.internal.core.swt.renderer.LinkControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.core.swt.renderer.TextControlSWTRenderer;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.model.VElement;
import org.eclipse.emf.ecp.view.spi.renderer.NoRendererFoundException;
import org.eclipse.emf.ecp.view.spi.util.swt.ImageRegistryService;
import org.eclipse.emf.ecp.view.template.model.VTViewTemplateProvider;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.localization.EMFFormsLocalizationService;
import org.eclipse.emfforms.spi.swt.core.AbstractSWTRenderer;
import org.eclipse.emfforms.spi.swt.core.EMFFormsRendererFactory;
import org.eclipse.emfforms.spi.swt.core.di.EMFFormsDIRendererService;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

public class RendererFactory implements EMFFormsRendererFactory {

	public static final RendererFactory INSTANCE = new RendererFactory();

	private final List<EMFFormsDIRendererService<?>> defaults = List.of(
			service(TextControlSWTRenderer.class, feature -> feature instanceof EAttribute && !feature.isMany()),
			service(LinkControlSWTRenderer.class, feature -> feature instanceof EReference && !feature.isMany()),
			service(MultiReferenceSWTRenderer.class, feature -> feature.isMany()));

	@Override
	@SuppressWarnings("unchecked")
	public AbstractSWTRenderer<VElement> getRendererInstance(VElement vElement, ViewModelContext viewModelContext)
			throws NoRendererFoundException {
		EMFFormsDIRendererService<?> best = null;
		double bestPriority = Double.NEGATIVE_INFINITY;
		List<EMFFormsDIRendererService<?>> services = new ArrayList<>(registeredServices());
		services.addAll(defaults);
		for (EMFFormsDIRendererService<?> service : services) {
			double priority = service.isApplicable(vElement, viewModelContext);
			if (!Double.isNaN(priority) && priority > bestPriority) {
				best = service;
				bestPriority = priority;
			}
		}
		if (best == null) {
			throw new NoRendererFoundException("No renderer for " + vElement);
		}
		// The template provider, localization service and image registry are empty anonymous
		// instances here, whereas EMF Forms supplies them as OSGi services.
		Object[] candidates = { vElement, viewModelContext, osgiService(ReportService.class, ReportServiceImpl::new),
				osgiService(EMFFormsDatabinding.class, EMFFormsDatabindingImpl::new), new LabelProviderImpl(),
				new EditSupportImpl(), new VTViewTemplateProvider() {}, new EMFFormsLocalizationService() {},
				new ImageRegistryService() {}, eventBroker(), this };
		try {
			// EMF Forms creates DI renderers through Eclipse context injection; here only the
			// first constructor that getConstructors returns is used, and reflection gives that
			// array no set order when a class has several public constructors.
			Constructor<?> constructor = best.getRendererClass().getConstructors()[0];
			Object[] arguments = new Object[constructor.getParameterCount()];
			for (int i = 0; i < arguments.length; i++) {
				for (Object candidate : candidates) {
					// Each parameter takes the first candidate in list order that fits its type,
					// so a parameter typed as a supertype such as Object gets the view element.
					if (constructor.getParameterTypes()[i].isInstance(candidate)) {
						arguments[i] = candidate;
						break;
					}
				}
			}
			return (AbstractSWTRenderer<VElement>) constructor.newInstance(arguments);
		} catch (ReflectiveOperationException | RuntimeException e) {
			NoRendererFoundException exception = new NoRendererFoundException("Cannot create " + best.getRendererClass().getName());
			exception.initCause(e);
			throw exception;
		}
	}

	private static EMFFormsDIRendererService<VControl> service(Class<? extends AbstractSWTRenderer<VControl>> rendererClass,
			java.util.function.Predicate<EStructuralFeature> applies) {
		return new EMFFormsDIRendererService<VControl>() {
			@Override
			public double isApplicable(VElement vElement, ViewModelContext viewModelContext) {
				if (!(vElement instanceof VControl) || ((VControl) vElement).getDomainModelReference() == null) {
					return Double.NaN;
				}
				EStructuralFeature feature = ((VControl) vElement).getDomainModelReference().getDomainModelEFeature();
				return feature != null && applies.test(feature) ? 1 : Double.NaN;
			}

			@Override
			public Class<? extends AbstractSWTRenderer<VControl>> getRendererClass() {
				return rendererClass;
			}
		};
	}

	private static BundleContext bundleContext() {
		Bundle bundle = FrameworkUtil.getBundle(RendererFactory.class);
		return bundle == null ? null : bundle.getBundleContext();
	}

	@SuppressWarnings("rawtypes")
	private static Collection<EMFFormsDIRendererService<?>> registeredServices() {
		List<EMFFormsDIRendererService<?>> result = new ArrayList<>();
		BundleContext context = bundleContext();
		if (context != null) {
			try {
				for (ServiceReference<EMFFormsDIRendererService> reference : context
						.getServiceReferences(EMFFormsDIRendererService.class, null)) {
					EMFFormsDIRendererService<?> service = context.getService(reference);
					if (service != null) {
						result.add(service);
					}
				}
			} catch (InvalidSyntaxException e) {
				// no filter is given
			}
		}
		return result;
	}

	private static <T> T osgiService(Class<T> type, Supplier<T> fallback) {
		BundleContext context = bundleContext();
		ServiceReference<T> reference = context == null ? null : context.getServiceReference(type);
		T service = reference == null ? null : context.getService(reference);
		return service != null ? service : fallback.get();
	}

	private static IEventBroker eventBroker() {
		BundleContext context = bundleContext();
		return context == null ? null : EclipseContextFactory.getServiceContext(context).get(IEventBroker.class);
	}
}
