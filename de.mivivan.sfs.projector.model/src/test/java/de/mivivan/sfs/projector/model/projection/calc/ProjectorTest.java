/*
 * These tests build a small Ecore package with the model helper, project it with the Calculator
 * and check the groups, counts and values they get. They then cover saving and loading the
 * projection, exporting and merging Excel tables, calculating a schema, loading filters, terms and
 * properties from a file, adding one projection to another, and comparing against a reference.
 * Filters, terms, user-defined properties and the coverage reference sit in static fields, so each
 * test starts by clearing them. The lookup helpers find classes and properties by name, and names
 * reads the "Name" feature of each projection object.
 */
package de.mivivan.sfs.projector.model.projection.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelCoverage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;
import de.mivivan.sfs.projector.model.projection.util.Persistency;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The projector's jobs on a small Ecore model: a package whose first class is abstract and holds
 * the attribute "price".
 */
public class ProjectorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The static definitions outlive a test. Without clearing them, the filters loaded in
	 * readsFiltersTermsAndPropertiesFromFile would hide EAttribute in any test JUnit happens to
	 * run after it, and a leftover reference would affect later projections.
	 */
	@Before
	public void clearLoadedDefinitions() {
		Filtering.currentFilters.clear();
		Terms.currentUserDefTerms.clear();
		Properties.currentUserDefProperties.clear();
		Coverage.setReferenceProjection(null);
	}

	/**
	 * Needs at least one class name, since get(0) throws on an empty package. For example,
	 * model("shop", "Item", "Order") gives four Ecore objects: the package, two classes and the
	 * attribute price on the abstract Item.
	 */
	private static EPackage model(String name, String... classNames) {
		EPackage p = EcoreFactory.eINSTANCE.createEPackage();
		p.setName(name);
		for (String className : classNames) {
			EClass ec = EcoreFactory.eINSTANCE.createEClass();
			ec.setName(className);
			p.getEClassifiers().add(ec);
		}
		EClass first = (EClass) p.getEClassifiers().get(0);
		first.setAbstract(true);
		EAttribute price = EcoreFactory.eINSTANCE.createEAttribute();
		price.setName("price");
		first.getEStructuralFeatures().add(price);
		return p;
	}

	private static ModelProjection project(EObject root) throws Exception {
		return Calculator.calcModelProjection(List.of(root), false, null);
	}

	/**
	 * Returns null when no class has that name. The class group must already be calculated, or the
	 * loop throws a NullPointerException.
	 */
	private static ModelClass modelClass(ModelProjection mp, String name) {
		for (ModelClass mc : mp.getClassGroup().getModelClasses())
			if (mc.getName().equals(name)) return mc;
		return null;
	}

	/**
	 * The property group exists only after the class has been expanded, which is why the tests
	 * call expandModelClass before using this.
	 */
	private static ModelProperty property(ModelClass mc, String name) {
		for (ModelProperty p : mc.getPropertyGroup().getModelProperties())
			if (p.getName().equals(name)) return p;
		return null;
	}

	/**
	 * Reads the feature "Name" reflectively, so the same helper works for packages, classes,
	 * properties, values and filters of the projection. The result is a set, so order is lost and
	 * duplicate names collapse.
	 */
	private static Set<String> names(List<? extends EObject> named) {
		Set<String> result = new HashSet<String>();
		for (EObject eo : named) result.add((String) eo.eGet(eo.eClass().getEStructuralFeature("Name")));
		return result;
	}

	@Test
	public void projectsPackagesClassesPropertiesAndValues() throws Exception {
		ModelProjection mp = Calculator.calcModelProjection(List.of(model("shop", "Item", "Order")), true, null);

		assertEquals("EPackage : shop", mp.getName());
		// Four contents: the shop package, Item, Order and price.
		assertEquals(4, ((Set<?>) mp.getContents()).size());
		// Every projected object is an Ecore instance, so the single model package is the Ecore
		// one.
		assertEquals(Set.of("org.eclipse.emf.ecore"), names(mp.getPackageGroup().getModelPackages()));
		assertEquals(Set.of("EPackage", "EClass", "EAttribute"), names(mp.getClassGroup().getModelClasses()));
		assertTrue(names(mp.getPropertyGroup().getModelProperties()).contains("name"));
		ModelClass classes = modelClass(mp, "EClass");
		// The EClass node holds Item and Order.
		assertEquals(2, ((Set<?>) classes.getContents()).size());

		Calculator.expandModelClass(classes, true, null, false);
		ModelProperty isAbstract = property(classes, "abstract");
		// Both classes carry abstract, giving a count of 2 split into the values true (Item) and
		// false (Order).
		assertEquals(2, isAbstract.getNumber());
		assertEquals(Set.of("true", "false"), names(isAbstract.getValueGroup().getModelValues()));
		// Neither class is an interface, so the value false is the only one, at index 0, and
		// covers both classes.
		ModelValue interfaceFalse = property(classes, "interface").getValueGroup().getModelValues().get(0);
		assertEquals(2, interfaceFalse.getNumber());
		// A reference of the metamodel appears as a property named after the reference and its
		// target class.
		assertTrue(names(classes.getPropertyGroup().getModelProperties()).contains("Reference eAttributes to EAttribute"));

		Calculator.expandModelValue(interfaceFalse);
		// Expanding the value lists the two classes that share it.
		assertEquals(2, interfaceFalse.getModelElements().size());
	}

	@Test
	public void savesAndLoadsMpx() throws Exception {
		ModelProjection mp = project(model("shop", "Item", "Order"));
		String path = new File(folder.getRoot(), "shop.mpx").getPath();

		Persistency.saveModelProjectionToFile(mp, path, false);
		ModelProjection loaded = Persistency.loadModelProjectionFromFile(path);

		// The loaded projection is a separate object whose names and counts match the saved one.
		assertNotSame(mp, loaded);
		assertEquals("EPackage : shop", loaded.getName());
		assertEquals(Set.of("EPackage", "EClass", "EAttribute"), names(loaded.getClassGroup().getModelClasses()));
		ModelProperty isAbstract = property(modelClass(loaded, "EClass"), "abstract");
		assertEquals(2, isAbstract.getNumber());
		assertEquals(Set.of("true", "false"), names(isAbstract.getValueGroup().getModelValues()));
	}

	@Test
	public void writesExcelTablesOfAProjectionAndMergesTwo() throws Exception {
		List<List<String>> shop = ExcelExport.createExcelStructure(project(model("shop", "Item", "Order")), false)
				.get(ExcelExport.TABLE_MODEL_PROJECTION);
		// The stock model adds an unnamed EEnum, so its table has a row the shop table lacks.
		EPackage stockModel = model("stock", "Item");
		stockModel.getEClassifiers().add(EcoreFactory.eINSTANCE.createEEnum());
		List<List<String>> stock = ExcelExport.createExcelStructure(project(stockModel), false)
				.get(ExcelExport.TABLE_MODEL_PROJECTION);

		// The last header column is named after the projection and holds its counts.
		assertEquals(List.of("Package", "Class", "Context", "Feature", "# in EPackage : shop"), shop.get(0));
		// Context is the containment path from the root; the count column gives 2 for the two
		// EClass objects.
		assertTrue(shop.contains(List.of("org.eclipse.emf.ecore", "EClass", "EPackage=>eClassifiers:EClass", "", "2")));
		assertTrue(shop.contains(List.of("org.eclipse.emf.ecore", "EAttribute",
				"EPackage=>eClassifiers:EClass=>eStructuralFeatures:EAttribute", "", "1")));

		List<List<String>> merged = ExcelExport.mergeExcelStructures(shop, stock);
		// Merging appends the second table's counts as a sixth column, at index 5.
		assertEquals("# in EPackage : stock", merged.get(0).get(5));
		assertTrue(merged.contains(List.of("org.eclipse.emf.ecore", "EClass", "EPackage=>eClassifiers:EClass", "", "2", "1")));
		// EEnum occurs only in stock, so its shop count is an empty string.
		assertTrue(merged.contains(List.of("org.eclipse.emf.ecore", "EEnum", "EPackage=>eClassifiers:EEnum", "", "", "1")));
		// Five rows: the header plus EPackage, EClass, EAttribute and EEnum.
		assertEquals(5, merged.size());
		// merged with itself, the header gets the second count column as every row does
		List<List<String>> twice = ExcelExport.mergeExcelStructures(shop, shop);
		assertEquals(twice.get(1).size(), twice.get(0).size());
	}

	@Test
	public void buildsTheSchemaOfAPackage() throws Exception {
		EPackage shop = model("shop", "Item", "Order");

		List<List<String>> rows = Schema.exportSchemaToExcel(List.of(shop));
		// The schema table names its count column "# in Scheme".
		assertEquals("# in Scheme", rows.get(0).get(4));
		// EEnumLiteral is listed even though shop has no enum: the schema covers what the
		// metamodel allows, not only what occurs.
		assertTrue(rows.contains(List.of("org.eclipse.emf.ecore", "EEnumLiteral", "EPackage=>eClassifiers:EEnum=>eLiterals:EEnumLiteral", "", "1")));

		ModelProjection schema = Schema.calcModelSchema(List.of(shop), false, null);
		Set<String> classes = names(schema.getClassGroup().getModelClasses());
		// EEnum, EReference and EOperation are present although the shop model has none of them;
		// the abstract EClassifier is left out.
		assertTrue(classes.containsAll(Set.of("EPackage", "EClass", "EEnum", "EReference", "EOperation")));
		assertFalse(classes.contains("EClassifier"));
		// the schema objects get their attribute values through the generated setters
		ModelClass eClass = modelClass(schema, "EClass");
		Calculator.expandModelClass(eClass, true, null, false);
		assertEquals(Set.of("true", "false"), names(property(eClass, "abstract").getValueGroup().getModelValues()));
	}

	@Test
	public void readsFiltersTermsAndPropertiesFromFile() throws Exception {
		File file = folder.newFile("shop.filters");
		// One comment line, two filters (MODEL and TERM), one term and one user-defined property.
		Files.writeString(file.toPath(), String.join(System.lineSeparator(),
				"# hide attributes and the term value of Item, name classes by a term",
				"noAttributes;MODEL;org\\.eclipse\\.emf\\.ecore;EAttribute;.*;.*;attributes are not shown",
				"noItem;TERM;org\\.eclipse\\.emf\\.ecore;EClass;nameStart;\\[It,.*;",
				"nameStart; EClass; [name.substring(0, 2), name.length() > 4, name.length() != 5.0]",
				"features; EClass=>eStructuralFeatures->name"));

		// The count returned is 4, so the comment line is not counted.
		assertEquals(4, Filtering.loadFiltersFromFile(file.getPath()));

		ModelProjection mp = project(model("shop", "Item", "Order"));
		assertEquals("shop.filters", mp.getFilterGroup().getName());
		assertEquals(Set.of("noAttributes", "noItem"), names(mp.getFilterGroup().getFilters()));
		// The MODEL filter hides EAttribute, so only EPackage and EClass remain.
		assertEquals(Set.of("EPackage", "EClass"), names(mp.getClassGroup().getModelClasses()));
		ModelClass classes = modelClass(mp, "EClass");
		Calculator.expandModelClass(classes, false, null, false);
		// The term gives Item "[It,false,true]" and Order "[Or,true,false]", since "Item" has
		// length 4 and "Order" has length 5. The noItem pattern matches Item's value, so only
		// Order's remains.
		assertEquals(Set.of("[Or,true,false]"), names(property(classes, "nameStart of EClass").getValueGroup().getModelValues()));
		// price is the only structural feature in the model, so it is the single value of the
		// property.
		assertEquals(Set.of("price"), names(property(classes, "features of EClass").getValueGroup().getModelValues()));

		// the term's own projection: its package and class value groups apply the package pattern too
		UserDefTerm nameStart = mp.getUserDefTermGroup().getUserDefTerms().get(0);
		// The term group is expanded first, then the term, which sets the term's own projection
		// that is read next.
		Calculator.expandUserDefTermGroup(mp.getUserDefTermGroup());
		Calculator.expandUserDefTerm(nameStart);
		ModelProjection termProjection = nameStart.getModelProjection();
		Calculator.expandModelProjection(termProjection, false, false);
		assertEquals(Set.of("[Or,true,false]"), names(termProjection.getValueGroup().getModelValues()));
		assertEquals(Set.of("[Or,true,false]"), names(termProjection.getPackageGroup().getModelPackages().get(0).getValueGroup().getModelValues()));
		assertEquals(Set.of("[Or,true,false]"), names(modelClass(termProjection, "EClass").getValueGroup().getModelValues()));
	}

	@Test
	public void addsTwoProjections() throws Exception {
		ModelProjection shop = project(model("shop", "Item", "Order"));
		EPackage stockModel = model("stock", "Item");
		stockModel.getEClassifiers().add(EcoreFactory.eINSTANCE.createEEnum());

		// the stock package element and its EEnum class are new to the shop projection
		assertEquals(2, Adder.addTo(shop, project(stockModel)));
		assertEquals("Added EPackage : stock to EPackage : shop", shop.getName());
		assertEquals(Set.of("EPackage", "EClass", "EAttribute", "EEnum"), names(shop.getClassGroup().getModelClasses()));
		assertEquals(2, ((Set<?>) shop.getElements()).size());
	}

	@Test
	public void comparesWithAReference() throws Exception {
		ModelProjection reference = project(model("shop", "Item", "Order"));
		// The reference is fully expanded before it is set, so comparison has all of its values.
		Calculator.expandModelProjection(reference, true, false);
		Coverage.setReferenceProjection(reference);
		EPackage stockModel = model("stock", "Item");
		stockModel.getEClassifiers().add(EcoreFactory.eINSTANCE.createEEnum());
		ModelProjection mp = project(stockModel);

		Coverage.compareWithReference(mp, false);
		Calculator.expandModelProjection(mp, true, false);

		// EEnum is absent from the reference while EClass is present, so the class group is only
		// partly covered.
		assertEquals(ModelCoverage.PARTLYCOVERED, mp.getClassGroup().getCoverage());
		assertEquals(ModelCoverage.UNCOVERED, modelClass(mp, "EEnum").getCoverage());
		assertEquals(ModelCoverage.COVERED, modelClass(mp, "EClass").getCoverage());
		List<String> lines = Coverage.getCompareResult(mp);
		// "-" marks values that occur here but not in the reference, such as the EEnum, and "+"
		// marks values of the reference missing here, such as Order. Item's name occurs in both,
		// so it gives no line.
		assertTrue(lines.contains("- Class EEnum / Property serializable / Value true"));
		assertTrue(lines.contains("+ Class EClass / Property name / Value Order"));
		assertFalse(lines.contains("- Class EClass / Property name / Value Item"));
	}
}
