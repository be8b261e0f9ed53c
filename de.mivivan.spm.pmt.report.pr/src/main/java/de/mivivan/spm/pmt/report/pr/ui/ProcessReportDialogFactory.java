package de.mivivan.spm.pmt.report.pr.ui;

import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialog;
import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialogFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;

/**
 * This factory creates the {@link ProcessReportDialog}. 
 */
public class ProcessReportDialogFactory implements WordReportDialogFactory {

	/**
	 * This method creates the {@link ProcessReportDialog}.
	 * 
	 * @param shell The parent shell
	 * @param object The selected object
	 */
	@Override
	public WordReportDialog createWordReportDialog(Shell shell, EObject object) {
		// Each call builds a new dialog bound to the given selection. Nothing is cached between
		// calls.
		ProcessReportDialog dialog = new ProcessReportDialog(shell, object);
		return dialog;
	}
}
