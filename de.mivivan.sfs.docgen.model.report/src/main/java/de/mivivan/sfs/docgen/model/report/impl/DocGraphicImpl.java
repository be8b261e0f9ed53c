package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocGraphic;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Doc Graphic</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocGraphicImpl#getCaption <em>Caption</em>}</li>
 *   <li>{@link de.mivivan.sfs.docgen.model.report.impl.DocGraphicImpl#getFileName <em>File Name</em>}</li>
 * </ul>
 */
public class DocGraphicImpl extends DocumentationImpl implements DocGraphic {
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
	 * The default value of the '{@link #getFileName() <em>File Name</em>}' attribute.
	 * @see #getFileName()
	 */
	protected static final String FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFileName() <em>File Name</em>}' attribute.
	 * @see #getFileName()
	 */
	protected String fileName = FILE_NAME_EDEFAULT;

	/**
	 * Protected, so instances come from the factory's createDocGraphic.
	 */
	protected DocGraphicImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.Literals.DOC_GRAPHIC;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String newCaption) {
		String oldCaption = caption;
		caption = newCaption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_GRAPHIC__CAPTION, oldCaption, caption));
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.DOC_GRAPHIC__FILE_NAME, oldFileName, fileName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ReportPackage.DOC_GRAPHIC__CAPTION:
				return getCaption();
			case ReportPackage.DOC_GRAPHIC__FILE_NAME:
				return getFileName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ReportPackage.DOC_GRAPHIC__CAPTION:
				setCaption((String)newValue);
				return;
			case ReportPackage.DOC_GRAPHIC__FILE_NAME:
				setFileName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_GRAPHIC__CAPTION:
				setCaption(CAPTION_EDEFAULT);
				return;
			case ReportPackage.DOC_GRAPHIC__FILE_NAME:
				setFileName(FILE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ReportPackage.DOC_GRAPHIC__CAPTION:
				return CAPTION_EDEFAULT == null ? caption != null : !CAPTION_EDEFAULT.equals(caption);
			case ReportPackage.DOC_GRAPHIC__FILE_NAME:
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (Caption: ");
		result.append(caption);
		result.append(", FileName: ");
		result.append(fileName);
		result.append(')');
		return result.toString();
	}

} //DocGraphicImpl
