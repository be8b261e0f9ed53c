/*
 * Asks three control renderer services, and a collapsible group service, for their priority on
 * controls of a generated EReference view. Double.NaN means a service does not apply. The text,
 * link and table services share a stub databinding and a list-backed ReportService. A control
 * bound to a feature that EReference lacks checks that binding failures are reported.
 */
package de.mivivan.sfs.emfforms.references;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.mivivan.sfs.emfforms.renderers.CollapsableGroupSWTRendererWorkaroundService;
import de.mivivan.sfs.emfforms.renderers.CompactTextControlSWTRendererService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContext;
import org.eclipse.emf.ecp.view.spi.context.ViewModelContextFactory;
import org.eclipse.emf.ecp.view.spi.group.model.GroupType;
import org.eclipse.emf.ecp.view.spi.model.VControl;
import org.eclipse.emf.ecp.view.spi.model.VElement;
import org.eclipse.emf.ecp.view.spi.model.VView;
import org.eclipse.emf.ecp.view.spi.provider.ViewProviderHelper;
import org.eclipse.emfforms.spi.common.report.AbstractReport;
import org.eclipse.emfforms.spi.common.report.ReportService;
import org.eclipse.emfforms.spi.core.services.databinding.DatabindingFailedReport;
import org.eclipse.emfforms.spi.core.services.databinding.EMFFormsDatabinding;
import org.eclipse.emfforms.spi.swt.core.di.EMFFormsDIRendererService;
import org.junit.Test;

import stubs.emfforms.EMFFormsDatabindingImpl;
import stubs.emfforms.ViewModel;

/**
 * The project's renderers win for the features they are made for: text for single String
 * attributes (2), links for single references (20), the compact table for many-valued features
 * (20), the workaround for collapsible groups (10); unbindable controls are reported.
 */
public class RendererServicesTest {

	/**
	 * Every report sent to reportService ends up here. The count of three below depends on no
	 * report arriving before the foreign control is tried.
	 */
	private final List<AbstractReport> reports = new ArrayList<>();
	private final ReportService reportService = reports::add;
	private final EMFFormsDatabinding databinding = new EMFFormsDatabindingImpl();

	/**
	 * The instance initializer injects the databinding and the report service through the setters
	 * before any isApplicable call.
	 */
	private final EMFFormsDIRendererService<VControl> text = new CompactTextControlSWTRendererService() {
		{
			setEMFFormsDatabinding(databinding);
			setReportService(reportService);
		}
	};
	private final EMFFormsDIRendererService<VControl> link = new NotifyingLinkControlSWTRendererService() {
		{
			setEMFFormsDatabinding(databinding);
			setReportService(reportService);
		}
	};
	private final EMFFormsDIRendererService<VControl> table = new CompactMultiReferenceSWTRendererService() {
		{
			setEMFFormsDatabinding(databinding);
			setReportService(reportService);
		}
	};

	@Test
	public void prioritiesFollowTheFeature() {
		EReference domain = EcoreFactory.eINSTANCE.createEReference();
		// The generated view has one VControl child per feature of EReference, which is what the
		// control helper looks up.
		VView view = ViewProviderHelper.getView(domain, null);
		ViewModelContext context = ViewModelContextFactory.INSTANCE.createViewModelContext(view, domain);

		VElement name = control(view, EcorePackage.Literals.ENAMED_ELEMENT__NAME);
		VElement lowerBound = control(view, EcorePackage.Literals.ETYPED_ELEMENT__LOWER_BOUND);
		VElement opposite = control(view, EcorePackage.Literals.EREFERENCE__EOPPOSITE);
		VElement keys = control(view, EcorePackage.Literals.EREFERENCE__EKEYS);

		// name is a single String attribute and gets 2. lowerBound is an int, eOpposite a
		// reference and eKeys many-valued, so text gives NaN for all three.
		assertEquals(2, text.isApplicable(name, context), 0);
		assertNaN(text.isApplicable(lowerBound, context), text.isApplicable(opposite, context), text.isApplicable(keys, context));
		// eOpposite is a single-valued reference and gets 20 from the link service. The view
		// itself is no VControl, so link gives NaN for it.
		assertEquals(20, link.isApplicable(opposite, context), 0);
		assertNaN(link.isApplicable(name, context), link.isApplicable(keys, context), link.isApplicable(view, context));
		// eKeys is many-valued and gets 20 from the table service. The single-valued name and
		// eOpposite give NaN.
		assertEquals(20, table.isApplicable(keys, context), 0);
		assertNaN(table.isApplicable(name, context), table.isApplicable(opposite, context));

		// ECLASS__ABSTRACT is not a feature of an EReference domain object. Each of the three
		// services returns NaN and adds one report, three in all, with the first being a
		// DatabindingFailedReport.
		VElement foreign = new ViewModel.Control(EcorePackage.Literals.ECLASS__ABSTRACT);
		assertNaN(text.isApplicable(foreign, context), link.isApplicable(foreign, context), table.isApplicable(foreign, context));
		assertEquals(3, reports.size());
		assertTrue(reports.get(0) instanceof DatabindingFailedReport);

		// The group service gets no databinding or report service, and it is only given groups and
		// a plain control.
		CollapsableGroupSWTRendererWorkaroundService group = new CollapsableGroupSWTRendererWorkaroundService();
		// Only a COLLAPSIBLE group gets 10. A NORMAL group and a control both give NaN.
		assertEquals(10, group.isApplicable(new ViewModel.Group("g", GroupType.COLLAPSIBLE), context), 0);
		assertNaN(group.isApplicable(new ViewModel.Group("g", GroupType.NORMAL), context), group.isApplicable(name, context));
	}

	/**
	 * Casts every child to VControl and throws an AssertionError naming the feature when no
	 * control binds it.
	 */
	private static VElement control(VView view, EStructuralFeature feature) {
		for (VElement element : view.getChildren()) {
			if (((VControl) element).getDomainModelReference().getDomainModelEFeature() == feature) {
				return element;
			}
		}
		throw new AssertionError(feature.getName());
	}

	private static void assertNaN(double... priorities) {
		for (double priority : priorities) {
			assertTrue(Double.isNaN(priority));
		}
	}
}
