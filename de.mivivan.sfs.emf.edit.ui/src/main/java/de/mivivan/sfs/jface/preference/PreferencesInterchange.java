package de.mivivan.sfs.jface.preference;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.Policy;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Exports and imports preferences through file dialogs. Imported files are read as {@link Properties}.
 */
public class PreferencesInterchange {

	/**
	 * The extension is used both for the default file name and for the dialog filter.
	 */
	private static final String EXTENSION_PREF = ".pref";
	private static final String[] DIALOG_FILTER_NAMES = new String[] { "Preference files (*" + EXTENSION_PREF + ")" };
	private static final String[] DIALOG_FILTER_EXTENSIONS = new String[] { "*" + EXTENSION_PREF, };
	
	/** the last directory name. */
	private static String lastDirName;

	/**
	 * Export preferences. Shows a file dialog to select a file and exports only the given preference names. This method
	 * can be called statically.
	 *
	 * @param store the preference store
	 * @param preferenceNames the preference names
	 * @param baseName the base name of the preference file
	 * @param shell the shell
	 * @param title the title (may be empty, it is used with "Export "{0}" preferences")
	 */
	public static void exportPreferences(IPreferenceStore store, Iterable<String> preferenceNames, String baseName,
			Shell shell, String title) {
		FileDialog dialog = new FileDialog(shell, SWT.SAVE);
		dialog.setText(NLS.bind("Export \"{0}\" preferences", title));
		dialog.setFilterNames(DIALOG_FILTER_NAMES);
		dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
		// An existing file is overwritten only after the dialog asks the user to confirm.
		dialog.setOverwrite(true);
		dialog.setFileName(baseName + EXTENSION_PREF);
		if (lastDirName != null) {
			dialog.setFilterPath(lastDirName);
		}
		// A null result means the dialog was cancelled, and nothing is written.
		if (dialog.open() == null)
			return;
		final String dest = dialog.getFilterPath();
		final String name = dialog.getFileName();
		File fPref = new File(dest, name); 
		// The remembered directory is static, so every page and both dialogs share it.
		lastDirName = dialog.getFilterPath();
		Path path = Paths.get(fPref.getAbsolutePath());
		final List<String> lines = exportPreferences(store, preferenceNames);
		try {
			Files.write(path, lines);
		} catch (Exception e) {
			Policy.logException(e);
			String message = NLS.bind("Export failed with error: {0}", e.getMessage());
			IStatus status = new Status(IStatus.ERROR, "org.eclipse.jface", message, e);
			Policy.getStatusHandler().show(status, "Error"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Produces one "name=value" line per name, in iteration order. Values are read with getString,
	 * so a name missing from the store yields the store's default string.
	 */
	static List<String> exportPreferences(IPreferenceStore store, Iterable<String> preferenceNames) {		
		final List<String> lines = new ArrayList<String>();
		final StringBuilder sb = new StringBuilder();
		preferenceNames.forEach(p -> {
			sb.append(p).append('=').append(escapeValue(store.getString(p)));
			lines.add(sb.toString());
			// The builder is reused, so it is cleared after each line.
			sb.setLength(0);
		});
		return lines;
	}

	private static String escapeValue(String value) {
		final StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			final char c = value.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			case '\f': sb.append("\\f"); break;
			case ':': sb.append("\\:"); break;
			case ' ':
				if (i == 0)
					sb.append('\\');
				sb.append(c);
				break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Import preferences. Shows a file dialog to select a file which must be a {@link Properties} file. Only properties
	 * contained in the selected file are imported. This method can be called statically.
	 *
	 * @param store the preference store
	 * @param baseName the base name of the preference file
	 * @param shell the shell
	 * @param title the title (may be empty, it is used with "Import "{0}" preferences")
	 */
	public static void importPreferences(IPreferenceStore store, String baseName, Shell shell, String title) {
		FileDialog dialog = new FileDialog(shell, SWT.OPEN);
		dialog.setText(NLS.bind("Import \"{0}\" preferences", title));
		dialog.setFilterNames(DIALOG_FILTER_NAMES);
		dialog.setFilterExtensions(DIALOG_FILTER_EXTENSIONS);
		dialog.setOverwrite(false);
		dialog.setFileName(baseName + EXTENSION_PREF);
		if (lastDirName != null) {
			dialog.setFilterPath(lastDirName);
		}

		// A null result means the dialog was cancelled, and the store is left unchanged.
		if (dialog.open() == null)
			return;

		lastDirName = dialog.getFilterPath();
		final String dest = dialog.getFilterPath();
		final String fileName = dialog.getFileName();
		final Path path = Paths.get(dest, fileName);
		try (final InputStream is = Files.newInputStream((path))) {
			final Properties props = new Properties();
			// The whole file is parsed before any value is set, so a parse failure changes nothing
			// in the store.
			props.load(new InputStreamReader(is, StandardCharsets.UTF_8));
			// Every key in the file is set, even keys no field editor uses. Keys missing from the
			// file keep their current values.
			props.entrySet().forEach(entry -> {
				final String key = String.valueOf(entry.getKey());
				final String value = String.valueOf(entry.getValue());
				store.setValue(key, value);
			});
		} catch (Exception e) {
			Policy.logException(e);
			String message = NLS.bind("Import failed with error: {0}", e.getMessage());
			IStatus status = new Status(IStatus.ERROR, "org.eclipse.jface", message, e);
			Policy.getStatusHandler().show(status, "Error"); //$NON-NLS-1$
		}
	}
}
