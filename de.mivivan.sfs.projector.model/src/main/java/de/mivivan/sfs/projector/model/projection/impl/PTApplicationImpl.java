/*
 * Models an application node in a property-term tree: an operator string plus an ordered list of
 * child PropertyTerm objects that this node contains. The child list is bidirectional. Adding a
 * term here sets that term's PROPERTY_TERM__PT_APPLICATION back-reference, and when the term sets
 * that back-reference itself, EMF calls eInverseAdd or eInverseRemove here to keep this list in
 * step. Reflective access covers both features and passes any other ID to PropertyTermImpl.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.PTApplication;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.PropertyTerm;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>PT Application</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PTApplicationImpl#getOperator <em>Operator</em>}</li>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PTApplicationImpl#getPropertyTerms <em>Property Terms</em>}</li>
 * </ul>
 */
public class PTApplicationImpl extends PropertyTermImpl implements PTApplication {
	/**
	 * The default value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * @see #getOperator()
	 */
	protected static final String OPERATOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * @see #getOperator()
	 */
	protected String operator = OPERATOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPropertyTerms() <em>Property Terms</em>}' containment reference list.
	 * @see #getPropertyTerms()
	 */
	protected EList<PropertyTerm> propertyTerms;

	protected PTApplicationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the PT_APPLICATION metaclass, the reference for the feature IDs handled below.
		return ProjectionPackage.Literals.PT_APPLICATION;
	}

	@Override
	public String getOperator() {
		return operator;
	}

	@Override
	public void setOperator(String newOperator) {
		// Stores the new operator and notifies attached listeners with the old and new strings. A
		// null operator is allowed and is the unset state.
		String oldOperator = operator;
		operator = newOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PT_APPLICATION__OPERATOR, oldOperator, operator));
	}

	@Override
	public EList<PropertyTerm> getPropertyTerms() {
		// The list is created lazily on first access. Code that must not allocate, such as eIsSet,
		// reads the field directly instead of calling this getter.
		if (propertyTerms == null) {
			// A containment list with an inverse: each term added becomes contained by this node
			// and has its PROPERTY_TERM__PT_APPLICATION end pointed here. Removing a term clears
			// that end. A term can have only one container, so adding it here takes it out of any
			// list that held it before.
			propertyTerms = new EObjectContainmentWithInverseEList<PropertyTerm>(PropertyTerm.class, this, ProjectionPackage.PT_APPLICATION__PROPERTY_TERMS, ProjectionPackage.PROPERTY_TERM__PT_APPLICATION);
		}
		return propertyTerms;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.PT_APPLICATION__PROPERTY_TERMS:
				// Invoked from the term's side when it attaches itself to this node. basicAdd
				// inserts without calling back into the term, which would otherwise set its
				// back-reference again and loop.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPropertyTerms()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProjectionPackage.PT_APPLICATION__PROPERTY_TERMS:
				// The counterpart of the above for detaching. basicRemove drops the term from the
				// list without updating its back-reference, since the term is already doing that.
				return ((InternalEList<?>)getPropertyTerms()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.PT_APPLICATION__OPERATOR:
				return getOperator();
			case ProjectionPackage.PT_APPLICATION__PROPERTY_TERMS:
				return getPropertyTerms();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.PT_APPLICATION__OPERATOR:
				setOperator((String)newValue);
				return;
			case ProjectionPackage.PT_APPLICATION__PROPERTY_TERMS:
				// Replacing the list clears it first, which releases the current terms from this
				// container, and then adds the new collection in its given order. The value must
				// be a Collection of PropertyTerm, or the cast fails.
				getPropertyTerms().clear();
				getPropertyTerms().addAll((Collection<? extends PropertyTerm>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PT_APPLICATION__OPERATOR:
				setOperator(OPERATOR_EDEFAULT);
				return;
			case ProjectionPackage.PT_APPLICATION__PROPERTY_TERMS:
				// Unsetting empties the list but keeps the list object, so later getPropertyTerms
				// calls return the same instance.
				getPropertyTerms().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PT_APPLICATION__OPERATOR:
				return OPERATOR_EDEFAULT == null ? operator != null : !OPERATOR_EDEFAULT.equals(operator);
			case ProjectionPackage.PT_APPLICATION__PROPERTY_TERMS:
				// A list never created and an empty list both count as unset, so this check does
				// not allocate a list.
				return propertyTerms != null && !propertyTerms.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Prints only the operator, for example " (Operator: +)". The child terms are left out of
		// the text.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Operator: ");
		result.append(operator);
		result.append(')');
		return result.toString();
	}

} // PTApplicationImpl
