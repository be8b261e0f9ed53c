/*
 * Models a piece of report text: a string plus its own contained list of text elements, on top of
 * the sub-element list inherited from DocTextElementImpl. A DocText therefore carries two separate
 * containment lists with different feature IDs. The reflective methods dispatch each ID to its own
 * list or to the text attribute, and pass the rest to the superclass. The text starts as null,
 * which is also what counts as unset.
 */
package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocText;
import de.mivivan.sfs.docgen.model.report.DocTextElement;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Doc Text</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTextImpl#getDocTextElements <em>Doc Text Elements</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTextImpl#getText <em>Text</em>}</li>
 * </ul>
 */
public class DocTextImpl extends DocTextElementImpl implements DocText {
	/**
	 * The cached value of the '{@link #getDocTextElements() <em>Doc Text Elements</em>}' containment reference list.
	 * @see #getDocTextElements()
	 */
	protected EList<DocTextElement> docTextElements;

	/**
	 * The default value of the '{@link #getText() <em>Text</em>}' attribute.
	 * @see #getText()
	 */
	protected static final String TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getText() <em>Text</em>}' attribute.
	 * @see #getText()
	 */
	protected String text = TEXT_EDEFAULT;

	/**
	 * Protected, so instances come from the factory's createDocText.
	 */
	protected DocTextImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds instances to the DOC_TEXT metaclass, overriding the one of DocTextElementImpl.
		return ReportPackage.Literals.DOC_TEXT;
	}

	public EList<DocTextElement> getDocTextElements() {
		// Created on first access, and independent of getSubTextElements. An element sits in at
		// most one of the two lists, because containment gives it a single container.
		if (docTextElements == null) {
			// Elements added here get this text as their container under DOC_TEXT_ELEMENTS. The
			// model test checks this: a missing reference added here reports this DocText as its
			// eContainer.
			docTextElements = new EObjectContainmentEList<DocTextElement>(DocTextElement.class, this, ReportPackage.DOC_TEXT__DOC_TEXT_ELEMENTS);
		}
		return docTextElements;
	}

	public String getText() {
		return text;
	}

	public void setText(String newText) {
		// There is no equality check, so an equal string still produces a SET notification.
		String oldText = text;
		text = newText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_TEXT__TEXT, oldText, text));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ReportPackage.DOC_TEXT__DOC_TEXT_ELEMENTS:
				// Elements leaving this list are removed here. Those in the inherited sub-element
				// list go through the superclass call below.
				return ((InternalEList<?>)getDocTextElements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ReportPackage.DOC_TEXT__DOC_TEXT_ELEMENTS:
				return getDocTextElements();
			case ReportPackage.DOC_TEXT__TEXT:
				return getText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ReportPackage.DOC_TEXT__DOC_TEXT_ELEMENTS:
				getDocTextElements().clear();
				// The value replaces the whole list: clearing detaches the old elements before the
				// new ones are attached.
				getDocTextElements().addAll((Collection<? extends DocTextElement>)newValue);
				return;
			case ReportPackage.DOC_TEXT__TEXT:
				setText((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_TEXT__DOC_TEXT_ELEMENTS:
				getDocTextElements().clear();
				return;
			case ReportPackage.DOC_TEXT__TEXT:
				// Unsetting restores null, the declared default.
				setText(TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_TEXT__DOC_TEXT_ELEMENTS:
				return docTextElements != null && !docTextElements.isEmpty();
			case ReportPackage.DOC_TEXT__TEXT:
				// With a null default this reduces to text != null, so any non-null text counts as
				// set.
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without the text.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Text: ");
		// A null text is appended as "null", giving "... (Text: null)".
		result.append(text);
		result.append(')');
		return result.toString();
	}

} //DocTextImpl
