/*
 * Serves as the EMF edit item provider for Process objects, supplying property descriptors, child
 * features, label, image, child creation descriptors and commands to tree and property viewers.
 * The contents of seven contained lists (tools, artifacts, stake holders, bindings, parameters,
 * types and history records) are grouped under aggregator nodes. getChildren asks the superclass
 * for the flat child list, then handleProcessChildCollections removes the members of those seven
 * lists and appends one aggregator node per list that had members. Aggregators are created lazily
 * and cached per process in seven maps, so that getChildren and the wrapped add and remove
 * commands hand the viewer the same node instance. Adding or dropping a Process into a Process is
 * refused, and dispose releases the cached aggregators after the superclass.
 */
package metaModel.referenceProcess.provider;

import de.mivivan.sfs.emf.edit.provider.AggregatorItemProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import metaModel.provider.ReferenceModelEditPlugin;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.suptertype.SuptertypeFactory;
import metaModel.suptertype.SuptertypePackage;
import metaModel.suptertype.provider.NamedItemProvider;
import metaModel.terms.TermsFactory;
import metaModel.terms.TermsPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for Process objects whose tree shows the seven grouped lists as aggregator nodes
 * rather than as direct children.
 */
public class ProcessItemProvider extends NamedItemProvider  {

    /**
     * Each map holds at most one aggregator per process for one list, so a single provider can
     * serve several processes. Entries are created on first request and kept until dispose, which
     * keeps the node object stable across repeated getChildren calls.
     */
    private final Map<metaModel.referenceProcess.Process, ToolsCollectionItemProvider> toolsCollectionMap = new HashMap<>();
    private final Map<metaModel.referenceProcess.Process, ArtifactsCollectionItemProvider> artifactsCollectionMap = new HashMap<>();
    private final Map<metaModel.referenceProcess.Process, StakeHoldersCollectionItemProvider> stakeHoldersCollectionMap = new HashMap<>();
    private final Map<metaModel.referenceProcess.Process, BindingsCollectionItemProvider> bindingsCollectionMap = new HashMap<>();
    private final Map<metaModel.referenceProcess.Process, ParametersCollectionItemProvider> parametersCollectionMap = new HashMap<>();
    private final Map<metaModel.referenceProcess.Process, TypesCollectionItemProvider> typesCollectionMap = new HashMap<>();

    /**
     * Cache of the History aggregators, filled and released in the same way as the six maps above.
     */
    private final Map<metaModel.referenceProcess.Process, HistoryRecordCollectionItemProvider> historyRecordsCollectionMap = new HashMap<>();

    public ProcessItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * computeIfAbsent builds the aggregator from this provider's adapter factory and the given
     * process only on the first request for that process, and every later call returns that same
     * instance. Stable identity matters because the viewer matches the nodes from getChildren
     * against the objects reported by the wrapped commands.
     */
    public ToolsCollectionItemProvider getToolsCollectionItemProvider(metaModel.referenceProcess.Process process){
        return toolsCollectionMap.computeIfAbsent(process, key -> new ToolsCollectionItemProvider(getAdapterFactory(),key));
    }

    /**
     * The other six getters use the same lazy, cached lookup, each with its own map and aggregator
     * class.
     */
    public ArtifactsCollectionItemProvider getArtifactsCollectionItemProvider(metaModel.referenceProcess.Process process){
        return artifactsCollectionMap.computeIfAbsent(process, key -> new ArtifactsCollectionItemProvider(getAdapterFactory(),key));
    }

    public StakeHoldersCollectionItemProvider getStakeHoldersCollectionItemProvider(metaModel.referenceProcess.Process process){
        return stakeHoldersCollectionMap.computeIfAbsent(process, key -> new StakeHoldersCollectionItemProvider(getAdapterFactory(),key));
    }

    public BindingsCollectionItemProvider getBindingsCollectionItemProvider(metaModel.referenceProcess.Process process){
        return bindingsCollectionMap.computeIfAbsent(process, key -> new BindingsCollectionItemProvider(getAdapterFactory(),key));
    }

    public ParametersCollectionItemProvider getParametersCollectionItemProvider(metaModel.referenceProcess.Process process){
        return parametersCollectionMap.computeIfAbsent(process, key -> new ParametersCollectionItemProvider(getAdapterFactory(),key));
    }

    public TypesCollectionItemProvider getTypesCollectionItemProvider(metaModel.referenceProcess.Process process){
        return typesCollectionMap.computeIfAbsent(process, key -> new TypesCollectionItemProvider(getAdapterFactory(),key));
    }

    public HistoryRecordCollectionItemProvider getHistoryRecordCollectionItemProvider(metaModel.referenceProcess.Process process) {
        return historyRecordsCollectionMap.computeIfAbsent(process,(key -> new HistoryRecordCollectionItemProvider(getAdapterFactory(),key)));
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The descriptor list is built once per provider and reused afterwards for every object.
        // The superclass adds its descriptors first, so the three Process features always appear
        // after the inherited ones.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addMaximalSafetyLevelPropertyDescriptor(object);
            addPreferencesPropertyDescriptor(object);
            addFilterScopePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Maximal Safety Level feature.
     */
    protected void addMaximalSafetyLevelPropertyDescriptor(Object object) {
        // The flags mark the feature as settable, single-line and with unsorted choices, shown
        // with the generic value image. No category or filter flags are given.
        itemPropertyDescriptors.add
                (createItemPropertyDescriptor
                        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                                getResourceLocator(),
                                getString("_UI_Process_MaximalSafetyLevel_feature"),
                                getString("_UI_PropertyDescriptor_description", "_UI_Process_MaximalSafetyLevel_feature", "_UI_Process_type"),
                                ReferenceProcessPackage.Literals.PROCESS__MAXIMAL_SAFETY_LEVEL,
                                true,
                                false,
                                false,
                                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                                null,
                                null));
    }

    /**
     * This adds a property descriptor for the Preferences feature.
     */
    protected void addPreferencesPropertyDescriptor(Object object) {
        // Unlike the safety level, the choices are sorted and no static image is given.
        itemPropertyDescriptors.add
                (createItemPropertyDescriptor
                        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                                getResourceLocator(),
                                getString("_UI_Process_preferences_feature"),
                                getString("_UI_PropertyDescriptor_description", "_UI_Process_preferences_feature", "_UI_Process_type"),
                                ReferenceProcessPackage.Literals.PROCESS__PREFERENCES,
                                true,
                                false,
                                true,
                                null,
                                null,
                                null));
    }

    /**
     * This adds a property descriptor for the Filter Scope feature.
     */
    protected void addFilterScopePropertyDescriptor(Object object) {
        // Configured the same way as Preferences: settable, single-line, sorted choices, no image,
        // category or filter flags.
        itemPropertyDescriptors.add
                (createItemPropertyDescriptor
                        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                                getResourceLocator(),
                                getString("_UI_Process_filterScope_feature"),
                                getString("_UI_PropertyDescriptor_description", "_UI_Process_filterScope_feature", "_UI_Process_type"),
                                ReferenceProcessPackage.Literals.PROCESS__FILTER_SCOPE,
                                true,
                                false,
                                true,
                                null,
                                null,
                                null));
    }

    /**
     * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
     * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
     * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
     */
    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        // The list is built once per provider, after the superclass features. Its order sets the
        // order in which the superclass gathers children. Seven of these eleven features are later
        // folded into aggregator nodes, while requirements, process modules, methods and process
        // conditions stay as direct children.
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS__REQUIREMENTS);
            childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS__PROCESS_MODULES);
            childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS__TYPES);
            childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS__PARAMETERS);
            childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS__BINDINGS);
            childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS__STAKE_HOLDERS);
            childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS__ARTIFACTS);
            childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS__TOOLS);
            childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS__METHODS);
            childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS__PROCESS_CONDITIONS);
            childrenFeatures.add(ReferenceProcessPackage.Literals.PROCESS__HISTORY_RECORDS);
        }
        return childrenFeatures;
    }

    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        // Delegates unchanged, so the feature for a child is deduced the same way as in the
        // superclass.
        return super.getChildFeature(object, child);
    }

    /**
     * This returns Process.gif.
     */
    @Override
    public Object getImage(Object object) {
        // The Process icon comes from the plugin's resources, and overlayImage may decorate it for
        // the given object.
        return overlayImage(object, getResourceLocator().getImage("full/obj16/Process"));
    }

    /**
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(Object object) {
        // With the name "Design" the result is the type string, a space and "Design". A null or
        // empty name gives the type string alone. A non-Process argument fails the cast with a
        // ClassCastException.
        String label = ((metaModel.referenceProcess.Process)object).getName();
        return label == null || label.length() == 0 ?
                getString("_UI_Process_type") :
                getString("_UI_Process_type") + " " + label;
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     */
    @Override
    public void notifyChanged(Notification notification) {
        // Cached children are refreshed before any viewer notification is fired, so the viewer
        // reads the updated state.
        updateChildren(notification);

        // The contained lists refresh the process's content without a label update; the maximal
        // safety level updates the label only. Any other feature goes to the superclass.
        switch (notification.getFeatureID(metaModel.referenceProcess.Process.class)) {
            case ReferenceProcessPackage.PROCESS__REQUIREMENTS:
            case ReferenceProcessPackage.PROCESS__PROCESS_MODULES:
            case ReferenceProcessPackage.PROCESS__TYPES:
            case ReferenceProcessPackage.PROCESS__PARAMETERS:
            case ReferenceProcessPackage.PROCESS__BINDINGS:
            case ReferenceProcessPackage.PROCESS__STAKE_HOLDERS:
            case ReferenceProcessPackage.PROCESS__ARTIFACTS:
            case ReferenceProcessPackage.PROCESS__TOOLS:
            case ReferenceProcessPackage.PROCESS__METHODS:
            case ReferenceProcessPackage.PROCESS__PROCESS_CONDITIONS:
            case ReferenceProcessPackage.PROCESS__HISTORY_RECORDS:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
            case ReferenceProcessPackage.PROCESS__MAXIMAL_SAFETY_LEVEL:
                // shouldn't see children update notifications
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }

        // Features not matched above, including those declared by the superclass, are handled
        // there.
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // The superclass entries come first, and menu order follows insertion order. Each
        // descriptor pairs a containment feature with a fresh instance, so a feature with several
        // entries offers one menu item per concrete class.
        super.collectNewChildDescriptors(newChildDescriptors, object);

        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__TOOLS,ReferenceProcessFactory.eINSTANCE.createTool()));
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__REQUIREMENTS,ReferenceProcessFactory.eINSTANCE.createRequirement()));
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__REQUIREMENTS,ReferenceProcessFactory.eINSTANCE.createRequiredDocument()));
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__ARTIFACTS,ReferenceProcessFactory.eINSTANCE.createArtifact()));
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__ARTIFACTS,ReferenceProcessFactory.eINSTANCE.createModel()));
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__METHODS,ReferenceProcessFactory.eINSTANCE.createMethod()));
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__PROCESS_MODULES,ReferenceProcessFactory.eINSTANCE.createProcessModule()));
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__PROCESS_MODULES,ReferenceProcessFactory.eINSTANCE.createVerificationModule()));

        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__STAKE_HOLDERS,ReferenceProcessFactory.eINSTANCE.createStakeHolder()));

        // These four parameter kinds are the same classes the Parameters aggregator is constructed
        // with.
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__PARAMETERS, TermsFactory.eINSTANCE.createProjectParameter()));
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__PARAMETERS, TermsFactory.eINSTANCE.createProcessParameter()));
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__PARAMETERS, TermsFactory.eINSTANCE.createPlanningParameter()));
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__PARAMETERS, TermsFactory.eINSTANCE.createProcessVariable()));

        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__BINDINGS, TermsFactory.eINSTANCE.createBinding()));

        // These three type classes are the same ones passed to the Types aggregator.
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__TYPES, TermsFactory.eINSTANCE.createType()));
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__TYPES, TermsFactory.eINSTANCE.createEnumType()));
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__TYPES, TermsFactory.eINSTANCE.createListType()));


        // History records come from the Suptertype factory rather than the reference process or
        // terms factories.
        newChildDescriptors.add(createChildParameter(ReferenceProcessPackage.Literals.PROCESS__HISTORY_RECORDS, SuptertypeFactory.eINSTANCE.createHistoryRecord()));

    }

    @Override
    protected Command createAddCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, int index) {
        // A single Process anywhere in the added collection makes the whole add unexecutable, even
        // if the other elements would be valid. Otherwise the command is wrapped so that affected
        // objects point at the matching aggregator.
        if (owner instanceof metaModel.referenceProcess.Process) {
            for (Object object : collection) {
                if (object instanceof metaModel.referenceProcess.Process) {
                    return UnexecutableCommand.INSTANCE;
                }
            }
            return createWrappedCommand(super.createAddCommand(domain, owner, feature, collection, index), owner, feature);
        }
        return createWrappedCommand(super.createAddCommand(domain, owner, feature, collection, index), owner, feature);
    }

    @Override
    protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
        // Removals are wrapped as well, so after a removal from a grouped list the viewer is
        // pointed at that list's aggregator node instead of the process.
        return createWrappedCommand(super.createRemoveCommand(domain, owner, feature, collection), owner, feature);
    }

    /**
     * The owner is cast to Process before any feature test. For each of the seven grouped features
     * the command is wrapped so that whenever the wrapped command reports the owner among its
     * affected objects, the whole collection is replaced by the singleton aggregator. For example,
     * affected objects of {process} after removing a Tool become {Tools node}. Other features
     * return the command unchanged.
     */
    protected Command createWrappedCommand(Command command, final EObject owner, final EStructuralFeature feature) {
        final metaModel.referenceProcess.Process process = (metaModel.referenceProcess.Process)owner;
        if (feature == ReferenceProcessPackage.Literals.PROCESS__TOOLS) {
            return new CommandWrapper(command) {
                @Override
                public Collection<?> getAffectedObjects() {
                    // A result that does not contain the owner, such as a collection of added
                    // children, passes through unchanged. The aggregator is looked up at query
                    // time, so it is created then if no getChildren call has built it yet.
                    Collection<?> affectedObjects = super.getAffectedObjects();
                    if (affectedObjects.contains(owner)) {
                        affectedObjects = Collections.singleton(getToolsCollectionItemProvider(process));
                    }
                    return affectedObjects;
                }
            };
        } else if (feature == ReferenceProcessPackage.Literals.PROCESS__ARTIFACTS) {
            return new CommandWrapper(command) {
                @Override
                public Collection<?> getAffectedObjects() {
                    Collection<?> affectedObjects = super.getAffectedObjects();
                    if (affectedObjects.contains(owner)) {
                        affectedObjects = Collections.singleton(getArtifactsCollectionItemProvider(process));
                    }
                    return affectedObjects;
                }
            };
        } else if (feature == ReferenceProcessPackage.Literals.PROCESS__STAKE_HOLDERS) {
            return new CommandWrapper(command) {
                @Override
                public Collection<?> getAffectedObjects() {
                    Collection<?> affectedObjects = super.getAffectedObjects();
                    if (affectedObjects.contains(owner)) {
                        affectedObjects = Collections.singleton(getStakeHoldersCollectionItemProvider(process));
                    }
                    return affectedObjects;
                }
            };
        } else if (feature == ReferenceProcessPackage.Literals.PROCESS__BINDINGS) {
            return new CommandWrapper(command) {
                @Override
                public Collection<?> getAffectedObjects() {
                    Collection<?> affectedObjects = super.getAffectedObjects();
                    if (affectedObjects.contains(owner)) {
                        affectedObjects = Collections.singleton(getBindingsCollectionItemProvider(process));
                    }
                    return affectedObjects;
                }
            };
        } else if (feature == ReferenceProcessPackage.Literals.PROCESS__PARAMETERS) {
            return new CommandWrapper(command) {
                @Override
                public Collection<?> getAffectedObjects() {
                    Collection<?> affectedObjects = super.getAffectedObjects();
                    if (affectedObjects.contains(owner)) {
                        affectedObjects = Collections.singleton(getParametersCollectionItemProvider(process));
                    }
                    return affectedObjects;
                }
            };
        }
        else if (feature == ReferenceProcessPackage.Literals.PROCESS__TYPES) {
            return new CommandWrapper(command) {
                @Override
                public Collection<?> getAffectedObjects() {
                    Collection<?> affectedObjects = super.getAffectedObjects();
                    if (affectedObjects.contains(owner)) {
                        affectedObjects = Collections.singleton(getTypesCollectionItemProvider(process));
                    }
                    return affectedObjects;
                }
            };
        } else if (feature == ReferenceProcessPackage.Literals.PROCESS__HISTORY_RECORDS) {
            return new CommandWrapper(command) {
                @Override
                public Collection<?> getAffectedObjects() {
                    Collection<?> affectedObjects = super.getAffectedObjects();
                    if (affectedObjects.contains(owner)) {
                        affectedObjects = Collections.singleton(getHistoryRecordCollectionItemProvider(process));
                    }
                    return affectedObjects;
                }
            };
        }
        return command;
    }


    @Override
    protected Command createDragAndDropCommand(EditingDomain domain,
                                               Object owner,
                                               float location,
                                               int operations,
                                               int operation,
                                               Collection<?> collection)
    {
        // Dropping any Process onto a Process yields an unexecutable command. Drops onto other
        // owners, or without a Process in the collection, go to the superclass unchanged.
        if (owner instanceof metaModel.referenceProcess.Process) {
            for (Object object : collection) {
                if (object instanceof metaModel.referenceProcess.Process) {
                    return UnexecutableCommand.INSTANCE;
                }
            }
        }
        return super.createDragAndDropCommand(domain, owner, location, operations, operation, collection);
    }

    @Override
    public ResourceLocator getResourceLocator() {
        // Strings from getString and images from getImage in this provider are resolved through
        // the edit plugin.
        return ReferenceModelEditPlugin.INSTANCE;
    }


    /**
     * This returns the process's children, revealing those hidden
     * objects in collection items of the process.
     */
    @Override
    public Collection<?> getChildren(final Object object) {
        if (object == null) {
            super.getChildren(object);
        }
        // A mutable copy is taken so that the removeAll calls in handleProcessChildCollections
        // work on this list and not on the collection returned by the superclass.
        final List<Object> result = new LinkedList<>();
        result.addAll(super.getChildren(object));
        return handleProcessChildCollections((metaModel.referenceProcess.Process) object,result);
    }

    /**
     * Takes the child collection items of processes and elevates them from that status, making them
     * appear to be objects that are directly contained within the process.
     */
    private Collection<?> handleProcessChildCollections(metaModel.referenceProcess.Process process, Collection<?> children) {
        // Without a process there are no lists to group, so the children come back as given.
        if (process == null) {
            return children;
        }
        // Each removeAll returns true only if at least one element of that list was among the
        // children, so an empty list never produces an aggregator node. For example, children
        // [requirement, tool1, tool2] with no artifacts become [requirement] and a flag set only
        // for tools.
        boolean containsTools = children.removeAll(process.getTools());
        boolean containsArtifacts = children.removeAll(process.getArtifacts());
        boolean containsStakeHolders = children.removeAll(process.getStakeHolders());
        boolean containsBindings = children.removeAll(process.getBindings());
        boolean containsParameters = children.removeAll(process.getParameters());
        boolean containsTypes = children.removeAll(process.getTypes());
        boolean containsHistory = children.removeAll(process.getHistoryRecords());
        boolean changed = containsTools || containsArtifacts || containsStakeHolders || containsBindings
                || containsParameters || containsTypes || containsHistory;
        if (changed) {

            // Remaining direct children keep their order, and the aggregators are appended after
            // them in a fixed order (tools, artifacts, stake holders, bindings, parameters, types,
            // history) regardless of the order in childrenFeatures.
            final List<Object> newResult = new ArrayList<>(children);
            if (containsTools) {
                newResult.add(getToolsCollectionItemProvider(process));
            }
            if (containsArtifacts) {
                newResult.add(getArtifactsCollectionItemProvider(process));
            }
            if (containsStakeHolders) {
                newResult.add(getStakeHoldersCollectionItemProvider(process));
            }
            if (containsBindings) {
                newResult.add(getBindingsCollectionItemProvider(process));
            }
            if (containsParameters) {
                newResult.add(getParametersCollectionItemProvider(process));
            }
            if (containsTypes) {
                newResult.add(getTypesCollectionItemProvider(process));
            }
            if (containsHistory) {
                newResult.add(getHistoryRecordCollectionItemProvider(process));
            }
            return newResult;
        }
        // No grouped list had members, so the copied list is returned as is.
        return children;
    }

    @Override
    public void dispose() {
        // The aggregators are disposed and the maps cleared after the superclass is disposed. A
        // later getChildren on the same process builds new aggregator instances.
        super.dispose();
        ProcessModuleItemProvider.disposeAll(toolsCollectionMap);
        ProcessModuleItemProvider.disposeAll(artifactsCollectionMap);
        ProcessModuleItemProvider.disposeAll(stakeHoldersCollectionMap);
        ProcessModuleItemProvider.disposeAll(bindingsCollectionMap);
        ProcessModuleItemProvider.disposeAll(parametersCollectionMap);
        ProcessModuleItemProvider.disposeAll(typesCollectionMap);
        ProcessModuleItemProvider.disposeAll(historyRecordsCollectionMap);

    }

    /**
     * Aggregator for the tools list, built with the owning process, the Process tools feature, the
     * Tool class, the reference process factory and the edit plugin as resource locator.
     */
    public static class ToolsCollectionItemProvider extends AggregatorItemProvider {
        public ToolsCollectionItemProvider(AdapterFactory adapterFactory, metaModel.referenceProcess.Process process) {
            super(
                    adapterFactory,process,ReferenceProcessPackage.eINSTANCE.getProcess_Tools(),
                    ReferenceProcessPackage.eINSTANCE.getTool(),
                    ReferenceProcessFactory.eINSTANCE,
                    ReferenceModelEditPlugin.INSTANCE);
        }

        /**
         * The label is a fixed English string and not a localized resource, unlike the Process
         * labels.
         */
        public String getText(Object object) {
            return "Tools";
        }

        public Object getImage(Object object) {
            // The icon is loaded through the resource locator and reuses the Tool image.
            return getResourceLocator().getImage("full/obj16/Tool");
        }
    }

    /**
     * Aggregator for the artifacts list, with the Artifact class and the reference process
     * factory.
     */
    public static class ArtifactsCollectionItemProvider extends AggregatorItemProvider {
        public ArtifactsCollectionItemProvider(AdapterFactory adapterFactory,metaModel.referenceProcess.Process process) {
            super(
                    adapterFactory,process,ReferenceProcessPackage.eINSTANCE.getProcess_Artifacts(),
                    ReferenceProcessPackage.eINSTANCE.getArtifact(),
                    ReferenceProcessFactory.eINSTANCE,
                    ReferenceModelEditPlugin.INSTANCE);
        }

        /**
         * A fixed label; the icon is the Artifact image.
         */
        public String getText(Object object) {
            return "Artifacts";
        }

        public Object getImage(Object object) {
            return getResourceLocator().getImage("full/obj16/Artifact");
        }
    }

    /**
     * Aggregator for the stake holders list, with the StakeHolder class and the reference process
     * factory.
     */
    public static class StakeHoldersCollectionItemProvider extends AggregatorItemProvider {
        public StakeHoldersCollectionItemProvider(AdapterFactory adapterFactory,metaModel.referenceProcess.Process process) {
            super(
                    adapterFactory,process,ReferenceProcessPackage.eINSTANCE.getProcess_StakeHolders(),
                    ReferenceProcessPackage.eINSTANCE.getStakeHolder(),
                    ReferenceProcessFactory.eINSTANCE,
                    ReferenceModelEditPlugin.INSTANCE);
        }

        /**
         * A fixed label; the icon is the StakeHolder image.
         */
        public String getText(Object object) {
            return "Stake Holders";
        }

        public Object getImage(Object object) {
            return getResourceLocator().getImage("full/obj16/StakeHolder");
        }
    }

    /**
     * The feature belongs to the reference process package, but the element class and factory come
     * from the terms package.
     */
    public static class BindingsCollectionItemProvider extends AggregatorItemProvider {
        public BindingsCollectionItemProvider(AdapterFactory adapterFactory,metaModel.referenceProcess.Process p) {
            super(
                    adapterFactory,p,
                    ReferenceProcessPackage.eINSTANCE.getProcess_Bindings(),
                    TermsPackage.eINSTANCE.getBinding(),
                    TermsFactory.eINSTANCE,
                    ReferenceModelEditPlugin.INSTANCE);
        }

        /**
         * A fixed label; the icon is the Binding image.
         */
        public String getText(Object object) {
            return "Bindings";
        }

        public Object getImage(Object object) {
            return getResourceLocator().getImage("full/obj16/Binding");
        }
    }

    /**
     * Passes a list of four accepted classes instead of a single one, matching the four parameter
     * kinds offered in collectNewChildDescriptors.
     */
    public static class ParametersCollectionItemProvider extends AggregatorItemProvider {
        public ParametersCollectionItemProvider(AdapterFactory adapterFactory,metaModel.referenceProcess.Process p) {
            super(
                    adapterFactory,p,
                    ReferenceProcessPackage.eINSTANCE.getProcess_Parameters(),
                    Arrays.asList(
                            TermsPackage.eINSTANCE.getProjectParameter(),
                            TermsPackage.eINSTANCE.getProcessParameter(),
                            TermsPackage.eINSTANCE.getPlanningParameter(),
                            TermsPackage.eINSTANCE.getProcessVariable()),
                    TermsFactory.eINSTANCE,
                    ReferenceModelEditPlugin.INSTANCE);
        }

        /**
         * A fixed label; the icon is the generic Parameter image rather than one per parameter
         * kind.
         */
        public String getText(Object object) {
            return "Parameters";
        }

        public Object getImage(Object object) {
            return getResourceLocator().getImage("full/obj16/Parameter");
        }
    }

    /**
     * Passes the three type classes also offered as new children of the types feature.
     */
    public static class TypesCollectionItemProvider extends AggregatorItemProvider {
        public TypesCollectionItemProvider(AdapterFactory adapterFactory,metaModel.referenceProcess.Process p) {
            super(
                    adapterFactory,p,
                    ReferenceProcessPackage.eINSTANCE.getProcess_Types(),
                    Arrays.asList(
                            TermsPackage.eINSTANCE.getType(),
                            TermsPackage.eINSTANCE.getEnumType(),
                            TermsPackage.eINSTANCE.getListType()
                    ),
                    TermsFactory.eINSTANCE,
                    ReferenceModelEditPlugin.INSTANCE);
        }

        /**
         * A fixed label; the icon is the Type image.
         */
        public String getText(Object object) {
            return "Types";
        }

        public Object getImage(Object object) {
            return getResourceLocator().getImage("full/obj16/Type");
        }
    }

    /**
     * The element class and factory come from the Suptertype package, matching the history record
     * child descriptor.
     */
    public static class HistoryRecordCollectionItemProvider extends AggregatorItemProvider {
        public HistoryRecordCollectionItemProvider(AdapterFactory adapterFactory,metaModel.referenceProcess.Process p) {
            super(
                    adapterFactory,p,
                    ReferenceProcessPackage.eINSTANCE.getProcess_HistoryRecords(),
                    SuptertypePackage.eINSTANCE.getHistoryRecord(),
                    SuptertypeFactory.eINSTANCE,
                    ReferenceModelEditPlugin.INSTANCE);
        }

        /**
         * The node reads "History", not the feature name, and uses the HistoryRecord image.
         */
        public String getText(Object object) {
            return "History";
        }

        public Object getImage(Object object) {
            return getResourceLocator().getImage("full/obj16/HistoryRecord");
        }
    }

}
