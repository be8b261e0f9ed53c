/*
 * Renders a model element to a PNG picture with the Graphviz dot command and returns it as a JFace
 * ImageDescriptor. getImageDescriptor picks the DOT text for the element's type and writes it to a
 * .gv file in a PMT folder under java.io.tmpdir. It then runs dot to write a .png beside it and
 * returns a descriptor for that file, or null when dot exits with an error.
 * imageDescriptorFromPath resolves a path through FileLocator.
 */
package metaModel.views;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.pmt.utils.PMT2DOT;
import de.mivivan.pmt.utils.PersistencyUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.Requirement;
import metaModel.referenceProcess.StakeHolder;
import metaModel.suptertype.Named;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.jface.resource.ImageDescriptor;

public class DotImageConverter {
	private static String DOT_CMD = "dot";

	/**
	 * Creates the folder on first use, e.g. with java.io.tmpdir as /tmp this is /tmp/PMT, and
	 * returns its path.
	 */
	public static String getPMTTempDir() {
		String sRes = System.getProperty("java.io.tmpdir") + File.separator
				+ "PMT";

		// check if sRes exists, otherwise create it
		File fTemp = new File(sRes);
		if (!fTemp.exists()) {
			System.out
					.println("creating temporary directory for images in "
							+ sRes);
			fTemp.mkdirs();
		}

		System.out.println("getPMTTempDir:found " + sRes);
		return sRes;
	}

	public static ImageDescriptor getImageDescriptor(Named pm)
			throws Exception {
		String path = DotImageConverter.getPMTTempDir();
		File tempDir = new File(path);
		String sName = pm.getName() + "";

		// File names come from the element name, so two elements whose names map to the same file
		// name overwrite each other's .gv and .png files.
		sName = PMT2DOT.getFileName(sName);
		File fTmpGV = new File(tempDir, sName + ".gv");
		File fTmpPNG = new File(tempDir, sName + ".png");

		List<String> lDotImg = null;
		if (pm instanceof ProcessModule) {
			lDotImg = PMT2DOT.getDOTContent((ProcessModule) pm, pm);
		} else if (pm instanceof Artifact) {
			lDotImg = PMT2DOT.getDOTContent((Artifact) pm, HierarchyModel
					.getProzessSuper(pm));
		} else if (pm instanceof StakeHolder) {
			lDotImg = PMT2DOT.getDOTContent((StakeHolder) pm, HierarchyModel
					.getProzessSuper(pm));
		} else if (pm instanceof Compliance) {
			lDotImg = PMT2DOT.getDOTContent((Compliance) pm, HierarchyModel.getProzessSuper(pm));
		} else if (pm instanceof Requirement) {
			lDotImg = PMT2DOT.getDOTContent((Requirement) pm, HierarchyModel.getProzessSuper(pm));
		} else {
			System.err.println("getImageDescriptor not defined for "
					+ pm.getClass().getSimpleName());
		}

		PersistencyUtils.writeTOfFile(fTmpGV, lDotImg);

		// render the DOT file to PNG with the Graphviz dot command
		ProcessBuilder pb = new ProcessBuilder(DOT_CMD, fTmpGV.toString(), "-Tpng",  "-o", fTmpPNG.toString());
		Process proc = pb.start();
		// Blocks the calling thread until dot finishes; when called from the view, this is the
		// thread that handles selection events.
		proc.waitFor();
		
		if (proc.exitValue() != 0) {
			System.err.println("Conversion of '" + fTmpPNG + "' with "
					+ DOT_CMD + " " + fTmpGV.toString() + "-Tpng" + " -o "
					+ fTmpPNG.toString() + " failed.");
			return null;			
		}

		ImageDescriptor descImageLabel_Sub = ImageDescriptor
				.createFromFile(null, fTmpPNG.toString());

		return descImageLabel_Sub;
	}

	/**
	 * Turns a file path into a file: URL, e.g. /tmp/PMT/a.png becomes file:/tmp/PMT/a.png. If
	 * FileLocator cannot find it, it tries the path as a URL itself and uses that only when
	 * FileLocator finds it.
	 */
	public static ImageDescriptor imageDescriptorFromPath(
			String imageFilePath) {
		URL url = null;
		try {
			URI uri = new URI("file:" + imageFilePath);
			url = uri.toURL();
		} catch (MalformedURLException e) {
			return null; // no file
		} catch (URISyntaxException e) {
			return null;
		}

		URL fullPathString = FileLocator.find(url);
		if (fullPathString == null) {

			try {
				fullPathString = new URL(imageFilePath);
			} catch (MalformedURLException e) {
				return null;
			}

			URL platformURL = FileLocator.find(fullPathString);

			if (platformURL != null) {
				url = fullPathString;
			}
		}

		return ImageDescriptor.createFromURL(url);
	}

}
