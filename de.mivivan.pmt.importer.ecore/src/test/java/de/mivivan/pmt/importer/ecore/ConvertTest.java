/*
 * Imports a small Ecore package into a Model and checks the resulting meta-model. Classes become
 * elements, supertypes become parents, attributes carry simple type names, and references become
 * associations with a target, a containment flag and a cardinality. A second import of the same
 * file must update the existing meta-model rather than add to it.
 */
package de.mivivan.pmt.importer.ecore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import metaModel.modellDescr.Cardinality;
import metaModel.modellDescr.MetaModelAssociation;
import metaModel.modellDescr.MetaModelAttribute;
import metaModel.modellDescr.MetaModelElement;
import metaModel.referenceProcess.Model;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.suptertype.Named;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConvertTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Package shop: abstract Item with int price; Book extends Item with String title and a
	 * required author reference to Person; Person contains many books and needs at least one
	 * favourite.
	 */
	private static final String ECORE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<ecore:EPackage xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
			+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:ecore=\"http://www.eclipse.org/emf/2002/Ecore\""
			+ " name=\"shop\" nsURI=\"http://shop\" nsPrefix=\"shop\">\n"
			+ " <eClassifiers xsi:type=\"ecore:EClass\" name=\"Item\" abstract=\"true\">\n"
			+ "  <eStructuralFeatures xsi:type=\"ecore:EAttribute\" name=\"price\" eType=\"ecore:EDataType http://www.eclipse.org/emf/2002/Ecore#//EInt\"/>\n"
			+ " </eClassifiers>\n"
			+ " <eClassifiers xsi:type=\"ecore:EClass\" name=\"Book\" eSuperTypes=\"#//Item\">\n"
			+ "  <eStructuralFeatures xsi:type=\"ecore:EAttribute\" name=\"title\" eType=\"ecore:EDataType http://www.eclipse.org/emf/2002/Ecore#//EString\"/>\n"
			+ "  <eStructuralFeatures xsi:type=\"ecore:EReference\" name=\"author\" lowerBound=\"1\" eType=\"#//Person\"/>\n"
			+ " </eClassifiers>\n"
			+ " <eClassifiers xsi:type=\"ecore:EClass\" name=\"Person\">\n"
			+ "  <eStructuralFeatures xsi:type=\"ecore:EReference\" name=\"books\" upperBound=\"-1\" eType=\"#//Book\" containment=\"true\"/>\n"
			+ "  <eStructuralFeatures xsi:type=\"ecore:EReference\" name=\"favourites\" lowerBound=\"1\" upperBound=\"-1\" eType=\"#//Book\"/>\n"
			+ " </eClassifiers>\n"
			+ "</ecore:EPackage>\n";

	/**
	 * Returns the first element with the name, else fails listing what was there.
	 */
	private static <T extends Named> T find(List<T> lElements, String sName) {
		for (T n : lElements) {
			if (sName.equals(n.getName())) return n;
		}
		throw new AssertionError("no " + sName + " in " + lElements);
	}

	@Test
	public void anEcoreFileBecomesTheMetaModelOfAModel() throws Exception {
		File fEcore = folder.newFile("shop.ecore");
		Files.write(fEcore.toPath(), ECORE.getBytes(StandardCharsets.UTF_8));
		Model model = ReferenceProcessFactory.eINSTANCE.createModel();

		// The Model passed in is filled in place, and it takes its name from the package; the
		// returned list holds progress messages.
		List<String> lMsg = Convert.convertEcoreFile(model, fEcore);
		assertEquals("shop", model.getName());
		assertTrue(lMsg.toString(), lMsg.contains("NEW MetaModelElement shop.Book created"));
		List<MetaModelElement> lElements = model.getMetaModel().getMetaModelElements();
		// One element per class, named with the package prefix, as in shop.Book.
		assertEquals(3, lElements.size());
		MetaModelElement item = find(lElements, "shop.Item");
		MetaModelElement book = find(lElements, "shop.Book");
		MetaModelElement person = find(lElements, "shop.Person");
		assertTrue(item.isIsAbstract());
		assertFalse(book.isIsAbstract());
		// eSuperTypes become parents, so Book's only parent is Item.
		assertEquals(List.of(item), book.getParents());

		// attributes with their types without package, inherited ones too
		MetaModelAttribute price = find(book.getMetaModelAttributes(), "shop.Book_price");
		// Types are stored without the ecore prefix: EInt becomes int and EString becomes String.
		assertEquals("int", price.getType());
		assertEquals("String", find(book.getMetaModelAttributes(), "shop.Book_title").getType());
		assertEquals("Attribute price:EInt of shop.Book inherited from Item", price.getDescription());
		assertEquals("Attribute title:EString of shop.Book", find(book.getMetaModelAttributes(), "shop.Book_title").getDescription());
		// Item keeps only price, while Book holds a copy of it next to title, which makes two.
		assertEquals(1, item.getMetaModelAttributes().size());

		// associations: target, containment, cardinality
		MetaModelAssociation author = find(book.getMetaModelAssociations(), "shop.Book_author");
		assertSame(person, author.getToElement());
		assertFalse(author.isContainment());
		// Bounds 1..1 give CARDINALITY_1, 0..-1 gives CARDINALITY_0TO_N, and 1..-1 gives
		// CARDINALITY_N, as the three associations show.
		assertEquals(Cardinality.CARDINALITY_1, author.getCardinality());
		MetaModelAssociation books = find(person.getMetaModelAssociations(), "shop.Person_books");
		assertSame(book, books.getToElement());
		assertTrue(books.isContainment());
		assertEquals(Cardinality.CARDINALITY_0TO_N, books.getCardinality());
		assertEquals(Cardinality.CARDINALITY_N, find(person.getMetaModelAssociations(), "shop.Person_favourites").getCardinality());

		// a second import updates the same elements
		lMsg = Convert.convertEcoreFile(model, fEcore);
		// The first message marks an update, the element count stays 3, and the book object from
		// the first import still has exactly 2 attributes, so nothing was duplicated.
		assertEquals("Updating Metamodel from shop", lMsg.get(0));
		assertEquals(3, model.getMetaModel().getMetaModelElements().size());
		assertEquals(2, book.getMetaModelAttributes().size());
	}
}
