/*
 * Reads .xls and .xlsx workbooks into maps from sheet name to rows of cell strings, writes such
 * maps to new .xls workbooks, and updates cells and row layout in existing workbooks. On writing,
 * rows wider than 254 values are spread over extra sheets named table name plus "_Part" plus a
 * number, each repeating the row's first value in column 0. readFromExcel undoes that split by
 * appending those sheets back onto their base sheet. writeMapToExcel flattens nested maps into
 * such a table and hands it to writeToExcel. transformSheet transposes a table and rewrites the
 * cell references inside its formulas, and getAuthor reads the author field of the summary
 * information stream.
 */
package de.mivivan.sfs.excelinterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.eventfilesystem.POIFSReader;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderEvent;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderListener;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFDataFormat;
import org.apache.poi.xssf.usermodel.XSSFFormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * This class provides funcitonality to write Maps from Strings to list values
 * to Excel and and to read the same into Maps from Strings to lists.
 * 
 */
public class ExcelInterface {

	/**
	 * Marks overflow sheets, e.g. "Data_Part2" for the second sheet of table "Data"; writeToExcel
	 * builds these names and readFromExcel recognises them by this text directly after the base
	 * name.
	 */
	private static final String sPartName = "_Part";
	/**
	 * Each sheet carries iPartSize-1 = 254 values of a row; part sheets put them in cells 1 to 254
	 * after the repeated key in cell 0.
	 */
	private static final int iPartSize = 255;
	/**
	 * Selects which step updateXSSFValues runs; ALL runs ungrouping, row shifts and removals, cell
	 * values and grouping in that order within one call.
	 */
	private static enum EXCEL_PHASE { ALL, UNGROUP, ADDROW, UPDATE, GROUP}; 
	
	/**
	 * Dumps Excel file into memory
	 * 
	 * @param filename
	 *            the file to read from
	 * @return a Map from table names to the table content represented lines of
	 *         string values.
	 * @throws IOException
	 */
	public static Map<String, List<List<String>>> readFromExcel(String filename)
			throws IOException {
		Map<String, List<List<String>>> result = new HashMap<String, List<List<String>>>();

		// The suffix test is case-sensitive, so a name ending in ".XLS" falls through to the
		// IOException below.
		if (filename.endsWith(".xls")) {
			POIFSFileSystem fs = new POIFSFileSystem(new FileInputStream(
					filename));
			HSSFWorkbook hssfworkbook = new HSSFWorkbook(fs);

			HSSFFormulaEvaluator evaluator = hssfworkbook.getCreationHelper()
					.createFormulaEvaluator();
			HSSFDataFormat dataformat = hssfworkbook.createDataFormat();

			int numberOfSheets = hssfworkbook.getNumberOfSheets();
			boolean isMTest = true;

			for (int sheetNr = 0; sheetNr < numberOfSheets; sheetNr++) {
				HSSFSheet sheet = hssfworkbook.getSheetAt(sheetNr);
				String SheetName = hssfworkbook.getSheetName(sheetNr);

				List<List<String>> vals;

				// Sheet names are unique within a workbook, so each put adds a new entry.
				vals = readHSSFValues(sheet, evaluator, dataformat);
				result.put(SheetName, vals);
			}
		} else if (filename.endsWith(".xlsx")) {
			// Opening failures of the .xlsx file arrive here as an IOException naming the file.
			XSSFWorkbook hssfworkbook = tryToHandleXSSF(new File(filename));

			XSSFFormulaEvaluator evaluator = hssfworkbook.getCreationHelper()
					.createFormulaEvaluator();
			XSSFDataFormat dataformat = hssfworkbook.createDataFormat();

			int numberOfSheets = hssfworkbook.getNumberOfSheets();
			boolean isMTest = true;

			for (int sheetNr = 0; sheetNr < numberOfSheets; sheetNr++) {
				XSSFSheet sheet = hssfworkbook.getSheetAt(sheetNr);
				String SheetName = hssfworkbook.getSheetName(sheetNr);

				List<List<String>> vals;
				vals = readXSSFValues(sheet, evaluator, dataformat);
				result.put(SheetName, vals);
			}
		} else {
			throw new IOException("Usupported suffix in " + filename
					+ " Must be .xls or .xlsx");
		}

		// Maps a base sheet name to the part sheets whose name is that base followed immediately
		// by "_Part"; e.g. "Data" collects "Data_Part2" and "Data_Part3".
		Map<String, Set<String>> sNames = new HashMap<String, Set<String>>(); 

		for (String s : result.keySet()) {
			for (String t : result.keySet()) {
				if (t.startsWith(s)) {
					// indexOf finds the first "_Part", so it equals s.length() only when the
					// marker starts right after the base name; a sheet never matches itself this
					// way.
					if (t.indexOf(ExcelInterface.sPartName) == s.length()) {
						Set<String> set;
						if (sNames.containsKey(s)) {
							set = sNames.get(s);
						} else {
							set = new HashSet<String>();
							sNames.put(s, set);
						}
						set.add(t);
					}
				}
			}
		}

		// merge tables in parts
		for (String sSplitedTable : sNames.keySet()) {
			List<String> lTabs = new LinkedList<String>();
			for(String s: sNames.get(sSplitedTable)){
				lTabs.add(s);
			}
			// Orders parts by the number after the last "_Part", numerically, so "Data_Part3"
			// comes before "Data_Part10" although it sorts after it as text; a number that fails
			// to parse is logged and counts as equal.
			Collections.sort(lTabs,new Comparator<String>(){				
				public int compare(String first, String second){
					try {
						String sNr0 = first.substring(first.lastIndexOf(ExcelInterface.sPartName)+ExcelInterface.sPartName.length());
						int i0 = new Integer(sNr0);
						String sNr1 = second.substring(second.lastIndexOf(ExcelInterface.sPartName)+ExcelInterface.sPartName.length());
						int i1 = new Integer(sNr1);
						int res = (i0<i1)?-1:1;
						return res;
					} catch (NumberFormatException nfe){
						System.out.println("could not parse part numbers "+first+" and "+second+":"+nfe.getMessage());
						return 0;
					}	
				}
			});
			// The base table's row lists are extended in place, so the map entry for the base name
			// ends up holding the merged table.
			List<List<String>> tStart = result.get(sSplitedTable);
			// Each part is appended starting at index iRowLength, which is 254 for the first part
			// and grows by 254 for every further part.
			int iRowLength = 0;
			for (String s: lTabs) {
				List<List<String>> tToAppend = result.get(s);
				System.out.println("appending "+s+" to "+sSplitedTable);

				iRowLength += ExcelInterface.iPartSize-1;
				// Adds empty rows to the base table so every row of the part has a row to be
				// appended to.
				while (tStart.size()<tToAppend.size()){
					List<String> lEmpty = new LinkedList<String>();
					tStart.add(lEmpty);
				}

				Iterator<List<String>> i1 = tStart.iterator();
				Iterator<List<String>> i2 = tToAppend.iterator();

				while(i1.hasNext() && i2.hasNext()){
					List<String> lRow1 = i1.next();
					List<String> lRow2 = i2.next();

					// Drops the row key that writeToExcel repeated in column 0 of every part
					// sheet.
					if (lRow2.size()>0){
						lRow2.remove(0);
					}
					
					// Pads with "" because empty trailing cells are not read back; e.g. a base row
					// of 10 values is filled to 254 so the first part's values start again at
					// index 254, where they were before splitting.
					if (lRow1.size()< iRowLength){
						for (int i=lRow1.size();i<iRowLength;i++){
							lRow1.add("");
						}
					}
					lRow1.addAll(lRow2);
				}

				// Removes the part so only the merged base table remains under that name.
				result.remove(s);
			}
		}

		return result;
	}

	/**
	 * returns the values of a single table form Excel
	 * 
	 * @param filename
	 *            the file to read from
	 * @param tabname
	 *            the tabel to dump to text
	 * @return the table content represented lines of string values.
	 * @throws IOException
	 */
	public static List<List<String>> readTabFromExcel(String filename,
			String tabname) throws IOException {
		// Reads and merges the whole workbook, then picks out the one table; the error lists every
		// table name that was found.
		Map<String, List<List<String>>> content = readFromExcel(filename);

		if (!content.containsKey(tabname)) {
			throw new IOException("Error cannot find table " + tabname
					+ " in Excel file " + filename + ". Found only: "
					+ content.keySet());
		}
		List<List<String>> vals = content.get(tabname);

		return vals;
	}

	
	/**
	 * Returns one list per row from 0 to the last row number; missing rows give empty lists, so
	 * list positions match the sheet's row indexes.
	 */
	private static List<List<String>> readHSSFValues(HSSFSheet sheet,
			FormulaEvaluator evaluator, HSSFDataFormat dataformat) throws IOException {

		List<List<String>> res = new LinkedList<List<String>>();

		DataFormatter df = new DataFormatter();

		for (int rowNumber = 0; rowNumber <= sheet.getLastRowNum(); rowNumber++) {
			HSSFRow currentRow = sheet.getRow(rowNumber);
			ArrayList<String> rowVals = new ArrayList<String>();
			res.add(rowVals);

			int columNumber = 0;
			if (currentRow != null) {
				// getLastCellNum is one past the last cell index, and missing cells inside that
				// range yield "", so column positions are kept.
				int maxColum = currentRow.getLastCellNum();
				for (int c = 0; c < maxColum; c++) {
					HSSFCell cell = currentRow.getCell(c);
					String val = "";

					if (cell != null) {
						// The default text of the cell is kept only for cell types none of the
						// branches below handles.
						val = cell.toString();

						// Formulas are evaluated and formatted as shown; if evaluation fails, the
						// formula text is returned with a leading "=", and "??" if that fails too.
						if (cell.getCellType() == HSSFCell.CELL_TYPE_FORMULA) {
							try {
								val = df.formatCellValue(cell, evaluator);
							} catch (Exception e) {
								try {
									val = "=" + df.formatCellValue(cell);
								} catch (Exception e2) {
									System.out.println(e2.toString());
									val = "??";
								}
							}

						} else if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
							val = df.formatCellValue(cell, evaluator);
						} else if (cell.getCellType() == HSSFCell.CELL_TYPE_BOOLEAN) {
							val = df.formatCellValue(cell);
						} else if (cell.getCellType() == HSSFCell.CELL_TYPE_BLANK) {
							val = "";

						} else if (cell.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {

							val = df.formatCellValue(cell);

							// A number format ending in 18 zeros aborts the whole read with an
							// IOException naming the cell, e.g. column 0 of row 0 is reported as
							// "A1".
							short idx = cell.getCellStyle().getDataFormat();
							String format = dataformat.getFormat(idx);
							if (format.endsWith("000000000000000000")) {
								throw new IOException(
										"error in "+val+" at "+getColumName(columNumber)+getRowName(rowNumber)
											 +" this format (18) is too long and causes deviations from the value in Excel."
											 +" Please use Standard number format");
							}
						} else {
							// Unknown cell types keep their toString text after this message.
							System.out.println("unknwon cell type "
									+ cell.getCellType() + ":" + val);
						}
					}
					rowVals.add(val);

					columNumber++;
				}
			}
		}
		return res;
	}

	/**
	 * Same row and cell handling as readHSSFValues, for .xlsx sheets; the HSSFCell type constants
	 * are the shared cell-type codes that XSSF cells report too.
	 */
	private static List<List<String>> readXSSFValues(XSSFSheet sheet,
			FormulaEvaluator evaluator, XSSFDataFormat dataformat) throws IOException {

		List<List<String>> res = new LinkedList<List<String>>();

		DataFormatter df = new DataFormatter();

		for (int rowNumber = 0; rowNumber <= sheet.getLastRowNum(); rowNumber++) {
			XSSFRow currentRow = sheet.getRow(rowNumber);
			ArrayList<String> rowVals = new ArrayList<String>();
			res.add(rowVals);

			int columNumber = 0;
			if (currentRow != null) {
				int maxColum = currentRow.getLastCellNum();
				for (int c = 0; c < maxColum; c++) {
					XSSFCell cell = currentRow.getCell(c);
					String val = "";

					if (cell != null) {
						val = cell.toString();

						if (cell.getCellType() == HSSFCell.CELL_TYPE_FORMULA) {
							try {
								val = df.formatCellValue(cell, evaluator);
							} catch (Exception e) {
								try {
									val = "=" + df.formatCellValue(cell);
								} catch (Exception e2) {
									System.out.println(e2.toString());
									val = "??";
								}
							}
						} else if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
							val = df.formatCellValue(cell, evaluator);
						} else if (cell.getCellType() == HSSFCell.CELL_TYPE_BOOLEAN) {
							val = df.formatCellValue(cell);
						} else if (cell.getCellType() == HSSFCell.CELL_TYPE_BLANK) {
							val = "";

						} else if (cell.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {

							val = df.formatCellValue(cell);

							short idx = cell.getCellStyle().getDataFormat();
							String format = dataformat.getFormat(idx);

							if (format.endsWith("000000000000000000")) {
								throw new IOException(
										"error in "+val+" at "+getColumName(columNumber)+getRowName(rowNumber)
											 +" this format (18) is too long and causes deviations from the value in Excel."
											 +" Please use Standard number format");
							}
						} else {
							System.out.println("unknwon cell type "
									+ cell.getCellType() + ":" + val);
						}
					}
					rowVals.add(val);

					columNumber++;
				}
			}
		}
		return res;
	}

	/**
	 * Applies one TableUpdate to an .xlsx sheet in up to four passes, each over all of the
	 * update's entries; problems with cell updates are reported in lMsg rather than thrown.
	 */
	private static void updateXSSFValues(XSSFSheet sheet,
			FormulaEvaluator evaluator, XSSFDataFormat dataformat,
			TableUpdate tu, EXCEL_PHASE ep, List<String> lMsg) throws IOException {

		// Expands each row of the range before removing its outline grouping; both row bounds are
		// inclusive.
		if ((ep==EXCEL_PHASE.UNGROUP)||(ep==EXCEL_PHASE.ALL)){
			for (CellOrRowUpdate cru : tu.getCellUpdates()) {
				if (cru instanceof UngroupRow) {
					UngroupRow ugr = (UngroupRow) cru;
					for (int i = ugr.getFromRow(); i <= ugr.getToRow(); i++) {
						sheet.setRowGroupCollapsed(i, false);
					}
					sheet.ungroupRow(ugr.getFromRow(), ugr.getToRow());
				}

			}
		}

		
		// Updates run in list order and each shift moves later rows, so indexes in later entries
		// refer to the layout left by earlier ones.
		if ((ep==EXCEL_PHASE.ADDROW)||(ep==EXCEL_PHASE.ALL)){
			for (CellOrRowUpdate cru : tu.getCellUpdates()) {
				if (cru instanceof RowUpdate) {
					RowUpdate ru = (RowUpdate) cru;	 
					int r = ru.getRow();
					
					// A row index of 0 or more inserts an empty slot there by moving that row and
					// all below it down by one; a negative value -n removes the row at index n, so
					// row 0 can't be removed this way.
					if (r>=0){
						sheet.shiftRows(r, sheet.getLastRowNum(), 1);
					} else {
						sheet.removeRow(sheet.getRow(0-r));
					}
				}
			}
		}

		// Cell updates use 1-based row and column numbers, unlike the 0-based row indexes above.
		if ((ep==EXCEL_PHASE.UPDATE)||(ep==EXCEL_PHASE.ALL)){
			for (CellOrRowUpdate coru : tu.getCellUpdates()) {
				if (coru instanceof CellUpdate) {
					CellUpdate cu = (CellUpdate) coru;
					// A row missing from the sheet is reported as an ERROR and its update skipped;
					// rows are not created here.
					XSSFRow currentRow = sheet.getRow(cu.getRow()-1);
					if (currentRow == null){
						lMsg.add("ERROR: NULL cannot find defined row "+cu.getRow()
								+" (starting from 1) in table "+tu.getTabName());
						continue;
					}
					
					XSSFCell cell = currentRow.getCell(cu.getColumn()-1);
					
					// A missing cell is reported as a WARNING and created, so the update still
					// goes through.
					if (cell == null){
						lMsg.add("WARNING: NULL cannot find defined cell "+cu.getColumn()
								+" (starting from 1) of row "+cu.getRow()+" in table "+tu.getTabName());

						currentRow.createCell(cu.getColumn()-1);
						cell = currentRow.getCell(cu.getColumn()-1);
					}
					
					if (cell == null){
						lMsg.add("ERROR: NULL cannot find or create cell "+cu.getColumn()
								+" of row (starting from 1) "+cu.getRow()+" in table "+tu.getTabName());
						continue;
					}
					
					cell.setCellValue(cu.getValue());
				}
			}
		}
		
	
		// Grouping runs after shifts and cell updates, so its row range refers to the final row
		// layout; every row in the range is then collapsed.
		if ((ep==EXCEL_PHASE.GROUP)||(ep==EXCEL_PHASE.ALL)){
			for (CellOrRowUpdate cru : tu.getCellUpdates()) {
				if (cru instanceof GroupRow) {
					GroupRow gr = (GroupRow) cru;
					sheet.groupRow(gr.getFromRow(), gr.getToRow());
					for (int i = gr.getFromRow(); i <= gr.getToRow(); i++) {
						sheet.setRowGroupCollapsed(i, true);
					}
				}

			}
		}

		
		return;

	}

	
	/**
	 * Walks every existing cell exactly as readHSSFValues does, including its IOException for
	 * 18-zero number formats, and writes a value where a CellUpdate names that cell; only
	 * CellUpdate entries are used here.
	 */
	private static void updateHSSFValues(HSSFSheet sheet,
			FormulaEvaluator evaluator, HSSFDataFormat dataformat,
			TableUpdate tu) throws IOException {


		DataFormatter df = new DataFormatter();

		for (int rowNumber = 0; rowNumber <= sheet.getLastRowNum(); rowNumber++) {
			HSSFRow currentRow = sheet.getRow(rowNumber);

			int columNumber = 0;
			if (currentRow != null) {
				int maxColum = currentRow.getLastCellNum();
				for (int c = 0; c < maxColum; c++) {
					HSSFCell cell = currentRow.getCell(c);
					String val = "";

					if (cell != null) {
						val = cell.toString();

						if (cell.getCellType() == HSSFCell.CELL_TYPE_FORMULA) {
							try {
								val = df.formatCellValue(cell, evaluator);
							} catch (Exception e) {
								try {
									val = "=" + df.formatCellValue(cell);
								} catch (Exception e2) {
									System.out.println(e2.toString());
									val = "??";
								}
							}

						} else if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
							val = df.formatCellValue(cell, evaluator);
						} else if (cell.getCellType() == HSSFCell.CELL_TYPE_BOOLEAN) {
							val = df.formatCellValue(cell);
						} else if (cell.getCellType() == HSSFCell.CELL_TYPE_BLANK) {
							val = "";

						} else if (cell.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {

							val = df.formatCellValue(cell);

							short idx = cell.getCellStyle().getDataFormat();
							String format = dataformat.getFormat(idx);
							if (format.endsWith("000000000000000000")) {
								throw new IOException(
										"error in "+val+" at "+getColumName(columNumber)+getRowName(rowNumber)
										+" this format (18) is too long and causes deviations from the value in Excel."
										+" Please use Standard number format");
							}
						} else {
							System.out.println("unknwon cell type "
									+ cell.getCellType() + ":" + val);
						}

						// Every cell is checked against all updates, so an update naming a cell
						// that doesn't exist in the sheet changes nothing and is not reported.
						for (CellOrRowUpdate cru : tu.getCellUpdates()) {
							if (cru instanceof CellUpdate) {
								CellUpdate cu = (CellUpdate) cru;
								if (((rowNumber+1) == cu.getRow())
										&& ((columNumber+1) == cu.getColumn())) {
									// A null value leaves the cell unchanged and is only reported
									// on stderr.
									if (cu.getValue()!=null){
										cell.setCellValue(cu.getValue());
									} else {
										System.err.println("found null value "+cu.getValue()
												+" for "+rowNumber+","+columNumber+" in "+tu.getTabName());
									}
								}
							}
						}
					}
					columNumber++;
				}
			}
		}
	}

	
	
	/**
	 * Converts a 0-based row index to the 1-based row label, e.g. 0 gives "1".
	 */
	private static String getRowName(int row) {
		return (row+1) + "";
	}
	/**
	 * Inverse of getRowName, e.g. "3" gives 2; text that isn't a number throws
	 * NumberFormatException.
	 */
	private static int getRowPosition(String sRowName){
		int rowNameValue = new Integer(sRowName);
		return rowNameValue -1;
	}
	
	/**
	 * Builds column letters from a 0-based index, e.g. 0 gives "A", 25 gives "Z".
	 */
	private static String getColumName(int pos) {
		
		if (pos < 26) {
			char res = (char) (((int) 'A') + pos);
			return (res + "");
		} else {
			// Beyond Z the leading letters come from pos/26-1 and the last from pos%26, e.g. 26
			// gives "A"+"A" = "AA", 27 gives "AB", 701 gives "ZZ".
			return getColumName(pos/26-1)+getColumName(pos%26);
		}
	}

	/**
	 * Counts letters from 'A', so a one-letter name gives 0 to 25, e.g. "C" gives 2.
	 */
	private static int getColumPosition(String sColumnName) {		
		char cColumnFirst = sColumnName.charAt(0);
		int result = cColumnFirst - 'A';
		if (sColumnName.length()==1) {
			return result;
		} else {						
			// For two letters the first adds 26 times its value plus one, e.g. "AB" gives 26*1+1 =
			// 27 and "ZZ" gives 26*26+25 = 701, matching getColumName.
			return (26 * (result+1)) + getColumPosition(sColumnName.substring(1));			
		}
	}

	/**
	 * Write data into a new Excel file (and overwrite previous). The passed Map
	 * (data) has the form: table-name into cell-content.
	 * 
	 * The cell content is again a map: row-speciefer into row-data. The
	 * row-specifier is inserted in coloum 0 of each data. Row-data is a set of
	 * map: row data.
	 * 
	 * The map maps collumn-name into value and will be dumped into the line in
	 * the corresponing line. Multiple set engries are separated by , in the
	 * excel file.
	 * 
	 * The columHeaderNames parameter gives the header name in the collum 0
	 * for each table.
	 * 
	 * @param filename
	 * @param data
	 * @param columHeaderNames
	 * @param bRowSort
	 * @param lOrderColumns
	 * 
	 * 
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static void writeMapToExcel(String filename,
			Map<String, Map<String, Set<Map<String, String>>>> data,
			Map<String, String> columHeaderNames, boolean bRowSort, final List<String> lOrderColumns )
			throws FileNotFoundException, IOException {

		// Builds one table per entry of data, with column 0 holding the row name and then one
		// column per distinct key of the row maps, and passes the result to writeToExcel.
		Map<String, List<List<String>>> tables = new HashMap<String, List<List<String>>>();

		// for all tables
		for (String tab : data.keySet()) {
			List<List<String>> vals = new LinkedList<List<String>>();
			tables.put(tab, vals);

			Map<String, Set<Map<String, String>>> map = data.get(tab);
			String columHeaderName = columHeaderNames.get(tab);

			List<String> columns = new LinkedList<String>();

			// Columns are gathered from all rows except the one named like the table's header, in
			// the order they are first met.
			for (String rowName : map.keySet()) {
				if (rowName.equals(columHeaderName))
					continue;

				Set<Map<String, String>> rowValues = map.get(rowName);
				for (Map<String, String> rv : rowValues) {
					for (String entry : rv.keySet()) {
						if (!columns.contains(entry)) {
							columns.add(entry);
						}
					}
				}
			}
			// The header-named row is not skipped here, so it is still written as a data row.
			List<String> rowElements = new LinkedList<String>(map.keySet());

			if (bRowSort) {
				if (lOrderColumns!=null){
					// Columns named in lOrderColumns come first in that list's order; the others
					// follow alphabetically.
					Collections.sort(columns, new Comparator<String>() {
						public int compare(String first, String second) {
							int pos0 = lOrderColumns.indexOf(first);
							int pos1 = lOrderColumns.indexOf(second);
							
							if ((pos0<0) && (pos1<0)){
								return first.compareTo(second);
							} else if (pos0<0){
								return 1;
							} else if (pos1<0){
								return -1;
							} else {
								return (new Integer(pos0)).compareTo( new Integer(pos1) );
							}
						}
					});
				} else {
					Collections.sort(columns);	
				}
				
				// Row names starting with "[" are placed before all others; within each group rows
				// sort as text.
				Collections.sort(rowElements, new Comparator<String>() {
					public int compare(String first, String second) {
						boolean start0 = first.startsWith("[");
						boolean start1 = second.startsWith("[");

						if (start0 && !start1) {
							return -1;
						} else if (!start0 && start1) {
							return 1;
						} else {
							return first.compareTo(second);
						}
					}
				});
			}

			for (String row : rowElements) {
				List<String> rowData = new LinkedList<String>();
				vals.add(rowData);
				rowData.add(row);

				Set<Map<String, String>> rowValues = map.get(row);
				for (int i = 1; i <= columns.size(); i++) {
					String column = columns.get(i - 1);

					String entry = "";

					// Values for a column from all maps in the row's set are joined with ","; e.g.
					// maps {a=1} and {a=2, b=3} give "1,2" under a and "3" under b, with the
					// joined order following the set's iteration order.
					for (Map<String, String> rowValue : rowValues) {
						if (rowValue.containsKey(column)) {
							if (!entry.equals("")) {
								entry = entry + ",";
							}
							entry = entry + rowValue.get(column);
						}
					}
					rowData.add(entry);
				}

			}

			// The header row is inserted at position 0 after all data rows are built; a missing
			// header name is stored as null and written as an empty cell.
			List<String> headers = new LinkedList<String>();
			vals.add(0, headers);
			headers.add(columHeaderName);
			headers.addAll(columns);
		}

		writeToExcel(filename, tables);
	}

	
	/**
     * Writes information to transpose sheet
	 */
	public static List<List<String>> transformSheet(List<List<String>> sheet, String sSheetName) {
		System.out.println("transforming "+sSheetName);
		
		// Transposes the table: the value in row r, column c (both counted from 1) is placed in
		// row c, column r of the result.
		List<List<String>> result = new LinkedList<List<String>>();
		
		int rowNr=1;		
		for (List<String> row : sheet) {
			int vNr = 1;
			for (String v : row) {				
				// Formulas are rebuilt token by token so their cell references follow the
				// transposition; other values are copied unchanged.
				if (v.startsWith("=")){					
					// The final true makes the tokenizer return each delimiter as its own token,
					// so operators and brackets pass through transformToken in place.
					StringTokenizer st = new StringTokenizer(v,"(),+-*/<>=:",true);
					String sVTransformed = "";					
					while ( st.hasMoreElements() ) {
						String s = st.nextElement().toString();						
						String t = transformToken(s,sSheetName);
						sVTransformed += t;
					}
					addAt(result, vNr, rowNr, sVTransformed);
				} else {
					addAt(result, vNr, rowNr, v);	
				}
				vNr++;
			}				
			rowNr++;
		}
		
		return result;
	}

	/*
	 * Transposes a cell reference token of a formula; operators, known
	 * functions and numbers are returned unchanged.
	 */
	private static String transformToken(String s, String sSheetName) {
		// Brackets, operators, separators and the names IF and ABS are kept as they are.
		if  (s.equals("(") ||
				s.equals(")") ||
				s.equals("+") ||
				s.equals("-") ||
				s.equals("*") ||
				s.equals("/") ||
				s.equals("<") ||
				s.equals(">") ||
				s.equals("=") ||
				s.equals("IF") ||
				s.equals("ABS") ||
				s.equals(":") ||
				s.equals(",")) 
			return s;
		
		// Anything that parses as a float, e.g. "0.5" or "12", is a constant and is returned
		// unchanged.
		try {
			float v = new Float(s).floatValue();
			return s;
		} catch (NumberFormatException e) {}
		
		String sResult = "";
		// A reference to another sheet is returned unchanged; one to sSheetName keeps its prefix
		// while the rest is transposed.
		if (s.contains("!")){			
			String sheet = s.substring(0,s.indexOf("!")); 
			if (!sheet.equals(sSheetName)) {
				return s;
			}
			sResult = sheet+"!";
			s = s.substring(s.indexOf("!")+1);
		}
		String sCol = "";
		String sRow = "";
		boolean  bCol$ = false;
		boolean  bRow$ = false;
		// A '$' before any letter marks the column absolute, a later one the row; digits form the
		// row part, every other character the column part.
		for (char c: s.toCharArray()){
			if (c=='$'){
				if (sCol.equals(""))
					bCol$ = true;
				else
					bRow$ = true;
			} else if (Character.isDigit(c)){
				sRow = sRow+c;
			} else {
				sCol = sCol+c;
			}
		}
				
		// Tokens without both letters and digits, such as other function names like "SUM", are
		// returned unchanged.
		if (sCol.equals("") || sRow.equals("")) {
			return s;
		}
		int colNr = getColumPosition(sCol);
		int rowNr = getRowPosition(sRow);
		

		// Swaps row and column together with their '$' marks, e.g. "B3" (column 1, row 2) becomes
		// "C2", "$B3" becomes "C$2" and "B$3" becomes "$C2".
		return sResult+(bRow$ ? "$" : "")+getColumName(rowNr)
				+(bCol$ ? "$" : "")+getRowName(colNr);
	}

	/**
	 * geeny support method to set values at a free row/column position.
	 * Appends if necessary, but does not shrinks
	 * 
	 * @param result
	 * @param x
	 * @param y
	 * @param s
	 */
	public static void addAt(List<List<String>> result, int x, int y, String s) {
		// x and y are 1-based; the outer list is grown until entry x-1 exists, and the chosen line
		// is padded with "" up to y entries.
		while (result.size()<=x)
			result.add(new LinkedList<String>());
					
		// Example: addAt(result, 2, 3, "v") pads the second line to three entries and puts "v" in
		// its third.
		List<String> line = result.get(x-1);
		while (line.size()<y){
			line.add("");
		}	
		
		line.set(y-1,s);	
	}
	
	
	/**
	 * Write an Excel File to file system
	 * 
	 * @param filename
	 * @param tables
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static void writeToExcel(String filename,
			Map<String, List<List<String>>> tables)
			throws FileNotFoundException, IOException {
		// Delegates with rotated header cells and the default sheet order.
		writeToExcel(filename, tables, false, null);
	}

	/**
	 * Write an Excel File to file system
	 * 
	 * @param filename
	 * @param tables
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static void writeToExcel(String filename,
			Map<String, List<List<String>>> tables, boolean bNoRotOpt, List<String> lTableOrder)
			throws FileNotFoundException, IOException {

		// Always builds an .xls (HSSF) workbook, whatever suffix filename has.
		HSSFWorkbook wb = new HSSFWorkbook();

		// Formula cells are shown centred on a grey background with the number format "0".
		CellStyle formulaStyle = wb.createCellStyle();

		formulaStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		formulaStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
		formulaStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT
				.getIndex());
		formulaStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		formulaStyle.setDataFormat(wb.createDataFormat().getFormat("0"));

		// Header cells other than column 0 are rotated by 90 degrees unless bNoRotOpt is set or
		// the table name starts with "Opt ".
		HSSFCellStyle rotStyle = wb.createCellStyle();
		rotStyle.setRotation((short) 90);
		rotStyle.setFillBackgroundColor(HSSFCellStyle.SOLID_FOREGROUND);

		List<String> keys = new LinkedList<String>();
		keys.addAll(tables.keySet());
		// "Values", "Calculation" and "T-A-Matrix" come first in that order; all other sheets
		// follow alphabetically.
		Collections.sort(keys, new Comparator<String>() {
			public int compare(String first, String second) {
				if (first.equals("Values"))
					return -1;
				if (second.equals("Values"))
					return 1;

				if (first.equals("Calculation"))
					return -1;
				if (second.equals("Calculation"))
					return 1;
				
				if (first.equals("T-A-Matrix"))
					return -1;
				if (second.equals("T-A-Matrix"))
					return 1;

				return first.compareTo(second);
			}

		});

		// Names from lTableOrder that exist are moved to the front in the list's order, e.g.
		// ["B","A"] gives B, A and then the remaining sheets; unknown names are ignored.
		if (lTableOrder != null){
			int pos = 0;
			for (String s : lTableOrder){
				if (keys.contains(s)){
					keys.remove(s);
					keys.add(pos, s);
					pos++;
				}
			}
		}
				
		for (String tab : keys) {
			int maxColumns = 0;
			// The widest row decides how many sheets the table is spread over.
			for (List<String> rowVals : tables.get(tab)){				
				if (rowVals == null) {
					System.out.println(" no table found for "+tab);
					continue;
				}
				if (rowVals.size()>maxColumns)
					maxColumns = rowVals.size();
			}
			
			// Excel limits sheet names to 31 characters, so both the table name and each part name
			// are checked before any sheet is created.
			if (tab.length()>31) {
				throw new IOException("Excel cannot handle sheets with name longer than 31 chars. Please shorten name of "+tab);
			}
			
			// One sheet per started block of 254 columns, e.g. 300 columns give maxColumns/254+1 =
			// 2 sheets, the second named "tab_Part2".
			HSSFSheet values[] = new HSSFSheet[(maxColumns/(ExcelInterface.iPartSize-1))+1];
			for(int iTabInd=0;iTabInd<values.length;iTabInd++){
				if (iTabInd>0) {
					String sTabName = tab+ExcelInterface.sPartName+(iTabInd+1);
					if (sTabName.length()>31) {
						throw new IOException("Excel cannot handle sheets with name longer than 31 chars. Please shorten name of "+sTabName);						
					}
					
					System.out.println("creating sheet:"+sTabName);
					values[iTabInd] = wb.createSheet(sTabName);
				} else
					values[0] = wb.createSheet(tab);
			}
				

			List<List<String>> vals = tables.get(tab);

			int currentRow = 0;

			for (List<String> rowVals : vals) {
				int column = 0;

				// Every sheet of the table gets a row at the same index, so rows stay aligned
				// across the parts.
				HSSFRow rows[] = new HSSFRow[(maxColumns/(ExcelInterface.iPartSize-1))+1];
				for(int iTabInd=0;iTabInd<values.length;iTabInd++){
					rows[iTabInd] = values[iTabInd].createRow(currentRow);
				}

				for (String val : rowVals) {
					// Example: column 299 goes to part 299/254 = 1 at position 299%254 = 45,
					// shifted by one to cell 46 because cell 0 of a part holds the row key.
					int iTabInd = column/(ExcelInterface.iPartSize-1);
					int iTabRest = (column%(ExcelInterface.iPartSize-1));
					int iShiftContent = 0;
					if (iTabInd>0)
						iShiftContent=1;
					
					rows[iTabInd].createCell(iTabRest+iShiftContent);

					if ((currentRow == 0) && (column != 0) && !bNoRotOpt && !tab.startsWith("Opt ")) {
						rows[iTabInd].getCell(iTabRest+iShiftContent)
								.setCellStyle(rotStyle);
					}

					// When the first value of a part sheet is written, the row's first value is
					// repeated in that sheet's cell 0, which readFromExcel later drops.
					if ((iTabInd>0) && (iTabRest==0)) {
						rows[iTabInd].createCell(0);
						rows[iTabInd].getCell(0).setCellValue(new HSSFRichTextString(rowVals.get(0)));
					}
					
					if (val == null) {
						val = "";
					}

					// Cell text is cut to its first 32766 characters; the removed rest is printed.
					if (val.length() > 32766) {
						System.out.println("truncating to long ("+val.length()+">32766) cell content\n"+val.substring(32766));
						val = val.substring(0, 32766);
					}

					// A leading "=" marks a formula: it is stripped and the rest stored as a
					// formula with formulaStyle.
					if (val.startsWith("=")) {
						val = val.substring(1);

						rows[iTabInd].getCell(iTabRest+iShiftContent).setCellFormula(val);
						rows[iTabInd].getCell(iTabRest+iShiftContent)
								.setCellStyle(formulaStyle);
					} else {
						rows[iTabInd].getCell(iTabRest+iShiftContent).setCellValue(new HSSFRichTextString(val));

						// Short non-empty text is parsed with German number rules, so "1,5" is
						// stored as the number 1.5; the text stays only if parsing does not
						// consume the whole trimmed value, e.g. "12abc".
						val = val.trim();
						if ((val.length() > 0) && (val.length() < 30)) {
							NumberFormat nf = NumberFormat.getInstance(Locale.GERMAN);
							ParsePosition pos = new ParsePosition(0);
							Number value = nf.parse(val, pos);
													
							// Text with more than one dot, such as "1.2.3", is left as text.
							if (val.indexOf(".")!=val.lastIndexOf(".")) {
								System.out.println("detected version like string "+val);
							} else if ( (val.length() == pos.getIndex()) && value != null) {
								rows[iTabInd].getCell(iTabRest+iShiftContent).setCellValue(value.doubleValue());
								rows[iTabInd].getCell(iTabRest+iShiftContent).setCellType(
										HSSFCell.CELL_TYPE_NUMERIC);
							}
						}

					}
					column++;
				}
				currentRow++;
			}
		}

		// The workbook is written only after all tables are built, replacing any existing file;
		// the stream is closed even if writing fails.
		FileOutputStream fileOut = new FileOutputStream(filename);
		try {
			wb.write(fileOut);
		} finally {
			fileOut.close();
		}
	}

	/**
	 * updates an existing excel file
	 * @param filename
	 * @param sOutName 
	 * @param lTU
	 * @param lMsg
	 * @throws IOException
	 */
	public static void updateExcelFile(String filename, String sOutName, List<TableUpdate> lTU, List<String> lMsg)
			throws IOException {

		String sPlain = sOutName;
		String sPostFix = "";
		
		// The output name's suffix chooses HSSF or XSSF for reading filename as well; any other
		// suffix writes nothing and raises no error, and lMsg is filled only on the .xlsx path.
		if (sPlain.endsWith(".xls")) {
			sPlain = sPlain.substring(0,sPlain.length()-4);
			sPostFix=".xls";
			updateExcelFileWorkHSSF(filename, sOutName, lTU);		
		} else if (sPlain.endsWith(".xlsx")) {
			sPlain = sPlain.substring(0,sPlain.length()-5);
			sPostFix=".xlsx";		
			updateExcelFileWorkXSSF(filename, sOutName, lTU, EXCEL_PHASE.ALL , lMsg);
		} 		
	}

	/**
	 * updates an existing excel file
	 * 
	 * @param filename
	 * @param sOutName
	 * @param lTU
	 * @throws IOException
	 */
	public static void updateExcelFileWorkHSSF(String filename, String sOutName, List<TableUpdate> lTU)
			throws IOException {

		// Applies every TableUpdate whose table name equals a sheet name; updates for sheets that
		// don't exist are ignored without a message.
		POIFSFileSystem fs = new POIFSFileSystem(new FileInputStream(
				filename));
		HSSFWorkbook hssfworkbook = new HSSFWorkbook(fs);
		HSSFFormulaEvaluator evaluator = hssfworkbook.getCreationHelper()
				.createFormulaEvaluator();
		HSSFDataFormat dataformat = hssfworkbook.createDataFormat();
		int numberOfSheets = hssfworkbook.getNumberOfSheets();

		for (int sheetNr = 0; sheetNr < numberOfSheets; sheetNr++) {
			HSSFSheet sheet = hssfworkbook.getSheetAt(sheetNr);
			String SheetName = hssfworkbook.getSheetName(sheetNr);
			
			for (TableUpdate tu: lTU) {
				if (tu.getTabName().equals(SheetName)) {
					updateHSSFValues(sheet, evaluator, dataformat, tu);
				}
			}
		}
		
	
		// The updated workbook goes to sOutName, so filename and sOutName may differ.
		FileOutputStream fileOut = new FileOutputStream(sOutName);
		hssfworkbook.write(fileOut);

		fileOut.close();
	}


	/**
	 * Errors are printed and passed on as an IOException that names the file.
	 */
	private static XSSFWorkbook tryToHandleXSSF(File file) throws IOException {
		XSSFWorkbook myWorkBook;

		try {
			FileInputStream fis = new FileInputStream(file);
			myWorkBook = new XSSFWorkbook(fis); 
		    
			return myWorkBook;
		} catch (Exception e) {
			System.err.println("error tryToHandleXSSF:"+e.getMessage());
			e.printStackTrace();
			throw new IOException("Cannot read Excel file " + file, e);
		}
    	
	}	

	
	/**
	 * updates an existing excel file
	 * 	 
	 * @param filename
	 * @param sOutName
	 * @param lTU
	 * @param ep
	 * @param lMsg
	 * @throws IOException
	 */
	public static void updateExcelFileWorkXSSF(String filename, String sOutName, List<TableUpdate> lTU, EXCEL_PHASE ep, List<String> lMsg)
			throws IOException {

		// Each call runs only the phase given in ep for every matching sheet and then writes
		// sOutName.
		XSSFWorkbook xssfworkbook = tryToHandleXSSF(new File(filename));
		
		XSSFFormulaEvaluator evaluator = xssfworkbook.getCreationHelper()
				.createFormulaEvaluator();
		
		XSSFDataFormat dataformat = xssfworkbook.createDataFormat();
		int numberOfSheets = xssfworkbook.getNumberOfSheets();
		
		// Collects the updates whose sheet was found, so the rest can be reported after the loop.
		Set<TableUpdate> sAll = new HashSet<TableUpdate>();
		
		for (int sheetNr = 0; sheetNr < numberOfSheets; sheetNr++) {
			XSSFSheet sheet = xssfworkbook.getSheetAt(sheetNr);
			String SheetName = xssfworkbook.getSheetName(sheetNr);
						
			for (TableUpdate tu: lTU) {
				if (tu.getTabName().equals(SheetName)) {
					updateXSSFValues(sheet, evaluator, dataformat, tu, ep, lMsg);
					sAll.add(tu);
				}
			}
		}
		
		Set<TableUpdate> sNot = new HashSet<TableUpdate>();
		
		// An update whose table is missing only adds an ERROR to lMsg; the file is still written.
		for (TableUpdate tu : lTU) {
			if (!sAll.contains(tu)) {
				sNot.add(tu);
				lMsg.add("ERROR: Tab "+tu.getTabName()+" not found with requires "+tu.getCellUpdates()+ " cell updates");
			}
		}

		FileOutputStream fileOut = new FileOutputStream(sOutName);
		xssfworkbook.write(fileOut);

		fileOut.close();
	}

	/**
	 * the method returns the original author of an excel file.
	 * @param filename
	 * @return
	 */
	static public String getAuthor(String filename) {

		// Reads the document's summary information property stream through an event-based reader;
		// the listener receives that stream only.
		POIFSReader r = new POIFSReader();
		MyPOIFSReaderListener listener = new MyPOIFSReaderListener();
		r.registerListener(listener,
				"\005SummaryInformation");
		try {
			FileInputStream fis = new FileInputStream(filename);
			try {
				r.read(fis);
			} finally {
				fis.close();
			}
		} catch (FileNotFoundException e1) {
			System.out.println("getAuthor("+filename+")"+e1.getMessage());
			return "file not found "+e1.getMessage();
		} catch (IOException e2) {
			return "io exception " + e2.getMessage();
		}

		// Empty when the stream has no author or wasn't found.
		return listener.authorFound;
	}

	/**
	 * Reads the author from the summary information stream.
	 */
	static class MyPOIFSReaderListener implements POIFSReaderListener {
		/**
		 * Keeps "" unless an event carries an author; a later event overwrites an earlier one.
		 */
		private String authorFound = "";

		public void processPOIFSReaderEvent(POIFSReaderEvent event) {
			SummaryInformation si = null;
			try {
				// A stream that can't be read as a property set raises a RuntimeException, which
				// getAuthor does not catch.
				si = (SummaryInformation) PropertySetFactory.create(event.getStream());
			} catch (Exception ex) {
				throw new RuntimeException("Property set stream \"" +
					event.getPath() + event.getName() + "\": " + ex);
			}

			String author = si.getAuthor();
			if (author != null) {
				authorFound = author;
			} else {
				System.out.println("Document has no author.");
			}
		}
	}
}
