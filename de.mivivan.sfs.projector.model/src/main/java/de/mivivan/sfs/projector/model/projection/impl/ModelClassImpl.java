/*
 * Holds one model class node of the projection model as an EMF object. It carries plain attributes
 * (name, number, coverage, contents), a one-way covReference, two-way links to a ValueGroup and a
 * PropertyGroup, and its membership in a ClassGroup, which is stored as the EMF container. The
 * typed setters and the reflective eGet, eSet, eUnset and eIsSet switches use the same fields, so
 * both paths raise the same change notifications. Two-way links change in a fixed order: release
 * the old partner, bind the new one through eInverseAdd, store the value here, then dispatch the
 * collected NotificationChain once. eInverseAdd and eInverseRemove are the entry points for the
 * other end of a link, and they update only this side through the basicSet methods.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelCoverage;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;
import de.mivivan.sfs.projector.model.projection.ValueGroup;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Model Class</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelClassImpl#getContainingClassGroup <em>Containing Class Group</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelClassImpl#getValueGroup <em>Value Group</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelClassImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelClassImpl#getNumber <em>Number</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelClassImpl#getPropertyGroup <em>Property Group</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelClassImpl#getCoverage <em>Coverage</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelClassImpl#getContents <em>Contents</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelClassImpl#getCovReference <em>Cov Reference</em>}</li>
 * </ul>
 */
public class ModelClassImpl extends EObjectImpl implements ModelClass {
	/**
	 * The cached value of the '{@link #getValueGroup() <em>Value Group</em>}' containment reference.
	 * @see #getValueGroup()
	 */
	protected ValueGroup valueGroup;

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
	 * The cached value of the '{@link #getPropertyGroup() <em>Property Group</em>}' containment reference.
	 * @see #getPropertyGroup()
	 */
	protected PropertyGroup propertyGroup;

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
	protected ModelClass covReference;

	/**
	 * Protected, so only subclasses and classes in this package can create instances. Every
	 * feature starts at its default or null, so eIsSet reports all of them as unset on a new
	 * object.
	 */
	protected ModelClassImpl() {
		super();
	}

	/**
	 * Ties this object to its metaclass; the reflective EMF machinery reads feature metadata from
	 * the returned EClass.
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectionPackage.Literals.MODEL_CLASS;
	}

	@Override
	public ClassGroup getContainingClassGroup() {
		// Containment alone is not enough. If this object sits inside some other container through
		// a different feature, the method returns null rather than casting that container.
		if (eContainerFeatureID() != ProjectionPackage.MODEL_CLASS__CONTAINING_CLASS_GROUP) return null;
		return (ClassGroup)eInternalContainer();
	}

	/**
	 * Records only the container and the feature ID, appending any notification to msgs. It does
	 * not touch the ClassGroup's list, so the caller must handle that side.
	 */
	public NotificationChain basicSetContainingClassGroup(ClassGroup newContainingClassGroup, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newContainingClassGroup, ProjectionPackage.MODEL_CLASS__CONTAINING_CLASS_GROUP, msgs);
		return msgs;
	}

	@Override
	public void setContainingClassGroup(ClassGroup newContainingClassGroup) {
		// Real work happens only when the target differs from the current container, or when it is
		// the same object holding this one through another feature. Otherwise, if anyone listens,
		// only a SET notification with equal old and new values is sent.
		if (newContainingClassGroup != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.MODEL_CLASS__CONTAINING_CLASS_GROUP && newContainingClassGroup != null)) {
			// Rejects placing this object under one of its own descendants, which would form a
			// containment cycle. The check runs before any state changes, so the exception leaves
			// every link as it was.
			if (EcoreUtil.isAncestor(this, newContainingClassGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Order matters: leave the old container first, then join the new group's
			// MODEL_CLASSES list, then store the container here. The single dispatch at the end
			// sends all collected notifications after every step is done.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingClassGroup != null)
				msgs = ((InternalEObject)newContainingClassGroup).eInverseAdd(this, ProjectionPackage.CLASS_GROUP__MODEL_CLASSES, ClassGroup.class, msgs);
			msgs = basicSetContainingClassGroup(newContainingClassGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_CLASS__CONTAINING_CLASS_GROUP, newContainingClassGroup, newContainingClassGroup));
	}

	@Override
	public ValueGroup getValueGroup() {
		return valueGroup;
	}

	/**
	 * Stores the new group and queues a SET notification carrying the old value into msgs,
	 * creating the chain when msgs is null. The ValueGroup side is left to the caller.
	 */
	public NotificationChain basicSetValueGroup(ValueGroup newValueGroup, NotificationChain msgs) {
		ValueGroup oldValueGroup = valueGroup;
		valueGroup = newValueGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_CLASS__VALUE_GROUP, oldValueGroup, newValueGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setValueGroup(ValueGroup newValueGroup) {
		// Compares by identity. Passing the same group again skips the inverse calls and only
		// sends a touch notification with equal old and new values.
		if (newValueGroup != valueGroup) {
			NotificationChain msgs = null;
			// The old group's VALUE_GROUP__MODEL_CLASS end is released before the new group's end
			// is bound and before the field is overwritten. Notifications from both inverse calls
			// and the local set go out in one dispatch.
			if (valueGroup != null)
				msgs = ((InternalEObject)valueGroup).eInverseRemove(this, ProjectionPackage.VALUE_GROUP__MODEL_CLASS, ValueGroup.class, msgs);
			if (newValueGroup != null)
				msgs = ((InternalEObject)newValueGroup).eInverseAdd(this, ProjectionPackage.VALUE_GROUP__MODEL_CLASS, ValueGroup.class, msgs);
			msgs = basicSetValueGroup(newValueGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_CLASS__VALUE_GROUP, newValueGroup, newValueGroup));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// Old and new values are not compared, so a notification is sent on every call, even when
		// the name is unchanged.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_CLASS__NAME, oldName, name));
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public void setNumber(int newNumber) {
		// As with the name, every call notifies. eIsSet treats 0 as the unset state, so setting 0
		// is indistinguishable from eUnset.
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_CLASS__NUMBER, oldNumber, number));
	}

	@Override
	public PropertyGroup getPropertyGroup() {
		return propertyGroup;
	}

	/**
	 * Follows the same pattern as basicSetValueGroup for the PropertyGroup link: the field is
	 * updated, a SET notification is chained, and the other end is untouched.
	 */
	public NotificationChain basicSetPropertyGroup(PropertyGroup newPropertyGroup, NotificationChain msgs) {
		PropertyGroup oldPropertyGroup = propertyGroup;
		propertyGroup = newPropertyGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_CLASS__PROPERTY_GROUP, oldPropertyGroup, newPropertyGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPropertyGroup(PropertyGroup newPropertyGroup) {
		// Mirrors setValueGroup using PROPERTY_GROUP__MODEL_CLASS: release the old partner, bind
		// the new one, store the value, dispatch once. An identical value only yields a touch
		// notification.
		if (newPropertyGroup != propertyGroup) {
			NotificationChain msgs = null;
			if (propertyGroup != null)
				msgs = ((InternalEObject)propertyGroup).eInverseRemove(this, ProjectionPackage.PROPERTY_GROUP__MODEL_CLASS, PropertyGroup.class, msgs);
			if (newPropertyGroup != null)
				msgs = ((InternalEObject)newPropertyGroup).eInverseAdd(this, ProjectionPackage.PROPERTY_GROUP__MODEL_CLASS, PropertyGroup.class, msgs);
			msgs = basicSetPropertyGroup(newPropertyGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_CLASS__PROPERTY_GROUP, newPropertyGroup, newPropertyGroup));
	}

	@Override
	public ModelCoverage getCoverage() {
		return coverage;
	}

	@Override
	public void setCoverage(ModelCoverage newCoverage) {
		ModelCoverage oldCoverage = coverage;
		// Null is never stored; it falls back to COVERAGE_EDEFAULT (UNDEFINED). So
		// setCoverage(null) and eUnset end in the same state, and eIsSet then reports false.
		coverage = newCoverage == null ? COVERAGE_EDEFAULT : newCoverage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_CLASS__COVERAGE, oldCoverage, coverage));
	}

	@Override
	public Object getContents() {
		return contents;
	}

	@Override
	public void setContents(Object newContents) {
		// Any object is kept as given. eIsSet treats only null as the default.
		Object oldContents = contents;
		contents = newContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_CLASS__CONTENTS, oldContents, contents));
	}

	@Override
	public ModelClass getCovReference() {
		// Resolves the proxy lazily. On first access a proxy is replaced by the resolved object,
		// the cached field is overwritten, and a RESOLVE notification reports the swap. If
		// resolution fails, eResolveProxy hands back the proxy, which is then returned.
		if (covReference != null && covReference.eIsProxy()) {
			InternalEObject oldCovReference = (InternalEObject)covReference;
			covReference = (ModelClass)eResolveProxy(oldCovReference);
			if (covReference != oldCovReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectionPackage.MODEL_CLASS__COV_REFERENCE, oldCovReference, covReference));
			}
		}
		return covReference;
	}

	/**
	 * Returns the stored value without resolving, so it may be an unresolved proxy. eGet uses this
	 * when resolve is false.
	 */
	public ModelClass basicGetCovReference() {
		return covReference;
	}

	@Override
	public void setCovReference(ModelClass newCovReference) {
		// A one-way reference: no inverse call is made, and a notification is sent on every call,
		// changed or not.
		ModelClass oldCovReference = covReference;
		covReference = newCovReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_CLASS__COV_REFERENCE, oldCovReference, covReference));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by the other end of a two-way link when it adds this object. Each case first
		// releases the link this side already holds, then stores otherEnd through the matching
		// basicSet method and returns the chain for the caller to dispatch.
		switch (featureID) {
			case ProjectionPackage.MODEL_CLASS__CONTAINING_CLASS_GROUP:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetContainingClassGroup((ClassGroup)otherEnd, msgs);
			case ProjectionPackage.MODEL_CLASS__VALUE_GROUP:
				if (valueGroup != null)
					msgs = ((InternalEObject)valueGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.MODEL_CLASS__VALUE_GROUP, null, msgs);
				return basicSetValueGroup((ValueGroup)otherEnd, msgs);
			case ProjectionPackage.MODEL_CLASS__PROPERTY_GROUP:
				if (propertyGroup != null)
					msgs = ((InternalEObject)propertyGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProjectionPackage.MODEL_CLASS__PROPERTY_GROUP, null, msgs);
				return basicSetPropertyGroup((PropertyGroup)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Clears only this side, by passing null to the basicSet methods. otherEnd is not compared
		// with the stored value.
		switch (featureID) {
			case ProjectionPackage.MODEL_CLASS__CONTAINING_CLASS_GROUP:
				return basicSetContainingClassGroup(null, msgs);
			case ProjectionPackage.MODEL_CLASS__VALUE_GROUP:
				return basicSetValueGroup(null, msgs);
			case ProjectionPackage.MODEL_CLASS__PROPERTY_GROUP:
				return basicSetPropertyGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Runs when this object leaves its container. If a ClassGroup holds it through
		// CONTAINING_CLASS_GROUP, that group's MODEL_CLASSES end is asked to drop it; any other
		// container feature goes to the superclass.
		switch (eContainerFeatureID()) {
			case ProjectionPackage.MODEL_CLASS__CONTAINING_CLASS_GROUP:
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.CLASS_GROUP__MODEL_CLASSES, ClassGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Reflective read keyed by feature ID. Number comes back boxed as an Integer, and only
		// covReference honours resolve=false.
		switch (featureID) {
			case ProjectionPackage.MODEL_CLASS__CONTAINING_CLASS_GROUP:
				return getContainingClassGroup();
			case ProjectionPackage.MODEL_CLASS__VALUE_GROUP:
				return getValueGroup();
			case ProjectionPackage.MODEL_CLASS__NAME:
				return getName();
			case ProjectionPackage.MODEL_CLASS__NUMBER:
				return getNumber();
			case ProjectionPackage.MODEL_CLASS__PROPERTY_GROUP:
				return getPropertyGroup();
			case ProjectionPackage.MODEL_CLASS__COVERAGE:
				return getCoverage();
			case ProjectionPackage.MODEL_CLASS__CONTENTS:
				return getContents();
			case ProjectionPackage.MODEL_CLASS__COV_REFERENCE:
				if (resolve) return getCovReference();
				return basicGetCovReference();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Delegates to the typed setters so that inverse updates and notifications match direct
		// calls. Casts are unchecked, so a wrong type throws ClassCastException, and NUMBER needs
		// a non-null Integer because it is unboxed.
		switch (featureID) {
			case ProjectionPackage.MODEL_CLASS__CONTAINING_CLASS_GROUP:
				setContainingClassGroup((ClassGroup)newValue);
				return;
			case ProjectionPackage.MODEL_CLASS__VALUE_GROUP:
				setValueGroup((ValueGroup)newValue);
				return;
			case ProjectionPackage.MODEL_CLASS__NAME:
				setName((String)newValue);
				return;
			case ProjectionPackage.MODEL_CLASS__NUMBER:
				setNumber((Integer)newValue);
				return;
			case ProjectionPackage.MODEL_CLASS__PROPERTY_GROUP:
				setPropertyGroup((PropertyGroup)newValue);
				return;
			case ProjectionPackage.MODEL_CLASS__COVERAGE:
				setCoverage((ModelCoverage)newValue);
				return;
			case ProjectionPackage.MODEL_CLASS__CONTENTS:
				setContents(newValue);
				return;
			case ProjectionPackage.MODEL_CLASS__COV_REFERENCE:
				setCovReference((ModelClass)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Resets through the setters, so unsetting a two-way link also releases the partner's end,
		// and each reset raises a notification.
		switch (featureID) {
			case ProjectionPackage.MODEL_CLASS__CONTAINING_CLASS_GROUP:
				setContainingClassGroup((ClassGroup)null);
				return;
			case ProjectionPackage.MODEL_CLASS__VALUE_GROUP:
				setValueGroup((ValueGroup)null);
				return;
			case ProjectionPackage.MODEL_CLASS__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_CLASS__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_CLASS__PROPERTY_GROUP:
				setPropertyGroup((PropertyGroup)null);
				return;
			case ProjectionPackage.MODEL_CLASS__COVERAGE:
				setCoverage(COVERAGE_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_CLASS__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_CLASS__COV_REFERENCE:
				setCovReference((ModelClass)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set when it differs from its default or is non-null. For example,
		// number 0 reads as unset and 3 as set. The containing group is checked through its
		// getter, so containment through another feature reads as unset.
		switch (featureID) {
			case ProjectionPackage.MODEL_CLASS__CONTAINING_CLASS_GROUP:
				return getContainingClassGroup() != null;
			case ProjectionPackage.MODEL_CLASS__VALUE_GROUP:
				return valueGroup != null;
			case ProjectionPackage.MODEL_CLASS__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectionPackage.MODEL_CLASS__NUMBER:
				return number != NUMBER_EDEFAULT;
			case ProjectionPackage.MODEL_CLASS__PROPERTY_GROUP:
				return propertyGroup != null;
			case ProjectionPackage.MODEL_CLASS__COVERAGE:
				return coverage != COVERAGE_EDEFAULT;
			case ProjectionPackage.MODEL_CLASS__CONTENTS:
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
			case ProjectionPackage.MODEL_CLASS__COV_REFERENCE:
				return covReference != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, with none of the attribute values.
		if (eIsProxy()) return super.toString();

		// Appends the attributes but never the references. For example, a class named Foo with
		// number 3 and no contents ends with "(Name: Foo, Number: 3, Coverage: " followed by the
		// coverage value's string form and ", Contents: null)".
		StringBuilder result = new StringBuilder(super.toString());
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

} // ModelClassImpl
