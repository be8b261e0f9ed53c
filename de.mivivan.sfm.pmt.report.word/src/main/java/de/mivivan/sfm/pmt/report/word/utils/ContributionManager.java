package de.mivivan.sfm.pmt.report.word.utils;

import de.mivivan.sfm.pmt.report.word.Activator;
import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialog;
import de.mivivan.sfm.pmt.report.word.dialog.WordReportDialogFactory;
import de.mivivan.spm.pmt.report.interfaces.Generator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;
import org.osgi.framework.Bundle;

/**
 * Wraps one configuration element contributed to this bundle's "wordgenerator" extension point.
 */
public class ContributionManager
{
	// Name of attributes
	private final static String ATT_ID = "id";
	private final static String ATT_NAME = "name";
	private final static String ATT_GENERATOR = "generator";
	private final static String ATT_DIALOG = "dialog";
	private final static String ATT_ENABLEDFOR = "enabledFor";

	/**
	 * Filled on the first getExtensionsData call and reused afterwards, so later registry changes
	 * are not seen.
	 */
	private static List<ContributionManager> data;// parsed data

	private final IConfigurationElement configElement;
	private final String id;
	private final String name;
	private final String enabledFor;

	/**
	 * Parse an return all extensions data
	 *
	 * @return parsed data
	 */
	public static List<ContributionManager> getExtensionsData()
	{
		if (data == null)
		{
			parseData();
		}
		return data;
	}

	/**
	 * Parse the registered extensions and collect their data
	 */
	private static void parseData()
	{
		data = new ArrayList<ContributionManager>();
		// The extension point id is qualified by this bundle's symbolic name.
		final IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(
				Activator.getContext().getBundle().getSymbolicName(), "wordgenerator");
		for (IExtension extension : extensionPoint.getExtensions())
		{
			for (IConfigurationElement configElement : extension.getConfigurationElements())
			{
				data.add(new ContributionManager(configElement));
			}
		}
	}

	/**
	 * Create a contribution object from the configuration element
	 *
	 * @param configElement
	 */
	public ContributionManager(final IConfigurationElement configElement)
	{
		this.configElement = configElement;
		// Each default passed here is non-null, so getAttribute never throws while constructing.
		// The name falls back to the id.
		this.id = getAttribute(configElement, ATT_ID, "");
		this.name = getAttribute(configElement, ATT_NAME, id);
		final String generator = getAttribute(configElement, ATT_GENERATOR, "");
		final String dialog = getAttribute(configElement, ATT_DIALOG, "");
		this.enabledFor = getAttribute(configElement, ATT_ENABLEDFOR, "");
	}

	/**
	 * Create and return the report dialog for this contribution
	 *
	 * @param shell
	 * @param object
	 *
	 * @return
	 */
	public WordReportDialog createWordReportDialog(final Shell shell, final EObject object)
	{
		try
		{
			// A new factory is instantiated from the dialog attribute on every call. Only
			// CoreException becomes a null result.
			final WordReportDialogFactory factory = (WordReportDialogFactory) configElement.createExecutableExtension(ATT_DIALOG);
			final WordReportDialog result = factory.createWordReportDialog(shell, object);
			return result;
		}
		catch (CoreException e)
		{
			System.err.println("Could not create WordReportDialog for id=" + id + ": " + e.getMessage());
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return The name of this contribution.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @return The enabled condition for this contribution.
	 */
	public String getEnabledFor()
	{
		return enabledFor;
	}

	/**
	 * @return The id of the extension of this contribution
	 */
	public String getID()
	{
		return id;
	}

	/**
	 * @return A new generator for this contribution, or null if it could not be created.
	 */
	public Generator createGenerator()
	{
		try
		{
			// Each call builds a fresh generator instance from the generator attribute.
			final Generator generator = (Generator) configElement.createExecutableExtension(ATT_GENERATOR);
			return generator;
		}
		catch (CoreException e)
		{
			System.err.println("Could not create WordReportGenerator for id=" + id + ": " + e.getMessage());
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Retrieve an attribute of the configuration element, ensuring that the returned value isn't null. If the attribute value is null and there is no default
	 * value (per the method parameters), a new exception is thrown saying that the attribute is missing. This method makes it significantly easier to pull
	 * non-null values from the underlying element.
	 *
	 * @param configElement
	 *            The configuration element from which the attribute should be retrieved; must not be <code>null</code>.
	 * @param name
	 *            The name of the attribute that should be retrieved; must not be <code>null</code>.
	 * @param defaultValue
	 *            The default value for this attribute; may be <code>null</code> if there is no default value.
	 * @return The value of the attribute; never <code>null</code>.
	 */
	private String getAttribute(final IConfigurationElement configElement, final String name, final String defaultValue)
	{
		final String value = configElement.getAttribute(name);
		if (value != null)
		{
			return value;
		}
		if (defaultValue != null)
		{
			return defaultValue;
		}
		throw new IllegalArgumentException("Missing " + name + " attribute"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * compute absolute path of a required bundle
	 *
	 * @param bundleID
	 * @return abolute path to location of OSGI bundle
	 */
	public static String getBundleDir(String bundleID) throws IOException
	{
		Bundle bundle = null;
		// The first bundle whose symbolic name matches wins.
		for (Bundle b : Activator.getContext().getBundles())
		{
			if (b.getSymbolicName().equals(bundleID))
			{
				bundle = b;
				break;
			}
		}
		if (bundle == null)
		{
			throw new IOException("Error: bundle " + bundleID + " not found. Please check configuration");
		}
		String bundleDir = FileLocator.getBundleFile(bundle).getAbsolutePath();
		// The append and the strip cancel out: "/p/b" becomes "/p/b.jar" and then "/p/b" again.
		bundleDir += ".jar";
		if (bundleDir.endsWith(".jar"))
		{
			bundleDir = bundleDir.substring(0, bundleDir.length() - 4);
		}
		return bundleDir;
	}

	/**
	 * @param bundleID
	 *            model generator bundle name
	 * @param sTemplateDirName
	 *            subdirectory to bundle that holds templates
	 * @return file that is root of template collection
	 */
	public static File getBundleTemplateDirFile(String bundleID, String sTemplateDirName) throws Exception
	{
		// The bundle must be installed as an unpacked directory, because a jar file fails the
		// directory check.
		File fBundleDir = new File(getBundleDir(bundleID));
		if (!fBundleDir.exists() || !fBundleDir.isDirectory())
		{
			throw new Exception("no bundle directory " + fBundleDir + " found ");
		}
		File fResult = new File(fBundleDir, sTemplateDirName);
		if (!fResult.exists() || !fResult.isDirectory())
		{
			throw new Exception("no template directory " + fBundleDir + " found ");
		}
		return fResult;
	}

	/**
	 * @param fRoot
	 *            always template root directory
	 * @return template file in current language
	 */
	public static File getTemplate(File fRoot, String sTemplName) throws Exception
	{
		// Unlike getTemplateOnly, there is no fallback: the current language folder must exist and
		// hold the template.
		if (!fRoot.isDirectory())
		{
			throw new Exception("getTemplateDir: no template root directory " + fRoot + " found");
		}
		String sLang = getLanguage(); // test language
		File fLang = new File(fRoot, sLang);
		if (!fLang.isDirectory())
		{
			throw new Exception("getLanguageDir: no language directory " + fLang + " found");
		}
		File fResult = new File(fLang, sTemplName);
		if (fResult.exists())
			return fResult;
		// still here? no template found
		throw new Exception("Did not find template " + fResult);
	}

	/**
	 * @param fRoot
	 *            always template root directory
	 * @return template file in current language (or english, or from the root directory)
	 */
	public static File getTemplateOnly(File fRoot, String sTemplName) throws Exception
	{
		if (!fRoot.isDirectory())
		{
			throw new Exception("getTemplateDir: no template root directory " + fRoot + " found");
		}
		// try given language
		File fLang = new File(fRoot, getLanguage());
		if (fLang.isDirectory())
		{
			final File fResult = new File(fLang, sTemplName);
			if (fResult.exists())
				return fResult;
			System.err.println("not found template in " + fResult);
		}
		// try english
		fLang = new File(fRoot, "en");
		if (fLang.isDirectory())
		{
			final File fResult = new File(fLang, sTemplName);
			if (fResult.exists())
				return fResult;
			System.err.println("not found englisch template in " + fResult);
		}
		// try root directory
		final File fResult = new File(fRoot, sTemplName);
		if (fResult.exists())
			return fResult;

		throw new Exception("Did not find template " + fResult);
	}

	/**
	 * @return current language
	 */
	public static String getLanguage()
	{
		// A locale such as "de_DE" is cut to its first two characters and lowercased, giving "de".
		// Shorter values are only lowercased.
		String language = org.eclipse.core.runtime.Platform.getNL();
		if (language.length() > 2)
		{
			language = language.substring(0, 2);
		}
		return language.toLowerCase();
	}

}
