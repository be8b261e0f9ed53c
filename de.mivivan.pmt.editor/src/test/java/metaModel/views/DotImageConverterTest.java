/*
 * Loads the example model and asks the dot image converter for a picture of five kinds of element:
 * the first module, stakeholder, artifact, contained compliance and requirement. Each image must
 * be wider than 16 pixels at zoom 100, and the assertion message names the element that fails.
 */
package metaModel.views;

import static org.junit.Assert.assertTrue;

import java.io.File;

import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.suptertype.Named;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.resource.ImageDescriptor;
import org.junit.Test;

/**
 * The graphs the Process Module View (modules, stakeholders, artifacts) and the Compliance View (compliances,
 * requirements) show for a selected element of the example model, rendered by dot.
 */
public class DotImageConverterTest {

	@Test
	public void eachViewedKindOfElementIsRenderedByDot() throws Exception {
		// Touching eINSTANCE registers the package, so the XMI loader can resolve the model's
		// namespace.
		ReferenceProcessPackage.eINSTANCE.getClass();
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		// The mapping is made only in this resource set's registry, leaving the global one
		// untouched.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("pmt", new XMIResourceFactoryImpl());
		Resource resource = resourceSet.getResource(URI.createFileURI(new File("../examples/example.pmt").getAbsolutePath()), true);
		metaModel.referenceProcess.Process process = (metaModel.referenceProcess.Process) resource.getContents().get(0);
		ProcessModule development = process.getProcessModules().get(0);
		Named[] viewed = { development, process.getStakeHolders().get(0), process.getArtifacts().get(0),
				development.getContainedCompliances().get(0), process.getRequirements().get(0) };
		for (Named named : viewed) {
			ImageDescriptor image = DotImageConverter.getImageDescriptor(named);
			assertTrue(named.getName(), image.getImageData(100).width > 16);
		}
	}

}
