package de.mivivan.sfm.pmt.report.word.popup.action;

import de.mivivan.sfm.pmt.report.word.generator.WordGenerator;
import de.mivivan.sfm.pmt.report.word.utils.ContributionManager;
import de.mivivan.sfs.docgen.model.report.Documentation;
import de.mivivan.spm.pmt.report.interfaces.Generator;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Generic Word report operation.
 */
public class GenericWordReportOperation implements IRunnableWithProgress {

  /**
   * Relative to the resources bundle directory returned by getBundleDir.
   */
  private static final String TEMPLATE_FILE_PATH = "doc" + File.separator + "template.docm";

  private final EObject object;
  private final List<EObject> tools;
  private final Generator generator;
  private final GenericWordReportOptions options;

  private       IProgressMonitor      monitor;
  private final Set<EObject>          processedDocumentationElements = new HashSet<EObject>();
  private final Set<EObject>          allDocumentationElements = new HashSet<EObject>();

  private final boolean OK = true;
  private final String sErrMsg = "";


	/**
	 * Instanziiert diese Operation
	 * 
	 * @param eObject
	 *          das root objekt
	 * @param generator
	 *          der konkrete Generator
	 * @param options
	 *          Optionen fuer diesen Bericht
	 */
	public GenericWordReportOperation(final EObject eObject,
			final List<EObject> tools, final Generator generator,
			final GenericWordReportOptions options) {
		this.object = eObject;
		this.tools = tools;
		this.generator = generator;
		this.options = options;

		monitor = null;
	}

	boolean debug = false;

	private static final String NL = System.getProperty("line.separator");

  Logger logger = Logger.getLogger(GenericWordReportOperation.class);


	public boolean getOK() {
		return true;
	}

	public String getErrorMessage() {
		return "";
	}

	/**
	 * Generiert die Word-Datei.
	 * 
	 * @param monitor
	 *          to report progress.
	 * @throws InterruptedException
	 *           was thrown if the thread was interrupted.
	 * @throws InvocationTargetException
	 *           was thrown if an exception occurred during the generation.
	 */
	@Override
	public void run(final IProgressMonitor monitor) throws InvocationTargetException,
	InterruptedException {
		this.monitor = monitor;
		generator.setOptions(options.getOptionsMap());

		// Debug mode shows each option in the progress dialog and sleeps 5 seconds per option.
		if (debug) {
			Thread.sleep(2000);
			monitor.beginTask("options of " + this.getClass().getSimpleName() + ":",
					IProgressMonitor.UNKNOWN);
			Thread.sleep(5000);

			final Map<String, String> m = options.getOptionsMap();
			for (final String k : m.keySet()) {
				monitor.beginTask("options " + k + "=" + m.get(k),
						IProgressMonitor.UNKNOWN);
				Thread.sleep(5000);
			}
		}

		try {
			// Gives the options a back reference so generation code can call
			// publishProcessedElement.
			options.setOperation(this);

			// Datei-Struktur vorbereiten
			final File documentPath = new File(options.getDocumentPath())
			.getParentFile();

			// The existence check comes first so an existing directory is not treated as a failed
			// mkdirs.
			if (documentPath != null && !documentPath.exists() && !documentPath.mkdirs()) {
				throw new IOException("Document Directory '"
						+ documentPath.getAbsolutePath() + "' can not be created");
			}

			monitor.beginTask("Build up documentation structure",
					IProgressMonitor.UNKNOWN);
			// With no template, one Documentation is built; with a template, named parts are
			// built. Both fill the element set that sets the progress total.
			if (options.getTemplateFilePath() == null
					|| options.getTemplateFilePath().trim().equals("")) {
				if (debug) {
					Thread.sleep(2000);
					monitor.beginTask("no template found. Creating empty document",
							IProgressMonitor.UNKNOWN);
					Thread.sleep(5000);
				}
				options.setDocumentation(generator.generateToolChainClassification(object,
						tools));
				setUpElements(options.getDocumentation());
			} else {
				if (debug) {
					Thread.sleep(2000);
					monitor.beginTask(
							"using template " + options.getTemplateFilePath(),
							IProgressMonitor.UNKNOWN);
					Thread.sleep(5000);
				}

				options.setDocumentationParts(generator.generateDocumentationParts(object,
						tools));

				setUpElements(options.getDocumentationParts());
			}
			monitor.done();

			// The total is every element including nested contents, so the increments from
			// publishProcessedElement add up to it.
			monitor.beginTask("Generating Word report", getTotalWorkUnits());
			if (debug) {
				Thread.sleep(2000);
				monitor.beginTask("start generation now", IProgressMonitor.UNKNOWN);
				Thread.sleep(5000);
			}

			// Word-Dokument erzeugen
			startGeneration();

			monitor.done();

		} catch (final Exception e) {
			e.printStackTrace();

			String sAll = "";
			for (final StackTraceElement ste : e.getStackTrace()) {
				sAll = sAll + ste + NL;
			}

			// Wrapping lets ProgressMonitorDialog.run rethrow the failure to the action, with the
			// stack trace text in the message.
			throw new InvocationTargetException(e,
					"Error in running word operation:" + NL + sAll);
		}
	}

	/**
	 * setup the list of documentation elements of the documentation.
	 * 
	 * @param documentation
	 *          root element
	 */
	private void setUpElements(final Documentation documentation) {
		// Both sets are cleared so a repeated run starts its progress from zero.
		allDocumentationElements.clear();
		processedDocumentationElements.clear();
		collectContents(allDocumentationElements, documentation);
	}

	/**
	 * setup the list of documentation elements of the documentationParts.
	 * 
	 * @param documentationParts
	 *          root element list.
	 */
	private void setUpElements(final Map<String, Documentation> documentationParts) {
		allDocumentationElements.clear();
		processedDocumentationElements.clear();

		for (final Documentation documentation : documentationParts.values()) {
			collectContents(allDocumentationElements, documentation);
		}
	}

	/**
	 * collect the documentation elements of the documentationParts and store in
	 * the passed set
	 * 
	 * @param set
	 *          the set to fill.
	 * @param obj
	 *          the root element.
	 */
	private void collectContents(final Set<EObject> set, final EObject obj) {
		// Walks the whole containment tree; the set ignores elements already added.
		set.add(obj);
		for (final EObject content : obj.eContents()) {
			collectContents(set, content);
		}
	}

	/**
	 * publish an EObject as currently processed. The monitor progress
	 * responsibility is delegated to those classes that generates the content.
	 * They can call the monitor.worked by calling
	 * GenericWordReportOperation.publishProcessedElement(EObject). The operation
	 * collects all processed elements and counts the workunits. You don't have to
	 * call the monitor.worked yourself.
	 * 
	 * @param obj
	 *          the documentation element containing the root of a paragraph that
	 *          was processed.
	 */
	public void publishProcessedElement(final EObject obj) {
		// Only newly seen elements count. Publishing a paragraph with 3 nested elements adds 4 the
		// first time and 0 if it is published again.
		final int currentProgress = processedDocumentationElements.size();
		collectContents(processedDocumentationElements, obj);
		final int newProgress = processedDocumentationElements.size();

		// Requires monitor, which is set only in run, so this is usable only during generation.
		monitor.worked(newProgress - currentProgress);
	}

	/**
	 * returns the number of total work units.
	 * 
	 * @return the number of total work units.
	 */
	private int getTotalWorkUnits() {
		return allDocumentationElements.size();
	}

	/**
	 * Starts the report generation.
	 * 
	 */
	private void startGeneration() throws Exception {
		// use the bundled default template if no template is set
		monitor.subTask("Generating document contents");
		// The bundled template is filled in only now, after the structure was built on the
		// no-template path, so WordGenerator always gets a path.
		if (options.getTemplateFilePath() == null
				|| options.getTemplateFilePath().trim().equals("")) {
			options.setTemplateFilePath(getBundleDir() + File.separator
					+ TEMPLATE_FILE_PATH);
		}

		// This local WordGenerator hides the generator field, which only produced the
		// documentation model.
		final WordGenerator generator = new WordGenerator(options);
		generator.generate();
	}

	private String getBundleDir() throws IOException {
		return ContributionManager
				.getBundleDir("de.mivivan.sfs.docgen.model.report.word.resources");
	}
}
