/*
 * EMF model object for a table that holds an ordered list of entries with a heading and a caption,
 * on top of the documentation fields it inherits. The entries live in a containment list created
 * on first access. The reflective eGet, eSet, eUnset and eIsSet switch on this class's feature IDs
 * and hand any other ID to DocumentationImpl. Each setter sends a SET notification only when
 * adapters listen. Heading defaults to null but caption to an empty string, which changes what
 * counts as set for each.
 */
package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocElementTable;
import de.mivivan.sfs.docgen.model.report.DocElementTableEntry;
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
 * An implementation of the model object '<em><b>Doc Element Table</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocElementTableImpl#getDocElementTableEntries <em>Doc Element Table Entries</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocElementTableImpl#getHeading <em>Heading</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocElementTableImpl#getCaption <em>Caption</em>}</li>
 * </ul>
 */
public class DocElementTableImpl extends DocumentationImpl implements DocElementTable {
	/**
	 * The cached value of the '{@link #getDocElementTableEntries() <em>Doc Element Table Entries</em>}' containment reference list.
	 * @see #getDocElementTableEntries()
	 */
	protected EList<DocElementTableEntry> docElementTableEntries;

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
	 * The default value of the '{@link #getCaption() <em>Caption</em>}' attribute: empty, not
	 * null.
	 * @see #getCaption()
	 */
	protected static final String CAPTION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCaption() <em>Caption</em>}' attribute.
	 * @see #getCaption()
	 */
	protected String caption = CAPTION_EDEFAULT;

	/**
	 * Protected, so instances come from the factory's createDocElementTable.
	 */
	protected DocElementTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.Literals.DOC_ELEMENT_TABLE;
	}

	/**
	 * Created lazily, so a table never asked for its entries holds no list. The list makes this
	 * table the container of each entry added; by EMF containment rules an entry held elsewhere
	 * leaves its old container first, and one entry cannot appear twice.
	 */
	public EList<DocElementTableEntry> getDocElementTableEntries() {
		if (docElementTableEntries == null) {
			docElementTableEntries = new EObjectContainmentEList<DocElementTableEntry>(DocElementTableEntry.class, this, ReportPackage.DOC_ELEMENT_TABLE__DOC_ELEMENT_TABLE_ENTRIES);
		}
		return docElementTableEntries;
	}

	public String getHeading() {
		return heading;
	}

	/**
	 * There is no check against the old value, so setting the same heading still sends a
	 * notification whose old and new values are equal.
	 */
	public void setHeading(String newHeading) {
		String oldHeading = heading;
		heading = newHeading;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_ELEMENT_TABLE__HEADING, oldHeading, heading));
	}

	public String getCaption() {
		return caption;
	}

	/**
	 * Null is accepted and differs from the empty default, so eIsSet then reports the caption as
	 * set.
	 */
	public void setCaption(String newCaption) {
		String oldCaption = caption;
		caption = newCaption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_ELEMENT_TABLE__CAPTION, oldCaption, caption));
	}

	/**
	 * Called when an entry moves to another container; basicRemove drops it from the list without
	 * calling back into the entry, which is already handling its own side.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ReportPackage.DOC_ELEMENT_TABLE__DOC_ELEMENT_TABLE_ENTRIES:
				return ((InternalEList<?>)getDocElementTableEntries()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve and coreType matter only for IDs handed to the superclass; this table's three
	 * features are returned directly.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ReportPackage.DOC_ELEMENT_TABLE__DOC_ELEMENT_TABLE_ENTRIES:
				return getDocElementTableEntries();
			case ReportPackage.DOC_ELEMENT_TABLE__HEADING:
				return getHeading();
			case ReportPackage.DOC_ELEMENT_TABLE__CAPTION:
				return getCaption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Replaces the whole list: clearing first detaches the old entries from this table, then the
	 * new collection is added in its order.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ReportPackage.DOC_ELEMENT_TABLE__DOC_ELEMENT_TABLE_ENTRIES:
				getDocElementTableEntries().clear();
				getDocElementTableEntries().addAll((Collection<? extends DocElementTableEntry>)newValue);
				return;
			case ReportPackage.DOC_ELEMENT_TABLE__HEADING:
				setHeading((String)newValue);
				return;
			case ReportPackage.DOC_ELEMENT_TABLE__CAPTION:
				setCaption((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each case restores the default: an empty list, a null heading, an empty caption.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_ELEMENT_TABLE__DOC_ELEMENT_TABLE_ENTRIES:
				getDocElementTableEntries().clear();
				return;
			case ReportPackage.DOC_ELEMENT_TABLE__HEADING:
				setHeading(HEADING_EDEFAULT);
				return;
			case ReportPackage.DOC_ELEMENT_TABLE__CAPTION:
				setCaption(CAPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_ELEMENT_TABLE__DOC_ELEMENT_TABLE_ENTRIES:
				// An empty list counts as unset, the same as one never created.
				return docElementTableEntries != null && !docElementTableEntries.isEmpty();
			case ReportPackage.DOC_ELEMENT_TABLE__HEADING:
				return HEADING_EDEFAULT == null ? heading != null : !HEADING_EDEFAULT.equals(heading);
			case ReportPackage.DOC_ELEMENT_TABLE__CAPTION:
				// Compared with equals against the empty default: a caption of "" is unset, while
				// null or any text is set.
				return CAPTION_EDEFAULT == null ? caption != null : !CAPTION_EDEFAULT.equals(caption);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the superclass form; otherwise the attributes follow, so a new table ends
	 * with (Heading: null, Caption: ) because its caption is empty.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Heading: ");
		result.append(heading);
		result.append(", Caption: ");
		result.append(caption);
		result.append(')');
		return result.toString();
	}

} //DocElementTableImpl
