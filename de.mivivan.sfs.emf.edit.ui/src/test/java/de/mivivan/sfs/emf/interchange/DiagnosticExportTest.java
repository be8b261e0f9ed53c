/*
 * Builds a one-class Ecore package with two objects and registers a ComposedValidator for it, with
 * one of its two rules turned off in instance preferences. It then hands a diagnostic tree to
 * DiagnosticExport.exportResults and reads the written .xls back through ExcelInterface. The
 * checks cover the status message, the Results rows keyed by message, and the enabled flag of each
 * rule on the Rules sheet.
 */
package de.mivivan.sfs.emf.interchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.mivivan.sfs.emf.ecore.ComposedValidator;
import de.mivivan.sfs.emf.ecore.ValidatorDescriptor;
import de.mivivan.sfs.excelinterface.ExcelInterface;
import de.mivivan.sfs.jface.viewers.EquinoxPreferences;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The export writes a Results sheet (one row per distinct message per object, with the constraint
 * parsed out of the message) and a Rules sheet (each validator and whether it is enabled).
 */
public class DiagnosticExportTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startPreferences() throws Exception {
		// The InstanceScope node used below only works once the Equinox preference bundles run;
		// start() does nothing on later calls.
		EquinoxPreferences.start();
	}

	@Test
	public void writesResultsAndRules() throws Exception {
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.setName("shop");
		ePackage.setNsURI("http://test/shop");
		EClass itemClass = EcoreFactory.eINSTANCE.createEClass();
		itemClass.setName("Item");
		ePackage.getEClassifiers().add(itemClass);
		EObject item = ePackage.getEFactoryInstance().create(itemClass);
		EObject other = ePackage.getEFactoryInstance().create(itemClass);

		// The qualifier given here is also the preference node whose keys are the validator ids,
		// as used below.
		ComposedValidator validator = new ComposedValidator("de.mivivan.sfs.test.rules");
		validator.addValidator(new ValidatorDescriptor("NameSet", "Name set", new EObjectValidator()));
		validator.addValidator(new ValidatorDescriptor("Unique", "Unique", new EObjectValidator()));
		EValidator.Registry.INSTANCE.put(ePackage, validator);
		// Only "Unique" gets a stored value; "NameSet" has none and is still expected as "true" on
		// the Rules sheet.
		InstanceScope.INSTANCE.getNode("de.mivivan.sfs.test.rules").putBoolean("Unique", false);

		BasicDiagnostic diagnostic = new BasicDiagnostic(Diagnostic.ERROR, "test", 0, "Problems", new Object[] { item });
		String violated = "The 'NameSet: no name' constraint is violated on 'Item'";
		// Two identical children on the same object are expected to become a single row, which is
		// why the status counts 2 entries and not 3.
		diagnostic.add(new BasicDiagnostic(Diagnostic.ERROR, "test", 1, violated, new Object[] { item }));
		diagnostic.add(new BasicDiagnostic(Diagnostic.ERROR, "test", 1, violated, new Object[] { item }));
		diagnostic.add(new BasicDiagnostic(Diagnostic.WARNING, "test", 2, "Just a warning", new Object[] { other }));

		File file = new File(folder.getRoot(), "Validation.xls");
		IStatus status = DiagnosticExport.exportResults(new Diagnostician(), diagnostic, file.getPath());
		assertTrue(status.getMessage(), status.isOK());
		// Two entries means the root "Problems" diagnostic produces no row of its own, only its
		// children do.
		assertEquals("Exported 2 entries to " + file.getPath(), status.getMessage());

		Map<String, List<List<String>>> workbook = ExcelInterface.readFromExcel(file.getPath());
		List<List<String>> results = workbook.get("Results");
		assertEquals(Arrays.asList("Type", "Constraint", "Element", "Message"), results.get(0));
		Map<String, String> constraintByMessage = new HashMap<>();
		// Row 0 is the header. Both objects are of class Item, so every Type cell reads "Item".
		for (List<String> row : results.subList(1, results.size())) {
			assertEquals("Item", row.get(0));
			constraintByMessage.put(row.get(3), row.get(1));
		}
		// Keying by message would hide a duplicate row, so the entry count in the status above is
		// what proves they were merged.
		assertEquals(2, constraintByMessage.size());
		// From "'NameSet: no name'" the Constraint cell is expected to hold the text before the
		// colon.
		assertEquals("NameSet", constraintByMessage.get(violated));
		// A message without the quoted constraint form leaves the Constraint cell empty rather
		// than null.
		assertEquals("", constraintByMessage.get("Just a warning"));

		List<List<String>> rules = workbook.get("Rules");
		Map<String, String> checked = new HashMap<>();
		for (List<String> row : rules.subList(1, rules.size())) {
			checked.put(row.get(0), row.get(1));
		}
		assertEquals(Map.of("NameSet", "true", "Unique", "false"), checked);
	}
}
