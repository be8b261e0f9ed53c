package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocTable;
import de.mivivan.sfs.docgen.model.report.DocTableRow;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Doc Table</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTableImpl#getNumber <em>Number</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTableImpl#getDocTableRows <em>Doc Table Rows</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTableImpl#getDocTableHeader <em>Doc Table Header</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTableImpl#getCaption <em>Caption</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTableImpl#getCustomColumnWidth <em>Custom Column Width</em>}</li>
 * </ul>
 */
public class DocTableImpl extends DocumentationImpl implements DocTable {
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
	 * The cached value of the '{@link #getDocTableRows() <em>Doc Table Rows</em>}' containment reference list.
	 * @see #getDocTableRows()
	 */
	protected EList<DocTableRow> docTableRows;

	/**
	 * The cached value of the '{@link #getDocTableHeader() <em>Doc Table Header</em>}' containment reference.
	 * @see #getDocTableHeader()
	 */
	protected DocTableRow docTableHeader;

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
	 * The cached value of the '{@link #getCustomColumnWidth() <em>Custom Column Width</em>}' attribute list.
	 * @see #getCustomColumnWidth()
	 */
	protected EList<Double> customColumnWidth;

	/**
	 * Protected, so instances come from the factory's createDocTable.
	 */
	protected DocTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.Literals.DOC_TABLE;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int newNumber) {
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_TABLE__NUMBER, oldNumber, number));
	}

	public EList<DocTableRow> getDocTableRows() {
		if (docTableRows == null) {
			docTableRows = new EObjectContainmentEList<DocTableRow>(DocTableRow.class, this, ReportPackage.DOC_TABLE__DOC_TABLE_ROWS);
		}
		return docTableRows;
	}

	public DocTableRow getDocTableHeader() {
		return docTableHeader;
	}

	/**
	 * Sets the field only. setDocTableHeader also moves the container links of the old and the new
	 * header row.
	 */
	public NotificationChain basicSetDocTableHeader(DocTableRow newDocTableHeader, NotificationChain msgs) {
		DocTableRow oldDocTableHeader = docTableHeader;
		docTableHeader = newDocTableHeader;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_TABLE__DOC_TABLE_HEADER, oldDocTableHeader, newDocTableHeader);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDocTableHeader(DocTableRow newDocTableHeader) {
		if (newDocTableHeader != docTableHeader) {
			NotificationChain msgs = null;
			// The feature has no opposite, so the container side is addressed through
			// EOPPOSITE_FEATURE_BASE minus the feature ID.
			if (docTableHeader != null)
				msgs = ((InternalEObject)docTableHeader).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ReportPackage.DOC_TABLE__DOC_TABLE_HEADER, null, msgs);
			if (newDocTableHeader != null)
				msgs = ((InternalEObject)newDocTableHeader).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ReportPackage.DOC_TABLE__DOC_TABLE_HEADER, null, msgs);
			msgs = basicSetDocTableHeader(newDocTableHeader, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_TABLE__DOC_TABLE_HEADER, newDocTableHeader, newDocTableHeader));
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String newCaption) {
		String oldCaption = caption;
		caption = newCaption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_TABLE__CAPTION, oldCaption, caption));
	}

	public EList<Double> getCustomColumnWidth() {
		if (customColumnWidth == null) {
			// Non-unique list: several columns may share the same width.
			customColumnWidth = new EDataTypeEList<Double>(Double.class, this, ReportPackage.DOC_TABLE__CUSTOM_COLUMN_WIDTH);
		}
		return customColumnWidth;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ReportPackage.DOC_TABLE__DOC_TABLE_ROWS:
				return ((InternalEList<?>)getDocTableRows()).basicRemove(otherEnd, msgs);
			case ReportPackage.DOC_TABLE__DOC_TABLE_HEADER:
				return basicSetDocTableHeader(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ReportPackage.DOC_TABLE__NUMBER:
				return getNumber();
			case ReportPackage.DOC_TABLE__DOC_TABLE_ROWS:
				return getDocTableRows();
			case ReportPackage.DOC_TABLE__DOC_TABLE_HEADER:
				return getDocTableHeader();
			case ReportPackage.DOC_TABLE__CAPTION:
				return getCaption();
			case ReportPackage.DOC_TABLE__CUSTOM_COLUMN_WIDTH:
				return getCustomColumnWidth();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ReportPackage.DOC_TABLE__NUMBER:
				setNumber((Integer)newValue);
				return;
			case ReportPackage.DOC_TABLE__DOC_TABLE_ROWS:
				getDocTableRows().clear();
				getDocTableRows().addAll((Collection<? extends DocTableRow>)newValue);
				return;
			case ReportPackage.DOC_TABLE__DOC_TABLE_HEADER:
				setDocTableHeader((DocTableRow)newValue);
				return;
			case ReportPackage.DOC_TABLE__CAPTION:
				setCaption((String)newValue);
				return;
			case ReportPackage.DOC_TABLE__CUSTOM_COLUMN_WIDTH:
				getCustomColumnWidth().clear();
				getCustomColumnWidth().addAll((Collection<? extends Double>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_TABLE__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case ReportPackage.DOC_TABLE__DOC_TABLE_ROWS:
				getDocTableRows().clear();
				return;
			case ReportPackage.DOC_TABLE__DOC_TABLE_HEADER:
				setDocTableHeader((DocTableRow)null);
				return;
			case ReportPackage.DOC_TABLE__CAPTION:
				setCaption(CAPTION_EDEFAULT);
				return;
			case ReportPackage.DOC_TABLE__CUSTOM_COLUMN_WIDTH:
				getCustomColumnWidth().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_TABLE__NUMBER:
				return number != NUMBER_EDEFAULT;
			case ReportPackage.DOC_TABLE__DOC_TABLE_ROWS:
				return docTableRows != null && !docTableRows.isEmpty();
			case ReportPackage.DOC_TABLE__DOC_TABLE_HEADER:
				return docTableHeader != null;
			case ReportPackage.DOC_TABLE__CAPTION:
				return CAPTION_EDEFAULT == null ? caption != null : !CAPTION_EDEFAULT.equals(caption);
			case ReportPackage.DOC_TABLE__CUSTOM_COLUMN_WIDTH:
				return customColumnWidth != null && !customColumnWidth.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Number: ");
		result.append(number);
		result.append(", Caption: ");
		result.append(caption);
		result.append(", CustomColumnWidth: ");
		result.append(customColumnWidth);
		result.append(')');
		return result.toString();
	}

} //DocTableImpl
