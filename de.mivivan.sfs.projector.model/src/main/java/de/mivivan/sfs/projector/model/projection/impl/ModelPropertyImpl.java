/*
 * Represents one property of a projection model as an EMF object. It holds plain attributes (name,
 * number, coverage, contents), a container link to an owning PropertyGroup, single references to a
 * ValueGroup, ModelProjection, UserDefProperty, UserDefTerm and another ModelProperty, and a list
 * of ModelElements. Setters for two-way links detach from the old opposite end, attach to the new
 * one, and then call the matching basicSet method. All resulting notifications go into one
 * NotificationChain that is dispatched once at the end. The opposite ends call eInverseAdd and
 * eInverseRemove to update only this side, and eGet, eSet, eUnset and eIsSet route reflective
 * access by feature ID onto the same getters and setters.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ModelCoverage;
import de.mivivan.sfs.projector.model.projection.ModelElement;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefProperty;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;
import de.mivivan.sfs.projector.model.projection.ValueGroup;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Model Property</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPropertyImpl#getNumber <em>Number</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPropertyImpl#getName <em>Name</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPropertyImpl#getContainingPropertyGroup <em>Containing Property Group</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPropertyImpl#getValueGroup <em>Value Group</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPropertyImpl#getModelProjection <em>Model Projection</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPropertyImpl#getCoverage <em>Coverage</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPropertyImpl#getUserDefProperty <em>User Def Property</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPropertyImpl#getUserDefTerm <em>User Def Term</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPropertyImpl#getModelElements <em>Model Elements</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPropertyImpl#getContents <em>Contents</em>}</li>
 * <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelPropertyImpl#getCovReference <em>Cov Reference</em>}</li>
 * </ul>
 */
public class ModelPropertyImpl extends EObjectImpl implements ModelProperty {
	// Feature IDs: 0 name, 1 number, 2 containing property group, 3 value group, 4 model projection,
	// 5 coverage, 6 user def property, 7 user def term, 8 model elements, 9 contents, 10 cov reference.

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
	 * The default value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * @see #getNumber()
	 */
	protected static final int NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * @see #getNumber()
	 */
	protected int number = NUMBER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValueGroup() <em>Value Group</em>}' reference.
	 * @see #getValueGroup()
	 */
	protected ValueGroup valueGroup;

	/**
	 * The cached value of the '{@link #getModelProjection() <em>Model Projection</em>}' reference.
	 * @see #getModelProjection()
	 */
	protected ModelProjection modelProjection;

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
	 * The cached value of the '{@link #getUserDefProperty() <em>User Def Property</em>}' reference.
	 * @see #getUserDefProperty()
	 */
	protected UserDefProperty userDefProperty;

	/**
	 * The cached value of the '{@link #getUserDefTerm() <em>User Def Term</em>}' reference.
	 * @see #getUserDefTerm()
	 */
	protected UserDefTerm userDefTerm;

	/**
	 * The cached value of the '{@link #getModelElements() <em>Model Elements</em>}' reference list.
	 * @see #getModelElements()
	 */
	protected EList<ModelElement> modelElements;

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
	protected ModelProperty covReference;

	/**
	 * Protected, so outside code in other packages cannot construct it with new. Every attribute
	 * starts at its declared default, every reference starts null, and the element list is not
	 * created until first requested.
	 */
	protected ModelPropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF uses this metaclass to map features to the ProjectionPackage feature IDs that the
		// reflective switch methods below dispatch on.
		return ProjectionPackage.Literals.MODEL_PROPERTY;
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public void setNumber(int newNumber) {
		// The old value is captured before the overwrite so the SET notification carries both
		// values. There is no equality check, so setting the same number again still notifies
		// listeners when any are attached.
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__NUMBER, oldNumber, number));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__NAME, oldName, name));
	}

	@Override
	public PropertyGroup getContainingPropertyGroup() {
		// A property may have a container reached through some other feature. In that case this
		// returns null even though eInternalContainer() is non-null, which is why the feature ID
		// is checked before the cast.
		if (eContainerFeatureID() != ProjectionPackage.MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP) return null;
		return (PropertyGroup)eInternalContainer();
	}

	public NotificationChain basicSetContainingPropertyGroup(PropertyGroup newContainingPropertyGroup, NotificationChain msgs) {
		// Only updates this object's container pointer and container feature ID. The group's own
		// modelProperties list is not touched, so a caller must do that separately, as
		// setContainingPropertyGroup and eInverseAdd do.
		msgs = eBasicSetContainer((InternalEObject)newContainingPropertyGroup, ProjectionPackage.MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP, msgs);
		return msgs;
	}

	@Override
	public void setContainingPropertyGroup(PropertyGroup newContainingPropertyGroup) {
		// Real work happens when the group changes, or when it is the same object but the current
		// containment runs through another feature. Setting the current group again falls to the
		// else branch and only fires a SET notification whose old and new values are equal.
		if (newContainingPropertyGroup != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP && newContainingPropertyGroup != null)) {
			// Rejects a new group that is itself contained, directly or further down, inside this
			// property, since making it the container would close a containment cycle.
			if (EcoreUtil.isAncestor(this, newContainingPropertyGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The old container must let go first. eBasicRemoveFromContainer reaches
			// eBasicRemoveFromContainerFeature below, which asks the old group to drop this
			// property from its modelProperties list.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingPropertyGroup != null)
				msgs = ((InternalEObject)newContainingPropertyGroup).eInverseAdd(this, ProjectionPackage.PROPERTY_GROUP__MODEL_PROPERTIES, PropertyGroup.class, msgs);
			msgs = basicSetContainingPropertyGroup(newContainingPropertyGroup, msgs);
			// Notifications from the removal, the add and the pointer update are dispatched
			// together, only after all three steps have run, so listeners never see a half-moved
			// property.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP, newContainingPropertyGroup, newContainingPropertyGroup));
	}

	@Override
	public ValueGroup getValueGroup() {
		return valueGroup;
	}

	public NotificationChain basicSetValueGroup(ValueGroup newValueGroup, NotificationChain msgs) {
		// Stores the new group and records a SET notification, starting the chain when msgs is
		// null and appending to it otherwise. The chain is returned undispatched, and the caller
		// must dispatch it.
		ValueGroup oldValueGroup = valueGroup;
		valueGroup = newValueGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__VALUE_GROUP, oldValueGroup, newValueGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setValueGroup(ValueGroup newValueGroup) {
		// Compared by identity. When the group differs, the old group gets eInverseRemove and the
		// new one gets eInverseAdd for VALUE_GROUP__MODEL_PROPERTY, both feeding the same chain
		// before the field is written. Passing the current group again only fires an equal-values
		// notification.
		if (newValueGroup != valueGroup) {
			NotificationChain msgs = null;
			if (valueGroup != null)
				msgs = ((InternalEObject)valueGroup).eInverseRemove(this, ProjectionPackage.VALUE_GROUP__MODEL_PROPERTY, ValueGroup.class, msgs);
			if (newValueGroup != null)
				msgs = ((InternalEObject)newValueGroup).eInverseAdd(this, ProjectionPackage.VALUE_GROUP__MODEL_PROPERTY, ValueGroup.class, msgs);
			msgs = basicSetValueGroup(newValueGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__VALUE_GROUP, newValueGroup, newValueGroup));
	}

	@Override
	public ModelProjection getModelProjection() {
		return modelProjection;
	}

	public NotificationChain basicSetModelProjection(ModelProjection newModelProjection, NotificationChain msgs) {
		// Same chaining contract as basicSetValueGroup: write the field, queue the notification,
		// and leave dispatching to the caller.
		ModelProjection oldModelProjection = modelProjection;
		modelProjection = newModelProjection;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__MODEL_PROJECTION, oldModelProjection, newModelProjection);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setModelProjection(ModelProjection newModelProjection) {
		// Follows the same detach, attach, store and dispatch order as setValueGroup, using the
		// MODEL_PROJECTION__MODEL_PROPERTY feature on the projection side.
		if (newModelProjection != modelProjection) {
			NotificationChain msgs = null;
			if (modelProjection != null)
				msgs = ((InternalEObject)modelProjection).eInverseRemove(this, ProjectionPackage.MODEL_PROJECTION__MODEL_PROPERTY, ModelProjection.class, msgs);
			if (newModelProjection != null)
				msgs = ((InternalEObject)newModelProjection).eInverseAdd(this, ProjectionPackage.MODEL_PROJECTION__MODEL_PROPERTY, ModelProjection.class, msgs);
			msgs = basicSetModelProjection(newModelProjection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__MODEL_PROJECTION, newModelProjection, newModelProjection));
	}

	@Override
	public ModelCoverage getCoverage() {
		return coverage;
	}

	@Override
	public void setCoverage(ModelCoverage newCoverage) {
		ModelCoverage oldCoverage = coverage;
		// A null argument is turned into UNDEFINED, so the field never holds null after this
		// setter. For example, setCoverage(null) on a property whose coverage is UNDEFINED leaves
		// it UNDEFINED and notifies with equal values.
		coverage = newCoverage == null ? COVERAGE_EDEFAULT : newCoverage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__COVERAGE, oldCoverage, coverage));
	}

	@Override
	public UserDefProperty getUserDefProperty() {
		// When the stored reference is a proxy, eResolveProxy tries to load the real object and
		// the field is overwritten with the result. A RESOLVE notification is sent only when
		// resolution yields a different object. An unresolvable proxy stays in the field, so later
		// calls try again.
		if (userDefProperty != null && userDefProperty.eIsProxy()) {
			InternalEObject oldUserDefProperty = (InternalEObject)userDefProperty;
			userDefProperty = (UserDefProperty)eResolveProxy(oldUserDefProperty);
			if (userDefProperty != oldUserDefProperty) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectionPackage.MODEL_PROPERTY__USER_DEF_PROPERTY, oldUserDefProperty, userDefProperty));
			}
		}
		return userDefProperty;
	}

	/**
	 * Returns the stored value without resolving, so it may be a proxy. eGet uses it when resolve
	 * is false, which avoids loading other resources.
	 */
	public UserDefProperty basicGetUserDefProperty() {
		return userDefProperty;
	}

	public NotificationChain basicSetUserDefProperty(UserDefProperty newUserDefProperty, NotificationChain msgs) {
		// Same chaining contract as the other basicSet methods. No inverse call is made here,
		// because the setters and eInverseAdd handle the opposite end.
		UserDefProperty oldUserDefProperty = userDefProperty;
		userDefProperty = newUserDefProperty;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__USER_DEF_PROPERTY, oldUserDefProperty, newUserDefProperty);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setUserDefProperty(UserDefProperty newUserDefProperty) {
		// Keeps the user-defined property's MODEL_PROPERTIES list in step: this property is
		// removed from the old list and added to the new one, then the field is stored, and one
		// dispatch follows.
		if (newUserDefProperty != userDefProperty) {
			NotificationChain msgs = null;
			if (userDefProperty != null)
				msgs = ((InternalEObject)userDefProperty).eInverseRemove(this, ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROPERTIES, UserDefProperty.class, msgs);
			if (newUserDefProperty != null)
				msgs = ((InternalEObject)newUserDefProperty).eInverseAdd(this, ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROPERTIES, UserDefProperty.class, msgs);
			msgs = basicSetUserDefProperty(newUserDefProperty, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__USER_DEF_PROPERTY, newUserDefProperty, newUserDefProperty));
	}

	@Override
	public UserDefTerm getUserDefTerm() {
		// Resolves a proxy term on read, in the same way as getUserDefProperty, and fires RESOLVE
		// only when the resolved object differs from the proxy.
		if (userDefTerm != null && userDefTerm.eIsProxy()) {
			InternalEObject oldUserDefTerm = (InternalEObject)userDefTerm;
			userDefTerm = (UserDefTerm)eResolveProxy(oldUserDefTerm);
			if (userDefTerm != oldUserDefTerm) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectionPackage.MODEL_PROPERTY__USER_DEF_TERM, oldUserDefTerm, userDefTerm));
			}
		}
		return userDefTerm;
	}

	public UserDefTerm basicGetUserDefTerm() {
		return userDefTerm;
	}

	public NotificationChain basicSetUserDefTerm(UserDefTerm newUserDefTerm, NotificationChain msgs) {
		UserDefTerm oldUserDefTerm = userDefTerm;
		userDefTerm = newUserDefTerm;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__USER_DEF_TERM, oldUserDefTerm, newUserDefTerm);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setUserDefTerm(UserDefTerm newUserDefTerm) {
		// Mirrors setUserDefProperty for terms, using the USER_DEF_TERM__MODEL_PROPERTIES list on
		// the term side.
		if (newUserDefTerm != userDefTerm) {
			NotificationChain msgs = null;
			if (userDefTerm != null)
				msgs = ((InternalEObject)userDefTerm).eInverseRemove(this, ProjectionPackage.USER_DEF_TERM__MODEL_PROPERTIES, UserDefTerm.class, msgs);
			if (newUserDefTerm != null)
				msgs = ((InternalEObject)newUserDefTerm).eInverseAdd(this, ProjectionPackage.USER_DEF_TERM__MODEL_PROPERTIES, UserDefTerm.class, msgs);
			msgs = basicSetUserDefTerm(newUserDefTerm, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__USER_DEF_TERM, newUserDefTerm, newUserDefTerm));
	}

	@Override
	public EList<ModelElement> getModelElements() {
		if (modelElements == null) {
			// The list is created on first access. Because it is an inverse-resolving list, adding
			// or removing an element also updates that element's MODEL_ELEMENT__MODEL_PROPERTY
			// side, and proxy entries are resolved when read.
			modelElements = new EObjectWithInverseResolvingEList<ModelElement>(ModelElement.class, this, ProjectionPackage.MODEL_PROPERTY__MODEL_ELEMENTS, ProjectionPackage.MODEL_ELEMENT__MODEL_PROPERTY);
		}
		return modelElements;
	}

	@Override
	public Object getContents() {
		return contents;
	}

	@Override
	public void setContents(Object newContents) {
		Object oldContents = contents;
		// Any object is accepted and stored as the given reference. The notification fires even
		// when the new value is the same as the old one.
		contents = newContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__CONTENTS, oldContents, contents));
	}

	@Override
	public ModelProperty getCovReference() {
		// Resolves a proxy target on read and fires RESOLVE only when resolution produced a
		// different object.
		if (covReference != null && covReference.eIsProxy()) {
			InternalEObject oldCovReference = (InternalEObject)covReference;
			covReference = (ModelProperty)eResolveProxy(oldCovReference);
			if (covReference != oldCovReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectionPackage.MODEL_PROPERTY__COV_REFERENCE, oldCovReference, covReference));
			}
		}
		return covReference;
	}

	public ModelProperty basicGetCovReference() {
		return covReference;
	}

	@Override
	public void setCovReference(ModelProperty newCovReference) {
		// Unlike the other references, no inverse calls are made and no notification chain is
		// built. The referenced property learns nothing of this link, and a notification fires
		// even when the value is unchanged.
		ModelProperty oldCovReference = covReference;
		covReference = newCovReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_PROPERTY__COV_REFERENCE, oldCovReference, covReference));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// An opposite end calls this while it is already linking itself to this property. Each
		// case drops this side's previous link, if any, and stores otherEnd through basicSet,
		// never calling back into otherEnd, so the two sides do not recurse.
		switch (featureID) {
			case ProjectionPackage.MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP:
				// A property may sit in only one container, so any current container is left
				// before the new group is stored.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetContainingPropertyGroup((PropertyGroup)otherEnd, msgs);
			case ProjectionPackage.MODEL_PROPERTY__VALUE_GROUP:
				if (valueGroup != null)
					msgs = ((InternalEObject)valueGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.MODEL_PROPERTY__VALUE_GROUP, null, msgs);
				return basicSetValueGroup((ValueGroup)otherEnd, msgs);
			case ProjectionPackage.MODEL_PROPERTY__MODEL_PROJECTION:
				if (modelProjection != null)
					msgs = ((InternalEObject)modelProjection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.MODEL_PROPERTY__MODEL_PROJECTION, null, msgs);
				return basicSetModelProjection((ModelProjection)otherEnd, msgs);
			case ProjectionPackage.MODEL_PROPERTY__USER_DEF_PROPERTY:
				// The previous user-defined property is asked to remove this property from its
				// MODEL_PROPERTIES list before the new one is recorded. Its notifications join the
				// same chain.
				if (userDefProperty != null)
					msgs = ((InternalEObject)userDefProperty).eInverseRemove(this, ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROPERTIES, UserDefProperty.class, msgs);
				return basicSetUserDefProperty((UserDefProperty)otherEnd, msgs);
			case ProjectionPackage.MODEL_PROPERTY__USER_DEF_TERM:
				if (userDefTerm != null)
					msgs = ((InternalEObject)userDefTerm).eInverseRemove(this, ProjectionPackage.USER_DEF_TERM__MODEL_PROPERTIES, UserDefTerm.class, msgs);
				return basicSetUserDefTerm((UserDefTerm)otherEnd, msgs);
			case ProjectionPackage.MODEL_PROPERTY__MODEL_ELEMENTS:
				// basicAdd appends without issuing a further inverse call, because otherEnd has
				// already set its own side. The double cast is needed to reach basicAdd on the
				// generic list.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getModelElements()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// An opposite end has dropped its link, so only this side is cleared, through
		// basicSet(null) or basicRemove for the list, and the chain is handed back for the caller
		// to dispatch.
		switch (featureID) {
			case ProjectionPackage.MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP:
				return basicSetContainingPropertyGroup(null, msgs);
			case ProjectionPackage.MODEL_PROPERTY__VALUE_GROUP:
				return basicSetValueGroup(null, msgs);
			case ProjectionPackage.MODEL_PROPERTY__MODEL_PROJECTION:
				return basicSetModelProjection(null, msgs);
			case ProjectionPackage.MODEL_PROPERTY__USER_DEF_PROPERTY:
				return basicSetUserDefProperty(null, msgs);
			case ProjectionPackage.MODEL_PROPERTY__USER_DEF_TERM:
				return basicSetUserDefTerm(null, msgs);
			case ProjectionPackage.MODEL_PROPERTY__MODEL_ELEMENTS:
				return ((InternalEList<?>)getModelElements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// When the containment runs through the containing-group feature, the group is asked to
		// remove this property from its modelProperties list. Any other container feature is left
		// to the superclass.
		switch (eContainerFeatureID()) {
			case ProjectionPackage.MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.PROPERTY_GROUP__MODEL_PROPERTIES, PropertyGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// For the three proxy-capable references, resolve=false returns the stored value, which
		// may be an unresolved proxy. coreType only matters for IDs passed on to the superclass.
		switch (featureID) {
			case ProjectionPackage.MODEL_PROPERTY__NAME:
				return getName();
			case ProjectionPackage.MODEL_PROPERTY__NUMBER:
				// The int is autoboxed, so reflective callers always receive an Integer and never
				// null for this feature.
				return getNumber();
			case ProjectionPackage.MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP:
				return getContainingPropertyGroup();
			case ProjectionPackage.MODEL_PROPERTY__VALUE_GROUP:
				return getValueGroup();
			case ProjectionPackage.MODEL_PROPERTY__MODEL_PROJECTION:
				return getModelProjection();
			case ProjectionPackage.MODEL_PROPERTY__COVERAGE:
				return getCoverage();
			case ProjectionPackage.MODEL_PROPERTY__USER_DEF_PROPERTY:
				if (resolve) return getUserDefProperty();
				return basicGetUserDefProperty();
			case ProjectionPackage.MODEL_PROPERTY__USER_DEF_TERM:
				if (resolve) return getUserDefTerm();
				return basicGetUserDefTerm();
			case ProjectionPackage.MODEL_PROPERTY__MODEL_ELEMENTS:
				return getModelElements();
			case ProjectionPackage.MODEL_PROPERTY__CONTENTS:
				return getContents();
			case ProjectionPackage.MODEL_PROPERTY__COV_REFERENCE:
				if (resolve) return getCovReference();
				return basicGetCovReference();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.MODEL_PROPERTY__NAME:
				setName((String)newValue);
				return;
			case ProjectionPackage.MODEL_PROPERTY__NUMBER:
				// The cast unboxes the value, so a null newValue throws NullPointerException here
				// instead of resetting the number. Use eUnset for that.
				setNumber((Integer)newValue);
				return;
			case ProjectionPackage.MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP:
				setContainingPropertyGroup((PropertyGroup)newValue);
				return;
			case ProjectionPackage.MODEL_PROPERTY__VALUE_GROUP:
				setValueGroup((ValueGroup)newValue);
				return;
			case ProjectionPackage.MODEL_PROPERTY__MODEL_PROJECTION:
				setModelProjection((ModelProjection)newValue);
				return;
			case ProjectionPackage.MODEL_PROPERTY__COVERAGE:
				setCoverage((ModelCoverage)newValue);
				return;
			case ProjectionPackage.MODEL_PROPERTY__USER_DEF_PROPERTY:
				setUserDefProperty((UserDefProperty)newValue);
				return;
			case ProjectionPackage.MODEL_PROPERTY__USER_DEF_TERM:
				setUserDefTerm((UserDefTerm)newValue);
				return;
			case ProjectionPackage.MODEL_PROPERTY__MODEL_ELEMENTS:
				// The whole list is replaced by clearing it and then adding every element of the
				// collection. Both steps go through the inverse list, so old elements lose their
				// back reference and new ones gain it. newValue must be a Collection.
				getModelElements().clear();
				getModelElements().addAll((Collection<? extends ModelElement>)newValue);
				return;
			case ProjectionPackage.MODEL_PROPERTY__CONTENTS:
				setContents(newValue);
				return;
			case ProjectionPackage.MODEL_PROPERTY__COV_REFERENCE:
				setCovReference((ModelProperty)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each feature is reset through its public setter, so references also detach from their
		// opposite ends and listeners are notified. Coverage returns to UNDEFINED and the element
		// list is emptied, not discarded.
		switch (featureID) {
			case ProjectionPackage.MODEL_PROPERTY__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_PROPERTY__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP:
				setContainingPropertyGroup((PropertyGroup)null);
				return;
			case ProjectionPackage.MODEL_PROPERTY__VALUE_GROUP:
				setValueGroup((ValueGroup)null);
				return;
			case ProjectionPackage.MODEL_PROPERTY__MODEL_PROJECTION:
				setModelProjection((ModelProjection)null);
				return;
			case ProjectionPackage.MODEL_PROPERTY__COVERAGE:
				setCoverage(COVERAGE_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_PROPERTY__USER_DEF_PROPERTY:
				setUserDefProperty((UserDefProperty)null);
				return;
			case ProjectionPackage.MODEL_PROPERTY__USER_DEF_TERM:
				setUserDefTerm((UserDefTerm)null);
				return;
			case ProjectionPackage.MODEL_PROPERTY__MODEL_ELEMENTS:
				getModelElements().clear();
				return;
			case ProjectionPackage.MODEL_PROPERTY__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_PROPERTY__COV_REFERENCE:
				setCovReference((ModelProperty)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.MODEL_PROPERTY__NAME:
				// Attributes count as set only when they differ from their defaults. For example,
				// after setNumber(0) or setCoverage(UNDEFINED), eIsSet still reports false,
				// because both equal the defaults.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectionPackage.MODEL_PROPERTY__NUMBER:
				return number != NUMBER_EDEFAULT;
			case ProjectionPackage.MODEL_PROPERTY__CONTAINING_PROPERTY_GROUP:
				// Goes through the getter so that a container reached via a different feature is
				// not counted as a containing group.
				return getContainingPropertyGroup() != null;
			case ProjectionPackage.MODEL_PROPERTY__VALUE_GROUP:
				return valueGroup != null;
			case ProjectionPackage.MODEL_PROPERTY__MODEL_PROJECTION:
				return modelProjection != null;
			case ProjectionPackage.MODEL_PROPERTY__COVERAGE:
				return coverage != COVERAGE_EDEFAULT;
			case ProjectionPackage.MODEL_PROPERTY__USER_DEF_PROPERTY:
				// References are tested on the raw field without resolving, so asking never loads
				// a proxy's resource.
				return userDefProperty != null;
			case ProjectionPackage.MODEL_PROPERTY__USER_DEF_TERM:
				return userDefTerm != null;
			case ProjectionPackage.MODEL_PROPERTY__MODEL_ELEMENTS:
				// A list that was never created and an empty list both count as unset, and the
				// check does not force the list into existence.
				return modelElements != null && !modelElements.isEmpty();
			case ProjectionPackage.MODEL_PROPERTY__CONTENTS:
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
			case ProjectionPackage.MODEL_PROPERTY__COV_REFERENCE:
				return covReference != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the superclass form, which in EMF includes its proxy URI, instead of
		// the attribute values of an unloaded object.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		// Only the four attributes are appended. References are left out, so printing never
		// resolves proxies or walks into linked objects, and a null name or contents prints as
		// null.
		result.append(" (Name: ");
		result.append(name);
		result.append(", Number: ");
		result.append(number);
		result.append(", Coverage: ");
		result.append(coverage);
		result.append(", Contents: ");
		result.append(contents);
		result.append(')');
		return result.toString();
	}

} // ModelPropertyImpl
