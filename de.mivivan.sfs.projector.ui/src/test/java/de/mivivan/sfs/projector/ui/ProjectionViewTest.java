/*
 * These tests build a shop package with the abstract Item (attributes price and name), Order and
 * Invoice, and project it with only the first level calculated. They then drive the content and
 * label providers the way the tree view does. The first test checks that each node is calculated
 * only when its children are first asked for. The second checks the sort order under both settings
 * of the static SORT_BY_NUMBER flag, which is reset after every test.
 */
package de.mivivan.sfs.projector.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelElement;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.calc.Calculator;
import de.mivivan.sfs.projector.model.projection.provider.ModelClassItemProvider;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The projection view's tree on the projection of a small Ecore model: a package with the classes
 * Item (abstract, attributes price and name), Order and Invoice.
 */
public class ProjectionViewTest {

	private final ProjectionViewContentProvider content = new ProjectionViewContentProvider();
	private final ProjectionViewLabelProvider labels = new ProjectionViewLabelProvider(null);
	private EClass item;
	private ModelProjection mp;

	@Before
	public void project() throws Exception {
		EPackage shop = EcoreFactory.eINSTANCE.createEPackage();
		shop.setName("shop");
		item = EcoreFactory.eINSTANCE.createEClass();
		item.setName("Item");
		item.setAbstract(true);
		shop.getEClassifiers().add(item);
		for (String name : new String[] { "Order", "Invoice" }) {
			EClass ec = EcoreFactory.eINSTANCE.createEClass();
			ec.setName(name);
			shop.getEClassifiers().add(ec);
		}
		for (String name : new String[] { "price", "name" }) {
			EAttribute ea = EcoreFactory.eINSTANCE.createEAttribute();
			ea.setName(name);
			item.getEStructuralFeatures().add(ea);
		}
		// Only the first level is calculated here; class property groups stay null until the tree
		// asks for them.
		mp = Calculator.calcModelProjection(List.<EObject>of(shop), false, null);
	}

	/**
	 * SORT_BY_NUMBER is static and would otherwise leave count-prefixed labels for the next test.
	 */
	@After
	public void sortByName() {
		ModelClassItemProvider.SORT_BY_NUMBER = false;
	}

	/**
	 * Each call to getChildren may calculate the parent first. Returns the first child whose label
	 * starts with the prefix, or null if there is none.
	 */
	private Object child(Object parent, String labelStart) {
		for (Object child : content.getChildren(parent))
			if (labels.getText(child).startsWith(labelStart)) return child;
		return null;
	}

	@Test
	public void calculatesChildrenWhenTheyAreFirstShown() {
		// The null entry is dropped from the input.
		assertArrayEquals(new Object[] { mp }, content.getElements(Arrays.asList(mp, null)));
		// Three classes, and EClass counts all three of them.
		ModelClass eClass = (ModelClass) child(child(mp, "3 Classes of "), "EClass ( 3 )");
		// hasChildren answers true for an uncalculated node without calculating it, so the
		// property group is still null.
		assertTrue(content.hasChildren(eClass));
		assertNull(eClass.getPropertyGroup());

		Object properties = child(eClass, "8 Properties of EClass");
		assertSame(eClass.getPropertyGroup(), properties);
		// All three classes have abstract, and only Item is true, hence "true ( 1 )".
		ModelProperty isAbstract = (ModelProperty) child(properties, "abstract ( 3 )");
		ModelValue abstractTrue = (ModelValue) child(child(isAbstract, "2 Values of abstract"), "true ( 1 )");
		// The value's elements stay empty until its children are asked for; the first child then
		// wraps Item.
		assertTrue(abstractTrue.getModelElements().isEmpty());
		assertSame(item, ((ModelElement) content.getChildren(abstractTrue)[0]).getReference());

		// The containment to the two attributes gets its nested projection only when expanded, and
		// getParent leads back to the property as its container.
		ModelProperty features = (ModelProperty) child(properties, "Containment eStructuralFeatures to EAttribute ( 2 )");
		assertNull(features.getModelProjection());
		Object nested = child(features, "Projection of 2 elements");
		assertNotNull(nested);
		assertSame(features, content.getParent(nested));
	}

	@Test
	public void ordersByNameOrByNumber() {
		ClassGroup classes = mp.getClassGroup();
		Comparator<Object> byLabel = Comparator.comparing(labels::getText, new ProjectionComparator());
		// Without count prefixes, the labels sort by text.
		assertEquals(List.of("EAttribute ( 2 )", "EClass ( 3 )", "EPackage ( 1 )"), sorted(classes, byLabel));

		ModelClassItemProvider.SORT_BY_NUMBER = true;
		// With count prefixes, the labels sort by their leading number.
		assertEquals(List.of("1 : EPackage ( 1 )", "2 : EAttribute ( 2 )", "3 : EClass ( 3 )"), sorted(classes, byLabel));
		// The numbers compare as values, not as text: 10 comes after 9 although "1" sorts before
		// "9".
		assertTrue(new ProjectionComparator().compare("10 Values of x", "9 Values of x") > 0);
	}

	private List<String> sorted(Object parent, Comparator<Object> byLabel) {
		return Arrays.stream(content.getChildren(parent)).sorted(byLabel).map(labels::getText).collect(Collectors.toList());
	}
}
