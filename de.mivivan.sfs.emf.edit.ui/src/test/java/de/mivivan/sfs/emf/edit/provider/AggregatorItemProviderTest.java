/*
 * Exercises AggregatorItemProvider on an EPackage whose classifiers feature is grouped under a
 * node that offers EClass and EEnum as new children. The test checks that the node lists only the
 * classifiers and names the package as its parent. It also checks that the node offers two child
 * descriptors in the given order, and that a create-child command built on the node adds to the
 * package. Finally it checks that a remove command removes from the package and reports the node
 * as the affected object. The commands run through an editing domain with its own command stack.
 */
package de.mivivan.sfs.emf.edit.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CreateChildCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.junit.Test;

/**
 * An aggregator groups the classifiers of an EPackage: the node shows them, creates them and
 * removes them on the package, and reports itself as the affected object.
 */
public class AggregatorItemProviderTest {

	/** Strings of the command labels; the keys stand for themselves. */
	static final ResourceLocator LOCATOR = new EMFPlugin(new ResourceLocator[0]) {
		// Returning null makes EMFPlugin fall back to delegatedGetString for every lookup.
		@Override
		public ResourceLocator getPluginResourceLocator() {
			return null;
		}

		@Override
		protected String delegatedGetString(String key, boolean translate) {
			// Each key is returned unchanged, so command labels resolve without any properties
			// bundle.
			return key;
		}
	};

	@Test
	public void groupsCreatesAndRemovesChildrenOfTheOwnersFeature() {
		EPackage owner = EcoreFactory.eINSTANCE.createEPackage();
		EClass existing = EcoreFactory.eINSTANCE.createEClass();
		owner.getEClassifiers().add(existing);
		// The subpackage sits in a different feature of the owner, so it must not appear among the
		// node's children.
		owner.getESubpackages().add(EcoreFactory.eINSTANCE.createEPackage());
		ReflectiveItemProviderAdapterFactory adapterFactory = new ReflectiveItemProviderAdapterFactory();
		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(adapterFactory, new BasicCommandStack());
		// the owner's own item provider comes first, as in the tree
		adapterFactory.adapt(owner, CommandParameter.class);
		// The constructor adds the node to the owner's adapters, which makes the package its
		// target.
		AggregatorItemProvider node = new AggregatorItemProvider(adapterFactory, owner,
				EcorePackage.Literals.EPACKAGE__ECLASSIFIERS,
				Arrays.asList(EcorePackage.Literals.ECLASS, EcorePackage.Literals.EENUM), EcoreFactory.eINSTANCE,
				LOCATOR);

		// Only the existing EClass is listed, because the node's children come from the
		// classifiers feature alone.
		assertEquals(Collections.singletonList(existing), node.getChildren(node));
		assertSame(owner, node.getParent(node));
		assertSame(LOCATOR, node.getResourceLocator());

		Collection<?> descriptors = node.getNewChildDescriptors(node, domain, null);
		// There is one descriptor per class, in the order given, so index 1 holds the EEnum.
		assertEquals(2, descriptors.size());
		CommandParameter enumParameter = (CommandParameter) descriptors.toArray()[1];
		assertEquals(EcorePackage.Literals.EENUM, ((org.eclipse.emf.ecore.EObject) enumParameter.getValue()).eClass());

		// The parameter names the node as owner. createCommand swaps in the package before the
		// CreateChildCommand is built, so the child lands in the package.
		Command create = node.createCommand(node, domain, CreateChildCommand.class,
				new CommandParameter(node, null, enumParameter, Collections.emptyList()));
		domain.getCommandStack().execute(create);
		assertEquals(2, owner.getEClassifiers().size());
		// The new EEnum is appended after the existing EClass, at index 1.
		assertEquals(EcorePackage.Literals.EENUM, owner.getEClassifiers().get(1).eClass());

		Command remove = node.createCommand(node, domain, RemoveCommand.class,
				new CommandParameter(node, EcorePackage.Literals.EPACKAGE__ECLASSIFIERS, Collections.singleton(existing)));
		domain.getCommandStack().execute(remove);
		assertEquals(1, owner.getEClassifiers().size());
		// The wrapper replaced the package with the node among the affected objects, so a tree
		// would keep the node selected.
		assertTrue(remove.getAffectedObjects().contains(node));
	}
}
