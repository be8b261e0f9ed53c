package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocTableCell;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Doc Table Cell</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTableCellImpl#getContent <em>Content</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTableCellImpl#getNumber <em>Number</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTableCellImpl#getColumnSpan <em>Column Span</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTableCellImpl#getRowSpan <em>Row Span</em>}</li>
 * </ul>
 */
public class DocTableCellImpl extends DocumentationImpl implements DocTableCell {
	/**
	 * The default value of the '{@link #getContent() <em>Content</em>}' attribute.
	 * @see #getContent()
	 */
	protected static final String CONTENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContent() <em>Content</em>}' attribute.
	 * @see #getContent()
	 */
	protected String content = CONTENT_EDEFAULT;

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
	 * The default value of the '{@link #getColumnSpan() <em>Column Span</em>}' attribute: a cell
	 * spans one column unless told otherwise.
	 * @see #getColumnSpan()
	 */
	protected static final int COLUMN_SPAN_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getColumnSpan() <em>Column Span</em>}' attribute.
	 * @see #getColumnSpan()
	 */
	protected int columnSpan = COLUMN_SPAN_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowSpan() <em>Row Span</em>}' attribute: a cell spans
	 * one row unless told otherwise.
	 * @see #getRowSpan()
	 */
	protected static final int ROW_SPAN_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getRowSpan() <em>Row Span</em>}' attribute.
	 * @see #getRowSpan()
	 */
	protected int rowSpan = ROW_SPAN_EDEFAULT;

	/**
	 * Protected, so instances come from the factory's createDocTableCell.
	 */
	protected DocTableCellImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.Literals.DOC_TABLE_CELL;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String newContent) {
		String oldContent = content;
		content = newContent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_TABLE_CELL__CONTENT, oldContent, content));
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int newNumber) {
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_TABLE_CELL__NUMBER, oldNumber, number));
	}

	public int getColumnSpan() {
		return columnSpan;
	}

	public void setColumnSpan(int newColumnSpan) {
		int oldColumnSpan = columnSpan;
		columnSpan = newColumnSpan;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_TABLE_CELL__COLUMN_SPAN, oldColumnSpan, columnSpan));
	}

	public int getRowSpan() {
		return rowSpan;
	}

	public void setRowSpan(int newRowSpan) {
		int oldRowSpan = rowSpan;
		rowSpan = newRowSpan;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_TABLE_CELL__ROW_SPAN, oldRowSpan, rowSpan));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ReportPackage.DOC_TABLE_CELL__CONTENT:
				return getContent();
			case ReportPackage.DOC_TABLE_CELL__NUMBER:
				return getNumber();
			case ReportPackage.DOC_TABLE_CELL__COLUMN_SPAN:
				return getColumnSpan();
			case ReportPackage.DOC_TABLE_CELL__ROW_SPAN:
				return getRowSpan();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ReportPackage.DOC_TABLE_CELL__CONTENT:
				setContent((String)newValue);
				return;
			case ReportPackage.DOC_TABLE_CELL__NUMBER:
				setNumber((Integer)newValue);
				return;
			case ReportPackage.DOC_TABLE_CELL__COLUMN_SPAN:
				setColumnSpan((Integer)newValue);
				return;
			case ReportPackage.DOC_TABLE_CELL__ROW_SPAN:
				setRowSpan((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_TABLE_CELL__CONTENT:
				setContent(CONTENT_EDEFAULT);
				return;
			case ReportPackage.DOC_TABLE_CELL__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case ReportPackage.DOC_TABLE_CELL__COLUMN_SPAN:
				setColumnSpan(COLUMN_SPAN_EDEFAULT);
				return;
			case ReportPackage.DOC_TABLE_CELL__ROW_SPAN:
				setRowSpan(ROW_SPAN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_TABLE_CELL__CONTENT:
				return CONTENT_EDEFAULT == null ? content != null : !CONTENT_EDEFAULT.equals(content);
			case ReportPackage.DOC_TABLE_CELL__NUMBER:
				return number != NUMBER_EDEFAULT;
			case ReportPackage.DOC_TABLE_CELL__COLUMN_SPAN:
				return columnSpan != COLUMN_SPAN_EDEFAULT;
			case ReportPackage.DOC_TABLE_CELL__ROW_SPAN:
				return rowSpan != ROW_SPAN_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Content: ");
		result.append(content);
		result.append(", Number: ");
		result.append(number);
		result.append(", ColumnSpan: ");
		result.append(columnSpan);
		result.append(", RowSpan: ");
		result.append(rowSpan);
		result.append(')');
		return result.toString();
	}

} //DocTableCellImpl
