/*
 * Stores the name of a relation, a nullable String, on a relation property segment. Typed and
 * reflective access meet in setRelationName, so every change, from either side, sends one SET
 * notification to attached adapters. Feature IDs other than PS_RELATION__RELATION_NAME fall
 * through each switch to PropertySegmentImpl.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.PSRelation;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>PS Relation</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PSRelationImpl#getRelationName <em>Relation Name</em>}</li>
 * </ul>
 */
public class PSRelationImpl extends PropertySegmentImpl implements PSRelation {
	/**
	 * The default value of the '{@link #getRelationName() <em>Relation Name</em>}' attribute.
	 * @see #getRelationName()
	 */
	protected static final String RELATION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRelationName() <em>Relation Name</em>}' attribute.
	 * @see #getRelationName()
	 */
	protected String relationName = RELATION_NAME_EDEFAULT;

	protected PSRelationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Links the instance to the PS_RELATION metaclass used to interpret reflective feature
		// IDs.
		return ProjectionPackage.Literals.PS_RELATION;
	}

	@Override
	public String getRelationName() {
		return relationName;
	}

	@Override
	public void setRelationName(String newRelationName) {
		// The old name is read before overwriting so the notification reports the transition, for
		// example from null to "owner". It fires even when the value did not change.
		String oldRelationName = relationName;
		relationName = newRelationName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PS_RELATION__RELATION_NAME, oldRelationName, relationName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.PS_RELATION__RELATION_NAME:
				return getRelationName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.PS_RELATION__RELATION_NAME:
				// A non-String value fails here with ClassCastException. Passing null is allowed
				// and leaves the attribute unset.
				setRelationName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PS_RELATION__RELATION_NAME:
				setRelationName(RELATION_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PS_RELATION__RELATION_NAME:
				// Since the default is null, the attribute counts as set exactly when relationName
				// is non-null, including the empty string.
				return RELATION_NAME_EDEFAULT == null ? relationName != null : !RELATION_NAME_EDEFAULT.equals(relationName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Skips the relation name for proxies, which print only the superclass form. Resolved
		// objects append " (RelationName: …)".
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (RelationName: ");
		result.append(relationName);
		result.append(')');
		return result.toString();
	}

} // PSRelationImpl
