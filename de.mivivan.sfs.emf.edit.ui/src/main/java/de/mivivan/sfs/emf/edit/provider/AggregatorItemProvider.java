package de.mivivan.sfs.emf.edit.provider;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * Tree node that groups the children of one feature of an owner object. The node is not a model
 * object itself; it attaches as an adapter to the owner, which then becomes its target, and every
 * operation is redirected to that target, limited to the node's feature. New children are offered
 * for the given classes, created by the given factory. Subclasses give the node its text and image.
 */
public class AggregatorItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	private final EStructuralFeature feature;
	private final List<EClass> childClasses;
	private final EFactory factory;
	private final ResourceLocator resourceLocator;

	public AggregatorItemProvider(AdapterFactory adapterFactory, EObject owner, EStructuralFeature feature,
			EClass childClass, EFactory factory, ResourceLocator resourceLocator) {
		this(adapterFactory, owner, feature, Collections.singletonList(childClass), factory, resourceLocator);
	}

	public AggregatorItemProvider(AdapterFactory adapterFactory, EObject owner, EStructuralFeature feature,
			List<EClass> childClasses, EFactory factory, ResourceLocator resourceLocator) {
		super(adapterFactory);
		this.feature = feature;
		this.childClasses = childClasses;
		this.factory = factory;
		this.resourceLocator = resourceLocator;
		// Adding the adapter sets this provider's target to the owner, which all methods below
		// rely on.
		owner.eAdapters().add(this);
	}

	@Override
	protected Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		return Collections.singletonList(feature);
	}

	/**
	 * The argument is ignored; the children are always those of the owner's feature.
	 */
	@Override
	public Collection<?> getChildren(Object object) {
		return super.getChildren(target);
	}

	@Override
	public Object getParent(Object object) {
		return target;
	}

	@Override
	public Collection<?> getNewChildDescriptors(Object object, EditingDomain editingDomain, Object sibling) {
		return super.getNewChildDescriptors(target, editingDomain, sibling);
	}

	/**
	 * One new child per class, in the order given.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		for (EClass childClass : childClasses) {
			newChildDescriptors.add(createChildParameter(feature, factory.create(childClass)));
		}
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return resourceLocator;
	}

	@Override
	public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass,
			CommandParameter commandParameter) {
		// The owner replaces this node before the command is built, so add, remove and
		// drag-and-drop act on the owner's feature.
		commandParameter.setOwner(target);
		return super.createCommand(target, domain, commandClass, commandParameter);
	}

	@Override
	protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature,
			Collection<?> collection) {
		return createWrappedCommand(super.createRemoveCommand(domain, owner, feature, collection), owner);
	}

	@Override
	protected Command createAddCommand(EditingDomain domain, EObject owner, EStructuralFeature feature,
			Collection<?> collection, int index) {
		return createWrappedCommand(super.createAddCommand(domain, owner, feature, collection, index), owner);
	}

	/**
	 * Reports this node as affected in place of the owner, so the node stays selected after the
	 * command.
	 */
	protected Command createWrappedCommand(Command command, EObject owner) {
		return new CommandWrapper(command) {
			@Override
			public Collection<?> getAffectedObjects() {
				Collection<?> affected = super.getAffectedObjects();
				if (affected.contains(owner)) {
					affected = Collections.singleton(AggregatorItemProvider.this);
				}
				return affected;
			}
		};
	}
}
