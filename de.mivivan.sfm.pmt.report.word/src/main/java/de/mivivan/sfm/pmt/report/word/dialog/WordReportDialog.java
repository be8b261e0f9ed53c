/*
 * Base class for Word report dialogs; it owns the options object that the dialog fills and that
 * the report action reads after the dialog closes with OK. setMyVars derives template variables
 * from the selected model element: generation date, user, name, maximal safety level and model
 * version. It then adds the values of process parameters and important global parameters in that
 * element's scope.
 */
package de.mivivan.sfm.pmt.report.word.dialog;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.pmt.utils.HistoryUtils;
import de.mivivan.pmt.utils.TermUtils;
import de.mivivan.pmt.utils.VariantModel;
import de.mivivan.sfm.pmt.report.word.popup.action.GenericWordReportOptions;
import de.mivivan.vvt.Project;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import metaModel.referenceProcess.Process;
import metaModel.referenceProcess.ProcessModule;
import metaModel.suptertype.Named;
import metaModel.terms.Parameter;
import metaModel.terms.ProcessParameter;
import metaModel.terms.Term;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.widgets.Shell;

public abstract class WordReportDialog extends TitleAreaDialog {

	/**
	 * Created with the dialog and returned by getOptions, so variables added here reach the report
	 * generation.
	 */
	protected final GenericWordReportOptions	options	= new GenericWordReportOptions();

	public WordReportDialog(final Shell parentShell) {
		super(parentShell);
	}

	public GenericWordReportOptions getOptions() {
		return options;
	}

	public void addVariableToOptions(final String sVar, final String sValue) {
		options.addVar(sVar, sValue);
	}

	/**
	 * setze die Template-Variablen entsprechend der Auswahl und den ModelUtils
	 * 
	 * @param selected
	 *          zu dokumentierendes auf Ebene Trade, Prozess ....
	 */
	public void setMyVars(final EObject selected) {

		// The pattern gives the weekday abbreviation, year/month/day and 24-hour time in the
		// default locale.
		final SimpleDateFormat sd2 = new SimpleDateFormat("EEE yyyy/MM/dd HH:mm:ss");
		options.addVar("GenerationDate", sd2.format(new Date()));

		// Both variables come from the environment variable username; System.getenv returns null
		// when it is not set.
		options.addVar("Qualifier", System.getenv("username"));

		options.addVar("GeneratorUser", System.getenv("username"));

		if (selected instanceof Process) {
			options.addVar("Process_Name", ((Process) selected).getName());
			options.addVar("MaxLevel",
			    ((Process) selected).getMaximalSafetyLevel().name());
			options.addVar("Model_Version",
			    HistoryUtils.getCurrentModelVersion(((Process) selected)));
		} else if (selected instanceof ProcessModule) {
			options.addVar("Process_Name", ((ProcessModule) selected).getName());
			// For a process module, MaxLevel and Model_Version come from the enclosing process
			// returned by HierarchyModel.getProzessSuper.
			final Process psSuper = HierarchyModel
			    .getProzessSuper(((ProcessModule) selected));
			options.addVar("MaxLevel", psSuper.getMaximalSafetyLevel().name());
			options.addVar("Model_Version", HistoryUtils.getCurrentModelVersion(psSuper));
		} else if (selected instanceof Project) {
			// A project sets Project_Name instead of Process_Name and takes its version from the
			// vvt utilities' HistoryUtils.
			options.addVar("Project_Name", ((Project) selected).getName());
			options.addVar("Model_Version",
			    de.mivivan.vvt.utils.HistoryUtils.getCurrentModelVersion(((Project) selected)));
		}

		if (selected instanceof Named) {
			final Named nScope = (Named) selected;

			final Set<ProcessParameter> sPPs = VariantModel.Named_getAllProcessParameters(nScope);
			for (final ProcessParameter pp : sPPs) {
				// A parameter without a value in the selected scope gets the placeholder <name>,
				// so each process parameter yields a variable.
				String sValue = "<" + pp.getName() + ">";
				final Term valueInScope = VariantModel.Parameter_getValueInScope(pp, nScope);
				if (valueInScope != null) {
					sValue = TermUtils.printTermDoc(valueInScope);
				}
				options.addVar(pp.getName(), sValue);
			}

			for (final Parameter globalParameter : VariantModel.getGlobalImportantParameters(nScope)) {
				final Term tVal = VariantModel.Parameter_getValueInScope(globalParameter, nScope);
				// A global parameter is added only when it has a value in scope.
				if (tVal != null) {
					options.addVar(globalParameter.getName(), TermUtils.printTermDoc(tVal));
				}
			}
		}

	}
}
