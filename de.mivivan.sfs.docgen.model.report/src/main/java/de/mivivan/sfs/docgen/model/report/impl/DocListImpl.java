package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocList;
import de.mivivan.sfs.docgen.model.report.DocListItem;
import de.mivivan.sfs.docgen.model.report.DocListType;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Doc List</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocListImpl#getDocListItems <em>Doc List Items</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocListImpl#getCaption <em>Caption</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocListImpl#getType <em>Type</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocListImpl#getHeading <em>Heading</em>}</li>
 * </ul>
 */
public class DocListImpl extends DocumentationImpl implements DocList {
	/**
	 * The cached value of the '{@link #getDocListItems() <em>Doc List Items</em>}' containment reference list.
	 * @see #getDocListItems()
	 */
	protected EList<DocListItem> docListItems;

	/**
	 * The default value of the '{@link #getCaption() <em>Caption</em>}' attribute.
	 * @see #getCaption()
	 */
	protected static final String CAPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCaption() <em>Caption</em>}' attribute.
	 * @see #getCaption()
	 */
	protected String caption = CAPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute: a new list is bulleted.
	 * @see #getType()
	 */
	protected static final DocListType TYPE_EDEFAULT = DocListType.BULLETED;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected DocListType type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getHeading() <em>Heading</em>}' attribute.
	 * @see #getHeading()
	 */
	protected static final String HEADING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHeading() <em>Heading</em>}' attribute.
	 * @see #getHeading()
	 */
	protected String heading = HEADING_EDEFAULT;

	/**
	 * Protected, so instances come from the factory's createDocList.
	 */
	protected DocListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.Literals.DOC_LIST;
	}

	public EList<DocListItem> getDocListItems() {
		if (docListItems == null) {
			// Paired with DocListItem.DocList, so adding an item sets its docList and removing it
			// clears it.
			docListItems = new EObjectContainmentWithInverseEList<DocListItem>(DocListItem.class, this, ReportPackage.DOC_LIST__DOC_LIST_ITEMS, ReportPackage.DOC_LIST_ITEM__DOC_LIST);
		}
		return docListItems;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String newCaption) {
		String oldCaption = caption;
		caption = newCaption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_LIST__CAPTION, oldCaption, caption));
	}

	public DocListType getType() {
		return type;
	}

	public void setType(DocListType newType) {
		// Null stands for the default, as EMF does for enum attributes.
		DocListType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_LIST__TYPE, oldType, type));
	}

	public String getHeading() {
		return heading;
	}

	public void setHeading(String newHeading) {
		String oldHeading = heading;
		heading = newHeading;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_LIST__HEADING, oldHeading, heading));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ReportPackage.DOC_LIST__DOC_LIST_ITEMS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDocListItems()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ReportPackage.DOC_LIST__DOC_LIST_ITEMS:
				return ((InternalEList<?>)getDocListItems()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ReportPackage.DOC_LIST__DOC_LIST_ITEMS:
				return getDocListItems();
			case ReportPackage.DOC_LIST__CAPTION:
				return getCaption();
			case ReportPackage.DOC_LIST__TYPE:
				return getType();
			case ReportPackage.DOC_LIST__HEADING:
				return getHeading();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ReportPackage.DOC_LIST__DOC_LIST_ITEMS:
				getDocListItems().clear();
				getDocListItems().addAll((Collection<? extends DocListItem>)newValue);
				return;
			case ReportPackage.DOC_LIST__CAPTION:
				setCaption((String)newValue);
				return;
			case ReportPackage.DOC_LIST__TYPE:
				setType((DocListType)newValue);
				return;
			case ReportPackage.DOC_LIST__HEADING:
				setHeading((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_LIST__DOC_LIST_ITEMS:
				getDocListItems().clear();
				return;
			case ReportPackage.DOC_LIST__CAPTION:
				setCaption(CAPTION_EDEFAULT);
				return;
			case ReportPackage.DOC_LIST__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case ReportPackage.DOC_LIST__HEADING:
				setHeading(HEADING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_LIST__DOC_LIST_ITEMS:
				return docListItems != null && !docListItems.isEmpty();
			case ReportPackage.DOC_LIST__CAPTION:
				return CAPTION_EDEFAULT == null ? caption != null : !CAPTION_EDEFAULT.equals(caption);
			case ReportPackage.DOC_LIST__TYPE:
				return type != TYPE_EDEFAULT;
			case ReportPackage.DOC_LIST__HEADING:
				return HEADING_EDEFAULT == null ? heading != null : !HEADING_EDEFAULT.equals(heading);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Caption: ");
		result.append(caption);
		result.append(", Type: ");
		result.append(type);
		result.append(", Heading: ");
		result.append(heading);
		result.append(')');
		return result.toString();
	}

} //DocListImpl
