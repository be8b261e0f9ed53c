/*
 * Holds the settings for one Word report run. Document path, template path, both flags and
 * stakeholders are read from the plugin preference store when the object is built, and save writes
 * them back. The object also carries the documentation model and its named parts as given, without
 * copying. It forwards processed elements to an optional operation. A separate string map of
 * template variables is filled by setStakeHolders, setProjectName and addVar, and read through
 * getOptionsMap, getVars and getVarValue.
 */
package de.mivivan.sfm.pmt.report.word.popup.action;

import de.mivivan.sfm.pmt.report.word.Activator;
import de.mivivan.sfs.docgen.model.report.Documentation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.preference.IPreferenceStore;

public class GenericWordReportOptions
{
	// Key names for the Stakeholders and Project name variables
	public final static String PROJECT_NAME = "ProjectName";
	public final static String STAKEHOLDERS = "Stakeholders";

	private static final String PREFERENCE_DOCUMENT_PATH = "de.mivivan.pmt.wordgenerator.documentpath";
	private static final String PREFERENCE_OPEN_REPORT_AFTER_GENERATION = "de.mivivan.pmt.wordgenerator.openreportaftergeneration";
	private static final String PREFERENCE_STAKE_HOLDERS = "de.mivivan.pmt.wordgenerator.stakeholders";
	private static final String PREFERENCE_GENERATE_REQUIREMENTS = "de.mivivan.pmt.wordgenerator.generaterequirements";
	private static final String PREFERENCE_TEMPLATE_PATH = "de.mivivan.pmt.wordgenerator.templatepath";

	private Documentation documentation;
	private String documentPath;
	private String templateFilePath;
	private String reportName;
	private String stakeholders;
	private String projectName;
	/**
	 * Maps a name to one documentation part; the getter hands back this same map reference.
	 */
	private Map<String, Documentation> documentationParts;
	private Map<String, List<Documentation>> documentationMultipleParts;
	private boolean openReportAfterGeneration = true;
	private boolean generateRequirements = true;
	/**
	 * Receives processed-element notifications; stays null until setOperation is called.
	 */
	private GenericWordReportOperation operation;
	private final IPreferenceStore preferenceStore;

	public GenericWordReportOptions()
	{
        // Defaults are registered before reading, so on a fresh workspace both paths read as
        // empty, both flags as true and stakeholders as the default string.
        preferenceStore = Activator.getDefault()
                .getPreferenceStore();
        preferenceStore.setDefault(PREFERENCE_DOCUMENT_PATH, "");
        preferenceStore.setDefault(PREFERENCE_TEMPLATE_PATH, "");
        preferenceStore.setDefault(PREFERENCE_OPEN_REPORT_AFTER_GENERATION, true);
        preferenceStore.setDefault(PREFERENCE_GENERATE_REQUIREMENTS, true);
        preferenceStore.setDefault(PREFERENCE_STAKE_HOLDERS, "Contoso");
        // Only the values below are loaded here, and project name and report name start as null.
        // The loaded stakeholders value is not in the variable map until setStakeHolders runs.
        this.stakeholders = preferenceStore.getString(PREFERENCE_STAKE_HOLDERS);
        this.documentPath = preferenceStore.getString(PREFERENCE_DOCUMENT_PATH);
        this.templateFilePath = preferenceStore.getString(PREFERENCE_TEMPLATE_PATH);
        this.openReportAfterGeneration = preferenceStore.getBoolean(PREFERENCE_OPEN_REPORT_AFTER_GENERATION);
        this.generateRequirements = preferenceStore.getBoolean(PREFERENCE_GENERATE_REQUIREMENTS);
	}

	/**
	 * Does nothing when no operation has been attached, so callers may publish before or without
	 * one.
	 */
	public void publishProcessedElement(EObject obj)
	{
		if (operation != null)
		{
			operation.publishProcessedElement(obj);
		}
	}

	/**
	 * Persists the five preference-backed fields only; project name, report name, documentation
	 * and the variable map are not stored.
	 */
	public void save()
	{
		preferenceStore.setValue(PREFERENCE_DOCUMENT_PATH, documentPath);
		preferenceStore.setValue(PREFERENCE_OPEN_REPORT_AFTER_GENERATION, openReportAfterGeneration);
		preferenceStore.setValue(PREFERENCE_GENERATE_REQUIREMENTS, generateRequirements);
		preferenceStore.setValue(PREFERENCE_TEMPLATE_PATH, templateFilePath);
		preferenceStore.setValue(PREFERENCE_STAKE_HOLDERS, stakeholders);
	}

	public Documentation getDocumentation()
	{
		return documentation;
	}


	public Map<String, Documentation> getDocumentationParts()
	{
		return documentationParts;
	}


	public Map<String, List<Documentation>> getDocumentationMultipleParts()
	{
		return documentationMultipleParts;
	}

	public String getReportName()
	{
		return reportName;
	}

	public void setDocumentation(Documentation documentation)
	{
		this.documentation = documentation;
	}

	public void setDocumentationParts(Map<String, Documentation> documentationParts)
	{
		this.documentationParts = documentationParts;
	}

	public void setDocumentationMultipleParts(Map<String, List<Documentation>> documentationMultipleParts)
	{
		this.documentationMultipleParts = documentationMultipleParts;
	}

	public String getDocumentPath()
	{
		return documentPath;
	}

	public void setDocumentPath(String documentPath)
	{
		this.documentPath = documentPath;
	}

	public String getStakeHolders()
	{
		return this.stakeholders;
	}

	public String getProjectName()
	{
		return this.projectName;
	}

	/**
	 * Set the stakeholders
	 *
	 * @param stakeholders
	 */
	public void setStakeHolders(String stakeholders)
	{
		this.stakeholders = stakeholders;
		addVar(GenericWordReportOptions.STAKEHOLDERS, stakeholders);
	}

	/**
	 * Set the project name
	 *
	 * @param projectName
	 */
	public void setProjectName(String projectName)
	{
		this.projectName = projectName;
		addVar(GenericWordReportOptions.PROJECT_NAME, projectName);
	}

	public String getTemplateFilePath()
	{
		return templateFilePath;
	}

	public void setTemplateFilePath(String templateFilePath)
	{
		this.templateFilePath = templateFilePath;
	}

	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}

	public boolean isOpenReportAfterGeneration()
	{
		return openReportAfterGeneration;
	}

	public void setOpenReportAfterGeneration(boolean openReportAfterGeneration)
	{
		this.openReportAfterGeneration = openReportAfterGeneration;
	}

	public boolean isGenerateRequirements()
	{
		return generateRequirements;
	}

	public void setGenerateRequirements(boolean generateRequirements)
	{
		this.generateRequirements = generateRequirements;
	}

	public GenericWordReportOperation getOperation()
	{
		return operation;
	}

	public void setOperation(GenericWordReportOperation operation)
	{
		this.operation = operation;
	}

	//
	// Variable handling
	//

	private final Map<String, String> options = new HashMap<>();

	/**
	 * Re-puts document_path on every call so the entry follows later setDocumentPath calls. It
	 * returns the live map, so caller edits show up in getVars and getVarValue.
	 */
	public Map<String, String> getOptionsMap()
	{
		options.put("document_path", documentPath);
		return options;
	}

	/**
	 * Add additional variables n the option map
	 *
	 * @param sName
	 * @param sValue
	 */
	public void addVar(String sName, String sValue)
	{
		// A later call with the same name overwrites the earlier value, including values set by
		// setProjectName or setStakeHolders. A document_path set here is replaced at the next
		// getOptionsMap call.
		options.put(sName, sValue);
	}

	/**
	 * @return the variables in the option Map
	 */
	public Set<String> getVars()
	{
		// Live key view; document_path appears only after getOptionsMap has run at least once.
		return options.keySet();
	}

	/**
	 * Get the value for the given variable name. return an empty String is nothing found
	 *
	 * @param sVarName
	 * @return the value for the variable name
	 */
	public String getVarValue(String sVarName)
	{
		// Null comes from a missing key or from a key stored with a null value, for example after
		// setProjectName(null); both cases return an empty string.
		String sRes = options.get(sVarName);
		if (sRes == null)
			return "";

		return sRes;
	}

}
