/*
 * Holds a named, user-defined group of properties in the projection model as an EMF object. It can
 * be contained by a ModelProjection, and it owns a list of UserDefProperty children whose
 * USER_DEF_PROPERTY_GROUP feature points back to it. It also keeps a name and an arbitrary
 * contents object as plain attributes, and refers to a ModelPackage without containing it,
 * resolving that reference lazily when it is a proxy. Setters and the inverse methods keep the
 * container and child links consistent on both ends through a notification chain dispatched once,
 * and the reflective eGet, eSet, eUnset and eIsSet methods route ProjectionPackage feature ids to
 * these accessors.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ModelPackage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.UserDefProperty;
import de.mivivan.sfs.projector.model.projection.UserDefPropertyGroup;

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
 * An implementation of the model object '<em><b>User Def Property Group</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefPropertyGroupImpl#getModelProjection <em>Model Projection</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefPropertyGroupImpl#getUserDefProperties <em>User Def Properties</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefPropertyGroupImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefPropertyGroupImpl#getContents <em>Contents</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefPropertyGroupImpl#getModelPackage <em>Model Package</em>}</li>
 * </ul>
 */
public class UserDefPropertyGroupImpl extends EObjectImpl implements UserDefPropertyGroup {
	/**
	 * The cached value of the '{@link #getUserDefProperties() <em>User Def Properties</em>}' containment reference list.
	 * @see #getUserDefProperties()
	 */
	protected EList<UserDefProperty> userDefProperties;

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
	 * The cached value of the '{@link #getModelPackage() <em>Model Package</em>}' reference.
	 * @see #getModelPackage()
	 */
	protected ModelPackage modelPackage;

	protected UserDefPropertyGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProjectionPackage.Literals.USER_DEF_PROPERTY_GROUP;
	}

	@Override
	public ModelProjection getModelProjection() {
		// Gives the container only when it was attached through
		// USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION, and null otherwise.
		if (eContainerFeatureID() != ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION) return null;
		return (ModelProjection)eInternalContainer();
	}

	public NotificationChain basicSetModelProjection(ModelProjection newModelProjection, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newModelProjection, ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION, msgs);
		return msgs;
	}

	@Override
	public void setModelProjection(ModelProjection newModelProjection) {
		// The work runs when the projection changes, or when the same one is reached through
		// another feature; otherwise only a SET notification with equal values is sent. A
		// projection already inside this group's tree is rejected to avoid a containment cycle,
		// then the group leaves its old container and is added to the new projection's
		// USER_DEF_PROPERTY_GROUP feature.
		if (newModelProjection != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION && newModelProjection != null)) {
			if (EcoreUtil.isAncestor(this, newModelProjection))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModelProjection != null)
				msgs = ((InternalEObject)newModelProjection).eInverseAdd(this, ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP, ModelProjection.class, msgs);
			msgs = basicSetModelProjection(newModelProjection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION, newModelProjection, newModelProjection));
	}

	@Override
	public EList<UserDefProperty> getUserDefProperties() {
		// The list is created on first access. As a containment list with an inverse, adding a
		// property makes this group its container through
		// USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP, and removing it clears that link.
		if (userDefProperties == null) {
			userDefProperties = new EObjectContainmentWithInverseEList<UserDefProperty>(UserDefProperty.class, this, ProjectionPackage.USER_DEF_PROPERTY_GROUP__USER_DEF_PROPERTIES, ProjectionPackage.USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP);
		}
		return userDefProperties;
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_PROPERTY_GROUP__NAME, oldName, name));
	}

	@Override
	public Object getContents() {
		return contents;
	}

	@Override
	public void setContents(Object newContents) {
		// The object is stored as given. It starts as null, so getContents returns null until
		// something is set.
		Object oldContents = contents;
		contents = newContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_PROPERTY_GROUP__CONTENTS, oldContents, contents));
	}

	@Override
	public ModelPackage getModelPackage() {
		// A proxy is resolved on read and the field is replaced with the result. A RESOLVE
		// notification is sent only when resolution returns a different object; if the same proxy
		// comes back, nothing is sent.
		if (modelPackage != null && modelPackage.eIsProxy()) {
			InternalEObject oldModelPackage = (InternalEObject)modelPackage;
			modelPackage = (ModelPackage)eResolveProxy(oldModelPackage);
			if (modelPackage != oldModelPackage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PACKAGE, oldModelPackage, modelPackage));
			}
		}
		return modelPackage;
	}

	/**
	 * Returns the field as stored, possibly an unresolved proxy; eGet uses it when resolve is
	 * false.
	 */
	public ModelPackage basicGetModelPackage() {
		return modelPackage;
	}

	@Override
	public void setModelPackage(ModelPackage newModelPackage) {
		// The reference has no opposite, so only this object's field changes and no other end is
		// told.
		ModelPackage oldModelPackage = modelPackage;
		modelPackage = newModelPackage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PACKAGE, oldModelPackage, modelPackage));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION:
				// A ModelProjection attaching this group first drops it from any current
				// container, then records the projection as its container.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModelProjection((ModelProjection)otherEnd, msgs);
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__USER_DEF_PROPERTIES:
				// Arrives here when a UserDefProperty makes this group its owner. basicAdd inserts
				// the property into the list without calling back into it, because the property
				// has already updated its own side.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getUserDefProperties()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION:
				return basicSetModelProjection(null, msgs);
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__USER_DEF_PROPERTIES:
				// basicRemove takes the property out of the list without notifying it back, since
				// the removal started on its side.
				return ((InternalEList<?>)getUserDefProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION:
				// Leaving a projection asks it to clear its USER_DEF_PROPERTY_GROUP feature for
				// this group; other container features are handled by EObjectImpl.
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY_GROUP, ModelProjection.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION:
				return getModelProjection();
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__USER_DEF_PROPERTIES:
				return getUserDefProperties();
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__NAME:
				return getName();
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__CONTENTS:
				return getContents();
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PACKAGE:
				// With resolve false, the stored reference is returned as is, so a proxy stays
				// unresolved.
				if (resolve) return getModelPackage();
				return basicGetModelPackage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION:
				setModelProjection((ModelProjection)newValue);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__USER_DEF_PROPERTIES:
				// Replacing the list clears it first, which detaches every current property, and
				// then adds each element of the given collection, which makes this group their
				// container. newValue must be a collection of UserDefProperty.
				getUserDefProperties().clear();
				getUserDefProperties().addAll((Collection<? extends UserDefProperty>)newValue);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__NAME:
				setName((String)newValue);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__CONTENTS:
				setContents(newValue);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PACKAGE:
				setModelPackage((ModelPackage)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION:
				setModelProjection((ModelProjection)null);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__USER_DEF_PROPERTIES:
				// Clearing detaches every contained property, so each one's back link to this
				// group is cleared as well.
				getUserDefProperties().clear();
				return;
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PACKAGE:
				setModelPackage((ModelPackage)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PROJECTION:
				return getModelProjection() != null;
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__USER_DEF_PROPERTIES:
				// Reads the field directly, so an untouched list is not created just for this
				// check; an empty list counts as unset.
				return userDefProperties != null && !userDefProperties.isEmpty();
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__NAME:
				// With a null default, any non-null name counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__CONTENTS:
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
			case ProjectionPackage.USER_DEF_PROPERTY_GROUP__MODEL_PACKAGE:
				return modelPackage != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base description. Otherwise name and contents are appended, so a
		// group named colors with no contents gives the base text followed by (Name: colors,
		// Contents: null).
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Name: ");
		result.append(name);
		result.append(", Contents: ");
		result.append(contents);
		result.append(')');
		return result.toString();
	}

} // UserDefPropertyGroupImpl
