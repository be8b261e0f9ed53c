/*
 * Represents a value node with a name, a number, a coverage literal and an arbitrary contents
 * object. It owns two containment lists, model elements and model references, and is itself
 * contained in a ValueGroup. It also keeps three non-containment references: user def property and
 * user def term, which are kept in step with those objects' model values lists, and cov reference,
 * a one-way link to another ModelValue. Two-way links change in a fixed order: inverse-remove on
 * the old target, inverse-add on the new one, then basicSet, with all notifications dispatched
 * together. Lists are created on first access, proxy references are resolved lazily in their
 * getters, and the reflective methods switch on ProjectionPackage feature IDs.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.ModelCoverage;
import de.mivivan.sfs.projector.model.projection.ModelElement;
import de.mivivan.sfs.projector.model.projection.ModelReference;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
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
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Model Value</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelValueImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelValueImpl#getNumber <em>Number</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelValueImpl#getModelElements <em>Model Elements</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelValueImpl#getContainingValueGroup <em>Containing Value Group</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelValueImpl#getCoverage <em>Coverage</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelValueImpl#getUserDefProperty <em>User Def Property</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelValueImpl#getUserDefTerm <em>User Def Term</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelValueImpl#getModelReferences <em>Model References</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelValueImpl#getContents <em>Contents</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.ModelValueImpl#getCovReference <em>Cov Reference</em>}</li>
 * </ul>
 */
public class ModelValueImpl extends EObjectImpl implements ModelValue {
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
	 * The cached value of the '{@link #getModelElements() <em>Model Elements</em>}' containment reference list.
	 * @see #getModelElements()
	 */
	protected EList<ModelElement> modelElements;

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
	 * The cached value of the '{@link #getModelReferences() <em>Model References</em>}' containment reference list.
	 * @see #getModelReferences()
	 */
	protected EList<ModelReference> modelReferences;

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
	protected ModelValue covReference;

	/**
	 * Protected, so code outside the package and its subclasses cannot create instances with new.
	 */
	protected ModelValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The metaclass returned here is what EMF uses to look up the feature IDs used in the
		// reflective switches.
		return ProjectionPackage.Literals.MODEL_VALUE;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old value is captured before the assignment so the notification can carry both; no
		// notification object is built unless eNotificationRequired is true.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_VALUE__NAME, oldName, name));
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public void setNumber(int newNumber) {
		// The int values are boxed into the notification's old and new values.
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_VALUE__NUMBER, oldNumber, number));
	}

	@Override
	public EList<ModelElement> getModelElements() {
		// The list is created on first access and given the inverse feature ID, so adding an
		// element sets the element's model value end and removing it clears that end.
		if (modelElements == null) {
			modelElements = new EObjectContainmentWithInverseEList<ModelElement>(ModelElement.class, this, ProjectionPackage.MODEL_VALUE__MODEL_ELEMENTS, ProjectionPackage.MODEL_ELEMENT__MODEL_VALUE);
		}
		return modelElements;
	}

	@Override
	public ValueGroup getContainingValueGroup() {
		// Returns null unless the container was reached through the containing value group
		// feature, so the cast below only runs for that case.
		if (eContainerFeatureID() != ProjectionPackage.MODEL_VALUE__CONTAINING_VALUE_GROUP) return null;
		return (ValueGroup)eInternalContainer();
	}

	/**
	 * Only records the container and adds its notification to msgs; the ValueGroup's list is
	 * updated by the caller.
	 */
	public NotificationChain basicSetContainingValueGroup(ValueGroup newContainingValueGroup, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newContainingValueGroup, ProjectionPackage.MODEL_VALUE__CONTAINING_VALUE_GROUP, msgs);
		return msgs;
	}

	@Override
	public void setContainingValueGroup(ValueGroup newContainingValueGroup) {
		// The branch runs for a different group, or for the same group reached through another
		// feature; setting the current group again only sends a notification whose old and new
		// values match.
		if (newContainingValueGroup != eInternalContainer() || (eContainerFeatureID() != ProjectionPackage.MODEL_VALUE__CONTAINING_VALUE_GROUP && newContainingValueGroup != null)) {
			// Rejects a group that already lies below this value in the containment tree, which
			// would make a cycle.
			if (EcoreUtil.isAncestor(this, newContainingValueGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old container first removes this value from that container's list before
			// the new group adds it.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContainingValueGroup != null)
				msgs = ((InternalEObject)newContainingValueGroup).eInverseAdd(this, ProjectionPackage.VALUE_GROUP__MODEL_VALUES, ValueGroup.class, msgs);
			msgs = basicSetContainingValueGroup(newContainingValueGroup, msgs);
			// One dispatch delivers the removal, addition and container change together, after
			// both ends agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_VALUE__CONTAINING_VALUE_GROUP, newContainingValueGroup, newContainingValueGroup));
	}

	@Override
	public ModelCoverage getCoverage() {
		return coverage;
	}

	@Override
	public void setCoverage(ModelCoverage newCoverage) {
		ModelCoverage oldCoverage = coverage;
		// A null argument is stored as UNDEFINED, so this setter never leaves coverage null;
		// eIsSet can then compare by identity.
		coverage = newCoverage == null ? COVERAGE_EDEFAULT : newCoverage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_VALUE__COVERAGE, oldCoverage, coverage));
	}

	@Override
	public UserDefProperty getUserDefProperty() {
		// eResolveProxy may return the same proxy when it cannot be resolved; the field is
		// replaced in either case, and a RESOLVE notification is sent only if the object actually
		// changed.
		if (userDefProperty != null && userDefProperty.eIsProxy()) {
			InternalEObject oldUserDefProperty = (InternalEObject)userDefProperty;
			userDefProperty = (UserDefProperty)eResolveProxy(oldUserDefProperty);
			if (userDefProperty != oldUserDefProperty) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectionPackage.MODEL_VALUE__USER_DEF_PROPERTY, oldUserDefProperty, userDefProperty));
			}
		}
		return userDefProperty;
	}

	/**
	 * Returns the stored value without resolving, so it may be a proxy; eGet uses it when resolve
	 * is false.
	 */
	public UserDefProperty basicGetUserDefProperty() {
		return userDefProperty;
	}

	public NotificationChain basicSetUserDefProperty(UserDefProperty newUserDefProperty, NotificationChain msgs) {
		UserDefProperty oldUserDefProperty = userDefProperty;
		userDefProperty = newUserDefProperty;
		// If no chain exists yet, this notification becomes the chain; otherwise it is appended,
		// so the caller dispatches everything at once.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_VALUE__USER_DEF_PROPERTY, oldUserDefProperty, newUserDefProperty);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setUserDefProperty(UserDefProperty newUserDefProperty) {
		// Moving from property P1 to P2: P1 drops this value from its model values list, P2 adds
		// it, the field becomes P2, and the collected notifications are dispatched once. Setting
		// the same property again only sends a notification with matching old and new values.
		if (newUserDefProperty != userDefProperty) {
			NotificationChain msgs = null;
			if (userDefProperty != null)
				msgs = ((InternalEObject)userDefProperty).eInverseRemove(this, ProjectionPackage.USER_DEF_PROPERTY__MODEL_VALUES, UserDefProperty.class, msgs);
			if (newUserDefProperty != null)
				msgs = ((InternalEObject)newUserDefProperty).eInverseAdd(this, ProjectionPackage.USER_DEF_PROPERTY__MODEL_VALUES, UserDefProperty.class, msgs);
			msgs = basicSetUserDefProperty(newUserDefProperty, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_VALUE__USER_DEF_PROPERTY, newUserDefProperty, newUserDefProperty));
	}

	@Override
	public UserDefTerm getUserDefTerm() {
		// Same lazy proxy resolution as getUserDefProperty, for the term reference.
		if (userDefTerm != null && userDefTerm.eIsProxy()) {
			InternalEObject oldUserDefTerm = (InternalEObject)userDefTerm;
			userDefTerm = (UserDefTerm)eResolveProxy(oldUserDefTerm);
			if (userDefTerm != oldUserDefTerm) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectionPackage.MODEL_VALUE__USER_DEF_TERM, oldUserDefTerm, userDefTerm));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_VALUE__USER_DEF_TERM, oldUserDefTerm, newUserDefTerm);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setUserDefTerm(UserDefTerm newUserDefTerm) {
		// Uses the same order as setUserDefProperty: leave the old term's model values list, join
		// the new one, store, then dispatch.
		if (newUserDefTerm != userDefTerm) {
			NotificationChain msgs = null;
			if (userDefTerm != null)
				msgs = ((InternalEObject)userDefTerm).eInverseRemove(this, ProjectionPackage.USER_DEF_TERM__MODEL_VALUES, UserDefTerm.class, msgs);
			if (newUserDefTerm != null)
				msgs = ((InternalEObject)newUserDefTerm).eInverseAdd(this, ProjectionPackage.USER_DEF_TERM__MODEL_VALUES, UserDefTerm.class, msgs);
			msgs = basicSetUserDefTerm(newUserDefTerm, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_VALUE__USER_DEF_TERM, newUserDefTerm, newUserDefTerm));
	}

	@Override
	public EList<ModelReference> getModelReferences() {
		if (modelReferences == null) {
			// The inverse ID matches the feature that ModelReferenceImpl.basicSetModelValue
			// writes, so adding a reference here sets its model value, and removing it clears
			// that.
			modelReferences = new EObjectContainmentWithInverseEList<ModelReference>(ModelReference.class, this, ProjectionPackage.MODEL_VALUE__MODEL_REFERENCES, ProjectionPackage.MODEL_REFERENCE__MODEL_VALUE);
		}
		return modelReferences;
	}

	@Override
	public Object getContents() {
		return contents;
	}

	@Override
	public void setContents(Object newContents) {
		Object oldContents = contents;
		// Contents accepts any object; only identity is stored, and the notification reports old
		// and new.
		contents = newContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_VALUE__CONTENTS, oldContents, contents));
	}

	@Override
	public ModelValue getCovReference() {
		// Same lazy proxy resolution as the other references, for the cov reference.
		if (covReference != null && covReference.eIsProxy()) {
			InternalEObject oldCovReference = (InternalEObject)covReference;
			covReference = (ModelValue)eResolveProxy(oldCovReference);
			if (covReference != oldCovReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ProjectionPackage.MODEL_VALUE__COV_REFERENCE, oldCovReference, covReference));
			}
		}
		return covReference;
	}

	public ModelValue basicGetCovReference() {
		return covReference;
	}

	@Override
	public void setCovReference(ModelValue newCovReference) {
		// Unlike the user def references, this is one-way: the target ModelValue is never told, so
		// no inverse calls are made.
		ModelValue oldCovReference = covReference;
		covReference = newCovReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.MODEL_VALUE__COV_REFERENCE, oldCovReference, covReference));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// The other end calls this after it has linked this value. List features use basicAdd,
		// which does not call back. A single-valued reference first leaves its previous target, so
		// this value is in at most one property's and one term's list.
		switch (featureID) {
			case ProjectionPackage.MODEL_VALUE__MODEL_ELEMENTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getModelElements()).basicAdd(otherEnd, msgs);
			case ProjectionPackage.MODEL_VALUE__CONTAINING_VALUE_GROUP:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetContainingValueGroup((ValueGroup)otherEnd, msgs);
			case ProjectionPackage.MODEL_VALUE__USER_DEF_PROPERTY:
				if (userDefProperty != null)
					msgs = ((InternalEObject)userDefProperty).eInverseRemove(this, ProjectionPackage.USER_DEF_PROPERTY__MODEL_VALUES, UserDefProperty.class, msgs);
				return basicSetUserDefProperty((UserDefProperty)otherEnd, msgs);
			case ProjectionPackage.MODEL_VALUE__USER_DEF_TERM:
				if (userDefTerm != null)
					msgs = ((InternalEObject)userDefTerm).eInverseRemove(this, ProjectionPackage.USER_DEF_TERM__MODEL_VALUES, UserDefTerm.class, msgs);
				return basicSetUserDefTerm((UserDefTerm)otherEnd, msgs);
			case ProjectionPackage.MODEL_VALUE__MODEL_REFERENCES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getModelReferences()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.MODEL_VALUE__MODEL_ELEMENTS:
				// basicRemove takes the object out of the list without notifying the other end
				// again, since that end started the removal.
				return ((InternalEList<?>)getModelElements()).basicRemove(otherEnd, msgs);
			case ProjectionPackage.MODEL_VALUE__CONTAINING_VALUE_GROUP:
				// Single-valued ends are cleared with the basic setters, which add notifications
				// to msgs without calling back.
				return basicSetContainingValueGroup(null, msgs);
			case ProjectionPackage.MODEL_VALUE__USER_DEF_PROPERTY:
				return basicSetUserDefProperty(null, msgs);
			case ProjectionPackage.MODEL_VALUE__USER_DEF_TERM:
				return basicSetUserDefTerm(null, msgs);
			case ProjectionPackage.MODEL_VALUE__MODEL_REFERENCES:
				return ((InternalEList<?>)getModelReferences()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ProjectionPackage.MODEL_VALUE__CONTAINING_VALUE_GROUP:
				// Asks the containing ValueGroup to remove this value from its model values list;
				// any other containment feature is left to the superclass.
				return eInternalContainer().eInverseRemove(this, ProjectionPackage.VALUE_GROUP__MODEL_VALUES, ValueGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.MODEL_VALUE__NAME:
				return getName();
			case ProjectionPackage.MODEL_VALUE__NUMBER:
				return getNumber();
			case ProjectionPackage.MODEL_VALUE__MODEL_ELEMENTS:
				return getModelElements();
			case ProjectionPackage.MODEL_VALUE__CONTAINING_VALUE_GROUP:
				return getContainingValueGroup();
			case ProjectionPackage.MODEL_VALUE__COVERAGE:
				return getCoverage();
			case ProjectionPackage.MODEL_VALUE__USER_DEF_PROPERTY:
				// With resolve false, the possibly-proxy stored value is returned without loading
				// its target.
				if (resolve) return getUserDefProperty();
				return basicGetUserDefProperty();
			case ProjectionPackage.MODEL_VALUE__USER_DEF_TERM:
				if (resolve) return getUserDefTerm();
				return basicGetUserDefTerm();
			case ProjectionPackage.MODEL_VALUE__MODEL_REFERENCES:
				return getModelReferences();
			case ProjectionPackage.MODEL_VALUE__CONTENTS:
				return getContents();
			case ProjectionPackage.MODEL_VALUE__COV_REFERENCE:
				if (resolve) return getCovReference();
				return basicGetCovReference();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.MODEL_VALUE__NAME:
				setName((String)newValue);
				return;
			case ProjectionPackage.MODEL_VALUE__NUMBER:
				// The Integer is unboxed, so a null newValue fails here with a
				// NullPointerException.
				setNumber((Integer)newValue);
				return;
			case ProjectionPackage.MODEL_VALUE__MODEL_ELEMENTS:
				// Replaces the whole list: clearing detaches the old elements, and addAll attaches
				// the new ones through the list's inverse handling.
				getModelElements().clear();
				getModelElements().addAll((Collection<? extends ModelElement>)newValue);
				return;
			case ProjectionPackage.MODEL_VALUE__CONTAINING_VALUE_GROUP:
				setContainingValueGroup((ValueGroup)newValue);
				return;
			case ProjectionPackage.MODEL_VALUE__COVERAGE:
				// A null value passed reflectively becomes UNDEFINED through setCoverage.
				setCoverage((ModelCoverage)newValue);
				return;
			case ProjectionPackage.MODEL_VALUE__USER_DEF_PROPERTY:
				setUserDefProperty((UserDefProperty)newValue);
				return;
			case ProjectionPackage.MODEL_VALUE__USER_DEF_TERM:
				setUserDefTerm((UserDefTerm)newValue);
				return;
			case ProjectionPackage.MODEL_VALUE__MODEL_REFERENCES:
				getModelReferences().clear();
				getModelReferences().addAll((Collection<? extends ModelReference>)newValue);
				return;
			case ProjectionPackage.MODEL_VALUE__CONTENTS:
				setContents(newValue);
				return;
			case ProjectionPackage.MODEL_VALUE__COV_REFERENCE:
				setCovReference((ModelValue)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.MODEL_VALUE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_VALUE__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_VALUE__MODEL_ELEMENTS:
				// Clearing the list detaches every contained element, which is what unset means
				// for a containment list.
				getModelElements().clear();
				return;
			case ProjectionPackage.MODEL_VALUE__CONTAINING_VALUE_GROUP:
				// Detaches this value from its group through the full handshake in
				// setContainingValueGroup.
				setContainingValueGroup((ValueGroup)null);
				return;
			case ProjectionPackage.MODEL_VALUE__COVERAGE:
				setCoverage(COVERAGE_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_VALUE__USER_DEF_PROPERTY:
				// Nulling goes through the setter, so the old property's model values list loses
				// this value too.
				setUserDefProperty((UserDefProperty)null);
				return;
			case ProjectionPackage.MODEL_VALUE__USER_DEF_TERM:
				setUserDefTerm((UserDefTerm)null);
				return;
			case ProjectionPackage.MODEL_VALUE__MODEL_REFERENCES:
				getModelReferences().clear();
				return;
			case ProjectionPackage.MODEL_VALUE__CONTENTS:
				setContents(CONTENTS_EDEFAULT);
				return;
			case ProjectionPackage.MODEL_VALUE__COV_REFERENCE:
				setCovReference((ModelValue)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.MODEL_VALUE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProjectionPackage.MODEL_VALUE__NUMBER:
				return number != NUMBER_EDEFAULT;
			case ProjectionPackage.MODEL_VALUE__MODEL_ELEMENTS:
				// Checking the field first avoids creating an empty list just to answer this
				// query; an empty list counts as unset.
				return modelElements != null && !modelElements.isEmpty();
			case ProjectionPackage.MODEL_VALUE__CONTAINING_VALUE_GROUP:
				return getContainingValueGroup() != null;
			case ProjectionPackage.MODEL_VALUE__COVERAGE:
				// Identity comparison works because enum literals are single instances and
				// setCoverage never stores null.
				return coverage != COVERAGE_EDEFAULT;
			case ProjectionPackage.MODEL_VALUE__USER_DEF_PROPERTY:
				// Reads the field directly, so an unresolved proxy still counts as set and is not
				// loaded.
				return userDefProperty != null;
			case ProjectionPackage.MODEL_VALUE__USER_DEF_TERM:
				return userDefTerm != null;
			case ProjectionPackage.MODEL_VALUE__MODEL_REFERENCES:
				return modelReferences != null && !modelReferences.isEmpty();
			case ProjectionPackage.MODEL_VALUE__CONTENTS:
				return CONTENTS_EDEFAULT == null ? contents != null : !CONTENTS_EDEFAULT.equals(contents);
			case ProjectionPackage.MODEL_VALUE__COV_REFERENCE:
				return covReference != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the superclass text, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		// A new instance gives the superclass text followed by " (Name: null, Number: 0, Coverage:
		// " plus the UNDEFINED literal, then ", Contents: null)".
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

} // ModelValueImpl
