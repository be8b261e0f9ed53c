package metaModel.referenceProcess.provider;

import de.mivivan.pmt.utils.HierarchyModel;
import de.mivivan.pmt.utils.ParameterUtils;
import de.mivivan.pmt.utils.ProcessStatusUtils;

import java.util.Collection;
import java.util.List;

import metaModel.actions.ColorUtils;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.ProcessStatus;
import metaModel.referenceProcess.ReferenceProcessFactory;
import metaModel.referenceProcess.ReferenceProcessPackage;
import metaModel.referenceProcess.VerificationModule;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.swt.graphics.Color;

/**
 * This is the item provider adapter for a {@link metaModel.referenceProcess.VerificationModule} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class VerificationModuleItemProvider extends ProcessModuleItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public VerificationModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass call must run first, because it creates the list and fills in the
			// ProcessModule descriptors. The two descriptors below are appended after those.
			super.getPropertyDescriptors(object);

			addVerifiedCompliancesPropertyDescriptor(object);
			addImplicitPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Verified Compliances feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addVerifiedCompliancesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_VerificationModule_VerifiedCompliances_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_VerificationModule_VerifiedCompliances_feature",
						"_UI_VerificationModule_type"),
				ReferenceProcessPackage.Literals.VERIFICATION_MODULE__VERIFIED_COMPLIANCES,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Implicit feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addImplicitPropertyDescriptor(Object object) {
		// The boolean value image is used for this descriptor, and its choices are not sorted.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_VerificationModule_Implicit_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_VerificationModule_Implicit_feature",
						"_UI_VerificationModule_type"),
				ReferenceProcessPackage.Literals.VERIFICATION_MODULE__IMPLICIT,
				true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object) {
		// The children features are built once and cached. Criteria are appended after all
		// inherited children features.
		if (this.childrenFeatures == null) {
			super.getChildrenFeatures(object);
			this.childrenFeatures
					.add(ReferenceProcessPackage.Literals.VERIFICATION_MODULE__CRITERIA);
		}
		return this.childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the VerificationModule image. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/VerificationModule"));
	}

	/**
	 * This returns the label text for the adapted class, including the
	 * refined module, parameters (when debugging), claims and ID. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		// The cast is to ProcessModule, so only ProcessModule members feed the label.
		ProcessModule processModule = (ProcessModule) object;
		String label = processModule.getName();
		String sRefines = "";
		// The refined part is added only when both the refined module and its name are non-null.
		if (processModule.getRefinedProcessModule() != null
				&& processModule.getRefinedProcessModule().getName() != null) {
			sRefines = " : " + processModule.getRefinedProcessModule().getName();
		}
		String sParams = "";
		// Parameters appear only when debugParameters is set, and they are wrapped in angle
		// brackets only if the printed text is non-empty.
		if (debugParameters) {
			sParams = ParameterUtils.printParameters(processModule);
			if (!sParams.equals("")) {
				sParams = " <" + sParams + ">";
			}
		}
		String sClaims = getClaims(processModule);
		String sID = "";
		if (processModule.getID() != null) {
			sID = " [" + processModule.getID() + "]";
		}
		// With name "Review", refined module "Base", ID "V1" and debugging off, the label is the
		// type text, " Review : Base", the claims text, then " [V1]". A null or empty name drops
		// all of these extras.
		return label == null || label.length() == 0 ? getString("_UI_VerificationModule_type")
				: getString("_UI_VerificationModule_type") + " " + label
						+ sRefines + sParams + sClaims + sID;
	}

	/**
	 * This returns the foreground color derived from the project status of
	 * the module. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public Color getForeground(Object object) {
		ProcessModule processModule = (ProcessModule) object;
		// The colour comes from the status of the module as seen within its enclosing process.
		metaModel.referenceProcess.Process process = HierarchyModel
				.getProzessSuper(processModule);
		ProcessStatus status = ProcessStatusUtils.getProjectStatusSuper(
				processModule, process);
		ColorUtils.PMT_Colors pmtColor = ColorUtils
				.ProjectStatus2PMTColor(status);
		return ColorUtils.getColorForPMTColor(pmtColor);
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// The first feature gets a label-only refresh, and the second gets a content-only refresh.
		switch (notification.getFeatureID(VerificationModule.class)) {
		case ReferenceProcessPackage.VERIFICATION_MODULE__IMPLICIT:
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			return;
		case ReferenceProcessPackage.VERIFICATION_MODULE__CRITERIA:
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// A new Criterion is offered under the criteria feature, matching the children feature
		// added in getChildrenFeatures.
		newChildDescriptors.add(createChildParameter(
				ReferenceProcessPackage.Literals.VERIFICATION_MODULE__CRITERIA,
				ReferenceProcessFactory.eINSTANCE.createCriterion()));
	}

	/**
	 * This returns a string describing a new child of the given feature. This
	 * is useful when the type of the feature is abstract. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 */
	@SuppressWarnings("unused")
	@Override
	public String getCreateChildText(Object owner, Object feature,
			Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;
		// The comparison is by identity against the package's feature literals.
		boolean qualify = childFeature == ReferenceProcessPackage.Literals.PROCESS_MODULE__PRE_MM_CONDITION
				|| childFeature == ReferenceProcessPackage.Literals.PROCESS_MODULE__POST_MM_CONDITION;

		// For the pre and post condition features, the text also names the feature and the owner
		// type, so the menu entries for them can be told apart.
		if (qualify) {
			return getString("_UI_CreateChild_text2", new Object[] {
					getTypeText(childObject), getFeatureText(childFeature),
					getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}
	
}
