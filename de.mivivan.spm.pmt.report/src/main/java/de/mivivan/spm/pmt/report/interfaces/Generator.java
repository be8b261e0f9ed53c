package de.mivivan.spm.pmt.report.interfaces;

import de.mivivan.sfs.docgen.model.report.Documentation;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public interface Generator
{
  /**
   * This returns one Documentation for the whole classification. generateDocumentationParts
   * returns the report split up by headline.
   */
  Documentation generateToolChainClassification(EObject toolChain, List<EObject> useCases);

  /**
   * This method generates a Report for an input tool chain and a list of usecases
   * @param toolChain The input tool chain
   * @param useCases The list of input useCases
   * @return The Mapping of Headline in the Report and Documentationreport
   */
  public Map<String, Documentation> generateDocumentationParts(EObject toolChain, List<EObject> useCases);
  
  /**
   * Set/reset the options that influence the generator
   * @param options A map of option keys and values
   */
  void setOptions(Map<String, String> options);
}
