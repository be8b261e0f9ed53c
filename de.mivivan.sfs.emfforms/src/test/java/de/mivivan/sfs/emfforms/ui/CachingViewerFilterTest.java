/*
 * Checks CachingViewerFilter against EClass labels given by a counting LabelProvider. It covers an
 * unset term, a plain prefix, a wildcard term, a non-EObject element and the label cache.
 */
package de.mivivan.sfs.emfforms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.jface.viewers.LabelProvider;
import org.junit.Test;

/**
 * The selector's filter keeps the elements whose label starts with the typed term (ignoring case,
 * with * and ? wildcards), reading each label once.
 */
public class CachingViewerFilterTest {

	/**
	 * Counts getText calls, to show that each label is read only once.
	 */
	private int labelCalls;

	private EClass named(String name) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		return eClass;
	}

	@Test
	public void matchesPrefixesAndPatterns() {
		CachingViewerFilter filter = new CachingViewerFilter(new LabelProvider() {
			@Override
			public String getText(Object element) {
				labelCalls++;
				return ((ENamedElement) element).getName();
			}
		});
		EClass trunk = named("Trunk");
		EClass bigTrunk = named("Big Trunk");
		EClass branch = named("Branch");

		// No search term is set yet, so the element passes without its label being read.
		assertTrue(filter.select(null, null, branch));
		filter.setSearchTerm("tr");
		assertTrue(filter.select(null, null, trunk));
		// "Big Trunk" contains "Trunk" but does not start with "tr", so only prefix matches pass.
		assertFalse(filter.select(null, null, bigTrunk));
		assertFalse(filter.select(null, null, branch));
		// A String is not an EObject and is rejected even though its text would match.
		assertFalse(filter.select(null, null, "Trunk"));

		filter.setSearchTerm("*Trun?");
		assertTrue(filter.select(null, null, trunk));
		// "*" covers "Big " and "?" covers the "k" of "Trunk".
		assertTrue(filter.select(null, null, bigTrunk));
		assertFalse(filter.select(null, null, branch));
		// Three distinct EClasses had their labels read under "tr". The later calls with "*Trun?"
		// reuse the cached labels, so the count stays at 3.
		assertEquals(3, labelCalls);
	}
}
