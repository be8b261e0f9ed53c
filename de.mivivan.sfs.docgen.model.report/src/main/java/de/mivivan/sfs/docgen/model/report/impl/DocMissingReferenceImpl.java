/*
 * Adds an identifier string to the inherited reference. The typed getter and setter work on a
 * field that defaults to null. Each reflective switch handles only the identifier's feature ID and
 * passes every other ID to the superclass, so inherited features keep working through eGet, eSet,
 * eUnset and eIsSet.
 */
package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocMissingReference;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Doc Missing Reference</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocMissingReferenceImpl#getIdentifier <em>Identifier</em>}</li>
 * </ul>
 */
public class DocMissingReferenceImpl extends DocReferenceImpl implements DocMissingReference {
	/**
	 * The default value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute.
	 * @see #getIdentifier()
	 */
	protected static final String IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute.
	 * @see #getIdentifier()
	 */
	protected String identifier = IDENTIFIER_EDEFAULT;

	/**
	 * Protected, so instances come from the factory's createDocMissingReference.
	 */
	protected DocMissingReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.Literals.DOC_MISSING_REFERENCE;
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Notifies with the previous and new value, even when both are equal.
	 */
	public void setIdentifier(String newIdentifier) {
		String oldIdentifier = identifier;
		identifier = newIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_MISSING_REFERENCE__IDENTIFIER, oldIdentifier, identifier));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ReportPackage.DOC_MISSING_REFERENCE__IDENTIFIER:
				return getIdentifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ReportPackage.DOC_MISSING_REFERENCE__IDENTIFIER:
				setIdentifier((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_MISSING_REFERENCE__IDENTIFIER:
				// Unsetting restores null, after which eIsSet reports false.
				setIdentifier(IDENTIFIER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_MISSING_REFERENCE__IDENTIFIER:
				// With a null default this reduces to identifier != null, so any non-null value
				// counts as set.
				return IDENTIFIER_EDEFAULT == null ? identifier != null : !IDENTIFIER_EDEFAULT.equals(identifier);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text, without the identifier.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Identifier: ");
		// A null identifier is appended as the text null.
		result.append(identifier);
		result.append(')');
		return result.toString();
	}

} //DocMissingReferenceImpl
