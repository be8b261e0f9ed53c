package de.mivivan.sfs.projector.ui;

import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelPackage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.UserDefProperty;
import de.mivivan.sfs.projector.model.projection.UserDefPropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;
import de.mivivan.sfs.projector.model.projection.UserDefTermGroup;
import de.mivivan.sfs.projector.model.projection.calc.Calculator;
import de.mivivan.sfs.projector.model.projection.provider.ProjectionItemProviderAdapterFactory;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Content provider for the projection view. The calculator builds only the first level of a
 * projection; every deeper node is calculated here the first time its children are asked for.
 * The children themselves are the ones the item providers list.
 */
public class ProjectionViewContentProvider implements ITreeContentProvider
{
    /**
     * Set from the preferences before each projection; passed to the calculator when a node is
     * expanded.
     */
    public static boolean WITH_GLOBAL_VALUES = false;

    private final ProjectionItemProviderAdapterFactory adapterFactory = new ProjectionItemProviderAdapterFactory();

    /**
     * The input is a collection of projections; the view passes null when nothing was projected,
     * which is left out.
     */
    @Override
    public Object[] getElements( Object inputElement )
    {
        List<Object> result = new LinkedList<Object>();
        if( inputElement instanceof Collection )
        {
            for( Object o : (Collection<?>) inputElement )
            {
                if( o != null )
                {
                    result.add( o );
                }
            }
        }
        return result.toArray();
    }

    @Override
    public Object[] getChildren( Object parentElement )
    {
        if( !isCalculated( parentElement ) )
        {
            calculate( parentElement );
        }
        ITreeItemContentProvider provider = (ITreeItemContentProvider) adapterFactory.adapt( parentElement, ITreeItemContentProvider.class );
        if( provider == null )
        {
            return new Object[0];
        }
        return provider.getChildren( parentElement ).toArray();
    }

    @Override
    public Object getParent( Object element )
    {
        return element instanceof EObject ? ( (EObject) element ).eContainer() : null;
    }

    /**
     * A node that is not calculated yet shows the expand arrow without being calculated.
     */
    @Override
    public boolean hasChildren( Object element )
    {
        return !isCalculated( element ) || getChildren( element ).length > 0;
    }

    @Override
    public void dispose()
    {
        adapterFactory.dispose();
    }

    /**
     * A relation property ("Reference r to T", "Containment r to T") gets a nested projection of
     * its targets, any other property the values of its attribute. The user-defined groups are
     * matched against their contents again each time.
     */
    private static boolean isCalculated( Object element )
    {
        if( element instanceof ModelProjection )
        {
            return ( (ModelProjection) element ).getClassGroup() != null;
        }
        if( element instanceof ModelPackage )
        {
            return ( (ModelPackage) element ).getClassGroup() != null;
        }
        if( element instanceof ModelClass )
        {
            return ( (ModelClass) element ).getPropertyGroup() != null;
        }
        if( element instanceof ModelProperty )
        {
            return ( (ModelProperty) element ).getValueGroup() != null || ( (ModelProperty) element ).getModelProjection() != null;
        }
        if( element instanceof ModelValue )
        {
            return !( (ModelValue) element ).getModelElements().isEmpty();
        }
        if( element instanceof UserDefProperty )
        {
            return ( (UserDefProperty) element ).getModelProjection() != null;
        }
        if( element instanceof UserDefTerm )
        {
            return ( (UserDefTerm) element ).getModelProjection() != null;
        }
        return !( element instanceof UserDefPropertyGroup || element instanceof UserDefTermGroup );
    }

    private static void calculate( Object element )
    {
        if( element instanceof ModelProjection )
        {
            Calculator.expandModelProjection( (ModelProjection) element, false, WITH_GLOBAL_VALUES );
        }
        else if( element instanceof ModelPackage )
        {
            Calculator.expandModelPackage( (ModelPackage) element, false, null, WITH_GLOBAL_VALUES );
        }
        else if( element instanceof ModelClass )
        {
            Calculator.expandModelClass( (ModelClass) element, false, null, WITH_GLOBAL_VALUES );
        }
        else if( element instanceof ModelProperty )
        {
            ModelProperty mp = (ModelProperty) element;
            if( mp.getName().startsWith( Calculator.REFERENCE_NAME ) || mp.getName().startsWith( Calculator.CONTAINMENT_NAME ) )
            {
                Calculator.expandModelReferenceProp( mp, WITH_GLOBAL_VALUES );
            }
            else
            {
                Calculator.expandModelProperty( mp );
            }
        }
        else if( element instanceof ModelValue )
        {
            Calculator.expandModelValue( (ModelValue) element );
        }
        else if( element instanceof UserDefPropertyGroup )
        {
            Calculator.expandUserDefPropertyGroup( (UserDefPropertyGroup) element );
        }
        else if( element instanceof UserDefProperty )
        {
            Calculator.expandUserDefProperty( (UserDefProperty) element );
        }
        else if( element instanceof UserDefTermGroup )
        {
            Calculator.expandUserDefTermGroup( (UserDefTermGroup) element );
        }
        else if( element instanceof UserDefTerm )
        {
            Calculator.expandUserDefTerm( (UserDefTerm) element );
        }
    }
}
