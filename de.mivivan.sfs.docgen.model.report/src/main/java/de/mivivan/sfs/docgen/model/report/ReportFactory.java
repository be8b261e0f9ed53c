/*
 * Creates the report model objects, one method per class including the Documentation and
 * DocTextElement base types, and exposes the matching ReportPackage.
 */
package de.mivivan.sfs.docgen.model.report;

import de.mivivan.sfs.docgen.model.report.impl.ReportFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ReportFactory extends EFactory
{
    /**
     * Java assigns this field when ReportFactory is first initialized, calling
     * ReportFactoryImpl.init() at that point.
     */
    ReportFactory eINSTANCE = ReportFactoryImpl.init();

    Documentation createDocumentation();

    DocSection createDocSection();

    DocListItem createDocListItem();

    DocTable createDocTable();

    DocTableRow createDocTableRow();

    DocTableCell createDocTableCell();

    DocList createDocList();

    DocTextElement createDocTextElement();

    DocElementTable createDocElementTable();

    DocElementTableEntry createDocElementTableEntry();

    DocText createDocText();

    DocReference createDocReference();

    DocGraphic createDocGraphic();

    DocLineBreak createDocLineBreak();

    DocMissingReference createDocMissingReference();

    /**
     * Returns the package object whose metadata describes the classes this factory creates.
     */
    ReportPackage getReportPackage();
}
