/*
 * Writes one 300-cell row to an .xls workbook with ExcelInterface and reads it back. The row is
 * wider than the 256 columns an .xls sheet holds.
 */
package de.mivivan.sfs.excelinterface;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A table written to .xls reads back as it was, also when it is wider than one sheet.
 */
public class ExcelInterfaceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void wideTableReadsBackWithItsValues() throws Exception {
		List<String> row = new ArrayList<String>();
		row.add("Param");
		// The row holds "Param" and then "v1" to "v299", 300 cells in all. Cell 2 is then replaced
		// with a decimal-comma number.
		for (int i = 1; i < 300; i++) row.add("v" + i);
		row.set(2, "12345678,5");
		List<List<String>> table = new ArrayList<List<String>>();
		table.add(row);
		Map<String, List<List<String>>> map = new HashMap<String, List<List<String>>>();
		map.put("Values", table);
		String file = new File(folder.getRoot(), "values.xls").getPath();

		ExcelInterface.writeToExcel(file, map);
		List<String> read = ExcelInterface.readFromExcel(file).get("Values").get(0);

		assertEquals(row.subList(0, 2), read.subList(0, 2));
		// The decimal-comma cell is compared as the number 12345678.5, not as its text, since it
		// may be read back in a different form.
		assertEquals(12345678.5, Double.parseDouble(read.get(2)), 0);
		// Cells past index 255 lie beyond one sheet's columns and must still come back in order as
		// part of the same row.
		assertEquals(row.subList(3, 300), read.subList(3, 300));
	}
}
