/*
 * Checks, for one new element of each of five model types, that setting its name sends exactly one
 * viewer notification for that element, marked as a label update, and that the item label then
 * shows the new name. One composed factory serves the reference process and terms item providers,
 * and its listener collects every notification into a shared list.
 */
package metaModel.terms.provider;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.provider.ReferenceProcessItemProviderAdapterFactory;
import metaModel.suptertype.SuptertypePackage;
import metaModel.terms.TermsFactory;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.junit.Test;

/**
 * Renaming an element in the editor reaches the viewers as a label update, so its tree label and
 * properties follow.
 */
public class RenameUpdatesLabelsTest {

	@Test
	public void renamingTellsTheViewers() {
		ComposedAdapterFactory factory = new ComposedAdapterFactory(new AdapterFactory[] {
				new ReferenceProcessItemProviderAdapterFactory(), new TermsItemProviderAdapterFactory() });
		List<ViewerNotification> received = new ArrayList<ViewerNotification>();
		// The cast assumes every notification is a ViewerNotification; any other kind would throw
		// inside the listener.
		factory.addListener(n -> received.add((ViewerNotification) n));
		for (EObject element : List.of(ReferenceProcessFactory.eINSTANCE.createCriterion(),
				TermsFactory.eINSTANCE.createListType(), TermsFactory.eINSTANCE.createProcessParameter(),
				TermsFactory.eINSTANCE.createProjectParameter(), TermsFactory.eINSTANCE.createProcessVariable())) {
			// Adapting before the rename attaches the item provider, which forwards change
			// notifications to the factory's listeners; without it nothing is received.
			IItemLabelProvider labels = (IItemLabelProvider) factory.adapt(element, IItemLabelProvider.class);
			// Clearing drops notifications left over from earlier elements, so the count covers
			// this rename only.
			received.clear();
			element.eSet(SuptertypePackage.Literals.NAMED__NAME, "Review");
			// The class name is the failure message, so a failing assertion shows which element
			// type sent zero or several notifications.
			assertEquals(element.eClass().getName(), 1, received.size());
			assertEquals(element, received.get(0).getElement());
			assertEquals(true, labels.getText(element).contains("Review") && received.get(0).isLabelUpdate());
		}
	}
}
