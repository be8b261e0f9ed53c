package de.mivivan.sfs.docgen.model.report.impl;

import de.mivivan.sfs.docgen.model.report.DocLineBreak;
import de.mivivan.sfs.docgen.model.report.ReportPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Doc Line Break</b></em>'. It adds no features.
 */
public class DocLineBreakImpl extends DocumentationImpl implements DocLineBreak {
	/**
	 * Protected, so instances come from the factory's createDocLineBreak.
	 */
	protected DocLineBreakImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ReportPackage.Literals.DOC_LINE_BREAK;
	}

} //DocLineBreakImpl
