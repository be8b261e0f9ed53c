/*
 * Holds one segment of a property in the projection model as an EMF object. It may be contained by
 * a UserDefProperty through that property's segment list, and it holds a ModelProjection and a
 * ValueGroup, each of which points back to the segment through its own opposite feature. Every
 * reference setter keeps both ends consistent: it collects notifications in a NotificationChain,
 * asks the other object to update its side through eInverseAdd or eInverseRemove, sets the local
 * field through a basicSet method, and dispatches the chain once at the end. The reflective eGet,
 * eSet, eUnset and eIsSet methods route ProjectionPackage feature ids to these typed accessors,
 * while number and contents are plain values that only emit SET notifications.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertySegment;
import de.mivivan.sfs.projector.model.projection.UserDefProperty;
import de.mivivan.sfs.projector.model.projection.ValueGroup;

import java.util.HashSet;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Property Segment</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertySegmentImpl#getUserDefProperty <em>User Def Property</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertySegmentImpl#getNumber <em>Number</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertySegmentImpl#getContents <em>Contents</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertySegmentImpl#getModelProjection <em>Model Projection</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PropertySegmentImpl#getValueGroup <em>Value Group</em>}</li>
 * </ul>
 */
public abstract class PropertySegmentImpl extends EObjectImpl implements PropertySegment {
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
	 * The cached value of the '{@link #getValueGroup() <em>Value Group</em>}' containment reference.
	 * @see #getValueGroup()
	 */
	protected ValueGroup valueGroup;

	/**
	 * Subclasses call this to build a segment. Contents starts as an empty HashSet rather than the
	 * declared default of null, so eIsSet reports contents as set on a new segment until eUnset or
	 * setContents(null) clears it.
	 */
	protected PropertySegmentImpl() {
		super();
		// Properties adds the objects each segment reaches to its contents, as a set of its own.
		contents = new HashSet<Object>();
	}

	@Override
	protected EClass eStaticClass() {
		return ProjectionPackage.Literals.PROPERTY_SEGMENT;
	}

	@Override
	public UserDefProperty getUserDefProperty() {
		// EMF has one container slot shared by every containing feature. The container therefore
		// only counts as the owning UserDefProperty when it was attached through
		// PROPERTY_SEGMENT__USER_DEF_PROPERTY; otherwise this returns null even though the segment
		// has a container.
		if (eContainerFeatureID() != ProjectionPackage.PROPERTY_SEGMENT__USER_DEF_PROPERTY) return null;
		return (UserDefProperty)eInternalContainer();
	}

	/**
	 * Only records the container and its feature id, appending any notification to msgs. It does
	 * not touch the UserDefProperty's segment list, so code outside the inverse protocol must call
	 * setUserDefProperty instead.
	 */
	public NotificationChain basicSetUserDefProperty(UserDefProperty newUserDefProperty, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newUserDefProperty, ProjectionPackage.PROPERTY_SEGMENT__USER_DEF_PROPERTY, msgs);
		return msgs;
	}

	@Override
	public void setUserDefProperty(UserDefProperty newUserDefProperty) {
		// The work runs when the new owner is a different object, or when the same non-null object
		// currently holds the segment through another feature. Setting the current owner again, or
		// setting null when there is no container, falls to the else branch, which only emits a
		// SET notification whose old and new values are equal.
		if (newUserDefProperty != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.PROPERTY_SEGMENT__USER_DEF_PROPERTY && newUserDefProperty != null)) {
			// Rejects a new owner that already sits inside this segment's own containment tree,
			// since attaching it would make the containment cyclic.
			if (EcoreUtil.isAncestor(this, newUserDefProperty))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Order matters here. The segment first leaves its old container's list, then joins
			// the new owner's property segment list, and only then updates its own container
			// field, so that listeners receive every change in the one chain dispatched at the
			// end.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newUserDefProperty != null)
				msgs = ((InternalEObject)newUserDefProperty).eInverseAdd(this, ProjectionPackage.USER_DEF_PROPERTY__PROPERTY_SEGMENTS, UserDefProperty.class, msgs);
			msgs = basicSetUserDefProperty(newUserDefProperty, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_SEGMENT__USER_DEF_PROPERTY, newUserDefProperty, newUserDefProperty));
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public void setNumber(int newNumber) {
		// Any int is accepted. A notification is sent even when nothing changes, so setting 3 over
		// 3 still reports a SET from 3 to 3.
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_SEGMENT__NUMBER, oldNumber, number));
	}

	@Override
	public Object getContents() {
		return contents;
	}

	@Override
	public void setContents(Object newContents) {
		// The object is stored as given, with no copy. Replacing it with another object or with
		// null discards the set the constructor created.
		Object oldContents = contents;
		contents = newContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_SEGMENT__CONTENTS, oldContents, contents));
	}

	@Override
	public ModelProjection getModelProjection() {
		return modelProjection;
	}

	public NotificationChain basicSetModelProjection(ModelProjection newModelProjection, NotificationChain msgs) {
		// Swaps the field and, when listeners exist, either starts a new chain with the SET
		// notification or appends it to the chain passed in. The back link on the ModelProjection
		// is left to the caller.
		ModelProjection oldModelProjection = modelProjection;
		modelProjection = newModelProjection;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_SEGMENT__MODEL_PROJECTION, oldModelProjection, newModelProjection);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setModelProjection(ModelProjection newModelProjection) {
		// For a different projection, the old one is told through eInverseRemove to drop its link
		// to this segment and the new one is told through eInverseAdd to take it, before the field
		// changes. Passing the projection already held only emits a touch notification.
		if (newModelProjection != modelProjection) {
			NotificationChain msgs = null;
			if (modelProjection != null)
				msgs = ((InternalEObject)modelProjection).eInverseRemove(this, ProjectionPackage.MODEL_PROJECTION__PROPERTY_SEGMENT, ModelProjection.class, msgs);
			if (newModelProjection != null)
				msgs = ((InternalEObject)newModelProjection).eInverseAdd(this, ProjectionPackage.MODEL_PROJECTION__PROPERTY_SEGMENT, ModelProjection.class, msgs);
			msgs = basicSetModelProjection(newModelProjection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_SEGMENT__MODEL_PROJECTION, newModelProjection, newModelProjection));
	}

	@Override
	public ValueGroup getValueGroup() {
		return valueGroup;
	}

	public NotificationChain basicSetValueGroup(ValueGroup newValueGroup, NotificationChain msgs) {
		// Follows the same pattern as basicSetModelProjection: the field changes, and a SET
		// notification starts the chain or is added to it, while the ValueGroup side is left to
		// the caller.
		ValueGroup oldValueGroup = valueGroup;
		valueGroup = newValueGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_SEGMENT__VALUE_GROUP, oldValueGroup, newValueGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setValueGroup(ValueGroup newValueGroup) {
		// Mirrors setModelProjection for the value group: it unlinks the old group through its
		// PROPERTY_SEGMENT opposite, links the new one, updates the field, and then dispatches the
		// collected notifications once.
		if (newValueGroup != valueGroup) {
			NotificationChain msgs = null;
			if (valueGroup != null)
				msgs = ((InternalEObject)valueGroup).eInverseRemove(this, ProjectionPackage.VALUE_GROUP__PROPERTY_SEGMENT, ValueGroup.class, msgs);
			if (newValueGroup != null)
				msgs = ((InternalEObject)newValueGroup).eInverseAdd(this, ProjectionPackage.VALUE_GROUP__PROPERTY_SEGMENT, ValueGroup.class, msgs);
			msgs = basicSetValueGroup(newValueGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PROPERTY_SEGMENT__VALUE_GROUP, newValueGroup, newValueGroup));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// The other end calls this when it links itself to this segment, so only this side is
		// updated here. For example, when a UserDefProperty adds the segment to its list, the
		// segment first leaves any current container and then records the new one.
		switch (featureID) {
			case ProjectionPackage.PROPERTY_SEGMENT__USER_DEF_PROPERTY:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetUserDefProperty((UserDefProperty)otherEnd, msgs);
			case ProjectionPackage.PROPERTY_SEGMENT__MODEL_PROJECTION:
				// A previously held projection is told to drop this segment as its container,
				// using the negative id EOPPOSITE_FEATURE_BASE minus the feature id, before the
				// new projection replaces it in the field.
				if (modelProjection != null)
					msgs = ((InternalEObject)modelProjection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.PROPERTY_SEGMENT__MODEL_PROJECTION, null, msgs);
				return basicSetModelProjection((ModelProjection)otherEnd, msgs);
			case ProjectionPackage.PROPERTY_SEGMENT__VALUE_GROUP:
				if (valueGroup != null)
					msgs = ((InternalEObject)valueGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.PROPERTY_SEGMENT__VALUE_GROUP, null, msgs);
				return basicSetValueGroup((ValueGroup)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// The other end has already removed its link, so each case only clears the local field or
		// container through the basicSet method and does not call back.
		switch (featureID) {
			case ProjectionPackage.PROPERTY_SEGMENT__USER_DEF_PROPERTY:
				return basicSetUserDefProperty(null, msgs);
			case ProjectionPackage.PROPERTY_SEGMENT__MODEL_PROJECTION:
				return basicSetModelProjection(null, msgs);
			case ProjectionPackage.PROPERTY_SEGMENT__VALUE_GROUP:
				return basicSetValueGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Runs when the segment leaves a container. If that container is a UserDefProperty, it is
		// asked to remove this segment from its property segment list; any other container feature
		// is handled by EObjectImpl.
		switch (eContainerFeatureID()) {
			case ProjectionPackage.PROPERTY_SEGMENT__USER_DEF_PROPERTY:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.USER_DEF_PROPERTY__PROPERTY_SEGMENTS, UserDefProperty.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve and coreType flags make no difference for these features, and number comes
		// back boxed as an Integer.
		switch (featureID) {
			case ProjectionPackage.PROPERTY_SEGMENT__USER_DEF_PROPERTY:
				return getUserDefProperty();
			case ProjectionPackage.PROPERTY_SEGMENT__NUMBER:
				return getNumber();
			case ProjectionPackage.PROPERTY_SEGMENT__CONTENTS:
				return getContents();
			case ProjectionPackage.PROPERTY_SEGMENT__MODEL_PROJECTION:
				return getModelProjection();
			case ProjectionPackage.PROPERTY_SEGMENT__VALUE_GROUP:
				return getValueGroup();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.PROPERTY_SEGMENT__USER_DEF_PROPERTY:
				setUserDefProperty((UserDefProperty)newValue);
				return;
			case ProjectionPackage.PROPERTY_SEGMENT__NUMBER:
				// The cast unboxes the value, so passing null for the number feature throws a
				// NullPointerException instead of resetting it; eUnset is the way to restore 0.
				setNumber((Integer)newValue);
				return;
			case ProjectionPackage.PROPERTY_SEGMENT__CONTENTS:
				setContents(newValue);
				return;
			case ProjectionPackage.PROPERTY_SEGMENT__MODEL_PROJECTION:
				setModelProjection((ModelProjection)newValue);
				return;
			case ProjectionPackage.PROPERTY_SEGMENT__VALUE_GROUP:
				setValueGroup((ValueGroup)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PROPERTY_SEGMENT__USER_DEF_PROPERTY:
				// Unsetting a reference runs the full setter with null, so the other end is
				// unlinked and notified just as with an explicit set to null.
				setUserDefProperty((UserDefProperty)null);
				return;
			case ProjectionPackage.PROPERTY_SEGMENT__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case ProjectionPackage.PROPERTY_SEGMENT__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
				return;
			case ProjectionPackage.PROPERTY_SEGMENT__MODEL_PROJECTION:
				setModelProjection((ModelProjection)null);
				return;
			case ProjectionPackage.PROPERTY_SEGMENT__VALUE_GROUP:
				setValueGroup((ValueGroup)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PROPERTY_SEGMENT__USER_DEF_PROPERTY:
				return getUserDefProperty() != null;
			case ProjectionPackage.PROPERTY_SEGMENT__NUMBER:
				// A number explicitly set to 0 counts as unset, because the check only compares
				// against the default of 0.
				return number != NUMBER_EDEFAULT;
			case ProjectionPackage.PROPERTY_SEGMENT__CONTENTS:
				// With a null default, contents counts as set whenever it is non-null, which
				// includes the empty set installed by the constructor.
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
			case ProjectionPackage.PROPERTY_SEGMENT__MODEL_PROJECTION:
				return modelProjection != null;
			case ProjectionPackage.PROPERTY_SEGMENT__VALUE_GROUP:
				return valueGroup != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description. Otherwise the attributes are appended, so a
		// new segment gives the base text followed by (Number: 0, Contents: []).
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Number: ");
		result.append(number);
		result.append(", Contents: ");
		result.append(contents);
		result.append(')');
		return result.toString();
	}

} // PropertySegmentImpl
