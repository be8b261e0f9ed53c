/*
 * Lets the Word report framework obtain a documentation plan dialog through the
 * WordReportDialogFactory interface for a given shell and selected model object.
 */
package de.mivivan.spm.pmt.report.docplan.ui;

import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialog;
import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialogFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;

/**
 * factory class for creating DocPlanDialogs.
 */
public class DocPlanDialogFactory implements WordReportDialogFactory {

	/**
	 * create new DocPlanDialog
	 */
	@Override
	public WordReportDialog createWordReportDialog(Shell shell, EObject object) {
		// Each call builds a new dialog without opening it; the caller decides when to open it.
		DocPlanDialog dialog = new DocPlanDialog(shell, object);
		return dialog;
	}

}
