/*
 * Models a text element of the report that extends the documentation base type and contains
 * further text elements, so text can nest inside text. The sub-element list is created on first
 * access. The reflective methods map its feature ID onto that list and pass every other ID to
 * DocumentationImpl. Because the list is a containment, an element moved into another container
 * leaves this one through eInverseRemove.
 */
package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocTextElement;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Doc Text Element</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTextElementImpl#getSubTextElements <em>Sub Text Elements</em>}</li>
 * </ul>
 */
public class DocTextElementImpl extends DocumentationImpl implements DocTextElement {
	/**
	 * The cached value of the '{@link #getSubTextElements() <em>Sub Text Elements</em>}' containment reference list.
	 * @see #getSubTextElements()
	 */
	protected EList<DocTextElement> subTextElements;

	/**
	 * Protected, so instances come from the factory's createDocTextElement.
	 */
	protected DocTextElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds instances to the DOC_TEXT_ELEMENT metaclass, which subclasses override with their
		// own.
		return ReportPackage.Literals.DOC_TEXT_ELEMENT;
	}

	public EList<DocTextElement> getSubTextElements() {
		// The list stays null until first access, so eIsSet checks the field itself.
		if (subTextElements == null) {
			// Elements added here get this element as their container under the sub-elements
			// feature ID, and are removed from any former container.
			subTextElements = new EObjectContainmentEList<DocTextElement>(DocTextElement.class, this, ReportPackage.DOC_TEXT_ELEMENT__SUB_TEXT_ELEMENTS);
		}
		return subTextElements;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only the sub-elements feature is handled here. Inherited features fall through to
		// DocumentationImpl.
		switch (featureID) {
			case ReportPackage.DOC_TEXT_ELEMENT__SUB_TEXT_ELEMENTS:
				return ((InternalEList<?>)getSubTextElements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ReportPackage.DOC_TEXT_ELEMENT__SUB_TEXT_ELEMENTS:
				return getSubTextElements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ReportPackage.DOC_TEXT_ELEMENT__SUB_TEXT_ELEMENTS:
				// The value replaces the whole list: old elements are detached, then the given
				// ones are attached. A non-Collection value fails at the cast.
				getSubTextElements().clear();
				getSubTextElements().addAll((Collection<? extends DocTextElement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_TEXT_ELEMENT__SUB_TEXT_ELEMENTS:
				getSubTextElements().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_TEXT_ELEMENT__SUB_TEXT_ELEMENTS:
				// An empty list counts as unset, the same as one never created.
				return subTextElements != null && !subTextElements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DocTextElementImpl
