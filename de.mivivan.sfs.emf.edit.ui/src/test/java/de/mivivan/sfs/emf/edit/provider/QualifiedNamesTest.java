/*
 * Tests QualifiedNames through a reflective item provider that implements
 * IItemQualifiedNameProvider and labels each element by its name. It builds a named package
 * holding a class, which holds an attribute, and checks qualified names with "::" for the
 * attribute and for the root package. A PreferencedLabelProvider backed by a PreferenceStore is
 * then checked in three states: with the default separator, with a changed separator, and with the
 * qualified-names preference turned off.
 */
package de.mivivan.sfs.emf.edit.provider;

import static org.junit.Assert.assertEquals;

import de.mivivan.sfs.emf.edit.ui.PreferencedLabelProvider;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

/**
 * Qualified names are the container's qualified name, the separator and the label; the
 * preferenced label provider shows them while its preference is on.
 */
public class QualifiedNamesTest {

	/** Item providers that qualify names the way the model's item providers do. */
	static class QualifyingFactory extends ReflectiveItemProviderAdapterFactory {
		QualifyingFactory() {
			// Listing the interface as a supported type lets adapt return a provider when asked
			// for IItemQualifiedNameProvider.
			supportedTypes.add(IItemQualifiedNameProvider.class);
		}

		@Override
		public Adapter createAdapter(Notifier target) {
			// Every notifier gets its own provider instance.
			return new QualifyingProvider(this);
		}
	}

	static class QualifyingProvider extends ReflectiveItemProvider implements IItemQualifiedNameProvider {
		QualifyingProvider(QualifyingFactory factory) {
			super(factory);
		}

		@Override
		public String getText(Object object) {
			// The plain name is the label that the qualified name is built from.
			return ((org.eclipse.emf.ecore.ENamedElement) object).getName();
		}

		@Override
		public String getQualifiedName(Object object, String separator) {
			// Delegates to the shared helper, passing this provider and its adapter factory.
			return QualifiedNames.getQualifiedName(this, object, separator, adapterFactory);
		}
	}

	@Test
	public void labelsAreQualifiedWhileThePreferenceIsOn() {
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.setName("pkg");
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName("Cls");
		ePackage.getEClassifiers().add(eClass);
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName("attr");
		eClass.getEStructuralFeatures().add(attribute);
		QualifyingFactory factory = new QualifyingFactory();

		IItemQualifiedNameProvider provider = (IItemQualifiedNameProvider) factory.adapt(attribute, IItemQualifiedNameProvider.class);
		// Each level prefixes its container: pkg, then Cls, then attr, joined by "::".
		assertEquals("pkg::Cls::attr", provider.getQualifiedName(attribute, "::"));
		// The root package has no container, so its name stands alone.
		assertEquals("pkg", provider.getQualifiedName(ePackage, "::"));

		// Display.getDefault creates a display for this thread if none exists yet, before the
		// label provider is built.
		Display.getDefault();
		PreferenceStore store = new PreferenceStore();
		// Only the default separator is set here, and the assertions below show that it yields
		// "/".
		store.setDefault(QualifiedNames.PREF_QUALIFIER_SEPARATOR, QualifiedNames.PREF_QUALIFIER_SEPARATOR_DEFAULT);
		store.setValue(QualifiedNames.PREF_REFERENCES_QUALIFIED_NAMES, true);
		PreferencedLabelProvider labelProvider = new PreferencedLabelProvider(factory, null, null, null);
		// init ties the label provider to this store and to the preference that switches qualified
		// labels on and off.
		labelProvider.init(store, QualifiedNames.PREF_REFERENCES_QUALIFIED_NAMES);
		assertEquals("pkg/Cls/attr", labelProvider.getText(attribute));
		// Column text follows the same rule as getText.
		assertEquals("pkg/Cls/attr", labelProvider.getColumnText(attribute, 0));

		// A store change takes effect on the next call, without calling init again.
		store.setValue(QualifiedNames.PREF_QUALIFIER_SEPARATOR, ".");
		assertEquals("pkg.Cls.attr", labelProvider.getText(attribute));
		store.setValue(QualifiedNames.PREF_REFERENCES_QUALIFIED_NAMES, false);
		// With the preference off, only the plain label remains.
		assertEquals("attr", labelProvider.getText(attribute));
		// dispose releases the label provider once the checks are done.
		labelProvider.dispose();
	}
}
