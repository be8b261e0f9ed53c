package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocSection;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Doc Section</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocSectionImpl#getNumber <em>Number</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocSectionImpl#getName <em>Name</em>}</li>
 * </ul>
 */
public class DocSectionImpl extends DocumentationImpl implements DocSection {
	/**
	 * The default value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * @see #getNumber()
	 */
	protected static final String NUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * @see #getNumber()
	 */
	protected String number = NUMBER_EDEFAULT;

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
	 * Protected, so instances come from the factory's createDocSection.
	 */
	protected DocSectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.Literals.DOC_SECTION;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String newNumber) {
		String oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_SECTION__NUMBER, oldNumber, number));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_SECTION__NAME, oldName, name));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ReportPackage.DOC_SECTION__NUMBER:
				return getNumber();
			case ReportPackage.DOC_SECTION__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ReportPackage.DOC_SECTION__NUMBER:
				setNumber((String)newValue);
				return;
			case ReportPackage.DOC_SECTION__NAME:
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_SECTION__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case ReportPackage.DOC_SECTION__NAME:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_SECTION__NUMBER:
				return NUMBER_EDEFAULT == null ? number != null : !NUMBER_EDEFAULT.equals(number);
			case ReportPackage.DOC_SECTION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Number: ");
		result.append(number);
		result.append(", Name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //DocSectionImpl
