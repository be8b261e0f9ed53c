/*
 * Holds a property name, a nullable String, in a property-term node. setPropertyName is the one
 * place the field changes and a notification is sent. The reflective eGet, eSet, eUnset and eIsSet
 * map PT_PROPERTY__PROPERTY_NAME onto the typed accessors and leave every other feature ID to
 * PropertyTermImpl.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.PTProperty;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>PT Property</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PTPropertyImpl#getPropertyName <em>Property Name</em>}</li>
 * </ul>
 */
public class PTPropertyImpl extends PropertyTermImpl implements PTProperty {
	/**
	 * The default value of the '{@link #getPropertyName() <em>Property Name</em>}' attribute.
	 * @see #getPropertyName()
	 */
	protected static final String PROPERTY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPropertyName() <em>Property Name</em>}' attribute.
	 * @see #getPropertyName()
	 */
	protected String propertyName = PROPERTY_NAME_EDEFAULT;

	protected PTPropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Tells EMF that this object is an instance of PT_PROPERTY, which determines how
		// reflective feature IDs are read.
		return ProjectionPackage.Literals.PT_PROPERTY;
	}

	@Override
	public String getPropertyName() {
		return propertyName;
	}

	@Override
	public void setPropertyName(String newPropertyName) {
		// Captures the old name so adapters receive both values. The notification is built only
		// when eNotificationRequired reports that someone may be listening, and it is sent even
		// for an unchanged value.
		String oldPropertyName = propertyName;
		propertyName = newPropertyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PT_PROPERTY__PROPERTY_NAME, oldPropertyName, propertyName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.PT_PROPERTY__PROPERTY_NAME:
				return getPropertyName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.PT_PROPERTY__PROPERTY_NAME:
				// Reflective writes must pass a String or null; any other type throws
				// ClassCastException at this cast.
				setPropertyName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PT_PROPERTY__PROPERTY_NAME:
				// Resets through the setter, so unsetting is reported to listeners as a SET to
				// null.
				setPropertyName(PROPERTY_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PT_PROPERTY__PROPERTY_NAME:
				// The null default makes this propertyName != null: "" counts as set, and null,
				// the initial value, does not.
				return PROPERTY_NAME_EDEFAULT == null ? propertyName != null : !PROPERTY_NAME_EDEFAULT.equals(propertyName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For proxies the name is not appended. Otherwise the output ends in, for example, "
		// (PropertyName: size)".
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (PropertyName: ");
		result.append(propertyName);
		result.append(')');
		return result.toString();
	}

} // PTPropertyImpl
