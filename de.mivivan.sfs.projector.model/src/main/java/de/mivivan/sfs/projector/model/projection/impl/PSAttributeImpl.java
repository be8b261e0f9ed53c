/*
 * Adds a single attribute name to a property segment. The setter stores the name and sends a SET
 * notification only when listeners are attached. The reflective eGet, eSet, eUnset and eIsSet
 * handle only the attribute name feature ID and pass every other ID to PropertySegmentImpl, so
 * inherited features keep working. toString appends the name to the superclass text unless the
 * object is a proxy.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.PSAttribute;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>PS Attribute</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PSAttributeImpl#getAttributeName <em>Attribute Name</em>}</li>
 * </ul>
 */
public class PSAttributeImpl extends PropertySegmentImpl implements PSAttribute {
	/**
	 * The default value of the '{@link #getAttributeName() <em>Attribute Name</em>}' attribute.
	 * @see #getAttributeName()
	 */
	protected static final String ATTRIBUTE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAttributeName() <em>Attribute Name</em>}' attribute.
	 * @see #getAttributeName()
	 */
	protected String attributeName = ATTRIBUTE_NAME_EDEFAULT;

	protected PSAttributeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returning PS_ATTRIBUTE makes reflective calls resolve this class's feature IDs,
		// including the inherited ones.
		return ProjectionPackage.Literals.PS_ATTRIBUTE;
	}

	@Override
	public String getAttributeName() {
		return attributeName;
	}

	@Override
	public void setAttributeName(String newAttributeName) {
		// The previous name is captured before the assignment so the notification carries both old
		// and new; none is built without listeners.
		String oldAttributeName = attributeName;
		attributeName = newAttributeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PS_ATTRIBUTE__ATTRIBUTE_NAME, oldAttributeName, attributeName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.PS_ATTRIBUTE__ATTRIBUTE_NAME:
				return getAttributeName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.PS_ATTRIBUTE__ATTRIBUTE_NAME:
				// A value that is not a String fails at this cast; null is accepted and clears the
				// name.
				setAttributeName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PS_ATTRIBUTE__ATTRIBUTE_NAME:
				// Unset restores the null default through the setter, so listeners are notified.
				setAttributeName(ATTRIBUTE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PS_ATTRIBUTE__ATTRIBUTE_NAME:
				// With a null default, the name counts as set whenever it is non-null, including
				// an empty string.
				return ATTRIBUTE_NAME_EDEFAULT == null ? attributeName != null : !ATTRIBUTE_NAME_EDEFAULT.equals(attributeName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		// For example, a segment named x prints as the superclass text followed by "
		// (AttributeName: x)".
		result.append(" (AttributeName: ");
		result.append(attributeName);
		result.append(')');
		return result.toString();
	}

} // PSAttributeImpl
