/*
 * Uses Apache POI's HWPF API on a binary Word document. main opens an existing .doc, appends plain
 * text to the document range, stamps a GenerationDate custom property and writes a new file.
 * writeOutAndReadBack serializes a document to memory and parses those bytes into a fresh
 * instance; main does not call it.
 */
package de.mivivan.sfs.excelinterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import org.apache.poi.hpsf.CustomProperties;
import org.apache.poi.hpsf.DocumentSummaryInformation;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.model.SectionTable;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class WordInterface {

  public static HWPFDocument writeOutAndReadBack(HWPFDocument original) {
        try {
            // 4096 is only the initial capacity; the buffer grows as write needs.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
            original.write(baos);
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            return new HWPFDocument(bais);
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

  public static void main(String[] args) {
    System.out.println("testing WordInterface");
    try {
      POIFSFileSystem fs = new POIFSFileSystem(new FileInputStream("c:\\tmp\\empty.doc"));
      HWPFDocument doc = new HWPFDocument(fs);

      SectionTable sects = doc.getSectionTable();
      sects.adjustForInsert(1, 1);
      
      Range range = doc.getRange();
      range.insertAfter("This is a plain text");

      DocumentSummaryInformation dsi = doc.getDocumentSummaryInformation();
      CustomProperties cp = dsi.getCustomProperties();
      // The document may hold no custom properties yet, so a new set is made before put.
      if (cp == null)
        cp = new CustomProperties();
      cp.put("GenerationDate", (new Date()).toString());
      dsi.setCustomProperties(cp);
      
      FileOutputStream out = new FileOutputStream("c:\\tmp\\TCL.doc");
      try {
        doc.write(out);
      } finally {
        out.close();
      }
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

}
