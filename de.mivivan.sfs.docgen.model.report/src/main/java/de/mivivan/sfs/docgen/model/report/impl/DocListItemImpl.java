/*
 * Holds one numbered entry of a document list as an EMF model object: an int number, a container
 * link to the DocList that owns it, and a plain reference to a DocTextElement that may be a proxy.
 * The typed accessors and the reflective eGet, eSet, eUnset and eIsSet switches read and write the
 * same fields, and the setters notify only when adapters are listening. The container link has two
 * sides. setDocList, eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature work
 * together so the item's container and the list's docListItems stay in step.
 */
package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocList;
import de.mivivan.sfs.docgen.model.report.DocListItem;
import de.mivivan.sfs.docgen.model.report.DocTextElement;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Doc List Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocListItemImpl#getNumber <em>Number</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocListItemImpl#getDocList <em>Doc List</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocListItemImpl#getDocTextElement <em>Doc Text Element</em>}</li>
 * </ul>
 */
public class DocListItemImpl extends DocumentationImpl implements DocListItem {
	/**
	 * The default value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * @see #getNumber()
	 */
	protected static final int NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * @see #getNumber()
	 */
	protected int number = NUMBER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDocTextElement() <em>Doc Text Element</em>}' reference.
	 * @see #getDocTextElement()
	 */
	protected DocTextElement docTextElement;

	/**
	 * Protected, so instances come from the factory's createDocListItem.
	 */
	protected DocListItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.Literals.DOC_LIST_ITEM;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int newNumber) {
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_LIST_ITEM__NUMBER, oldNumber, number));
	}

	public DocList getDocList() {
		// The list is this item's container. Null also when the container holds the item through
		// some other feature.
		if (eContainerFeatureID() != ReportPackage.DOC_LIST_ITEM__DOC_LIST) return null;
		return (DocList)eInternalContainer();
	}

	/**
	 * Records only the container link. The list's docListItems is updated by the caller.
	 */
	public NotificationChain basicSetDocList(DocList newDocList, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDocList, ReportPackage.DOC_LIST_ITEM__DOC_LIST, msgs);
		return msgs;
	}

	public void setDocList(DocList newDocList) {
		// Takes the full relinking path when the target differs from the current container, or
		// when it is the same object but holds this item through another feature. Otherwise, for
		// example when setting the list that already holds it, or null while there is no
		// container, only a touch notification with old equal to new is sent.
		if (newDocList != eInternalContainer() || (eContainerFeatureID() != ReportPackage.DOC_LIST_ITEM__DOC_LIST && newDocList != null)) {
			// Rejects a list that lies inside this item's own subtree, before any link is changed.
			if (EcoreUtil.isAncestor(this, newDocList))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			// One chain collects the notifications of all steps, and they are dispatched together
			// at the end. The steps run in order: leave the old container, which also drops the
			// item from that list, then have the new list add the item to its docListItems, then
			// record the container on this side.
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDocList != null)
				msgs = ((InternalEObject)newDocList).eInverseAdd(this, ReportPackage.DOC_LIST__DOC_LIST_ITEMS, DocList.class, msgs);
			msgs = basicSetDocList(newDocList, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_LIST_ITEM__DOC_LIST, newDocList, newDocList));
	}

	public DocTextElement getDocTextElement() {
		// Resolves a proxy lazily on first access and stores the result in the field. RESOLVE is
		// fired only if resolution produced a different object; if it fails, the proxy itself
		// stays.
		if (docTextElement != null && docTextElement.eIsProxy()) {
			InternalEObject oldDocTextElement = (InternalEObject)docTextElement;
			docTextElement = (DocTextElement)eResolveProxy(oldDocTextElement);
			if (docTextElement != oldDocTextElement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ReportPackage.DOC_LIST_ITEM__DOC_TEXT_ELEMENT, oldDocTextElement, docTextElement));
			}
		}
		return docTextElement;
	}

	/**
	 * Returns the stored value without resolving; eGet uses it when resolve is false.
	 */
	public DocTextElement basicGetDocTextElement() {
		return docTextElement;
	}

	public void setDocTextElement(DocTextElement newDocTextElement) {
		DocTextElement oldDocTextElement = docTextElement;
		docTextElement = newDocTextElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_LIST_ITEM__DOC_TEXT_ELEMENT, oldDocTextElement, docTextElement));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ReportPackage.DOC_LIST_ITEM__DOC_LIST:
				// Reached when a list adds this item from its side. Any current container is left
				// first.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				// After leaving the current container, only this side is set, because the adding
				// list updates its own docListItems.
				return basicSetDocList((DocList)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ReportPackage.DOC_LIST_ITEM__DOC_LIST:
				// The list has already removed the item from docListItems, so only the container
				// link is cleared here.
				return basicSetDocList(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ReportPackage.DOC_LIST_ITEM__DOC_LIST:
				// Asks the container list to drop this item from docListItems. It is reached
				// through eBasicRemoveFromContainer when the item leaves the list.
				return eInternalContainer().eInverseRemove(this, ReportPackage.DOC_LIST__DOC_LIST_ITEMS, DocList.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ReportPackage.DOC_LIST_ITEM__NUMBER:
				return getNumber();
			case ReportPackage.DOC_LIST_ITEM__DOC_LIST:
				return getDocList();
			case ReportPackage.DOC_LIST_ITEM__DOC_TEXT_ELEMENT:
				// With resolve false, callers get the possibly unresolved proxy.
				if (resolve) return getDocTextElement();
				return basicGetDocTextElement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ReportPackage.DOC_LIST_ITEM__NUMBER:
				// The value is unboxed, so it must be a non-null Integer.
				setNumber((Integer)newValue);
				return;
			case ReportPackage.DOC_LIST_ITEM__DOC_LIST:
				setDocList((DocList)newValue);
				return;
			case ReportPackage.DOC_LIST_ITEM__DOC_TEXT_ELEMENT:
				setDocTextElement((DocTextElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_LIST_ITEM__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case ReportPackage.DOC_LIST_ITEM__DOC_LIST:
				// Detaching goes through setDocList, so the item also leaves the list's
				// docListItems.
				setDocList((DocList)null);
				return;
			case ReportPackage.DOC_LIST_ITEM__DOC_TEXT_ELEMENT:
				setDocTextElement((DocTextElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_LIST_ITEM__NUMBER:
				// An explicit 0 is indistinguishable from the default: after setNumber(0), eIsSet
				// reports false.
				return number != NUMBER_EDEFAULT;
			case ReportPackage.DOC_LIST_ITEM__DOC_LIST:
				// A container that holds the item through another feature counts as unset, because
				// getDocList returns null then.
				return getDocList() != null;
			case ReportPackage.DOC_LIST_ITEM__DOC_TEXT_ELEMENT:
				// Reads the field directly, so an unresolved proxy counts as set without being
				// resolved.
				return docTextElement != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text, without its attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Number: ");
		result.append(number);
		result.append(')');
		return result.toString();
	}

} //DocListItemImpl
