package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocElementTableEntry;
import de.mivivan.sfs.docgen.model.report.Documentation;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Doc Element Table Entry</b></em>'. An entry is no
 * Documentation, so its feature IDs start at 0.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocElementTableEntryImpl#getContent <em>Content</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocElementTableEntryImpl#getHeading <em>Heading</em>}</li>
 * </ul>
 */
public class DocElementTableEntryImpl extends MinimalEObjectImpl.Container implements DocElementTableEntry {
	/**
	 * The cached value of the '{@link #getContent() <em>Content</em>}' containment reference.
	 * @see #getContent()
	 */
	protected Documentation content;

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
	 * Protected, so instances come from the factory's createDocElementTableEntry.
	 */
	protected DocElementTableEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.Literals.DOC_ELEMENT_TABLE_ENTRY;
	}

	public Documentation getContent() {
		return content;
	}

	/**
	 * Sets the field only. setContent also moves the container links of the old and the new
	 * content.
	 */
	public NotificationChain basicSetContent(Documentation newContent, NotificationChain msgs) {
		Documentation oldContent = content;
		content = newContent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_ELEMENT_TABLE_ENTRY__CONTENT, oldContent, newContent);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setContent(Documentation newContent) {
		if (newContent != content) {
			NotificationChain msgs = null;
			// The content becomes a child of this entry; its superDocumentation then reads null,
			// as it is held through a feature without opposite.
			if (content != null)
				msgs = ((InternalEObject)content).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ReportPackage.DOC_ELEMENT_TABLE_ENTRY__CONTENT, null, msgs);
			if (newContent != null)
				msgs = ((InternalEObject)newContent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ReportPackage.DOC_ELEMENT_TABLE_ENTRY__CONTENT, null, msgs);
			msgs = basicSetContent(newContent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_ELEMENT_TABLE_ENTRY__CONTENT, newContent, newContent));
	}

	public String getHeading() {
		return heading;
	}

	public void setHeading(String newHeading) {
		String oldHeading = heading;
		heading = newHeading;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_ELEMENT_TABLE_ENTRY__HEADING, oldHeading, heading));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ReportPackage.DOC_ELEMENT_TABLE_ENTRY__CONTENT:
				return basicSetContent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ReportPackage.DOC_ELEMENT_TABLE_ENTRY__CONTENT:
				return getContent();
			case ReportPackage.DOC_ELEMENT_TABLE_ENTRY__HEADING:
				return getHeading();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ReportPackage.DOC_ELEMENT_TABLE_ENTRY__CONTENT:
				setContent((Documentation)newValue);
				return;
			case ReportPackage.DOC_ELEMENT_TABLE_ENTRY__HEADING:
				setHeading((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_ELEMENT_TABLE_ENTRY__CONTENT:
				setContent((Documentation)null);
				return;
			case ReportPackage.DOC_ELEMENT_TABLE_ENTRY__HEADING:
				setHeading(HEADING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_ELEMENT_TABLE_ENTRY__CONTENT:
				return content != null;
			case ReportPackage.DOC_ELEMENT_TABLE_ENTRY__HEADING:
				return HEADING_EDEFAULT == null ? heading != null : !HEADING_EDEFAULT.equals(heading);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Heading: ");
		result.append(heading);
		result.append(')');
		return result.toString();
	}

} //DocElementTableEntryImpl
