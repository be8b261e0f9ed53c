/*
 * Holds one table row of the report model as an EMF object: a containment list of cells created on
 * first use, a single contained header cell, and an int row number. The typed getters and setters
 * hold the state. eGet, eSet, eUnset and eIsSet map the ReportPackage feature IDs onto them, so
 * reflective code sees the same values. Setting the header goes through setDocRowHeader, which
 * detaches the old cell, attaches the new one, and only then stores the field through
 * basicSetDocRowHeader, dispatching all notifications as one chain. eInverseRemove is the path a
 * contained cell takes out of this row when it leaves.
 */
package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocTableCell;
import de.mivivan.sfs.docgen.model.report.DocTableRow;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Doc Table Row</b></em>'. A row is no Documentation,
 * so its feature IDs start at 0.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTableRowImpl#getDocTableCells <em>Doc Table Cells</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTableRowImpl#getDocRowHeader <em>Doc Row Header</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocTableRowImpl#getNumber <em>Number</em>}</li>
 * </ul>
 */
public class DocTableRowImpl extends MinimalEObjectImpl.Container implements DocTableRow {
	/**
	 * The cached value of the '{@link #getDocTableCells() <em>Doc Table Cells</em>}' containment reference list.
	 * @see #getDocTableCells()
	 */
	protected EList<DocTableCell> docTableCells;

	/**
	 * The cached value of the '{@link #getDocRowHeader() <em>Doc Row Header</em>}' containment reference.
	 * @see #getDocRowHeader()
	 */
	protected DocTableCell docRowHeader;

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
	 * Protected, so instances come from the factory's createDocTableRow.
	 */
	protected DocTableRowImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds instances to the DOC_TABLE_ROW metaclass, which eClass() reports and against which
		// the feature IDs below are resolved.
		return ReportPackage.Literals.DOC_TABLE_ROW;
	}

	public EList<DocTableCell> getDocTableCells() {
		// A row whose cells were never accessed keeps null here, which is why eIsSet reads the
		// field directly instead of calling this getter.
		if (docTableCells == null) {
			// The containment list makes this row the container of each added cell under the cells
			// feature ID, and removes the cell from any former container.
			docTableCells = new EObjectContainmentEList<DocTableCell>(DocTableCell.class, this, ReportPackage.DOC_TABLE_ROW__DOC_TABLE_CELLS);
		}
		return docTableCells;
	}

	public DocTableCell getDocRowHeader() {
		return docRowHeader;
	}

	/**
	 * Sets the field only. setDocRowHeader also moves the container links of the old and the new
	 * header cell.
	 */
	public NotificationChain basicSetDocRowHeader(DocTableCell newDocRowHeader, NotificationChain msgs) {
		DocTableCell oldDocRowHeader = docRowHeader;
		docRowHeader = newDocRowHeader;
		// The notification is built only when adapters listen. It is appended to the incoming
		// chain so the caller can dispatch it together with the notifications from the inverse
		// remove and inverse add.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_TABLE_ROW__DOC_ROW_HEADER, oldDocRowHeader, newDocRowHeader);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDocRowHeader(DocTableCell newDocRowHeader) {
		// Only a different cell changes containment. Assigning the current header again skips the
		// inverse calls, and the else branch sends a SET whose old and new values are equal.
		if (newDocRowHeader != docRowHeader) {
			NotificationChain msgs = null;
			// The old header is detached first. EOPPOSITE_FEATURE_BASE minus the feature ID
			// denotes a containment without a declared opposite, so the cell drops its container
			// link to this row.
			if (docRowHeader != null)
				msgs = ((InternalEObject)docRowHeader).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ReportPackage.DOC_TABLE_ROW__DOC_ROW_HEADER, null, msgs);
			// The new header is then attached to this row, which first removes it from its earlier
			// container if it had one.
			if (newDocRowHeader != null)
				msgs = ((InternalEObject)newDocRowHeader).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ReportPackage.DOC_TABLE_ROW__DOC_ROW_HEADER, null, msgs);
			// The field is stored only after both cells are updated, and the chain is dispatched
			// once, so listeners see one consistent change.
			msgs = basicSetDocRowHeader(newDocRowHeader, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_TABLE_ROW__DOC_ROW_HEADER, newDocRowHeader, newDocRowHeader));
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int newNumber) {
		// There is no equality check, so setting the same number still notifies, with old and new
		// values equal.
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_TABLE_ROW__NUMBER, oldNumber, number));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a contained object leaves this row, for example because it was added to
		// another container. The feature ID tells which reference loses it.
		switch (featureID) {
			case ReportPackage.DOC_TABLE_ROW__DOC_TABLE_CELLS:
				return ((InternalEList<?>)getDocTableCells()).basicRemove(otherEnd, msgs);
			case ReportPackage.DOC_TABLE_ROW__DOC_ROW_HEADER:
				// Clears the header field without calling back into the cell, which is already on
				// its way out.
				return basicSetDocRowHeader(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ReportPackage.DOC_TABLE_ROW__DOC_TABLE_CELLS:
				return getDocTableCells();
			case ReportPackage.DOC_TABLE_ROW__DOC_ROW_HEADER:
				return getDocRowHeader();
			case ReportPackage.DOC_TABLE_ROW__NUMBER:
				return getNumber();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ReportPackage.DOC_TABLE_ROW__DOC_TABLE_CELLS:
				// eSet replaces the whole list: clearing detaches the old cells, then addAll
				// attaches the new ones. A value that is not a Collection fails at the cast.
				getDocTableCells().clear();
				getDocTableCells().addAll((Collection<? extends DocTableCell>)newValue);
				return;
			case ReportPackage.DOC_TABLE_ROW__DOC_ROW_HEADER:
				setDocRowHeader((DocTableCell)newValue);
				return;
			case ReportPackage.DOC_TABLE_ROW__NUMBER:
				// A null value fails when the Integer is unboxed.
				setNumber((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_TABLE_ROW__DOC_TABLE_CELLS:
				getDocTableCells().clear();
				return;
			case ReportPackage.DOC_TABLE_ROW__DOC_ROW_HEADER:
				// Goes through setDocRowHeader, so the old header cell is properly detached rather
				// than just dropped from the field.
				setDocRowHeader((DocTableCell)null);
				return;
			case ReportPackage.DOC_TABLE_ROW__NUMBER:
				// Resetting to 0 makes eIsSet report false, because eIsSet compares against this
				// default.
				setNumber(NUMBER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_TABLE_ROW__DOC_TABLE_CELLS:
				// An empty list counts as unset, the same as a list that was never created.
				return docTableCells != null && !docTableCells.isEmpty();
			case ReportPackage.DOC_TABLE_ROW__DOC_ROW_HEADER:
				return docRowHeader != null;
			case ReportPackage.DOC_TABLE_ROW__NUMBER:
				// A row numbered 0 cannot be told apart from an unset one.
				return number != NUMBER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without the number.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Number: ");
		// For a row numbered 3 the result ends in " (Number: 3)".
		result.append(number);
		result.append(')');
		return result.toString();
	}

} //DocTableRowImpl
