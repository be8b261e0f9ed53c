/*
 * A workbench view that follows the window's selection, computes a model projection of the
 * selected EMF objects and shows it in a tree. A selection goes from SelectionServiceListener into
 * setSelection, which runs the calculator with the current preferences, stores the result, runs
 * the coverage comparison and sets the result as the tree input. The toolbar checkbox sets
 * freezeElement, which stops updates, and the listener remembers the last part that offers a
 * viewer. A double-click either jumps to a related class inside the tree or selects the source
 * objects in that remembered viewer. createPartControl must run before the listener is registered
 * because setSelection uses the labels and the tree, and dispose unregisters the listener.
 */
package de.mivivan.sfs.projector.ui.views;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelElement;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelReference;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;
import de.mivivan.sfs.projector.model.projection.ValueGroup;
import de.mivivan.sfs.projector.model.projection.calc.Calculator;
import de.mivivan.sfs.projector.model.projection.calc.Coverage;
import de.mivivan.sfs.projector.model.projection.calc.Store;
import de.mivivan.sfs.projector.model.projection.edit.ProjectionEditPlugin;
import de.mivivan.sfs.projector.ui.ProjectionComparator;
import de.mivivan.sfs.projector.ui.ProjectionViewContentProvider;
import de.mivivan.sfs.projector.ui.ProjectionViewLabelProvider;
import de.mivivan.sfs.projector.ui.preferences.PreferenceConstants;
import de.mivivan.sfs.util.gui.GUIUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.ui.viewer.IViewerProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Class <b>ProjectionView</b> represents the view that displays the
 * model projection of the current selection.
 */
public class ProjectionView extends ViewPart {
  
  public static final String ID = "de.mivivan.sfs.projector.ui.views.ProjectionView";
  /**
   * Plug-in id used to load this view's icons.
   */
  public static final String PLUGIN_ID = "de.mivivan.sfs.projector.ui";

  private Composite groupAll;
  private Label labelImage;
  /**
   * The view creates this image and so must dispose it, which happens in dispose.
   */
  private Image emptyImage;
  private Label labelSelectedElement;
  private TreeViewer viewerInputs;

  /**
   * While true, selection changes are ignored, so the shown projection and the remembered source
   * viewer stay as they are.
   */
  private boolean freezeElement = false;
  /**
   * The last selection source that offered a viewer. It is kept when a later part offers none, and
   * the double-click handler uses it.
   */
  private IViewerProvider ivp = null;
  
  /**
   * One listener instance is held so that the same reference can be removed in dispose.
   */
  private final SelectionServiceListener listener = new SelectionServiceListener();

  private class SelectionServiceListener implements ISelectionListener {

    public void selectionChanged (IWorkbenchPart sourcepart,
        ISelection selection) {
      if (freezeElement) {
        return;
      }
      if (sourcepart instanceof IViewerProvider) {
        ivp = (IViewerProvider) sourcepart;
      }
      // Only tree selections are projected. Any other selection clears the view through an empty
      // list.
      if (selection instanceof TreeSelection) {
        TreeSelection treeSelection = (TreeSelection) selection;
        Object objFirst = treeSelection.getFirstElement();
        // All selected elements go into the projection, and the first one only sets the header
        // icon and text.
        List<Object> all = treeSelection.toList();
        setSelection(objFirst, all);
      } else {
        setSelection(null, new LinkedList<Object>());
      }
    }
  }

  private class FreezeAction extends Action {

    public FreezeAction () {
      super("Freeze Selected Element", IAction.AS_CHECK_BOX);
      setToolTipText("Freeze Selected Element");
      ImageDescriptor descImage = AbstractUIPlugin.imageDescriptorFromPlugin(
          PLUGIN_ID,
          "icons/views/view_dataflow_freeze_element.gif");
      setImageDescriptor(descImage);
    }

    @Override
    public void run () {
      // isChecked already holds the toggled state when run is called.
      freezeElement = isChecked();
    }
  }

  public ProjectionView () {
    super();
    // Publishes the most recently constructed view for static access.
    lastProjectionView = this;
  }

  @Override
  public void createPartControl (Composite parent) {
    // Layout: a one-column outer group holding a three-column header row (caption, icon, element
    // name), a separator and the projection tree.
    groupAll = GUIUtils.createGroup(null, parent, 1,
        GridData.FILL_BOTH);

    Composite groupSelectedElement = GUIUtils.createGroup(null, groupAll, 3, 
        GridData.FILL_HORIZONTAL);
    GUIUtils.removeMarginWidth(groupSelectedElement);
    
    Label label1 = GUIUtils.createLabel(null, groupSelectedElement,
    "Projected element: ", SWT.NONE);
    GridData gd1 = (GridData) label1.getLayoutData();
    gd1.minimumHeight = 16;
    
    labelImage = GUIUtils.createLabel(null, groupSelectedElement, "",
    SWT.NONE);
    GridData gd = (GridData) labelImage.getLayoutData();
    // A minimum size of 16 keeps the header row's height while the icon or text is empty.
    gd.minimumWidth = 16;
    gd.minimumHeight = 16;

    ImageDescriptor descImage = AbstractUIPlugin.imageDescriptorFromPlugin(
        PLUGIN_ID, "icons/views/empty_image.gif");
    emptyImage = descImage.createImage();
    labelImage.setImage(emptyImage);

    labelSelectedElement = GUIUtils.createLabel(null, groupSelectedElement, "",
    GridData.FILL_HORIZONTAL);
    GridData gd2 = (GridData) labelSelectedElement.getLayoutData();
    gd2.minimumHeight = 16;
    
    GUIUtils.createSeparator(null, groupAll, "", GridData.FILL_HORIZONTAL,
        SWT.HORIZONTAL | SWT.SHADOW_OUT);

    Composite groupAllArtifacts = GUIUtils.createGroup(null, groupAll, 2, 
        GridData.FILL_BOTH);
    GUIUtils.removeMargins(groupAllArtifacts);

    viewerInputs = createViewerParts(groupAllArtifacts);
     
    configureToolBar();
    // The listener is registered last, because setSelection needs the labels and the tree created
    // above.
    getSite().getWorkbenchWindow().getSelectionService().addSelectionListener(listener);
  }

  private TreeViewer createViewerParts (Composite parent) {
    String labelText = "Projection:";
    Composite groupArtifacts = GUIUtils.createGroup(null, parent, 1, GridData.FILL_BOTH);

    GUIUtils.removeMargins(groupArtifacts);
    GUIUtils.createLabel(null, groupArtifacts, labelText, GridData.FILL_HORIZONTAL);

    final TreeViewer viewer = new TreeViewer(groupArtifacts, SWT.BORDER
        | SWT.V_SCROLL | SWT.H_SCROLL);

    GUIUtils.setLayout(viewer.getControl(), GridData.FILL_BOTH);

    viewer.setContentProvider(new ProjectionViewContentProvider());
    viewer.setLabelProvider(new ProjectionViewLabelProvider(this));
    // An empty input shows an empty tree until the first selection arrives.
    viewer.setInput(Collections.EMPTY_SET);

    hookDoubleClickAction(viewer);
    hookContextMenu(viewer);

    return viewer;
  }

  private void configureToolBar () {
    IToolBarManager mgr = getViewSite().getActionBars().getToolBarManager();
    mgr.add(new FreezeAction());
  }

  private void hookContextMenu (TreeViewer viewer) {
    MenuManager menuMgr = new MenuManager("#PopupMenu");
    // The menu is emptied before each display and refilled by fillContextMenu.
    menuMgr.setRemoveAllWhenShown(true);
    menuMgr.addMenuListener(new IMenuListener() {
      public void menuAboutToShow (IMenuManager manager) {
        ProjectionView.this.fillContextMenu(manager);
      }
    });
    Menu menu = menuMgr.createContextMenu(viewer.getControl());
    viewer.getControl().setMenu(menu);
    // Registering the menu lets other contributions be placed at the "additions" separator added
    // in fillContextMenu.
    getSite().registerContextMenu(menuMgr, viewer);
  }

  private void fillContextMenu (IMenuManager manager) {
    manager.add(new Separator("additions"));
  }

  public void refresh () {
    viewerInputs.refresh();
  }

  public static ProjectionView lastProjectionView = null;
 
  public void showModelProjection (ModelProjection mp) {
    // Selects the given projection in the tree and scrolls it into view.
    viewerInputs.setSelection(new StructuredSelection(mp), true);
  }

  private void hookDoubleClickAction (final TreeViewer viewer) {
    viewer.addDoubleClickListener(new IDoubleClickListener() {
      public void doubleClick (DoubleClickEvent event) {
        ISelection selection = viewer.getSelection();
        Object obj = ((IStructuredSelection) selection).getFirstElement();
        
        // a relation property jumps to the class it points to
        if (obj instanceof ModelProperty) { 
          ModelProperty mp = (ModelProperty) obj;
          if (mp.getModelProjection() != null) {
            viewerInputs.refresh();
          }
          // The target class is taken from the property name. "Reference x to Bar" passes the " to
          // " and prefix checks, and the text after " to " gives "Bar".
          if (((ModelProperty)obj).getName().indexOf(" to ") > 0) {
            if (((ModelProperty)obj).getName().startsWith("Reference ") ||
              ((ModelProperty)obj).getName().startsWith("Containment ")) {
              String sRelClassName = ((ModelProperty)obj).getName().substring(
                  ((ModelProperty)obj).getName().indexOf(" to ") + 4).trim();
              // Walks up the containers to the root, which must be a ModelProjection with a class
              // group for the search to run.
              EObject root = mp;
              while (root.eContainer() != null) {
                root = root.eContainer();
              }
              if (root instanceof ModelProjection && ((ModelProjection) root).getClassGroup() != null) { 
                for (ModelClass mc : ((ModelProjection) root).getClassGroup().getModelClasses()) {
                  // The first class whose name ends with the target is selected, so "pkg.Bar"
                  // matches "Bar". If none matches, the handler falls through to selecting the
                  // sources.
                  if (mc.getName().endsWith(sRelClassName)) {                  
                    viewerInputs.setSelection(new StructuredSelection(mc), true);
                    return;
                  }
                }
              } 
            }
          } 
        }
        if (ivp != null && ivp.getViewer() != null) {
          // Selects, in the remembered source viewer, the original objects collected for the
          // double-clicked node.
          ivp.getViewer().setSelection(new StructuredSelection(getReferences(obj)), true);
        } else {
          System.out.println("could not find viewer for selected " + obj.getClass().getSimpleName());
        }
      }
    });
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  private static List<Object> getReferences (Object selected) {
    List<Object> result = new LinkedList<Object>();
    if (selected instanceof ModelElement) {
      result.add(((ModelElement) selected).getReference());
    }
    if (selected instanceof ModelReference) {
      result.add(((ModelReference) selected).getReferenceBack());
    }
    if (selected instanceof ModelValue) {
      for (ModelElement me : ((ModelValue) selected).getModelElements()) {
        result.add(me.getReference());
      } 
      // The raw double cast reads the contents as EObjects without a checked conversion.
      for (EObject eo : (Set<EObject>) (Set) ((ModelValue) selected).getContents()) {
        result.add(eo);
      }
    }
    if (selected instanceof ValueGroup) {
      for (ModelValue me : ((ValueGroup) selected).getModelValues()) {
        result.addAll(getReferences(me));
      } 
      for (EObject eo : (Set<EObject>) (Set) ((ValueGroup) selected).getContents()) {
        result.add(eo);
      }
    }
    if (selected instanceof ModelProperty) {
      if (((ModelProperty) selected).getValueGroup() != null) {
        result.addAll(getReferences(((ModelProperty) selected).getValueGroup()));
      }
      for (EObject eo : (Set<EObject>) (Set) ((ModelProperty) selected).getContents()) {
        result.add(eo);
      }
    }
    if (selected instanceof PropertyGroup) {
      for (ModelProperty me : ((PropertyGroup) selected).getModelProperties()) {
        result.addAll(getReferences(me));
      }
      for (EObject eo : (Set<EObject>) (Set) ((PropertyGroup) selected).getContents()) {
        result.add(eo);
      }
    }
    if (selected instanceof ModelClass) {
      if (((ModelClass) selected).getPropertyGroup() != null) {
        result.addAll(getReferences(((ModelClass) selected).getPropertyGroup()));
      }
    }
    if (selected instanceof ClassGroup) {
      for (ModelClass me : ((ClassGroup) selected).getModelClasses()) {
        result.addAll(getReferences(me));
      }
    }
    return result;
  }

  @Override
  public void setFocus () {
    viewerInputs.getControl().setFocus();
  }

  @Override
  public void dispose () {
    // The listener is removed first so that no selection callback reaches the widgets while they
    // are being disposed.
    getSite().getWorkbenchWindow().getSelectionService()
      .removeSelectionListener(listener);
    super.dispose();
    if (emptyImage != null) {
      emptyImage.dispose();
    }
  }

  private DecoratingLabelProvider getLabelProvider () {
    // Returns null, so the two methods below always use their fallbacks.
    return null;
  }

  private Image getImageForObject (Object obj) {
    if (getLabelProvider() == null) {
      // Fallback: the same pie chart icon for every object, including null.
      return ProjectionViewLabelProvider.getImageFromURL(ProjectionEditPlugin.INSTANCE.getImage("pieChartIcon.gif"));
    }
    return getLabelProvider().getImage(obj);
  }

  private String getTextForObject (Object obj) {
    if (getLabelProvider() == null) {
      String result = obj.getClass().getSimpleName();
      // Drops an "Impl" suffix, so "ModelClassImpl" is shown as "ModelClass".
      if (result.endsWith("Impl")) {
        result = result.substring(0, result.length() - 4);
      }
      return result;
    }
    String result = getLabelProvider().getText(obj);
    return result;
  }

  /**
   * Builds and shows the projection for a selection. Only EObjects count, and if none is selected
   * no calculation runs and the tree is disabled.
   */
  private void setSelection (Object objFirst, List<Object> all) {
    boolean enableWidgets = false; 
    ModelProjection inputs = null;
    List<EObject> eos = new LinkedList<EObject>();
    for (Object o : all) {
      if (o instanceof EObject) {
        enableWidgets = true;
        eos.add((EObject)o);
      }
    }
    if (eos.size() > 0) {
      try {
        // Preferences are read again for each selection, so changed settings apply to the next
        // one. Reading global values also pushes the sort flag into the providers.
        inputs = Calculator.calcModelProjection(eos,
            PreferenceConstants.getWITH_GLOBAL_VALUES(),
            PreferenceConstants.getFilters());
      } catch (Exception e) {
        e.printStackTrace();
        // On failure an error dialog shows the exception message, and inputs stays null for the
        // steps below.
        MessageDialog.openError(null, "Model Projection Failed", e.getMessage());
      }
      Store.storeModelProjection(inputs);
      Coverage.compareWithReference(inputs, PreferenceConstants.getWITH_GLOBAL_VALUES());
    }
    
    if (!enableWidgets) {
      enableWidgets(false);
      // With no EObject selected, the header shows the fallback icon and empty text.
      labelImage.setImage(getImageForObject(null));
      labelSelectedElement.setText("");
    } else {
      enableWidgets(true);
      labelImage.setImage(getImageForObject(objFirst));
      labelSelectedElement.setText(getTextForObject(objFirst));
    }

    // A new comparator is set on each call. Returning category 0 for everything leaves the whole
    // order to ProjectionComparator.
    viewerInputs.setComparator(new ViewerComparator() {
      @Override
      public int category (Object element) {
        return 0;
      }
      
      @Override
      protected Comparator getComparator() {
        return new ProjectionComparator();
      }
    });
    
    // The projection is wrapped in a one-entry list so that it shows as the tree's root. That
    // entry is null when nothing was calculated.
    List<ModelProjection> lMPWrap = new LinkedList<ModelProjection>();
    lMPWrap.add(inputs);
    viewerInputs.setInput(lMPWrap);
    viewerInputs.refresh(true);
  }

  private void enableWidgets (boolean enabled) {
    // Only the tree is disabled, and the header labels stay enabled.
    viewerInputs.getControl().setEnabled(enabled);
  }
  
}
