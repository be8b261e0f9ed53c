/*
 * Stand-in for EMF Forms' org.eclipse.emf.ecp.spi.common.ui.SelectModelElementWizard (not served by any
 * registry): a one-page wizard whose page shows a selection composite.
 */
package org.eclipse.emf.ecp.spi.common.ui;

import org.eclipse.emf.ecp.spi.common.ui.composites.SelectionComposite;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

public class SelectModelElementWizard extends Wizard {

	private final String pageName;
	private final String pageTitle;
	private final String pageDescription;
	private SelectionComposite<?> compositeProvider;

	public SelectModelElementWizard(String windowTitle, String pageName, String pageTitle, String pageDescription,
			Class<?> classType) {
		setWindowTitle(windowTitle);
		this.pageName = pageName;
		this.pageTitle = pageTitle;
		this.pageDescription = pageDescription;
	}

	public void setCompositeProvider(SelectionComposite<?> compositeProvider) {
		this.compositeProvider = compositeProvider;
	}

	@Override
	public void addPages() {
		WizardPage page = new WizardPage(pageName) {
			@Override
			public void createControl(Composite parent) {
				setControl(compositeProvider.createUI(parent));
			}
		};
		page.setTitle(pageTitle);
		page.setDescription(pageDescription);
		addPage(page);
	}

	@Override
	public boolean performFinish() {
		return true;
	}
}
