/*
 * Represents one user-defined property as an EMF model object: three attributes (definition, name,
 * contents) plus links to property segments it contains, an optional containing group, model
 * properties, model values and a model projection. Each attribute setter stores the new value and,
 * when adapters are listening, emits a SET notification carrying both the old and new values.
 * Two-way links are kept consistent by a handshake: a public setter calls eInverseAdd or
 * eInverseRemove on the other object, and that object's side calls back into basicSet methods or
 * list basicAdd/basicRemove here. Every notification produced along the way is collected in one
 * NotificationChain and dispatched once at the end. The reflective eGet, eSet, eUnset and eIsSet
 * methods map ProjectionPackage feature IDs onto the typed accessors.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertySegment;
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
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>User Def Property</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefPropertyImpl#getDefinition <em>Definition</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefPropertyImpl#getPropertySegments <em>Property Segments</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefPropertyImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefPropertyImpl#getUserDefPropertyGroup <em>User Def Property Group</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefPropertyImpl#getModelProperties <em>Model Properties</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefPropertyImpl#getModelValues <em>Model Values</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefPropertyImpl#getContents <em>Contents</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.UserDefPropertyImpl#getModelProjection <em>Model Projection</em>}</li>
 * </ul>
 */
public class UserDefPropertyImpl extends EObjectImpl implements UserDefProperty {
	/**
	 * The default value of the '{@link #getDefinition() <em>Definition</em>}' attribute.
	 * @see #getDefinition()
	 */
	protected static final String DEFINITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefinition() <em>Definition</em>}' attribute.
	 * @see #getDefinition()
	 */
	protected String definition = DEFINITION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPropertySegments() <em>Property Segments</em>}' containment reference list.
	 * @see #getPropertySegments()
	 */
	protected EList<PropertySegment> propertySegments;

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
	 * The cached value of the '{@link #getModelProperties() <em>Model Properties</em>}' reference list.
	 * @see #getModelProperties()
	 */
	protected EList<ModelProperty> modelProperties;

	/**
	 * The cached value of the '{@link #getModelValues() <em>Model Values</em>}' reference list.
	 * @see #getModelValues()
	 */
	protected EList<ModelValue> modelValues;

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
	 * The cached value of the '{@link #getModelProjection() <em>Model Projection</em>}' containment reference.
	 * @see #getModelProjection()
	 */
	protected ModelProjection modelProjection;

	/**
	 * Protected, so outside this package only subclasses can call it; the object starts with null
	 * attributes and no lists allocated.
	 */
	protected UserDefPropertyImpl() {
		super();
	}

	/**
	 * Supplies the metaclass that the inherited reflective machinery uses to look up features and
	 * their IDs for this object.
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectionPackage.Literals.USER_DEF_PROPERTY;
	}

	@Override
	public String getDefinition() {
		return definition;
	}

	/**
	 * The old value is captured before it is overwritten so the notification can report both
	 * values. There is no equality check, so setting the same value again still sends a SET
	 * notification.
	 */
	@Override
	public void setDefinition(String newDefinition) {
		String oldDefinition = definition;
		definition = newDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_PROPERTY__DEFINITION, oldDefinition, definition));
	}

	/**
	 * Created lazily on first access, so an untouched object carries no list. Because the list is
	 * a containment list with an inverse, adding a segment makes this object its container and
	 * sets the segment's PROPERTY_SEGMENT__USER_DEF_PROPERTY end; a segment that was contained
	 * elsewhere is moved here.
	 */
	@Override
	public EList<PropertySegment> getPropertySegments() {
		if (propertySegments == null) {
			propertySegments = new EObjectContainmentWithInverseEList<PropertySegment>(PropertySegment.class, this, ProjectionPackage.USER_DEF_PROPERTY__PROPERTY_SEGMENTS, ProjectionPackage.PROPERTY_SEGMENT__USER_DEF_PROPERTY);
		}
		return propertySegments;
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
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_PROPERTY__NAME, oldName, name));
	}

	/**
	 * The group is not kept in a field; it is the EMF container, returned only when this object is
	 * held under the group feature. If this object is contained through any other feature, the
	 * result is null even though eInternalContainer() is not.
	 */
	@Override
	public UserDefPropertyGroup getUserDefPropertyGroup() {
		if (eContainerFeatureID() != ProjectionPackage.USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP) return null;
		return (UserDefPropertyGroup)eInternalContainer();
	}

	/**
	 * Updates only this side by recording the container and feature ID. It leaves the group's own
	 * list untouched and dispatches nothing; the caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetUserDefPropertyGroup(UserDefPropertyGroup newUserDefPropertyGroup, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newUserDefPropertyGroup, ProjectionPackage.USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP, msgs);
		return msgs;
	}

	/**
	 * Takes the full path when the target differs from the current container, or when it is the
	 * same object but this is held under another feature. Example: contained by G through a
	 * different feature, then setUserDefPropertyGroup(G) still moves it. Otherwise only a touch
	 * notification with equal old and new values is sent.
	 */
	@Override
	public void setUserDefPropertyGroup(UserDefPropertyGroup newUserDefPropertyGroup) {
		if (newUserDefPropertyGroup != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP && newUserDefPropertyGroup != null)) {
			// Refuses to place this object inside a group that it already contains directly or
			// indirectly, since that would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newUserDefPropertyGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaves the old container first; this runs eBasicRemoveFromContainerFeature below,
			// which asks the old group to drop this object from its list.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newUserDefPropertyGroup != null)
				msgs = ((InternalEObject)newUserDefPropertyGroup).eInverseAdd(this, ProjectionPackage.USER_DEF_PROPERTY_GROUP__USER_DEF_PROPERTIES, UserDefPropertyGroup.class, msgs);
			// The own side is set last, after the group has added this object, and all queued
			// notifications then go out in a single dispatch.
			msgs = basicSetUserDefPropertyGroup(newUserDefPropertyGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP, newUserDefPropertyGroup, newUserDefPropertyGroup));
	}

	/**
	 * A lazily created non-containment list that resolves proxies on access and keeps the inverse
	 * MODEL_PROPERTY__USER_DEF_PROPERTY end of each element in step with its contents.
	 */
	@Override
	public EList<ModelProperty> getModelProperties() {
		if (modelProperties == null) {
			modelProperties = new EObjectWithInverseResolvingEList<ModelProperty>(ModelProperty.class, this, ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROPERTIES, ProjectionPackage.MODEL_PROPERTY__USER_DEF_PROPERTY);
		}
		return modelProperties;
	}

	/**
	 * Works like getModelProperties, with MODEL_VALUE__USER_DEF_PROPERTY as the inverse end.
	 */
	@Override
	public EList<ModelValue> getModelValues() {
		if (modelValues == null) {
			modelValues = new EObjectWithInverseResolvingEList<ModelValue>(ModelValue.class, this, ProjectionPackage.USER_DEF_PROPERTY__MODEL_VALUES, ProjectionPackage.MODEL_VALUE__USER_DEF_PROPERTY);
		}
		return modelValues;
	}

	@Override
	public Object getContents() {
		return contents;
	}

	/**
	 * Accepts any object, including null, and notifies in the same way as the other attribute
	 * setters.
	 */
	@Override
	public void setContents(Object newContents) {
		Object oldContents = contents;
		contents = newContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_PROPERTY__CONTENTS, oldContents, contents));
	}

	/**
	 * Returns the stored field as is; no proxy resolution is done for this reference.
	 */
	@Override
	public ModelProjection getModelProjection() {
		return modelProjection;
	}

	/**
	 * Stores the new projection and, when notifications are needed, appends a SET notification to
	 * the chain, or makes it the chain if msgs is null. Nothing is dispatched here.
	 */
	public NotificationChain basicSetModelProjection(ModelProjection newModelProjection, NotificationChain msgs) {
		ModelProjection oldModelProjection = modelProjection;
		modelProjection = newModelProjection;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROJECTION, oldModelProjection, newModelProjection);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Compares by identity. Example: moving from P1 to P2 asks P1 to remove this object, asks P2
	 * to add it, then records P2, giving a chain of up to three notifications dispatched together.
	 */
	@Override
	public void setModelProjection(ModelProjection newModelProjection) {
		if (newModelProjection != modelProjection) {
			NotificationChain msgs = null;
			if (modelProjection != null)
				msgs = ((InternalEObject)modelProjection).eInverseRemove(this, ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY, ModelProjection.class, msgs);
			if (newModelProjection != null)
				msgs = ((InternalEObject)newModelProjection).eInverseAdd(this, ProjectionPackage.MODEL_PROJECTION__USER_DEF_PROPERTY, ModelProjection.class, msgs);
			msgs = basicSetModelProjection(newModelProjection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROJECTION, newModelProjection, newModelProjection));
	}

	/**
	 * Called by the other end after it has linked to this object; it updates only this side. For
	 * the group feature the current container is left first, so the object is never held by two
	 * containers.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.USER_DEF_PROPERTY__PROPERTY_SEGMENTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPropertySegments()).basicAdd(otherEnd, msgs);
			case ProjectionPackage.USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetUserDefPropertyGroup((UserDefPropertyGroup)otherEnd, msgs);
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROPERTIES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getModelProperties()).basicAdd(otherEnd, msgs);
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_VALUES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getModelValues()).basicAdd(otherEnd, msgs);
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROJECTION:
				// Before the new projection is stored, an eInverseRemove is sent to the current
				// one, so only one projection stays linked from this side.
				if (modelProjection != null)
					msgs = ((InternalEObject)modelProjection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROJECTION, null, msgs);
				return basicSetModelProjection((ModelProjection)otherEnd, msgs);
		}
		// Feature IDs not handled here go to the inherited implementation.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called by the other end when it unlinks; this clears only this side and returns the chain
	 * for the caller to dispatch.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.USER_DEF_PROPERTY__PROPERTY_SEGMENTS:
				return ((InternalEList<?>)getPropertySegments()).basicRemove(otherEnd, msgs);
			case ProjectionPackage.USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP:
				return basicSetUserDefPropertyGroup(null, msgs);
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROPERTIES:
				return ((InternalEList<?>)getModelProperties()).basicRemove(otherEnd, msgs);
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_VALUES:
				return ((InternalEList<?>)getModelValues()).basicRemove(otherEnd, msgs);
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROJECTION:
				return basicSetModelProjection(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Tells the current container which of its features holds this object, so the group removes it
	 * from its USER_DEF_PROPERTY_GROUP__USER_DEF_PROPERTIES list.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ProjectionPackage.USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.USER_DEF_PROPERTY_GROUP__USER_DEF_PROPERTIES, UserDefPropertyGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * The resolve and coreType flags are not used by any feature here; the model properties and
	 * model values lists resolve their proxies by themselves.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.USER_DEF_PROPERTY__DEFINITION:
				return getDefinition();
			case ProjectionPackage.USER_DEF_PROPERTY__PROPERTY_SEGMENTS:
				return getPropertySegments();
			case ProjectionPackage.USER_DEF_PROPERTY__NAME:
				return getName();
			case ProjectionPackage.USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP:
				return getUserDefPropertyGroup();
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROPERTIES:
				return getModelProperties();
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_VALUES:
				return getModelValues();
			case ProjectionPackage.USER_DEF_PROPERTY__CONTENTS:
				return getContents();
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROJECTION:
				return getModelProjection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Multi-valued features are replaced wholesale by clearing and then adding all elements, so
	 * newValue must be a Collection or the cast fails. Clearing runs the usual inverse updates for
	 * every removed element.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.USER_DEF_PROPERTY__DEFINITION:
				setDefinition((String)newValue);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__PROPERTY_SEGMENTS:
				getPropertySegments().clear();
				getPropertySegments().addAll((Collection<? extends PropertySegment>)newValue);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__NAME:
				setName((String)newValue);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP:
				setUserDefPropertyGroup((UserDefPropertyGroup)newValue);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROPERTIES:
				getModelProperties().clear();
				getModelProperties().addAll((Collection<? extends ModelProperty>)newValue);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_VALUES:
				getModelValues().clear();
				getModelValues().addAll((Collection<? extends ModelValue>)newValue);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__CONTENTS:
				setContents(newValue);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROJECTION:
				setModelProjection((ModelProjection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores defaults through the normal setters, so inverse links are updated and notifications
	 * sent. Lists are emptied instead of being set to null, so earlier references to them stay
	 * valid.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.USER_DEF_PROPERTY__DEFINITION:
				setDefinition(DEFINITION_EDEFAULT);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__PROPERTY_SEGMENTS:
				getPropertySegments().clear();
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP:
				setUserDefPropertyGroup((UserDefPropertyGroup)null);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROPERTIES:
				getModelProperties().clear();
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_VALUES:
				getModelValues().clear();
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
				return;
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROJECTION:
				setModelProjection((ModelProjection)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set when it differs from its default. Lists count only when they exist
	 * and are non-empty, and this check never allocates them.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.USER_DEF_PROPERTY__DEFINITION:
				return DEFINITION_EDEFAULT == null ? definition != null : !DEFINITION_EDEFAULT.equals(definition);
			case ProjectionPackage.USER_DEF_PROPERTY__PROPERTY_SEGMENTS:
				return propertySegments != null && !propertySegments.isEmpty();
			case ProjectionPackage.USER_DEF_PROPERTY__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectionPackage.USER_DEF_PROPERTY__USER_DEF_PROPERTY_GROUP:
				return getUserDefPropertyGroup() != null;
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROPERTIES:
				return modelProperties != null && !modelProperties.isEmpty();
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_VALUES:
				return modelValues != null && !modelValues.isEmpty();
			case ProjectionPackage.USER_DEF_PROPERTY__CONTENTS:
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
			case ProjectionPackage.USER_DEF_PROPERTY__MODEL_PROJECTION:
				return modelProjection != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies use the inherited form and skip the attributes. Otherwise only the three attributes
	 * are appended, never the references, e.g. "… (Definition: null, Name: speed, Contents:
	 * null)".
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Definition: ");
		result.append(definition);
		result.append(", Name: ");
		result.append(name);
		result.append(", Contents: ");
		result.append(contents);
		result.append(')');
		return result.toString();
	}

} // UserDefPropertyImpl
