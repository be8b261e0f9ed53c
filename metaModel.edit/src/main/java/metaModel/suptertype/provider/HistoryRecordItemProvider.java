package metaModel.suptertype.provider;

import java.util.Collection;
import java.util.List;

import metaModel.ModelStatus;
import metaModel.suptertype.HistoryRecord;
import metaModel.suptertype.SuptertypePackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link metaModel.suptertype.HistoryRecord} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class HistoryRecordItemProvider
	extends NamedItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public HistoryRecordItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addChangeDatePropertyDescriptor(object);
			addChangeAuthorPropertyDescriptor(object);
			addModelStatusPropertyDescriptor(object);
			addModelVersionPropertyDescriptor(object);
			addChangesPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Change Date feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addChangeDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_HistoryRecord_changeDate_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_HistoryRecord_changeDate_feature",
						"_UI_HistoryRecord_type"),
				SuptertypePackage.Literals.HISTORY_RECORD__CHANGE_DATE, true,
				false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Change Author feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addChangeAuthorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_HistoryRecord_changeAuthor_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_HistoryRecord_changeAuthor_feature",
						"_UI_HistoryRecord_type"),
				SuptertypePackage.Literals.HISTORY_RECORD__CHANGE_AUTHOR, true,
				false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Model Status feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addModelStatusPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_HistoryRecord_modelStatus_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_HistoryRecord_modelStatus_feature",
						"_UI_HistoryRecord_type"),
				SuptertypePackage.Literals.HISTORY_RECORD__MODEL_STATUS, true,
				false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Model Version feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addModelVersionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_HistoryRecord_modelVersion_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_HistoryRecord_modelVersion_feature",
						"_UI_HistoryRecord_type"),
				SuptertypePackage.Literals.HISTORY_RECORD__MODEL_VERSION, true,
				false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Changes feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addChangesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_HistoryRecord_changes_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_HistoryRecord_changes_feature",
						"_UI_HistoryRecord_type"),
				SuptertypePackage.Literals.HISTORY_RECORD__CHANGES, true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This returns HistoryRecord.gif.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/HistoryRecord"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		HistoryRecord historyRecord = (HistoryRecord) object;

		final StringBuilder versionStatus = new StringBuilder();

		versionStatus.append(getString("_UI_HistoryRecord_type"));
		final String version = historyRecord.getModelVersion();
		if (version != null) {
			versionStatus.append(' ').append(version);
		}

		final ModelStatus status = historyRecord.getModelStatus();
		versionStatus.append(' ').append('(').append(status.name()).append(')');

		return versionStatus.toString();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(HistoryRecord.class)) {
			case SuptertypePackage.HISTORY_RECORD__CHANGE_DATE:
			case SuptertypePackage.HISTORY_RECORD__CHANGE_AUTHOR:
			case SuptertypePackage.HISTORY_RECORD__MODEL_STATUS:
			case SuptertypePackage.HISTORY_RECORD__MODEL_VERSION:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
