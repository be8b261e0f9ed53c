/*
 * Implements one property group node of the projection model. It is a named holder for a coverage
 * value, an arbitrary contents object, a list of contained model properties and a non-containment
 * link to another property group. A group can sit inside a model projection, a model class or a
 * model package, but all three share the single container slot. The container feature ID decides
 * which getter answers, and setting one container detaches the group from the others. Typed
 * setters update a field and notify listening adapters, bidirectional links are kept consistent
 * through eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature, and the reflective
 * eGet, eSet, eUnset and eIsSet map feature IDs onto the typed accessors.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelCoverage;
import de.mivivan.sfs.projector.model.projection.ModelPackage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Property Group</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertyGroupImpl#getName <em>Name</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertyGroupImpl#getModelProjection <em>Model Projection</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertyGroupImpl#getModelProperties <em>Model Properties</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertyGroupImpl#getModelClass <em>Model Class</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertyGroupImpl#getCoverage <em>Coverage</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertyGroupImpl#getModelPackage <em>Model Package</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertyGroupImpl#getContents <em>Contents</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertyGroupImpl#getCovReference <em>Cov Reference</em>}</li>
 * </ul>
 * Feature IDs in this order: 0 Name, 1 Model Projection, 2 Model Properties, 3 Model Class,
 * 4 Coverage, 5 Model Package, 6 Contents, 7 Cov Reference.
 */
public class PropertyGroupImpl extends EObjectImpl implements PropertyGroup {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getModelProperties() <em>Model Properties</em>}' containment reference list.
	 * @see #getModelProperties()
	 */
	protected EList<ModelProperty> modelProperties;

	/**
	 * The default value of the '{@link #getCoverage() <em>Coverage</em>}' attribute.
	 * @see #getCoverage()
	 */
	protected static final ModelCoverage COVERAGE_EDEFAULT = ModelCoverage.UNDEFINED;

	/**
	 * The cached value of the '{@link #getCoverage() <em>Coverage</em>}' attribute.
	 * @see #getCoverage()
	 */
	protected ModelCoverage coverage = COVERAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getContents() <em>Contents</em>}' attribute.
	 * @see #getContents()
	 */
	protected static final Object CONTENTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContents() <em>Contents</em>}' attribute.
	 * @see #getContents()
	 */
	protected Object contents = CONTENTS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCovReference() <em>Cov Reference</em>}' reference.
	 * @see #getCovReference()
	 */
	protected PropertyGroup covReference;

	/**
	 * Protected, so instances come from the projection factory or a subclass. Each field starts at
	 * its default, with no container and no property list allocated yet.
	 */
	protected PropertyGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The metaclass returned here supplies the feature IDs that every switch in this class
		// tests against.
		return ProjectionPackage.Literals.PROPERTY_GROUP;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// No equality check is made. Assigning the same name still sends a SET notification with
		// identical old and new values when an adapter is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_GROUP__NAME, oldName, name));
	}

	public ModelProjection getModelProjection() {
		// The container slot is shared with model class and model package, so when the group is
		// held through either of those this returns null. Example: a group added to a ModelClass
		// answers getModelClass with that class and getModelProjection with null.
		if (eContainerFeatureID() != ProjectionPackage.PROPERTY_GROUP__MODEL_PROJECTION) return null;
		return (ModelProjection)eInternalContainer();
	}

	public NotificationChain basicSetModelProjection(ModelProjection newModelProjection, NotificationChain msgs) {
		// Only records the new container and feature ID and appends a notification to msgs. The
		// projection's side is not touched, so callers must also perform the inverse add or
		// remove.
		msgs = eBasicSetContainer((InternalEObject)newModelProjection, ProjectionPackage.PROPERTY_GROUP__MODEL_PROJECTION, msgs);
		return msgs;
	}

	public void setModelProjection(ModelProjection newModelProjection) {
		// Work is needed when the target differs from the current container, or when it is the
		// same object but the group is held under another feature. Otherwise only a touch
		// notification with equal old and new values is sent.
		if (newModelProjection != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.PROPERTY_GROUP__MODEL_PROJECTION && newModelProjection != null)) {
			// Rejects a projection that lies inside this group's own containment tree, which would
			// form a containment cycle.
			if (EcoreUtil.isAncestor(this, newModelProjection))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching comes first, so the previous container, of whichever of the three kinds,
			// drops this group before the new link is recorded.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelProjection != null)
				msgs = ((InternalEObject)newModelProjection).eInverseAdd(this, ProjectionPackage.MODEL_PROJECTION__PROPERTY_GROUP, ModelProjection.class, msgs);
			msgs = basicSetModelProjection(newModelProjection, msgs);
			// The notifications collected in the chain are dispatched together only after every
			// link is updated, so listeners see the finished state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_GROUP__MODEL_PROJECTION, newModelProjection, newModelProjection));
	}

	public EList<ModelProperty> getModelProperties() {
		// Created on first access, so a group that never asks for its properties holds no list.
		// Adding a ModelProperty sets that property's containing property group and takes it out
		// of any previous container; removing one clears that back-reference.
		if (modelProperties == null) {
			modelProperties = new EObjectContainmentWithInverseEList<ModelProperty>(ModelProperty.class, this, ProjectionPackage.PROPERTY_GROUP__MODEL_PROPERTIES, ProjectionPackage.MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP);
		}
		return modelProperties;
	}

	public ModelClass getModelClass() {
		if (eContainerFeatureID() != ProjectionPackage.PROPERTY_GROUP__MODEL_CLASS) return null;
		return (ModelClass)eInternalContainer();
	}

	public NotificationChain basicSetModelClass(ModelClass newModelClass, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newModelClass, ProjectionPackage.PROPERTY_GROUP__MODEL_CLASS, msgs);
		return msgs;
	}

	public void setModelClass(ModelClass newModelClass) {
		// Same sequence as setModelProjection, but the inverse add targets the class's property
		// group feature. A group held by a projection or package is detached from it first.
		if (newModelClass != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.PROPERTY_GROUP__MODEL_CLASS && newModelClass != null)) {
			if (EcoreUtil.isAncestor(this, newModelClass))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelClass != null)
				msgs = ((InternalEObject)newModelClass).eInverseAdd(this, ProjectionPackage.MODEL_CLASS__PROPERTY_GROUP, ModelClass.class, msgs);
			msgs = basicSetModelClass(newModelClass, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_GROUP__MODEL_CLASS, newModelClass, newModelClass));
	}

	public ModelCoverage getCoverage() {
		return coverage;
	}

	public void setCoverage(ModelCoverage newCoverage) {
		ModelCoverage oldCoverage = coverage;
		// Null is never stored: setCoverage(null) keeps UNDEFINED, and the notification reports
		// UNDEFINED as the new value.
		coverage = newCoverage == null ? COVERAGE_EDEFAULT : newCoverage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_GROUP__COVERAGE, oldCoverage, coverage));
	}

	public ModelPackage getModelPackage() {
		if (eContainerFeatureID() != ProjectionPackage.PROPERTY_GROUP__MODEL_PACKAGE) return null;
		return (ModelPackage)eInternalContainer();
	}

	public NotificationChain basicSetModelPackage(ModelPackage newModelPackage, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newModelPackage, ProjectionPackage.PROPERTY_GROUP__MODEL_PACKAGE, msgs);
		return msgs;
	}

	public void setModelPackage(ModelPackage newModelPackage) {
		// Same protocol as the other two container setters, with the model package's property
		// group feature as the inverse.
		if (newModelPackage != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.PROPERTY_GROUP__MODEL_PACKAGE && newModelPackage != null)) {
			if (EcoreUtil.isAncestor(this, newModelPackage))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelPackage != null)
				msgs = ((InternalEObject)newModelPackage).eInverseAdd(this, ProjectionPackage.MODEL_PACKAGE__PROPERTY_GROUP, ModelPackage.class, msgs);
			msgs = basicSetModelPackage(newModelPackage, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_GROUP__MODEL_PACKAGE, newModelPackage, newModelPackage));
	}

	public Object getContents() {
		return contents;
	}

	public void setContents(Object newContents) {
		Object oldContents = contents;
		contents = newContents;
		// Any object is accepted and the reference is stored as given. As with name, reassigning
		// it notifies even when unchanged.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_GROUP__CONTENTS, oldContents, contents));
	}

	public PropertyGroup getCovReference() {
		// The field may hold an unresolved proxy, for example after loading a resource. The first
		// read resolves it and stores the result, so later reads skip resolution.
		if (covReference != null && covReference.eIsProxy()) {
			InternalEObject oldCovReference = (InternalEObject)covReference;
			covReference = (PropertyGroup)eResolveProxy(oldCovReference);
			// A RESOLVE notification is sent only when resolution produced a different object. A
			// proxy that cannot be resolved stays in the field and is returned as is.
			if (covReference != oldCovReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectionPackage.PROPERTY_GROUP__COV_REFERENCE, oldCovReference, covReference));
			}
		}
		return covReference;
	}

	/**
	 * Returns the raw field without resolving, so the result may be a proxy; eGet uses this when
	 * resolve is false.
	 */
	public PropertyGroup basicGetCovReference() {
		return covReference;
	}

	public void setCovReference(PropertyGroup newCovReference) {
		PropertyGroup oldCovReference = covReference;
		// Plain cross reference: no inverse is updated and the target's container is unchanged, so
		// one group can be referenced from any number of others.
		covReference = newCovReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_GROUP__COV_REFERENCE, oldCovReference, covReference));
	}

	@SuppressWarnings("unchecked")
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PROJECTION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelProjection((ModelProjection)otherEnd, msgs);
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PROPERTIES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getModelProperties()).basicAdd(otherEnd, msgs);
			case ProjectionPackage.PROPERTY_GROUP__MODEL_CLASS:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelClass((ModelClass)otherEnd, msgs);
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PACKAGE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelPackage((ModelPackage)otherEnd, msgs);
		}
		// Feature IDs not handled here fall through to EObjectImpl's default handling.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when the other end drops this group or one of its properties. Each branch changes
		// only this side, since the caller updates its own.
		switch (featureID) {
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PROJECTION:
				return basicSetModelProjection(null, msgs);
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PROPERTIES:
				return ((InternalEList<?>)getModelProperties()).basicRemove(otherEnd, msgs);
			case ProjectionPackage.PROPERTY_GROUP__MODEL_CLASS:
				return basicSetModelClass(null, msgs);
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PACKAGE:
				return basicSetModelPackage(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Tells the current container to remove this group from the feature matching how it is
		// held, chosen by eContainerFeatureID. Example: a group held by a ModelClass is removed
		// from the class's property group feature.
		switch (eContainerFeatureID()) {
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PROJECTION:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.MODEL_PROJECTION__PROPERTY_GROUP, ModelProjection.class, msgs);
			case ProjectionPackage.PROPERTY_GROUP__MODEL_CLASS:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.MODEL_CLASS__PROPERTY_GROUP, ModelClass.class, msgs);
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PACKAGE:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.MODEL_PACKAGE__PROPERTY_GROUP, ModelPackage.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Only the coverage reference honours resolve, and coreType is not consulted in this
		// switch. The model properties list is the live list, not a copy.
		switch (featureID) {
			case ProjectionPackage.PROPERTY_GROUP__NAME:
				return getName();
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PROJECTION:
				return getModelProjection();
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PROPERTIES:
				return getModelProperties();
			case ProjectionPackage.PROPERTY_GROUP__MODEL_CLASS:
				return getModelClass();
			case ProjectionPackage.PROPERTY_GROUP__COVERAGE:
				return getCoverage();
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PACKAGE:
				return getModelPackage();
			case ProjectionPackage.PROPERTY_GROUP__CONTENTS:
				return getContents();
			case ProjectionPackage.PROPERTY_GROUP__COV_REFERENCE:
				if (resolve) return getCovReference();
				return basicGetCovReference();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.PROPERTY_GROUP__NAME:
				setName((String)newValue);
				return;
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PROJECTION:
				setModelProjection((ModelProjection)newValue);
				return;
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PROPERTIES:
				// Replaces the list contents: clearing detaches the old properties, then addAll
				// attaches the new ones. newValue must be a collection of ModelProperty or the
				// cast fails.
				getModelProperties().clear();
				getModelProperties().addAll((Collection<? extends ModelProperty>)newValue);
				return;
			case ProjectionPackage.PROPERTY_GROUP__MODEL_CLASS:
				setModelClass((ModelClass)newValue);
				return;
			case ProjectionPackage.PROPERTY_GROUP__COVERAGE:
				setCoverage((ModelCoverage)newValue);
				return;
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PACKAGE:
				setModelPackage((ModelPackage)newValue);
				return;
			case ProjectionPackage.PROPERTY_GROUP__CONTENTS:
				setContents(newValue);
				return;
			case ProjectionPackage.PROPERTY_GROUP__COV_REFERENCE:
				setCovReference((PropertyGroup)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PROPERTY_GROUP__NAME:
				// Unset restores defaults through the typed setters, so it also sends
				// notifications. For the container features, passing null removes the group from
				// its current container.
				setName(NAME_EDEFAULT);
				return;
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PROJECTION:
				setModelProjection((ModelProjection)null);
				return;
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PROPERTIES:
				getModelProperties().clear();
				return;
			case ProjectionPackage.PROPERTY_GROUP__MODEL_CLASS:
				setModelClass((ModelClass)null);
				return;
			case ProjectionPackage.PROPERTY_GROUP__COVERAGE:
				// Resets coverage to UNDEFINED, which eIsSet then reports as not set.
				setCoverage(COVERAGE_EDEFAULT);
				return;
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PACKAGE:
				setModelPackage((ModelPackage)null);
				return;
			case ProjectionPackage.PROPERTY_GROUP__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
				return;
			case ProjectionPackage.PROPERTY_GROUP__COV_REFERENCE:
				setCovReference((PropertyGroup)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PROPERTY_GROUP__NAME:
				// NAME_EDEFAULT is null, so this reduces to name != null; the general form still
				// holds if the default is changed.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PROJECTION:
				return getModelProjection() != null;
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PROPERTIES:
				// A list that was created but is empty counts as unset, the same as one never
				// created.
				return modelProperties != null && !modelProperties.isEmpty();
			case ProjectionPackage.PROPERTY_GROUP__MODEL_CLASS:
				return getModelClass() != null;
			case ProjectionPackage.PROPERTY_GROUP__COVERAGE:
				// Compares by identity with UNDEFINED, so a group whose coverage was explicitly
				// set to UNDEFINED still reports unset.
				return coverage != COVERAGE_EDEFAULT;
			case ProjectionPackage.PROPERTY_GROUP__MODEL_PACKAGE:
				return getModelPackage() != null;
			case ProjectionPackage.PROPERTY_GROUP__CONTENTS:
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
			case ProjectionPackage.PROPERTY_GROUP__COV_REFERENCE:
				// Checks the raw field without resolving, so an unresolved proxy still counts as
				// set.
				return covReference != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description, without the attribute values.
		if (eIsProxy()) return super.toString();

		// Only the three attributes are appended; the property list and both kinds of reference
		// are left out. Example: a fresh group ends with Name: null, the text of UNDEFINED for
		// Coverage, and Contents: null.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Name: ");
		result.append(name);
		result.append(", Coverage: ");
		result.append(coverage);
		result.append(", Contents: ");
		result.append(contents);
		result.append(')');
		return result.toString();
	}

} //PropertyGroupImpl
