/*
 * Keeps one nullable String, the class name, as an EMF attribute of a property segment. It is read
 * and written through the typed accessors or the reflective eGet, eSet, eUnset and eIsSet calls.
 * Those calls switch on the feature ID and pass any other ID up to PropertySegmentImpl.
 */
package de.mivivan.sfs.projector.model.projection.impl;

import de.mivivan.sfs.projector.model.projection.PSClass;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>PS Class</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.projector.model.projection.impl.PSClassImpl#getClassName <em>Class Name</em>}</li>
 * </ul>
 */
public class PSClassImpl extends PropertySegmentImpl implements PSClass {
	/**
	 * The default value of the '{@link #getClassName() <em>Class Name</em>}' attribute.
	 * @see #getClassName()
	 */
	protected static final String CLASS_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getClassName() <em>Class Name</em>}' attribute.
	 * @see #getClassName()
	 */
	protected String className = CLASS_NAME_EDEFAULT;

	protected PSClassImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds this object to the PS_CLASS metaclass, against which reflective callers look up
		// feature IDs such as PS_CLASS__CLASS_NAME.
		return ProjectionPackage.Literals.PS_CLASS;
	}

	@Override
	public String getClassName() {
		return className;
	}

	@Override
	public void setClassName(String newClassName) {
		// The old value is kept so the SET notification can carry both values. It is sent only
		// when eNotificationRequired says listeners may receive it, and it is sent even if the new
		// name equals the old one.
		String oldClassName = className;
		className = newClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectionPackage.PS_CLASS__CLASS_NAME, oldClassName, className));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectionPackage.PS_CLASS__CLASS_NAME:
				return getClassName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProjectionPackage.PS_CLASS__CLASS_NAME:
				setClassName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PS_CLASS__CLASS_NAME:
				// Unsetting is the same as setting the null default, so listeners get an ordinary
				// SET notification whose new value is null.
				setClassName(CLASS_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProjectionPackage.PS_CLASS__CLASS_NAME:
				// Because the default is null, this reduces to className != null: an empty string
				// counts as set, and null does not.
				return CLASS_NAME_EDEFAULT == null ? className != null : !CLASS_NAME_EDEFAULT.equals(className);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy only the superclass text is returned; otherwise " (ClassName: X)" is
		// appended, with the text "null" when nothing is set.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (ClassName: ");
		result.append(className);
		result.append(')');
		return result.toString();
	}

} // PSClassImpl
