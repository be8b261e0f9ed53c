/*
 * Carries the optional type name, a nullable String, of a parent property segment. setOptTypeName
 * stores the name and notifies. The reflective eGet, eSet, eUnset and eIsSet switch on
 * PS_PARENT__OPT_TYPE_NAME, route that ID through the typed accessors, and pass every other ID to
 * the superclass.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.PSParent;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>PS Parent</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PSParentImpl#getOptTypeName <em>Opt Type Name</em>}</li>
 * </ul>
 */
public class PSParentImpl extends PropertySegmentImpl implements PSParent {
	/**
	 * The default value of the '{@link #getOptTypeName() <em>Opt Type Name</em>}' attribute.
	 * @see #getOptTypeName()
	 */
	protected static final String OPT_TYPE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOptTypeName() <em>Opt Type Name</em>}' attribute.
	 * @see #getOptTypeName()
	 */
	protected String optTypeName = OPT_TYPE_NAME_EDEFAULT;

	protected PSParentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Identifies the metaclass as PS_PARENT. Reflective access resolves this class's feature
		// through it.
		return ProjectionPackage.Literals.PS_PARENT;
	}

	@Override
	public String getOptTypeName() {
		return optTypeName;
	}

	@Override
	public void setOptTypeName(String newOptTypeName) {
		// Keeps the prior value for the notification's old-value slot. When no adapter needs
		// notifying, only the field changes.
		String oldOptTypeName = optTypeName;
		optTypeName = newOptTypeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PS_PARENT__OPT_TYPE_NAME, oldOptTypeName, optTypeName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.PS_PARENT__OPT_TYPE_NAME:
				return getOptTypeName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.PS_PARENT__OPT_TYPE_NAME:
				setOptTypeName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PS_PARENT__OPT_TYPE_NAME:
				// Resets to the null default through the setter, so eUnset also raises a SET
				// notification rather than a distinct unset event.
				setOptTypeName(OPT_TYPE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PS_PARENT__OPT_TYPE_NAME:
				// Evaluates to optTypeName != null because the default is null. This is how EMF
				// decides whether the attribute carries a value.
				return OPT_TYPE_NAME_EDEFAULT == null ? optTypeName != null : !OPT_TYPE_NAME_EDEFAULT.equals(optTypeName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form. Otherwise the name is appended in parentheses,
		// for example " (OptTypeName: T)".
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (OptTypeName: ");
		result.append(optTypeName);
		result.append(')');
		return result.toString();
	}

} // PSParentImpl
