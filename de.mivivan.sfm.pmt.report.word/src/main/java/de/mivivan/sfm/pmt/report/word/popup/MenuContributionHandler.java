/*
 * Contributes one context menu entry per registered report extension, wrapping a
 * GenericWordReportAction for each ContributionManager in an ActionContributionItem.
 */
package de.mivivan.sfm.pmt.report.word.popup;

import de.mivivan.sfm.pmt.report.word.popup.action.GenericWordReportAction;
import de.mivivan.sfm.pmt.report.word.utils.ContributionManager;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.ui.menus.ExtensionContributionFactory;
import org.eclipse.ui.menus.IContributionRoot;
import org.eclipse.ui.services.IServiceLocator;

/**
 * entry in kontextmenue wird erzeugt
 * 
 */
public class MenuContributionHandler extends ExtensionContributionFactory {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.menus.ExtensionContributionFactory#createContributionItems
	 * (org.eclipse.ui.services.IServiceLocator,
	 * org.eclipse.ui.menus.IContributionRoot)
	 */
	@Override
	public void createContributionItems(final IServiceLocator serviceLocator,
			final IContributionRoot additions) {

		// Entries follow the order returned by getExtensionsData, and nothing is added when there
		// are no extensions.
		for (final ContributionManager manager : ContributionManager.getExtensionsData()) {
			final GenericWordReportAction action = new GenericWordReportAction(manager);
			// create the ContributionItem to represent the visual
			// information of the command
			final ActionContributionItem item = new ActionContributionItem(action);
			// No visibility expression is passed, so whether an entry is usable is decided by the
			// action's isEnabled.
			additions.addContributionItem(item, null);
		}
	}

}
