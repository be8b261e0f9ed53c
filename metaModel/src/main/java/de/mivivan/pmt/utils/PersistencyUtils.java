package de.mivivan.pmt.utils;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Writing text files.
 */
public class PersistencyUtils {

	/**
	 * Writes the lines into the file (UTF-8), each followed by a line break. The file is
	 * overwritten and missing parent folders are created; a null list gives an empty file.
	 */
	public static void writeTOfFile(File fFile, List<String> lLines) throws IOException {
		File fParent = fFile.getAbsoluteFile().getParentFile();
		if (fParent != null && !fParent.exists() && !fParent.mkdirs()) {
			throw new IOException("cannot create folder " + fParent);
		}
		try (PrintWriter pw = new PrintWriter(fFile, StandardCharsets.UTF_8)) {
			if (lLines != null) {
				for (String sLine : lLines) {
					pw.println(sLine);
				}
			}
			if (pw.checkError()) throw new IOException("cannot write " + fFile);
		}
	}

	/**
	 * A text as an Excel cell for ExcelInterface.writeToExcel: null gives "", and a text that
	 * starts with "=" gets a leading blank, since writeToExcel makes such a cell a formula.
	 */
	static String toExcelText(String sText) {
		if (sText == null) return "";
		if (sText.startsWith("=")) return " " + sText;
		return sText;
	}

	/**
	 * Cell i of an Excel row as ExcelInterface.readFromExcel returns it, trimmed; "" when the row
	 * is shorter.
	 */
	static String getExcelCell(List<String> lRow, int i) {
		if (i < 0 || i >= lRow.size() || lRow.get(i) == null) return "";
		return lRow.get(i).trim();
	}
}
