/*
 * Lazily builds and caches one shared item provider per reference-process model class, tells EMF
 * which item-provider interfaces it can supply, and passes change notifications up a chain of
 * composed factories. Each create...Adapter method builds its provider on the first call and then
 * returns that same instance, handing this factory to the provider so it can reach the factory.
 * The adapt overrides filter requests by the interfaces registered in the constructor.
 * fireNotifyChanged informs local listeners first and then the parent factory, and dispose
 * releases only the providers that were actually created.
 */
package metaModel.referenceProcess.provider;

import de.mivivan.sfs.emf.edit.provider.IItemQualifiedNameProvider;

import java.util.ArrayList;
import java.util.Collection;

import metaModel.referenceProcess.util.ReferenceProcessAdapterFactory;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class ReferenceProcessItemProviderAdapterFactory extends ReferenceProcessAdapterFactory implements
        ComposeableAdapterFactory, IChangeNotifier, IDisposable {
    /**
     * Set by an enclosing composed factory. It is null when this factory stands alone; then this
     * factory is its own root and notifications reach only its own listeners.
     */
    protected ComposedAdapterFactory parentAdapterFactory;

    /**
     * Holds the listeners added through addListener; fireNotifyChanged informs them before
     * forwarding to the parent.
     */
    protected IChangeNotifier changeNotifier = new ChangeNotifier();

    /**
     * Filled once in the constructor and read by isFactoryForType, so an interface left out here
     * makes adapt return null for it unless the base factory accepts that type.
     */
    protected Collection<Object> supportedTypes = new ArrayList<Object>();

    /**
     * Cached provider, null until createProcessAdapter first runs; dispose skips it while it is
     * still null. Each provider field below follows the same pattern.
     */
    protected ProcessItemProvider processItemProvider;

    protected ToolItemProvider toolItemProvider;

    protected StakeHolderItemProvider stakeHolderItemProvider;

    protected ModelItemProvider modelItemProvider;

    protected ProcessModuleItemProvider processModuleItemProvider;

    protected RequirementItemProvider requirementItemProvider;

    protected ArtifactItemProvider artifactItemProvider;

    protected AlternativeItemProvider alternativeItemProvider;

    protected ParallelItemProvider parallelItemProvider;

    protected MethodItemProvider methodItemProvider;

    protected ComplianceItemProvider complianceItemProvider;

    protected VerificationModuleItemProvider verificationModuleItemProvider;

    protected RequiredDocumentItemProvider requiredDocumentItemProvider;

    protected CriterionItemProvider criterionItemProvider;

    /**
     * The registration order does not matter, because isFactoryForType only tests membership.
     */
    public ReferenceProcessItemProviderAdapterFactory() {
        supportedTypes.add(IEditingDomainItemProvider.class);
        supportedTypes.add(IStructuredItemContentProvider.class);
        supportedTypes.add(ITreeItemContentProvider.class);
        supportedTypes.add(IItemLabelProvider.class);
        supportedTypes.add(IItemPropertySource.class);
        supportedTypes.add(IItemColorProvider.class);
        supportedTypes.add(IItemQualifiedNameProvider.class);
    }

    /**
     * Every call after the first returns the same instance, so all adapted Process objects share
     * one provider.
     */
    public Adapter createProcessAdapter() {
        if (processItemProvider == null) {
            processItemProvider = new ProcessItemProvider(this);
        }

        return processItemProvider;
    }

    public Adapter createToolAdapter() {
        if (toolItemProvider == null) {
            toolItemProvider = new ToolItemProvider(this);
        }

        return toolItemProvider;
    }

    public Adapter createStakeHolderAdapter() {
        if (stakeHolderItemProvider == null) {
            stakeHolderItemProvider = new StakeHolderItemProvider(this);
        }

        return stakeHolderItemProvider;
    }

    public Adapter createModelAdapter() {
        if (modelItemProvider == null) {
            modelItemProvider = new ModelItemProvider(this);
        }

        return modelItemProvider;
    }

    public Adapter createProcessModuleAdapter() {
        if (processModuleItemProvider == null) {
            processModuleItemProvider = new ProcessModuleItemProvider(this);
        }

        return processModuleItemProvider;
    }

    public Adapter createRequirementAdapter() {
        if (requirementItemProvider == null) {
            requirementItemProvider = new RequirementItemProvider(this);
        }

        return requirementItemProvider;
    }

    public Adapter createArtifactAdapter() {
        if (artifactItemProvider == null) {
            artifactItemProvider = new ArtifactItemProvider(this);
        }

        return artifactItemProvider;
    }

    public Adapter createAlternativeAdapter() {
        if (alternativeItemProvider == null) {
            alternativeItemProvider = new AlternativeItemProvider(this);
        }

        return alternativeItemProvider;
    }

    public Adapter createParallelAdapter() {
        if (parallelItemProvider == null) {
            parallelItemProvider = new ParallelItemProvider(this);
        }

        return parallelItemProvider;
    }

    public Adapter createMethodAdapter() {
        if (methodItemProvider == null) {
            methodItemProvider = new MethodItemProvider(this);
        }

        return methodItemProvider;
    }

    public Adapter createComplianceAdapter() {
        if (complianceItemProvider == null) {
            complianceItemProvider = new ComplianceItemProvider(this);
        }

        return complianceItemProvider;
    }

    public Adapter createVerificationModuleAdapter() {
        if (verificationModuleItemProvider == null) {
            verificationModuleItemProvider = new VerificationModuleItemProvider(this);
        }

        return verificationModuleItemProvider;
    }

    public Adapter createRequiredDocumentAdapter() {
        if (requiredDocumentItemProvider == null) {
            requiredDocumentItemProvider = new RequiredDocumentItemProvider(this);
        }

        return requiredDocumentItemProvider;
    }

    public Adapter createCriterionAdapter() {
        if (criterionItemProvider == null) {
            criterionItemProvider = new CriterionItemProvider(this);
        }

        return criterionItemProvider;
    }

    /**
     * Walks up the parent links. With a parent, the root is whatever the parent reports; without
     * one, it is this factory. For example, inside composed factory C, which itself has no parent,
     * the result is C.
     */
    public ComposeableAdapterFactory getRootAdapterFactory() {
        return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
    }

    /**
     * The parent is not told about this factory here; the composed factory that adds this one is
     * expected to call this setter.
     */
    public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
        this.parentAdapterFactory = parentAdapterFactory;
    }

    /**
     * Tested with contains, so the type must be equal to one of the registered interface objects;
     * a subinterface does not match.
     */
    @Override
    public boolean isFactoryForType(Object type) {
        // This answers true for the seven item provider interfaces listed in the constructor, plus
        // whatever the generated base factory accepts.
        return supportedTypes.contains(type) || super.isFactoryForType(type);
    }

    @Override
    public Adapter adapt(Notifier notifier, Object type) {
        // Uses this factory, not the requested interface, as the lookup key, so a notifier gets
        // one adapter from this factory that serves every supported interface instead of one
        // adapter per interface.
        return super.adapt(notifier, this);
    }

    @Override
    public Object adapt(Object object, Object type) {
        // Unsupported types are refused before any adapter is looked up or created, and the method
        // returns null.
        if (isFactoryForType(type)) {
            Object adapter = super.adapt(object, type);
            // When the type is a Class, the adapter must implement it, otherwise the method
            // returns null instead of an object of the wrong type. Type keys that are not classes
            // are returned unchecked.
            if (!(type instanceof Class<?>) || (((Class<?>) type).isInstance(adapter))) {
                return adapter;
            }
        }

        return null;
    }

    public void addListener(INotifyChangedListener notifyChangedListener) {
        changeNotifier.addListener(notifyChangedListener);
    }

    public void removeListener(INotifyChangedListener notifyChangedListener) {
        changeNotifier.removeListener(notifyChangedListener);
    }

    public void fireNotifyChanged(Notification notification) {
        // Local listeners are notified first, then the parent, which in turn forwards to its own
        // parent. A listener on the root composed factory therefore sees changes from this
        // factory's providers.
        changeNotifier.fireNotifyChanged(notification);

        if (parentAdapterFactory != null) {
            parentAdapterFactory.fireNotifyChanged(notification);
        }
    }

    /**
     * Each provider is disposed only if its create method ran; providers that were never requested
     * are skipped through their null check.
     */
    public void dispose() {
        if (processItemProvider != null)
            processItemProvider.dispose();
        if (toolItemProvider != null)
            toolItemProvider.dispose();
        if (stakeHolderItemProvider != null)
            stakeHolderItemProvider.dispose();
        if (modelItemProvider != null)
            modelItemProvider.dispose();
        if (processModuleItemProvider != null)
            processModuleItemProvider.dispose();
        if (requirementItemProvider != null)
            requirementItemProvider.dispose();
        if (artifactItemProvider != null)
            artifactItemProvider.dispose();
        if (alternativeItemProvider != null)
            alternativeItemProvider.dispose();
        if (parallelItemProvider != null)
            parallelItemProvider.dispose();
        if (methodItemProvider != null)
            methodItemProvider.dispose();
        if (complianceItemProvider != null)
            complianceItemProvider.dispose();
        if (verificationModuleItemProvider != null)
            verificationModuleItemProvider.dispose();
        if (requiredDocumentItemProvider != null)
            requiredDocumentItemProvider.dispose();
        if (criterionItemProvider != null)
            criterionItemProvider.dispose();
    }
}
