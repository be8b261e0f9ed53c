/*
 * Applies batch-script commands to Word files on disk. Each command opens the document at the
 * given path and either sets a document property or replaces a tag, then saves the document back
 * to the same path. A property value can be given literally or read from the text of another file.
 * Values are first expanded with %name% placeholders, taken from the properties set earlier
 * through the same handler instance, which execute keeps registered in the execution context.
 * Messages go to the stream given to setOutputStream, or to standard output when none is set.
 */
package de.mivivan.sfm.pmt.report.properties;

import de.mivivan.sfm.pmt.report.word.utils.WordDocument;
import de.mivivan.sfs.equinox.batch.Command;
import de.mivivan.sfs.equinox.batch.ExecutionContext;
import de.mivivan.sfs.equinox.batch.Handler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.xml.bind.JAXBException;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

//this class allows to manipulate opened word documents. for 
//parameter handling use 'properties'
public class StandaloneWordHandler implements Handler {

	/**
	 * Maps property names to the expanded values last set through this handler; once Version was
	 * set to "3", a later value "v%Version%" becomes "v3".
	 */
	Map<String, String>	sProps	= new HashMap<String, String>();

	/**
	 * For each stored key, replaces every %key% occurrence, one key after the other in map
	 * iteration order; text that names no known key comes back unchanged.
	 */
	private String replaceProps(final String s) {
		String sResult = s;

		for (final String sOrig : sProps.keySet()) {
			final String sRepl = sProps.get(sOrig);
			sResult = sResult.replace("%" + sOrig + "%", sRepl);
		}

		return sResult;
	}

	/**
	 * Stays null until setOutputStream is called, and logInfo then falls back to standard output.
	 */
	private FileOutputStream	outputFile	= null;

	public void setOutputStream(final FileOutputStream fos)
	    throws FileNotFoundException {
		outputFile = fos;
	}

	public void setProperty(final String filePath, final String property,
	    final String value) throws Exception {
		final File f = new File(filePath);
		if (!f.exists()) {
			throw new Exception("file not found: " + f);
		}

		WordDocument document = new WordDocument(filePath);

		// Stored in expanded form before it is written, so a later command can reference it as
		// %property%.
		final String sNewValue = replaceProps(value);

		sProps.put(property, sNewValue);
		document.setProperty(property, sNewValue);

		document.save(filePath);

		logInfo("set property " + property + "=" + sNewValue + " in " + f.getName());
	}

	public void setPropertyFile(final String filePath, final String property,
	    final String valueFile) throws Exception {
		final File f = new File(filePath);
		if (!f.exists()) {
			throw new Exception("file not found: " + f);
		}
		final WordDocument document = new WordDocument(filePath);

		final File f2 = new File(valueFile);
		if (!f2.exists()) {
			throw new Exception("file not found: " + f2);
		}

		// Read with the platform default charset; the whole file content becomes the value,
		// including any trailing line break.
		final String value =
		    FileUtils.readFileToString(f2, Charset.defaultCharset().displayName());

		final String sNewValue = replaceProps(value);

		sProps.put(property, sNewValue);
		document.setProperty(property, sNewValue);

		document.save(filePath);

		logInfo("set property " + property + " to content from file " + valueFile
		    + " in " + f.getName());
	}

	public int replaceTag(final String filePath, final String tag,
	    final String value) throws Exception {
		final WordDocument document = new WordDocument(filePath);

		try {
			final int timesReplaced = document.replaceTag(tag, value);
			// The document is saved only when at least one occurrence was replaced, while the
			// count is returned either way.
			if (timesReplaced > 0) {
				document.save(filePath);
			}
			return timesReplaced;

		} catch (JAXBException e) {
			// The JAXB failure is logged and printed, then rethrown so that execute reports it.
			final Logger logger = Logger.getLogger(StandaloneWordHandler.class);
			logger.error(e.getMessage(), e);
			System.out.println("Could not replace tag because of JAXBException");
			throw e;
		}
	}

	/**
	 * Runs the batch command this handler is contributed for (plugin.xml): setProperty,
	 * setPropertyFile or replaceTag, with the Word file, the property or tag, and the value or
	 * value file as arguments. One handler serves a script run, so a value can use the properties
	 * set by the lines before.
	 */
	@Override
	public void execute(final ExecutionContext context,
	    final BiConsumer<String, Throwable> reporter) {
		// Reuses the handler already registered in this context, or registers this one, so all
		// commands of one run share sProps.
		final StandaloneWordHandler handler =
		    context.resolveInstance(StandaloneWordHandler.class).orElse(this);
		context.registerInstance(StandaloneWordHandler.class, handler);
		final Command command = context.command();
		final List<String> args = command.arguments();
		try {
			// Command names are matched ignoring case, and any name other than setPropertyFile or
			// replaceTag is treated as setProperty. Each command needs three arguments; with
			// fewer, an exception is raised and passed to the reporter like any other failure.
			if (command.identifier().equalsIgnoreCase("setPropertyFile")) {
				handler.setPropertyFile(args.get(0), args.get(1), args.get(2));
			} else if (command.identifier().equalsIgnoreCase("replaceTag")) {
				handler.logInfo("replaced tag " + args.get(1) + " "
				    + handler.replaceTag(args.get(0), args.get(1), args.get(2)) + " times in "
				    + new File(args.get(0)).getName());
			} else {
				handler.setProperty(args.get(0), args.get(1), args.get(2));
			}
		} catch (final Exception e) {
			reporter.accept(command.identifier() + " failed: " + e.getMessage(), e);
		}
	}

	private static final String	NL	= System.getProperty("line.separator");

	/**
	 * Writes the message in the platform default encoding, followed by the system line separator.
	 */
	private void logInfo(final String msg) throws Exception {
		if (outputFile != null) {
			outputFile.write(msg.getBytes());
			outputFile.write(NL.getBytes());
		} else {
			System.out.println(msg);
		}
	}
}
