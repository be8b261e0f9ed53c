package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocReference;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Doc Reference</b></em>'. It adds no features; the
 * target is the inherited Reference.
 */
public class DocReferenceImpl extends DocTextElementImpl implements DocReference {
	/**
	 * Protected, so instances come from the factory's createDocReference.
	 */
	protected DocReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.Literals.DOC_REFERENCE;
	}

} //DocReferenceImpl
