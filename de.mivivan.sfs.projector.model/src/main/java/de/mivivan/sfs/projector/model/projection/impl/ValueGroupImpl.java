/*
 * Represents a value group as an EMF model object: a name, a coverage value that defaults to
 * ModelCoverage.UNDEFINED, an arbitrary contents object, a containment list of model values and a
 * one-way reference to another value group. Five features can each act as its container (model
 * projection, model property, model class, model package, property segment), but they share the
 * single EMF container slot, so at any time at most one of their getters returns non-null. Each of
 * these container setters follows the same order: check for cycles, leave the current container,
 * ask the new container to add this object, record the new container, then dispatch all queued
 * notifications together. The reflective eGet, eSet, eUnset and eIsSet methods map
 * ProjectionPackage feature IDs onto the typed accessors.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelCoverage;
import de.mivivan.sfs.projector.model.projection.ModelPackage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertySegment;
import de.mivivan.sfs.projector.model.projection.ValueGroup;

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
 * An implementation of the model object '<em><b>Value Group</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ValueGroupImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ValueGroupImpl#getModelProjection <em>Model Projection</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ValueGroupImpl#getModelValues <em>Model Values</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ValueGroupImpl#getModelProperty <em>Model Property</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ValueGroupImpl#getModelClass <em>Model Class</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ValueGroupImpl#getCoverage <em>Coverage</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ValueGroupImpl#getModelPackage <em>Model Package</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ValueGroupImpl#getContents <em>Contents</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ValueGroupImpl#getPropertySegment <em>Property Segment</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ValueGroupImpl#getCovReference <em>Cov Reference</em>}</li>
 * </ul>
 */
public class ValueGroupImpl extends EObjectImpl implements ValueGroup {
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
	 * The cached value of the '{@link #getModelValues() <em>Model Values</em>}' containment reference list.
	 * @see #getModelValues()
	 */
	protected EList<ModelValue> modelValues;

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
	protected ValueGroup covReference;

	/**
	 * Protected, so outside this package only subclasses can call it; a new group has coverage
	 * UNDEFINED, a null name and contents, no container and no model values list.
	 */
	protected ValueGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProjectionPackage.Literals.VALUE_GROUP;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * The old name is kept for the notification. Equal values are not filtered out, so the same
	 * name set twice still notifies twice.
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.VALUE_GROUP__NAME, oldName, name));
	}

	/**
	 * The projection is read from the EMF container and returned only if this object is held under
	 * the projection feature. Example: after setModelClass(c), this returns null, because the
	 * container slot now belongs to the model class feature.
	 */
	@Override
	public ModelProjection getModelProjection() {
		if (eContainerFeatureID() != ProjectionPackage.VALUE_GROUP__MODEL_PROJECTION) return null;
		return (ModelProjection)eInternalContainer();
	}

	/**
	 * Records the container and feature ID on this side only. The projection's own reference and
	 * the dispatch of the chain are left to the caller.
	 */
	public NotificationChain basicSetModelProjection(ModelProjection newModelProjection, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newModelProjection, ProjectionPackage.VALUE_GROUP__MODEL_PROJECTION, msgs);
		return msgs;
	}

	/**
	 * Proceeds when the target differs from the current container, or when it is the same object
	 * but this group is held under another feature. Otherwise only a touch notification with equal
	 * old and new values is sent.
	 */
	@Override
	public void setModelProjection(ModelProjection newModelProjection) {
		if (newModelProjection != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.VALUE_GROUP__MODEL_PROJECTION && newModelProjection != null)) {
			// Throws if this group already contains the target directly or indirectly, because
			// accepting it would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newModelProjection))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaves the current container whatever feature holds it, so moving from a model class
			// to a projection also detaches the group from the class.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelProjection != null)
				msgs = ((InternalEObject)newModelProjection).eInverseAdd(this, ProjectionPackage.MODEL_PROJECTION__VALUE_GROUP, ModelProjection.class, msgs);
			// The own side is recorded only after the projection has accepted this group under its
			// MODEL_PROJECTION__VALUE_GROUP feature; one dispatch then sends every queued
			// notification.
			msgs = basicSetModelProjection(newModelProjection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.VALUE_GROUP__MODEL_PROJECTION, newModelProjection, newModelProjection));
	}

	/**
	 * Created lazily on first access. The list is a containment list, so adding a value makes this
	 * group its container and sets the value's MODEL_VALUE__CONTAINING_VALUE_GROUP end, moving the
	 * value out of any previous container.
	 */
	@Override
	public EList<ModelValue> getModelValues() {
		if (modelValues == null) {
			modelValues = new EObjectContainmentWithInverseEList<ModelValue>(ModelValue.class, this, ProjectionPackage.VALUE_GROUP__MODEL_VALUES, ProjectionPackage.MODEL_VALUE__CONTAINING_VALUE_GROUP);
		}
		return modelValues;
	}

	/**
	 * Non-null only while the container feature is the model property feature, even if some other
	 * container is present.
	 */
	@Override
	public ModelProperty getModelProperty() {
		if (eContainerFeatureID() != ProjectionPackage.VALUE_GROUP__MODEL_PROPERTY) return null;
		return (ModelProperty)eInternalContainer();
	}

	/**
	 * Updates only the container slot on this side and returns the chain without dispatching it.
	 */
	public NotificationChain basicSetModelProperty(ModelProperty newModelProperty, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newModelProperty, ProjectionPackage.VALUE_GROUP__MODEL_PROPERTY, msgs);
		return msgs;
	}

	/**
	 * Same sequence as setModelProjection: a cycle check, leaving any current container, an
	 * inverse add under MODEL_PROPERTY__VALUE_GROUP, the own-side update and then one dispatch.
	 */
	@Override
	public void setModelProperty(ModelProperty newModelProperty) {
		if (newModelProperty != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.VALUE_GROUP__MODEL_PROPERTY && newModelProperty != null)) {
			if (EcoreUtil.isAncestor(this, newModelProperty))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelProperty != null)
				msgs = ((InternalEObject)newModelProperty).eInverseAdd(this, ProjectionPackage.MODEL_PROPERTY__VALUE_GROUP, ModelProperty.class, msgs);
			msgs = basicSetModelProperty(newModelProperty, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.VALUE_GROUP__MODEL_PROPERTY, newModelProperty, newModelProperty));
	}

	/**
	 * Non-null only while this group is held under the model class feature.
	 */
	@Override
	public ModelClass getModelClass() {
		if (eContainerFeatureID() != ProjectionPackage.VALUE_GROUP__MODEL_CLASS) return null;
		return (ModelClass)eInternalContainer();
	}

	/**
	 * Records the container on this side only; the caller dispatches the returned chain.
	 */
	public NotificationChain basicSetModelClass(ModelClass newModelClass, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newModelClass, ProjectionPackage.VALUE_GROUP__MODEL_CLASS, msgs);
		return msgs;
	}

	/**
	 * Same sequence as the other container setters, with MODEL_CLASS__VALUE_GROUP as the feature
	 * on the new class.
	 */
	@Override
	public void setModelClass(ModelClass newModelClass) {
		if (newModelClass != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.VALUE_GROUP__MODEL_CLASS && newModelClass != null)) {
			if (EcoreUtil.isAncestor(this, newModelClass))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelClass != null)
				msgs = ((InternalEObject)newModelClass).eInverseAdd(this, ProjectionPackage.MODEL_CLASS__VALUE_GROUP, ModelClass.class, msgs);
			msgs = basicSetModelClass(newModelClass, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.VALUE_GROUP__MODEL_CLASS, newModelClass, newModelClass));
	}

	@Override
	public ModelCoverage getCoverage() {
		return coverage;
	}

	/**
	 * A null argument is replaced by UNDEFINED, so coverage is never null. Example:
	 * setCoverage(null) while the value is FOO stores UNDEFINED and notifies FOO → UNDEFINED.
	 */
	@Override
	public void setCoverage(ModelCoverage newCoverage) {
		ModelCoverage oldCoverage = coverage;
		coverage = newCoverage == null ? COVERAGE_EDEFAULT : newCoverage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.VALUE_GROUP__COVERAGE, oldCoverage, coverage));
	}

	/**
	 * Non-null only while this group is held under the model package feature.
	 */
	@Override
	public ModelPackage getModelPackage() {
		if (eContainerFeatureID() != ProjectionPackage.VALUE_GROUP__MODEL_PACKAGE) return null;
		return (ModelPackage)eInternalContainer();
	}

	/**
	 * Records the container on this side only; the caller dispatches the returned chain.
	 */
	public NotificationChain basicSetModelPackage(ModelPackage newModelPackage, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newModelPackage, ProjectionPackage.VALUE_GROUP__MODEL_PACKAGE, msgs);
		return msgs;
	}

	/**
	 * Same sequence as the other container setters, with MODEL_PACKAGE__VALUE_GROUP as the feature
	 * on the new package.
	 */
	@Override
	public void setModelPackage(ModelPackage newModelPackage) {
		if (newModelPackage != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.VALUE_GROUP__MODEL_PACKAGE && newModelPackage != null)) {
			if (EcoreUtil.isAncestor(this, newModelPackage))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelPackage != null)
				msgs = ((InternalEObject)newModelPackage).eInverseAdd(this, ProjectionPackage.MODEL_PACKAGE__VALUE_GROUP, ModelPackage.class, msgs);
			msgs = basicSetModelPackage(newModelPackage, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.VALUE_GROUP__MODEL_PACKAGE, newModelPackage, newModelPackage));
	}

	@Override
	public Object getContents() {
		return contents;
	}

	/**
	 * Accepts any object, including null, and always notifies when adapters are listening.
	 */
	@Override
	public void setContents(Object newContents) {
		Object oldContents = contents;
		contents = newContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.VALUE_GROUP__CONTENTS, oldContents, contents));
	}

	/**
	 * Non-null only while this group is held under the property segment feature.
	 */
	@Override
	public PropertySegment getPropertySegment() {
		if (eContainerFeatureID() != ProjectionPackage.VALUE_GROUP__PROPERTY_SEGMENT) return null;
		return (PropertySegment)eInternalContainer();
	}

	/**
	 * Records the container on this side only; the caller dispatches the returned chain.
	 */
	public NotificationChain basicSetPropertySegment(PropertySegment newPropertySegment, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newPropertySegment, ProjectionPackage.VALUE_GROUP__PROPERTY_SEGMENT, msgs);
		return msgs;
	}

	/**
	 * Same sequence as the other container setters, with PROPERTY_SEGMENT__VALUE_GROUP as the
	 * feature on the new segment.
	 */
	@Override
	public void setPropertySegment(PropertySegment newPropertySegment) {
		if (newPropertySegment != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.VALUE_GROUP__PROPERTY_SEGMENT && newPropertySegment != null)) {
			if (EcoreUtil.isAncestor(this, newPropertySegment))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPropertySegment != null)
				msgs = ((InternalEObject)newPropertySegment).eInverseAdd(this, ProjectionPackage.PROPERTY_SEGMENT__VALUE_GROUP, PropertySegment.class, msgs);
			msgs = basicSetPropertySegment(newPropertySegment, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.VALUE_GROUP__PROPERTY_SEGMENT, newPropertySegment, newPropertySegment));
	}

	/**
	 * Resolves a proxy on first read and caches the result in the field. A RESOLVE notification is
	 * sent only when resolution yields a different object; if the proxy cannot be resolved,
	 * eResolveProxy returns it unchanged and nothing is sent.
	 */
	@Override
	public ValueGroup getCovReference() {
		if (covReference != null && covReference.eIsProxy()) {
			InternalEObject oldCovReference = (InternalEObject)covReference;
			covReference = (ValueGroup)eResolveProxy(oldCovReference);
			if (covReference != oldCovReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectionPackage.VALUE_GROUP__COV_REFERENCE, oldCovReference, covReference));
			}
		}
		return covReference;
	}

	/**
	 * Returns the field without resolving, so the value may still be a proxy; eGet uses this when
	 * resolve is false.
	 */
	public ValueGroup basicGetCovReference() {
		return covReference;
	}

	/**
	 * A one-way reference: no inverse calls are made and the target is not contained, so setting
	 * it never moves the other group.
	 */
	@Override
	public void setCovReference(ValueGroup newCovReference) {
		ValueGroup oldCovReference = covReference;
		covReference = newCovReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.VALUE_GROUP__COV_REFERENCE, oldCovReference, covReference));
	}

	/**
	 * Called by a container after it has added this group. For each container feature the group
	 * first leaves its current container, so adding it to a new container through that container's
	 * own list moves it rather than duplicating it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.VALUE_GROUP__MODEL_PROJECTION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelProjection((ModelProjection)otherEnd, msgs);
			// Adds the incoming value to the list without calling back to it, because the value
			// has already recorded this group as its container.
			case ProjectionPackage.VALUE_GROUP__MODEL_VALUES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getModelValues()).basicAdd(otherEnd, msgs);
			case ProjectionPackage.VALUE_GROUP__MODEL_PROPERTY:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelProperty((ModelProperty)otherEnd, msgs);
			case ProjectionPackage.VALUE_GROUP__MODEL_CLASS:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelClass((ModelClass)otherEnd, msgs);
			case ProjectionPackage.VALUE_GROUP__MODEL_PACKAGE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelPackage((ModelPackage)otherEnd, msgs);
			case ProjectionPackage.VALUE_GROUP__PROPERTY_SEGMENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetPropertySegment((PropertySegment)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called by the other end when it drops this group; it clears only this side, either the
	 * container slot or the model values list entry.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.VALUE_GROUP__MODEL_PROJECTION:
				return basicSetModelProjection(null, msgs);
			case ProjectionPackage.VALUE_GROUP__MODEL_VALUES:
				return ((InternalEList<?>)getModelValues()).basicRemove(otherEnd, msgs);
			case ProjectionPackage.VALUE_GROUP__MODEL_PROPERTY:
				return basicSetModelProperty(null, msgs);
			case ProjectionPackage.VALUE_GROUP__MODEL_CLASS:
				return basicSetModelClass(null, msgs);
			case ProjectionPackage.VALUE_GROUP__MODEL_PACKAGE:
				return basicSetModelPackage(null, msgs);
			case ProjectionPackage.VALUE_GROUP__PROPERTY_SEGMENT:
				return basicSetPropertySegment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Chooses the opposite feature from the current container feature, so the right container
	 * removes this group from the right feature. An unmatched ID goes to the inherited handling.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ProjectionPackage.VALUE_GROUP__MODEL_PROJECTION:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.MODEL_PROJECTION__VALUE_GROUP, ModelProjection.class, msgs);
			case ProjectionPackage.VALUE_GROUP__MODEL_PROPERTY:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.MODEL_PROPERTY__VALUE_GROUP, ModelProperty.class, msgs);
			case ProjectionPackage.VALUE_GROUP__MODEL_CLASS:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.MODEL_CLASS__VALUE_GROUP, ModelClass.class, msgs);
			case ProjectionPackage.VALUE_GROUP__MODEL_PACKAGE:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.MODEL_PACKAGE__VALUE_GROUP, ModelPackage.class, msgs);
			case ProjectionPackage.VALUE_GROUP__PROPERTY_SEGMENT:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.PROPERTY_SEGMENT__VALUE_GROUP, PropertySegment.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * The resolve flag matters only for covReference: with resolve false the raw field, possibly
	 * still a proxy, is returned.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.VALUE_GROUP__NAME:
				return getName();
			case ProjectionPackage.VALUE_GROUP__MODEL_PROJECTION:
				return getModelProjection();
			case ProjectionPackage.VALUE_GROUP__MODEL_VALUES:
				return getModelValues();
			case ProjectionPackage.VALUE_GROUP__MODEL_PROPERTY:
				return getModelProperty();
			case ProjectionPackage.VALUE_GROUP__MODEL_CLASS:
				return getModelClass();
			case ProjectionPackage.VALUE_GROUP__COVERAGE:
				return getCoverage();
			case ProjectionPackage.VALUE_GROUP__MODEL_PACKAGE:
				return getModelPackage();
			case ProjectionPackage.VALUE_GROUP__CONTENTS:
				return getContents();
			case ProjectionPackage.VALUE_GROUP__PROPERTY_SEGMENT:
				return getPropertySegment();
			case ProjectionPackage.VALUE_GROUP__COV_REFERENCE:
				if (resolve) return getCovReference();
				return basicGetCovReference();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The model values list is replaced by clearing and then adding all elements, so newValue must
	 * be a Collection. Container features go through the full setters, so a new container takes
	 * this group away from the old one.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.VALUE_GROUP__NAME:
				setName((String)newValue);
				return;
			case ProjectionPackage.VALUE_GROUP__MODEL_PROJECTION:
				setModelProjection((ModelProjection)newValue);
				return;
			case ProjectionPackage.VALUE_GROUP__MODEL_VALUES:
				getModelValues().clear();
				getModelValues().addAll((Collection<? extends ModelValue>)newValue);
				return;
			case ProjectionPackage.VALUE_GROUP__MODEL_PROPERTY:
				setModelProperty((ModelProperty)newValue);
				return;
			case ProjectionPackage.VALUE_GROUP__MODEL_CLASS:
				setModelClass((ModelClass)newValue);
				return;
			case ProjectionPackage.VALUE_GROUP__COVERAGE:
				setCoverage((ModelCoverage)newValue);
				return;
			case ProjectionPackage.VALUE_GROUP__MODEL_PACKAGE:
				setModelPackage((ModelPackage)newValue);
				return;
			case ProjectionPackage.VALUE_GROUP__CONTENTS:
				setContents(newValue);
				return;
			case ProjectionPackage.VALUE_GROUP__PROPERTY_SEGMENT:
				setPropertySegment((PropertySegment)newValue);
				return;
			case ProjectionPackage.VALUE_GROUP__COV_REFERENCE:
				setCovReference((ValueGroup)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Coverage is reset to UNDEFINED, not null. Setting a container feature to null detaches the
	 * group only when that feature currently holds it; otherwise the setter just sends a touch
	 * notification.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.VALUE_GROUP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProjectionPackage.VALUE_GROUP__MODEL_PROJECTION:
				setModelProjection((ModelProjection)null);
				return;
			case ProjectionPackage.VALUE_GROUP__MODEL_VALUES:
				getModelValues().clear();
				return;
			case ProjectionPackage.VALUE_GROUP__MODEL_PROPERTY:
				setModelProperty((ModelProperty)null);
				return;
			case ProjectionPackage.VALUE_GROUP__MODEL_CLASS:
				setModelClass((ModelClass)null);
				return;
			case ProjectionPackage.VALUE_GROUP__COVERAGE:
				setCoverage(COVERAGE_EDEFAULT);
				return;
			case ProjectionPackage.VALUE_GROUP__MODEL_PACKAGE:
				setModelPackage((ModelPackage)null);
				return;
			case ProjectionPackage.VALUE_GROUP__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
				return;
			case ProjectionPackage.VALUE_GROUP__PROPERTY_SEGMENT:
				setPropertySegment((PropertySegment)null);
				return;
			case ProjectionPackage.VALUE_GROUP__COV_REFERENCE:
				setCovReference((ValueGroup)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Coverage is compared by identity with UNDEFINED, which works because enum literals are
	 * singletons. covReference is checked on the raw field, so an unresolved proxy still counts as
	 * set, and the check resolves nothing.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.VALUE_GROUP__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectionPackage.VALUE_GROUP__MODEL_PROJECTION:
				return getModelProjection() != null;
			case ProjectionPackage.VALUE_GROUP__MODEL_VALUES:
				return modelValues != null && !modelValues.isEmpty();
			case ProjectionPackage.VALUE_GROUP__MODEL_PROPERTY:
				return getModelProperty() != null;
			case ProjectionPackage.VALUE_GROUP__MODEL_CLASS:
				return getModelClass() != null;
			case ProjectionPackage.VALUE_GROUP__COVERAGE:
				return coverage != COVERAGE_EDEFAULT;
			case ProjectionPackage.VALUE_GROUP__MODEL_PACKAGE:
				return getModelPackage() != null;
			case ProjectionPackage.VALUE_GROUP__CONTENTS:
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
			case ProjectionPackage.VALUE_GROUP__PROPERTY_SEGMENT:
				return getPropertySegment() != null;
			case ProjectionPackage.VALUE_GROUP__COV_REFERENCE:
				return covReference != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies use the inherited form. Otherwise only name, coverage and contents are appended,
	 * never the references, e.g. "… (Name: g1, Coverage: UNDEFINED, Contents: null)".
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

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

} // ValueGroupImpl
