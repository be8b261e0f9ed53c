/*
 * Shows, as an Eclipse view, a diagram of the Compliance or Requirement that is first in the
 * workbench tree selection. A selection listener stores the element in pmSelected or rSelected and
 * writes its name into a header label. It then calls the matching update method, which renders the
 * element through DotImageConverter and shows the picture in labelProcess inside a scrolled
 * composite. EMF content adapters on the element's resource redraw the picture when the model
 * changes. A toolbar check box freezes the current element, and dispose detaches the listener and
 * adapters and frees the picture.
 */
package metaModel.views;

import de.mivivan.sfs.util.gui.GUIUtils;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.Compliance;
import metaModel.referenceProcess.Requirement;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.ui.viewer.IViewerProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ComplianceView extends ViewPart {
	public final static String ID = "de.mivivan.pmt.editor.metamodel.views.ComplianceView";
	public final static String PLUGIN_ID = "de.mivivan.pmt.editor";
	private ScrolledComposite scrolledComposite;
	private Label labelImage;
	private Label labelProcess;
	private Image processImage;
	private Label labelSelectedElement;
	/**
	 * At most one of pmSelected and rSelected is non-null after a selection, so only one of the
	 * update methods draws anything.
	 */
	private Compliance pmSelected;
	private Requirement rSelected;
	/**
	 * Set only by FreezeAction.run from its check box state; while true, selection changes leave
	 * the shown element alone.
	 */
	private boolean freezeElement = false;
	/**
	 * Records the last selection source that is an IViewerProvider, even when its selection is not
	 * a tree selection.
	 */
	private IViewerProvider ivp = null;
	private final SelectionServiceListener listener = new SelectionServiceListener();

	private class SelectionServiceListener implements ISelectionListener {
		public void selectionChanged(IWorkbenchPart sourcepart,
				ISelection selection) {
			if (freezeElement) {
				return; // previously selected element is fixed
			}

			if (sourcepart instanceof IViewerProvider) {
				ivp = (IViewerProvider) sourcepart;
			}

			if (selection instanceof TreeSelection) {
				TreeSelection treeSelection = (TreeSelection) selection;
				// Only the first element of a multi-selection is looked at; anything that is
				// neither a Compliance nor a Requirement leaves the view unchanged.
				Object selectedObj = treeSelection.getFirstElement();
				if (selectedObj instanceof Compliance) {
					pmSelected = (Compliance) selectedObj;
					rSelected = null;
					// The empty-string concatenation turns a null name into the text "null"
					// instead of failing.
					labelSelectedElement.setText(""+pmSelected.getName());
					try {
						setImageForCompliance(pmSelected);
						startListeningCompliance(pmSelected);
					} catch (Exception e) {
						e.printStackTrace();
						labelSelectedElement.setText(""+pmSelected.getName()+ " (unviewable)");
					}
				}else if (selectedObj instanceof Requirement) {
					rSelected = (Requirement) selectedObj;
					pmSelected = null;
					labelSelectedElement.setText(""+rSelected.getName());
					try {
						setImageForRequirement(rSelected);
						startListeningRequirement(rSelected);
					} catch (Exception e) {
						e.printStackTrace();
						labelSelectedElement.setText(""+rSelected.getName()+ " (unviewable)");
					}
				}
			}
		}
	}

	/**
	 * Static, so it is shared by every instance of this view; it stops a redraw that itself
	 * changes the model from triggering another redraw.
	 */
	static boolean redrawingCompliance = false;
	private boolean startedCompliance = false;
	private EContentAdapter complianceAdapter;
	private Resource complianceResource;

	public void startListeningCompliance(EObject module) {
		// Only the resource of the first Compliance shown gets an adapter; every later call
		// returns here, whichever resource the new element lives in.
		if (startedCompliance) {
			return;
		}
		startedCompliance = true;

		EContentAdapter contentAdapter = new EContentAdapter() {
			public void notifyChanged(Notification notification) {
				// The superclass call lets the EContentAdapter attach itself to newly added
				// contents, so changes deeper in the resource keep reporting here.
				super.notifyChanged(notification);
				// Notifications caused by the adapter being removed, for example in dispose, do
				// not trigger a redraw.
				if (redrawingCompliance || notification.getEventType() == Notification.REMOVING_ADAPTER) {
					return;
				}

				Object x = notification.getNotifier();
				if (x instanceof Compliance) {
					try {
						redrawingCompliance = true;

						// Redraws through the view instance found in the active workbench page.
						ComplianceView pmv = (ComplianceView) getView(ID);
						if (x instanceof Compliance) {
							// The shown Compliance is drawn again, also while the view is frozen.
							pmv.updateImageForCompliance();
						} else {
							System.err.println("strange case in startListeningCompliance("
									+ x.getClass().getSimpleName() + ")");
							updateImageForCompliance();
							updateImageForRequirement();
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						redrawingCompliance = false;
					}
				}
			}
		};

		complianceAdapter = contentAdapter;
		complianceResource = module.eResource();
		// Adapting the whole resource rather than the single element means any change inside that
		// resource reaches notifyChanged.
		complianceResource.eAdapters().add(contentAdapter);
	}
	
	static boolean redrawingRequirement = false;
	private boolean startedRequirement = false;
	private EContentAdapter requirementAdapter;
	private Resource requirementResource;

	public void startListeningRequirement(EObject module) {
		if (startedRequirement) {
			return;
		}
		startedRequirement = true;

		EContentAdapter contentAdapter = new EContentAdapter() {
			public void notifyChanged(Notification notification) {
				super.notifyChanged(notification);
				// Same re-entry guard as for Compliance, but with its own static flag, so a
				// Compliance redraw does not block a Requirement redraw.
				if (redrawingRequirement || notification.getEventType() == Notification.REMOVING_ADAPTER) {
					return;
				}

				Object x = notification.getNotifier();
				// The notifier is tested against Artifact here, so only Artifact notifiers are
				// acted on, and only Requirement notifiers reach the direct redraw.
				if (x instanceof Artifact) {
					try {
						redrawingRequirement = true;

						ComplianceView pmv = (ComplianceView) getView(ID);
						if (x instanceof Requirement) {
							pmv.updateImageForRequirement();
						} else {
							System.err.println("strange case in startListeningRequirement("
									+ x.getClass().getSimpleName() + ")");
							updateImageForCompliance();
							updateImageForRequirement();
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						redrawingRequirement = false;
					}
				}
			}
		};

		requirementAdapter = contentAdapter;
		requirementResource = module.eResource();
		requirementResource.eAdapters().add(contentAdapter);
	}

	/**
	 * Searches the view references of the active page for the given id and returns null when none
	 * matches; getView(false) does not restore a view that has not been created yet.
	 */
	public static IViewPart getView(String id) {
		IViewReference[] viewReferences = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getViewReferences();
		for (int i = 0; i < viewReferences.length; i++) {
			if (id.equals(viewReferences[i].getId()))
				return viewReferences[i].getView(false);
		}

		return null;
	}

	private void setImageForCompliance(Compliance pm) throws Exception {
		pmSelected = pm;
		updateImageForCompliance();
	}

	/**
	 * Re-renders the whole diagram from the current model state; this path is taken both on
	 * selection and on each model change notification.
	 */
	private void updateImageForCompliance() throws Exception {
		if (pmSelected == null) {
			return;
		}

		ImageDescriptor pdImage = DotImageConverter.getImageDescriptor(pmSelected);
		// A null descriptor, for example when dot fails, leaves the label size and picture
		// unchanged.
		if (pdImage != null) {
			// Sizes the label's grid cell exactly to the rendered image, e.g. a 640 by 480 PNG
			// gets a 640 by 480 hint.
			labelProcess.setLayoutData(new GridData(pdImage.getImageData().width,
					pdImage.getImageData().height));
			setProcessImage(pdImage.createImage());

			// Setting the minimum size to the header and the image makes the scroll bars appear
			// once the image exceeds the view.
			scrolledComposite.setMinSize(labelProcess.getParent().computeSize(SWT.DEFAULT, SWT.DEFAULT));
			// The new image is laid out at its own size, not at the size cached for the last one.
			labelProcess.getParent().layout(true);
		}
	}
	
	/**
	 * The view owns one Image at a time: the new one is put on the label first, so the label never
	 * holds a disposed image, and then the old one is freed.
	 */
	private void setProcessImage(Image image) {
		labelProcess.setImage(image);
		if (processImage != null) {
			processImage.dispose();
		}
		processImage = image;
	}

	private void setImageForRequirement(Requirement pm) throws Exception {
		rSelected = pm;
		updateImageForRequirement();
	}
	
	private void updateImageForRequirement() throws Exception {
		if (rSelected == null) {
			return;
		}

		// Same rendering and sizing steps as for a Compliance, applied to the selected
		// Requirement.
		ImageDescriptor pdImage = DotImageConverter.getImageDescriptor(rSelected);
		if (pdImage != null) {
			labelProcess.setLayoutData(new GridData(pdImage.getImageData().width,
					pdImage.getImageData().height));
			setProcessImage(pdImage.createImage());

			scrolledComposite.setMinSize(labelProcess.getParent().computeSize(SWT.DEFAULT, SWT.DEFAULT));
			labelProcess.getParent().layout(true);
		}
	}
	
	/**
	 * Check-box toolbar action; each click flips its checked state, and run copies that state into
	 * freezeElement.
	 */
	private class FreezeAction extends Action {
		public FreezeAction() {
			super("Freeze Selected Element", Action.AS_CHECK_BOX);
			setToolTipText("Freeze Selected Element");

			ImageDescriptor descImage = AbstractUIPlugin
					.imageDescriptorFromPlugin(PLUGIN_ID,
							"icons/view_dataflow_freeze_element.gif");
			setImageDescriptor(descImage);
		}

		public void run() {
			freezeElement = this.isChecked();
		}
	}

	public static ComplianceView lastProjectionView = null;

	/**
	 * The static field always points at the most recently constructed instance of the view.
	 */
	public ComplianceView() {
		lastProjectionView = this;
	}

	/**
	 * Builds a content composite inside the scrolled composite: a three-column header of caption,
	 * icon and element name, with the diagram label below it. The 500 by 500 minimum size holds
	 * until the first picture is drawn.
	 */
	public void createPartControl(Composite parent) {
		scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL
				| SWT.V_SCROLL);
		Composite cHelp = new Composite(scrolledComposite, SWT.NONE);
		scrolledComposite.setContent(cHelp);
		cHelp.setLayout(new GridLayout());

		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setMinSize(500, 500);

		Composite groupSelectedElement = GUIUtils.createGroup(null, cHelp,
				3, GridData.FILL_HORIZONTAL);
		GUIUtils.removeMarginWidth(groupSelectedElement);

		Label label1 = GUIUtils.createLabel(null, groupSelectedElement,
				"Viewed Process Module: ", SWT.NONE);
		((GridData) label1.getLayoutData()).minimumHeight = 16;

		labelImage = GUIUtils.createLabel(null, groupSelectedElement, "", SWT.NONE);
		((GridData) labelImage.getLayoutData()).minimumWidth = 16;
		((GridData) labelImage.getLayoutData()).minimumHeight = 16;

		ImageDescriptor descImage = AbstractUIPlugin
				.imageDescriptorFromPlugin(PLUGIN_ID,
						"icons/empty_image.gif");
		labelImage.setImage(descImage.createImage());

		labelSelectedElement = GUIUtils.createLabel(null, groupSelectedElement, "",
				GridData.FILL_HORIZONTAL);
		((GridData) labelSelectedElement.getLayoutData()).minimumHeight = 16;
		// The name label also carries the empty icon, so the header keeps its height before any
		// element is selected.
		labelSelectedElement.setImage(descImage.createImage());

		labelProcess = GUIUtils.createLabel(null, cHelp, "", SWT.NONE);
		((GridData) labelProcess.getLayoutData()).minimumWidth = 16;
		((GridData) labelProcess.getLayoutData()).minimumHeight = 16;

		configureToolBar();

		// Registered last, because selectionChanged writes to labelSelectedElement and the other
		// labels, which must exist by then.
		getSite().getWorkbenchWindow().getSelectionService()
				.addSelectionListener(listener);
	}

	private void configureToolBar() {
		IToolBarManager mgr = getViewSite().getActionBars().getToolBarManager();
		mgr.add(new FreezeAction());
	}

	@Override
	public void dispose() {
		// Undoes each registration made in createPartControl and startListening, and disposes the
		// picture the view owns, before the superclass disposes the part.
		getSite().getWorkbenchWindow().getSelectionService()
				.removeSelectionListener(listener);
		if (complianceResource != null) {
			complianceResource.eAdapters().remove(complianceAdapter);
		}
		if (requirementResource != null) {
			requirementResource.eAdapters().remove(requirementAdapter);
		}
		if (processImage != null) {
			processImage.dispose();
			processImage = null;
		}
		super.dispose();
	}

	public void setFocus() {
		labelImage.setFocus();
	}
}
