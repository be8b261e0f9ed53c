/*
 * Creates a ComplianceReportDialog for a given shell and model element, so the report framework
 * can open this dialog through its WordReportDialogFactory interface.
 */
package de.mivivan.spm.pmt.report.cr.ui;

import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialog;
import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialogFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;

public class ComplianceReportDialogFactory implements WordReportDialogFactory {

	public ComplianceReportDialogFactory() {}

	@Override
	public WordReportDialog createWordReportDialog(Shell shell, EObject object) {
		ComplianceReportDialog dialog = new ComplianceReportDialog(shell, object);
		return dialog;
	}

}
