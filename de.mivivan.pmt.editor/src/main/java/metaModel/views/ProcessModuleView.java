/*
 * Shows a rendered image of the process module, stakeholder or artifact that is first in the
 * current workbench tree selection, headed by that element's name. A selection listener records
 * the element, clears the other two kinds, and renders it through DotImageConverter into one
 * scrollable label. It then attaches an EMF content adapter to the element's resource so that
 * later model changes redraw the image. Each kind gets at most one adapter per view, and static
 * flags keep a redraw from re-entering its handler. A toolbar checkbox freezes the view against
 * new selections, and dispose detaches the listener and adapters and frees the images.
 */
package metaModel.views;

import java.util.ArrayList;
import java.util.List;

import de.mivivan.sfs.util.gui.GUIUtils;

import metaModel.referenceProcess.Artifact;
import metaModel.referenceProcess.ProcessModule;
import metaModel.referenceProcess.StakeHolder;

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

public class ProcessModuleView extends ViewPart {

    /**
     * Identifier under which getView finds this view on the active page; each adapter uses it to
     * reach the open instance rather than the instance that created the adapter.
     */
    public static final String ID = "de.mivivan.pmt.editor.metamodel.views.ProcessModuleView"; //$NON-NLS-1$

    /**
     * Plug-in whose bundle supplies the toolbar and header icons.
     */
    public static final String PLUGIN_ID = "de.mivivan.pmt.editor";
    
    /**
     * Holds cHelp, the header group plus the image label; its minimum size is reset after each
     * render so the scrollbars cover the whole image.
     */
    private ScrolledComposite scrolledComposite;
    
    private Label labelImage;
    private Label labelProcess;
    /**
     * Shows the selected element's name, with " (unviewable)" appended when rendering or attaching
     * the adapter throws.
     */
    private Label labelSelectedElement;

    /**
     * After a handled selection at most one of these three fields is set; each update method
     * returns without drawing while its own field is null, so a change to one kind is not drawn
     * while another kind is selected.
     */
    private ProcessModule pmSelected;
    
    private Artifact aSelected;

    private StakeHolder shSelected;


	/**
	 * While true, the selection listener ignores every event, so the current element and its image
	 * stay on screen; FreezeAction toggles it.
	 */
	private boolean freezeElement = false;


	/**
	 * Last selection source that was an IViewerProvider; it is updated only while the view is not
	 * frozen.
	 */
	private IViewerProvider ivp = null;
    
    
    /**
     * Reacts only to TreeSelections; for an empty selection, or a first element of any other type,
     * nothing changes and the previous element stays shown.
     */
    private class SelectionServiceListener implements ISelectionListener
    {
		public void selectionChanged(IWorkbenchPart sourcepart,
				ISelection selection) {
			
			// we don't get more informations any longer
			if (freezeElement) {
				return;
			}
			
			if (sourcepart instanceof IViewerProvider)
				ivp = (IViewerProvider) sourcepart;
			
			if (selection instanceof TreeSelection) {
				TreeSelection treeSelection = (TreeSelection) selection;
				Object selectedObj = treeSelection.getFirstElement();
				
				if (selectedObj instanceof ProcessModule)
				{
					pmSelected = (ProcessModule) selectedObj;
					aSelected = null;
					shSelected = null;
					
					// Concatenating with an empty string turns a null name into the text "null"
					// instead of throwing.
					labelSelectedElement.setText(""+pmSelected.getName());
					
					// If rendering or listening throws, the exception is printed and only the name
					// label is marked, so the image label keeps whatever was last shown.
					try {
						setImageForProcess(pmSelected);
						
						startListeningProcess(pmSelected);
					} catch (Exception e) {
						e.printStackTrace();
						labelSelectedElement.setText(pmSelected.getName()+" (unviewable)");
					}
				} 
				else if (selectedObj instanceof StakeHolder)
				{
					// Same steps as for a process module: record it, clear the other two kinds,
					// label, render, then listen.
					shSelected = (StakeHolder) selectedObj;
					aSelected = null;
					pmSelected = null;
					
					labelSelectedElement.setText(""+shSelected.getName());
					
					try {
						setImageForStakeholder(shSelected);
						startListeningStakeHolder(shSelected);
					} catch (Exception e) {
						e.printStackTrace();
						labelSelectedElement.setText(shSelected.getName()+" (unviewable)");
					}
				} 
				else if (selectedObj instanceof Artifact)
				{
					aSelected = (Artifact) selectedObj;
					shSelected = null;
					pmSelected = null;
					
					labelSelectedElement.setText(""+aSelected.getName());
					
					try {
						setImageForArtifact(aSelected);
						startListeningArtifact(aSelected);
					} catch (Exception e) {
						e.printStackTrace();
						labelSelectedElement.setText(aSelected.getName()+" (unviewable)");
					}
				}
			}
		}
    } 
    
    static boolean redrawingProcess = false;
	/**
	 * Per instance and set on the first call, so only the resource of the first module passed gets
	 * a process adapter; modules in other resources are drawn on selection but not redrawn on
	 * change.
	 */
	private boolean startedProcess = false;	
    
	/**
	 * starts listening to the document's resource for changes
	 */
	public void startListeningProcess (final EObject module) {
	    // don't double-listen
		// TODO: deregister listener when object changes 
	    if (startedProcess) return;
	    startedProcess = true;

	    // Attached to a whole resource, the adapter hears changes from every object in it and from
	    // the resource itself; super.notifyChanged keeps it attached to contents added later.
	    EContentAdapter contentAdapter = new EContentAdapter() {
			public void notifyChanged(Notification notification) {
				super.notifyChanged(notification);
				
				// The static flag drops notifications fired while a redraw is under way, so
				// redraw-triggered model changes cannot re-enter this handler; being static, it is
				// shared by every instance of this view.
				// The adapter's own removal when the view is disposed is no change to draw.
				if (redrawingProcess || notification.getEventType() == Notification.REMOVING_ADAPTER) return;
				
			      Object x = notification.getNotifier();
			      
			      // Only notifications whose notifier is a ProcessModule lead to a redraw; changes
			      // on other objects in the same resource are ignored here.
			      if (x instanceof ProcessModule) {
			    	  try {
						// Set before the redraw and cleared in finally, so a failing redraw does
						// not leave later notifications blocked.
						redrawingProcess = true;
			    		  
				    	  // The redraw runs on the view currently open under ID and uses that
				    	  // view's selected module, not one captured when the adapter was made.
				    	  ProcessModuleView pmv = (ProcessModuleView) getView(ProcessModuleView.ID);
				    	  
				    	  if (x instanceof ProcessModule)
				    	  {
				    		  pmv.updateImageForProcess();
				    	  }
				    	  else {
				    		  System.err.println("strange case in startListeningProcess("+x.getClass().getSimpleName()+")");
					    	  updateImageForArtifact();
					    	  updateImageForProcess();
					    	  updateImageForStakeholder();
				    	  }
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
					    redrawingProcess = false;
					}
			    	  
			      }
			}
	    	
	    };
	    	
	    addContentAdapter(module, contentAdapter);
	}

	
    static boolean redrawingArtifact = false;
	private boolean startedArtifact = false;	
    
	/**
	 * starts listening to the document's resource for changes
	 */
	public void startListeningArtifact (final EObject module) {
	    // don't double-listen
		// TODO: deregister listener when object changes 
	    if (startedArtifact) return;
	    startedArtifact = true;

	    // Same scheme as the process adapter, but with its own static flag, so an artifact redraw
	    // does not block process or stakeholder notifications.
	    EContentAdapter contentAdapter = new EContentAdapter() {
			public void notifyChanged(Notification notification) {
				super.notifyChanged(notification);
				
				if (redrawingArtifact || notification.getEventType() == Notification.REMOVING_ADAPTER) return;
				
			      Object x = notification.getNotifier();
			      
			      if (x instanceof Artifact) {
			    	  try {
						redrawingArtifact = true;
			    		  
				    	  ProcessModuleView pmv = (ProcessModuleView) getView(ProcessModuleView.ID);
				    	  
				    	  if (x instanceof Artifact)
				    	  {
				    		  pmv.updateImageForArtifact();
				    	  }
				    	  else {
				    		  System.err.println("strange case in startListeningArtifact("+x.getClass().getSimpleName()+")");
					    	  updateImageForArtifact();
					    	  updateImageForProcess();
					    	  updateImageForStakeholder();
				    	  }
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
					    redrawingArtifact = false;
					}
			    	  
			      }
			}
	    	
	    };
	    	
	    addContentAdapter(module, contentAdapter);
	}

	
    static boolean redrawingStakeHolder = false;
	private boolean startedStakeHolder = false;	
    
	/**
	 * starts listening to the document's resource for changes
	 */
	public void startListeningStakeHolder (final EObject module) {
	    // don't double-listen
		// TODO: deregister listener when object changes 
	    if (startedStakeHolder) return;
	    startedStakeHolder = true;

	    // Third copy of the scheme, keyed on StakeHolder notifiers and on redrawingStakeHolder.
	    EContentAdapter contentAdapter = new EContentAdapter() {
			public void notifyChanged(Notification notification) {
				super.notifyChanged(notification);
				
				if (redrawingStakeHolder || notification.getEventType() == Notification.REMOVING_ADAPTER) return;
				
			      Object x = notification.getNotifier();
			      
			      if (x instanceof StakeHolder) {
			    	  try {
						redrawingStakeHolder = true;
			    		  
				    	  ProcessModuleView pmv = (ProcessModuleView) getView(ProcessModuleView.ID);
				    	  
				    	  if (x instanceof StakeHolder)
				    	  {
				    		  pmv.updateImageForStakeholder();
				    	  }
				    	  else {
				    		  System.err.println("strange case in startListeningStakeHolder("+x.getClass().getSimpleName()+")");
					    	  updateImageForArtifact();
					    	  updateImageForProcess();
					    	  updateImageForStakeholder();
				    	  }
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
					    redrawingStakeHolder = false;
					}
			    	  
			      }
			}
	    	
	    };
	    	
	    addContentAdapter(module, contentAdapter);
	}

	
	  /**
	   * Returns the view with the given id from the active workbench page
	   * 
	   * @param id
	   *            The id that defines the view
	   * @return the view, or null if it is not open
	   */
	  public static IViewPart getView(String id) {
		  // If there is no active window or page, the chained calls fail with a
		  // NullPointerException, which the adapters' catch blocks print.
		  IViewReference[] viewReferences = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
		          .getViewReferences();
		      for (int i = 0; i < viewReferences.length; i++) {
		        if (id.equals(viewReferences[i].getId())) {
		          // getView(false) does not create the part, so a view that has not been restored
		          // also yields null.
		          return viewReferences[i].getView(false);
		        }
		      }
		      return null;
	  }
    
	/**
	 * Registered in createPartControl and removed in dispose; both calls must see the same
	 * instance, hence a final field.
	 */
	private final SelectionServiceListener listener = new SelectionServiceListener();
	
	/**
	 * Parallel lists: entry i of each is a resource and the adapter added to it, so dispose can
	 * detach them pair by pair.
	 */
	private final List<Resource> listenedResources = new ArrayList<Resource>();
	private final List<EContentAdapter> listenedAdapters = new ArrayList<EContentAdapter>();
	
	/**
	 * processImage is replaced and freed on each render, while the other two are created once in
	 * createPartControl; all three are disposed with the view.
	 */
	private Image processImage;
	private Image headerImage;
	private Image selectedElementImage;
	
	private void addContentAdapter(EObject module, EContentAdapter contentAdapter) {
		// A module that belongs to no resource gives null here, and the add then throws, which the
		// selection listener reports as unviewable.
		Resource resource = module.eResource();
		resource.eAdapters().add(contentAdapter);
		listenedResources.add(resource);
		listenedAdapters.add(contentAdapter);
	}
	
	/**
	 * Sets the new image before freeing the old one, so the label never points at a disposed
	 * image; the view takes ownership of every image passed in.
	 */
	private void showProcessImage(Image image) {
		labelProcess.setImage(image);
		if (processImage != null) processImage.dispose();
		processImage = image;
	}
	
	/**
	 * The update method reads only the field, which lets an adapter redraw the same element later
	 * without an argument.
	 */
	private void setImageForProcess(ProcessModule pm) throws Exception {
		this.pmSelected = pm;
		updateImageForProcess();
	}
	private void updateImageForProcess() throws Exception {
		if (this.pmSelected == null) return;

		// A null descriptor leaves the previous image and layout unchanged.
		ImageDescriptor pdImage = DotImageConverter.getImageDescriptor(this.pmSelected);
		
		if (pdImage != null)
		{
			// All three kinds render into the same label; sizing the label to the image and the
			// scroll minimum to the header and the image lets the scrollbars reach the whole image.
			labelProcess.setLayoutData(new GridData(pdImage.getImageData().width, pdImage.getImageData().height));
			showProcessImage(pdImage.createImage());
			
			// For an 800 by 600 image the label is hinted at 800 by 600, so the minimum becomes
			// that size plus the header row and layout margins; a smaller view then shows
			// scrollbars.
			scrolledComposite.setMinSize(labelProcess.getParent().computeSize(SWT.DEFAULT, SWT.DEFAULT));
			// The new image is laid out at its own size, not at the size cached for the last one.
			labelProcess.getParent().layout(true);
		}
	}
	
	
	private void setImageForArtifact(Artifact pm) throws Exception {
		this.aSelected = pm;
		updateImageForArtifact();
	}
	/**
	 * Same steps as updateImageForProcess, applied to the selected artifact.
	 */
	private void updateImageForArtifact() throws Exception {
		if (this.aSelected == null) return;

		ImageDescriptor pdImage = DotImageConverter.getImageDescriptor(this.aSelected);
		
		if (pdImage != null)
		{
			labelProcess.setLayoutData(new GridData(pdImage.getImageData().width, pdImage.getImageData().height));
			showProcessImage(pdImage.createImage());

			scrolledComposite.setMinSize(labelProcess.getParent().computeSize(SWT.DEFAULT, SWT.DEFAULT));
			labelProcess.getParent().layout(true);
		}
	}
	
	
	private void setImageForStakeholder(StakeHolder pm) throws Exception {
		this.shSelected = pm;
		updateImageForStakeholder();
	}
	/**
	 * Same steps as updateImageForProcess, applied to the selected stakeholder.
	 */
	private void updateImageForStakeholder() throws Exception {
		if (this.shSelected == null) return;

		ImageDescriptor pdImage = DotImageConverter.getImageDescriptor(this.shSelected);
		
		if (pdImage != null)
		{
			labelProcess.setLayoutData(new GridData(pdImage.getImageData().width, pdImage.getImageData().height));
			showProcessImage(pdImage.createImage());

			scrolledComposite.setMinSize(labelProcess.getParent().computeSize(SWT.DEFAULT, SWT.DEFAULT));
			labelProcess.getParent().layout(true);
		}
	}
	
	/**
	 * Checkbox toolbar action; each time it runs, its checked state is copied into freezeElement.
	 */
	private class FreezeAction extends Action
	{
		public FreezeAction()
		{
			super("Freeze Selected Element", AS_CHECK_BOX);
			
			this.setToolTipText("Freeze Selected Element");
			
			ImageDescriptor descImage = AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID,
					"icons/view_dataflow_freeze_element.gif");
			setImageDescriptor(descImage);
		}
		
		public void run() {
			freezeElement = this.isChecked();
		}
	}
	
	
	/**
	 * Static reference to the most recently constructed view, set in the constructor.
	 */
	public static ProcessModuleView lastProjectionView = null;
	
	/**
	 * The constructor.
	 */
	public ProcessModuleView()
	{
		lastProjectionView = this;
	}

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	public void createPartControl(final Composite parent) {
		
		// create a scroll composite
		scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		
		// cHelp is the scrolled content: a one-column grid with the header group above the image
		// label.
		Composite cHelp = new Composite(scrolledComposite, 0);
		scrolledComposite.setContent(cHelp);
		cHelp.setLayout(new GridLayout());
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		// Until the first render sets a new minimum, the content is kept at least 500 by 500 and
		// scrolls when the view is smaller.
		scrolledComposite.setMinSize(500,500);
		
		// Three columns put the caption, the icon and the element name in one row.
		Composite groupSelectedElement = GUIUtils.createGroup(null, cHelp, 3, GridData.FILL_HORIZONTAL);
		GUIUtils.removeMarginWidth(groupSelectedElement);
		
		// The casts that follow rely on the created labels carrying GridData layout data.
		Label label1 = GUIUtils.createLabel(null, groupSelectedElement, "Viewed Process Module: ", SWT.NONE);
		((GridData)label1.getLayoutData()).minimumHeight = 16;
		
		labelImage = GUIUtils.createLabel(null, groupSelectedElement, "", SWT.NONE);
		((GridData)labelImage.getLayoutData()).minimumWidth = 16;
		((GridData)labelImage.getLayoutData()).minimumHeight = 16;
		// One descriptor yields two separate images, one per label, so dispose can free each on
		// its own.
		ImageDescriptor descImage = AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID,"icons/empty_image.gif");
		headerImage = descImage.createImage();
		labelImage.setImage(headerImage);

		labelSelectedElement = GUIUtils.createLabel(null, groupSelectedElement, "", GridData.FILL_HORIZONTAL);
		((GridData)labelSelectedElement.getLayoutData()).minimumHeight = 16;
		selectedElementImage = descImage.createImage();
		labelSelectedElement.setImage(selectedElementImage);

	    // The image label starts empty; each render resizes it.
	    labelProcess = GUIUtils.createLabel(null, cHelp, "", SWT.NONE);
		((GridData)labelProcess.getLayoutData()).minimumWidth = 16;
		((GridData)labelProcess.getLayoutData()).minimumHeight = 16;

		// add toolbar			
        configureToolBar();        

	    // listen to the project selection
        getSite().getWorkbenchWindow().getSelectionService()
        	.addSelectionListener(listener);
	}

    private void configureToolBar() {
        IToolBarManager mgr = getViewSite().getActionBars().getToolBarManager();
        
        mgr.add(new FreezeAction());
    }
    
	@Override
	public void dispose()
	{
        // Removing the listener stops selection events from reaching this view once it is going
        // away.
        getSite().getWorkbenchWindow().getSelectionService()
        .removeSelectionListener(listener);

		// Detaches each adapter from the resource it was added to; there are zero to three pairs,
		// one for each kind that has been selected.
		for (int i = 0; i < listenedAdapters.size(); i++) {
			listenedResources.get(i).eAdapters().remove(listenedAdapters.get(i));
		}
		if (processImage != null) processImage.dispose();
		if (headerImage != null) headerImage.dispose();
		if (selectedElementImage != null) selectedElementImage.dispose();

		super.dispose();
	}
	
	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
		 // Focus goes to the header icon label, which exists from createPartControl on.
		 labelImage.setFocus();
	}
}
