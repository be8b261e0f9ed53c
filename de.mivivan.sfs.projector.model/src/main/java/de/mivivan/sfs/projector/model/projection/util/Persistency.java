/*
 * Writes a ModelProjection to an XML file and reads it back, using an EMF ResourceSet that maps
 * the "mpx" extension to the XML resource factory and registers the projection package under its
 * namespace URI. Saving first calls Calculator.expandModelProjection on the model. It then strips
 * the links from values to elements and turns element references into strings, so the caller's
 * model is changed as a side effect. Loading builds the same registry setup and returns the first
 * root object only if it is a ModelProjection.
 */
package de.mivivan.sfs.projector.model.projection.util;

import de.mivivan.sfs.projector.model.projection.ModelElement;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.ProjectionPackage;
import de.mivivan.sfs.projector.model.projection.calc.Calculator;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

public class Persistency {
	
	/**
	 * WITH_GLOBAL_VALUES is passed straight to the expansion step; the expansion runs before the
	 * references are removed, so it still sees the full model.
	 */
	public static void saveModelProjectionToFile(ModelProjection mp, String path, boolean WITH_GLOBAL_VALUES) throws IOException{
		Calculator.expandModelProjection(mp,true, WITH_GLOBAL_VALUES);
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mpx",new XMLResourceFactoryImpl());
		resourceSet.getPackageRegistry().put("http://www.mivivan.de/projection/de", ProjectionPackage.eINSTANCE);
	
		// The path is made absolute first, so a relative path such as "out.mpx" resolves against
		// the process working directory at save time.
		URI fileUri = URI.createFileURI(new File(path).getAbsolutePath());
		Resource res=resourceSet.createResource(fileUri);		
		// This must run before the model is added and saved. Otherwise the saved XML would still
		// hold element links and non-string references.
		removeReferences(mp);	
		res.getContents().add(mp);
		try {
			Map<Object, Object> filter = Collections.emptyMap();
			// The save uses no options, so EMF's default XML settings apply.
			res.save(filter);
		} catch (IOException e) {
			e.printStackTrace();
			// The stack trace is printed here, but the exception is still rethrown, so the caller
			// must handle the failure.
			throw e;
		}
	}
	
	public static ModelProjection loadModelProjectionFromFile(String path) throws IOException {
		// create resource set and resource 
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mpx",new XMLResourceFactoryImpl());
		resourceSet.getPackageRegistry().put("http://www.mivivan.de/projection/de", ProjectionPackage.eINSTANCE);
		
		// Get the URI of the model file.      
		URI uri = URI.createFileURI(path);
		// Passing true loads the file on demand. A relative path here is not made absolute, unlike
		// in the save method.
		Resource resource = resourceSet.getResource(uri, true);
		// An empty resource makes get(0) throw IndexOutOfBoundsException before this check. The
		// IOException only covers a first root of another type.
		if (!(resource.getContents().get(0) instanceof ModelProjection)) throw new IOException(new StringBuilder("error no ModelProjection found in ").append(path).toString());
		return (ModelProjection)resource.getContents().get(0);
	}

	/**
	 * Works in two separate passes over the containment tree. Each pass collects or changes nodes
	 * only while the walk is not removing anything from the lists it is visiting.
	 */
	private static void removeReferences(ModelProjection mp) {
		Set<ModelValue> sToClear=new HashSet<ModelValue>();
		TreeIterator<EObject> it= mp.eAllContents();
		while(it.hasNext()){
			EObject eo=it.next();			
			if(eo instanceof ModelValue)sToClear.add((ModelValue)eo);
		}
		// The clearing is delayed until the walk has finished, so the tree iterator never walks
		// lists that are being emptied under it.
		for(ModelValue mv:sToClear)	mv.getModelElements().clear();//clear ModelElements -> references
		
		it= mp.eAllContents();
		while(it.hasNext()){//now convert all manual reference in ModelElements
			EObject eo=it.next();			
			// Each reference is replaced by its toString() text, so the model saved afterwards
			// holds plain strings. A ModelElement whose reference is null makes this line throw
			// NullPointerException.
			if(eo instanceof ModelElement)((ModelElement)eo).setReference(((ModelElement)eo).getReference().toString());
		}
	}

}
