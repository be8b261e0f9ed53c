/*
 * Supplies the label text, icon, font and colours for items shown in the projection view. getText
 * and getForeground pick a static helper on the matching per-type item provider through chains of
 * instanceof tests. getImage maps each model type to a named icon from the edit plugin and turns
 * the returned URL into an SWT image through a static cache that all instances share. Because
 * getLabelProvider returns null, getFont and getBackground return null and getForeground takes its
 * per-type branch. overlayImage can add the EMF controlled-object overlay to an icon value.
 */
package de.mivivan.sfs.projector.ui;

import de.mivivan.sfs.projector.model.projection.ClassGroup;
import de.mivivan.sfs.projector.model.projection.Filter;
import de.mivivan.sfs.projector.model.projection.FilterGroup;
import de.mivivan.sfs.projector.model.projection.ModelClass;
import de.mivivan.sfs.projector.model.projection.ModelElement;
import de.mivivan.sfs.projector.model.projection.ModelPackage;
import de.mivivan.sfs.projector.model.projection.ModelProjection;
import de.mivivan.sfs.projector.model.projection.ModelProperty;
import de.mivivan.sfs.projector.model.projection.ModelReference;
import de.mivivan.sfs.projector.model.projection.ModelValue;
import de.mivivan.sfs.projector.model.projection.PSAllContents;
import de.mivivan.sfs.projector.model.projection.PSAllParents;
import de.mivivan.sfs.projector.model.projection.PSAttribute;
import de.mivivan.sfs.projector.model.projection.PSClass;
import de.mivivan.sfs.projector.model.projection.PSContent;
import de.mivivan.sfs.projector.model.projection.PSParent;
import de.mivivan.sfs.projector.model.projection.PSRelation;
import de.mivivan.sfs.projector.model.projection.PTApplication;
import de.mivivan.sfs.projector.model.projection.PTProperty;
import de.mivivan.sfs.projector.model.projection.PTValue;
import de.mivivan.sfs.projector.model.projection.PackageGroup;
import de.mivivan.sfs.projector.model.projection.PropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefProperty;
import de.mivivan.sfs.projector.model.projection.UserDefPropertyGroup;
import de.mivivan.sfs.projector.model.projection.UserDefTerm;
import de.mivivan.sfs.projector.model.projection.UserDefTermGroup;
import de.mivivan.sfs.projector.model.projection.ValueGroup;
import de.mivivan.sfs.projector.model.projection.edit.ProjectionEditPlugin;
import de.mivivan.sfs.projector.model.projection.provider.ClassGroupItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.FilterGroupItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.FilterItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.ModelClassItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.ModelElementItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.ModelPackageItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.ModelProjectionItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.ModelPropertyItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.ModelReferenceItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.ModelValueItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.PSAllContentsItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.PSAllParentsItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.PSAttributeItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.PSClassItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.PSContentItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.PSParentItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.PSRelationItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.PTApplicationItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.PTPropertyItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.PTValueItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.PackageGroupItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.PropertyGroupItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.UserDefPropertyGroupItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.UserDefPropertyItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.UserDefTermGroupItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.UserDefTermItemProvider;
import de.mivivan.sfs.projector.model.projection.provider.ValueGroupItemProvider;
import de.mivivan.sfs.projector.ui.views.ProjectionView;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Extending LabelProvider and implementing IItemLabelProvider lets one getText and one getImage
 * serve both the JFace viewer and EMF item-label callers. The extra provider interfaces supply
 * per-item colour and font.
 */
public class ProjectionViewLabelProvider extends LabelProvider implements IColorProvider, IFontProvider, IItemLabelProvider
{
    private final ProjectionView view;

    public ProjectionViewLabelProvider( ProjectionView view )
    {
        this.view = view;
    }

    /**
     * Returns null, so the null check in getFont, getForeground and getBackground always succeeds,
     * and the delegating line after each check is never reached.
     */
    private DecoratingLabelProvider getLabelProvider()
    {
        return null;
    }

    /**
     * The tests run in order and the first match wins. If one of these model interfaces extends
     * another, the type tested earlier decides the label. For example, a ModelElement that is also
     * a Filter gets its label from ModelElementItemProvider.
     */
    @Override
    public String getText( Object obj )
    {
        // Every item provider has a static getText method that translates a single object into a label.
        if( obj instanceof ModelProjection )
        {
            return ModelProjectionItemProvider.getModelProjectionText( (ModelProjection) obj );
        }
        if( obj instanceof ModelPackage )
        {
            return ModelPackageItemProvider.getModelPackageText( (ModelPackage) obj );
        }
        if( obj instanceof PackageGroup )
        {
            return PackageGroupItemProvider.getPackageGroupText( (PackageGroup) obj );
        }
        if( obj instanceof ModelClass )
        {
            return ModelClassItemProvider.getModelClassText( (ModelClass) obj );
        }
        if( obj instanceof ClassGroup )
        {
            return ClassGroupItemProvider.getClassGroupText( (ClassGroup) obj );
        }
        if( obj instanceof ModelProperty )
        {
            return ModelPropertyItemProvider.getModelPropertyText( (ModelProperty) obj );
        }
        if( obj instanceof PropertyGroup )
        {
            return PropertyGroupItemProvider.getPropertyGroupText( (PropertyGroup) obj );
        }
        if( obj instanceof ModelValue )
        {
            return ModelValueItemProvider.getModelValueText( (ModelValue) obj );
        }
        if( obj instanceof ValueGroup )
        {
            return ValueGroupItemProvider.getValueGroupText( (ValueGroup) obj );
        }
        if( obj instanceof ModelElement )
        {
            return ModelElementItemProvider.getModelElementText( (ModelElement) obj );
        }
        if( obj instanceof ModelReference )
        {
            return ModelReferenceItemProvider.getModelReferenceText( (ModelReference) obj );
        }
        if( obj instanceof Filter )
        {
            return FilterItemProvider.getFilterText( (Filter) obj );
        }
        if( obj instanceof FilterGroup )
        {
            return FilterGroupItemProvider.getFilterGroupText( (FilterGroup) obj );
        }
        if( obj instanceof UserDefPropertyGroup )
        {
            return UserDefPropertyGroupItemProvider.getUserDefPropertyGroupText( (UserDefPropertyGroup) obj );
        }
        if( obj instanceof UserDefProperty )
        {
            return UserDefPropertyItemProvider.getUserDefPropertyText( (UserDefProperty) obj );
        }
        if( obj instanceof PSAllContents )
        {
            return PSAllContentsItemProvider.getPSAllContentsText( (PSAllContents) obj );
        }
        if( obj instanceof PSContent )
        {
            return PSContentItemProvider.getPSContentText( (PSContent) obj );
        }
        if( obj instanceof PSAllParents )
        {
            return PSAllParentsItemProvider.getPSAllParentsText( (PSAllParents) obj );
        }
        if( obj instanceof PSParent )
        {
            return PSParentItemProvider.getPSParentText( (PSParent) obj );
        }
        if( obj instanceof PSClass )
        {
            return PSClassItemProvider.getPSClassText( (PSClass) obj );
        }
        if( obj instanceof PSRelation )
        {
            return PSRelationItemProvider.getPSRelationText( (PSRelation) obj );
        }
        if( obj instanceof PSAttribute )
        {
            return PSAttributeItemProvider.getPSAttributeText( (PSAttribute) obj );
        }
        if( obj instanceof UserDefTermGroup )
        {
            return UserDefTermGroupItemProvider.getUserDefTermGroupText( (UserDefTermGroup) obj );
        }
        if( obj instanceof UserDefTerm )
        {
            return UserDefTermItemProvider.getUserDefTermText( (UserDefTerm) obj );
        }
        if( obj instanceof PTApplication )
        {
            return PTApplicationItemProvider.getPTApplicationText( (PTApplication) obj );
        }
        if( obj instanceof PTProperty )
        {
            return PTPropertyItemProvider.getPTPropertyText( (PTProperty) obj );
        }
        if( obj instanceof PTValue )
        {
            return PTValueItemProvider.getPTValueText( (PTValue) obj );
        }
        // Any object no test matches is labelled with the simple name of its runtime class. A null
        // argument fails every instanceof test and throws a NullPointerException here.
        return obj.getClass().getSimpleName();
    }

    /**
     * Static, so one map serves every provider instance and every call. The shown code adds
     * entries but never removes them. A lookup finds an entry only when a newly created descriptor
     * equals one stored earlier.
     */
    private static Map<ImageDescriptor, Image> imageCache = new HashMap<ImageDescriptor, Image>();

    /**
     * Takes Object because the edit plugin's image lookup returns Object. Any value that is not a
     * URL, null included, gives null. For a URL, it builds a descriptor and looks it up in the
     * cache. On a miss it creates the image once and stores it. Later calls for the same URL then
     * return that same Image instance.
     */
    public static Image getImageFromURL( Object url )
    {
        if( url instanceof URL )
        {
            // A new descriptor is made on every call. The cache key is therefore this fresh
            // object, and a hit depends on descriptor equality, not on object identity.
            ImageDescriptor id = ImageDescriptor.createFromURL( (URL) url );
            Image ret = imageCache.get( id );
            if( ret == null )
            {
                // createImage allocates an SWT image. Caching it here keeps repeated tree
                // refreshes from allocating a new image for each row.
                ret = id.createImage();
                imageCache.put( id, ret );
            }
            return ret;
        }
        return null;
    }

    /**
     * Each branch asks ProjectionEditPlugin for a named icon and converts it through
     * getImageFromURL. Order matters because the first matching instanceof test wins. Several
     * types share an icon: ModelClass and PSClass use the class icon, and ModelProperty and
     * PTProperty use the attribute icon.
     */
    @Override
    public Image getImage( Object obj )
    {
        // All seven group container types share one folder-like icon. A group is never labelled
        // like its members.
        if( obj instanceof ClassGroup || obj instanceof PropertyGroup || obj instanceof ValueGroup || obj instanceof FilterGroup || obj instanceof UserDefPropertyGroup || obj instanceof UserDefTermGroup || obj instanceof PackageGroup )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "JPackage.gif" ) );
        }
        if( obj instanceof ModelPackage )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "EPackage.gif" ) );
        }
        if( obj instanceof ModelClass )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "EClass.gif" ) );
        }
        if( obj instanceof ModelProperty )
        {
            // The plain attribute icon is used only when the property has neither a user-defined
            // property nor a user-defined term. If either one is set, the user-property icon is
            // used. For example, a property with a term but no user property gets
            // userproperty.gif.
            if( ( ( ModelProperty ) obj ).getUserDefProperty() == null && ( ( ModelProperty ) obj ).getUserDefTerm() == null )
            {
                return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "EAttribute.gif" ) );
            }
            else
            {
                return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "userproperty.gif" ) ); //$NON-NLS-1$
            }
        }
        if( obj instanceof ModelValue )
        {
            // Same rule as for properties. The plain value icon is used only when both
            // user-defined links are null. Otherwise the user-value icon is used, which is the
            // only .bmp name in this method.
            if( ( ( ModelValue ) obj ).getUserDefProperty() == null && ( ( ModelValue ) obj ).getUserDefTerm() == null )
            {
                return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "Value.gif" ) ); //$NON-NLS-1$
            }
            else
            {
                return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "uservalue.bmp" ) ); //$NON-NLS-1$
            }
        }
        if( obj instanceof ModelProjection )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "pieChartIcon.gif" ) ); //$NON-NLS-1$
        }
        if( obj instanceof Filter )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "filters.gif" ) ); //$NON-NLS-1$
        }
        // User-defined properties and terms reuse the same icon as user-linked ModelProperty
        // objects, so they look alike in the tree.
        if( obj instanceof UserDefProperty || obj instanceof UserDefTerm )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "userproperty.gif" ) ); //$NON-NLS-1$
        }
        if( obj instanceof PSAllContents )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "slashslash.gif" ) ); //$NON-NLS-1$
        }
        if( obj instanceof PSContent )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "slash.gif" ) ); //$NON-NLS-1$
        }
        if( obj instanceof PSAllParents )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "dotdotArr.gif" ) ); //$NON-NLS-1$
        }
        if( obj instanceof PSParent )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "dotArr.gif" ) ); //$NON-NLS-1$
        }
        if( obj instanceof PSClass )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "EClass.gif" ) ); //$NON-NLS-1$
        }
        if( obj instanceof PSAttribute )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "leftarrowAttr.gif" ) ); //$NON-NLS-1$
        }
        if( obj instanceof PTApplication )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "f_app.gif" ) ); //$NON-NLS-1$
        }
        if( obj instanceof PTValue )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "var_string.gif" ) ); //$NON-NLS-1$
        }
        if( obj instanceof PTProperty )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "EAttribute.gif" ) ); //$NON-NLS-1$
        }
        if( obj instanceof PSRelation )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "leftarrow.gif" ) ); //$NON-NLS-1$
        }
        // ModelElement and ModelReference are tested after all the PS and PT types. An object
        // matching one of those earlier types keeps that type's icon.
        if( obj instanceof ModelElement )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "arrow-right.gif" ) ); //$NON-NLS-1$
        }
        if( obj instanceof ModelReference )
        {
            return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "arrow-left.gif" ) ); //$NON-NLS-1$
        }
        // Unmatched objects get the same icon as ModelProjection. getImage therefore returns null
        // only when the plugin lookup itself does not yield a URL.
        return getImageFromURL( ProjectionEditPlugin.INSTANCE.getImage( "pieChartIcon.gif" ) ); //$NON-NLS-1$
    }

    /**
     * Returns null in every case, because getLabelProvider returns null. JFace viewers treat a
     * null font as the viewer's default font.
     */
    @Override
    public Font getFont( Object obj )
    {
        if( getLabelProvider() == null )
        {
            return null;
        }
        return getLabelProvider().getFont( obj );
    }

    /**
     * Only nine types get a colour, each from a static getForegroundColor on its item provider.
     * Every other type, such as Filter or any PS or PT type, returns null. A null return means the
     * viewer uses its default foreground colour.
     */
    @Override
    public Color getForeground( Object obj )
    {
        if( getLabelProvider() == null )
        {
            // The order of these tests follows getText's first nine tests, so the colour and the
            // label for an object come from the same item provider.
            if( obj instanceof ModelProjection )
            {
                return ModelProjectionItemProvider.getForegroundColor( (ModelProjection) obj );
            }
            if( obj instanceof ModelPackage )
            {
                return ModelPackageItemProvider.getForegroundColor( (ModelPackage) obj );
            }
            if( obj instanceof PackageGroup )
            {
                return PackageGroupItemProvider.getForegroundColor( (PackageGroup) obj );
            }
            if( obj instanceof ModelClass )
            {
                return ModelClassItemProvider.getForegroundColor( (ModelClass) obj );
            }
            if( obj instanceof ClassGroup )
            {
                return ClassGroupItemProvider.getForegroundColor( (ClassGroup) obj );
            }
            if( obj instanceof ModelProperty )
            {
                return ModelPropertyItemProvider.getForegroundColor( (ModelProperty) obj );
            }
            if( obj instanceof PropertyGroup )
            {
                return PropertyGroupItemProvider.getForegroundColor( (PropertyGroup) obj );
            }
            if( obj instanceof ModelValue )
            {
                return ModelValueItemProvider.getForegroundColor( (ModelValue) obj );
            }
            if( obj instanceof ValueGroup )
            {
                return ValueGroupItemProvider.getForegroundColor( (ValueGroup) obj );
            }
            return null;
        }
        return getLabelProvider().getForeground( obj );
    }

    /**
     * Returns null in every case, so every row keeps the viewer's default background.
     */
    @Override
    public Color getBackground( Object obj )
    {
        if( getLabelProvider() == null )
        {
            return null;
        }
        return getLabelProvider().getBackground( obj );
    }

    /**
     * Returns the image overlaid with the controlled-object icon if the object is controlled.
     */
    protected Object overlayImage( Object object, Object image )
    {
        // EMF treats an object as controlled when it has a container and is stored in a different
        // resource from that container. Only then is the image wrapped. Otherwise the incoming
        // value is returned unchanged.
        if( AdapterFactoryEditingDomain.isControlled( object ) )
        {
            // A capacity of two fits exactly the base image plus one overlay.
            List<Object> overlays = new ArrayList<Object>( 2 );
            // The base image goes first. ComposedImage draws its list in order, so the overlay
            // added next is painted on top.
            overlays.add( image );
            // This key names an overlay icon bundled with the EMF edit plugin, not one from
            // ProjectionEditPlugin.
            overlays.add( EMFEditPlugin.INSTANCE.getImage( "full/ovr16/ControlledObject" ) );
            image = new ComposedImage( overlays );
        }
        // The result is still an untyped image value, either the original or a ComposedImage.
        // getImageFromURL converts only URL values, so passing it a ComposedImage gives null.
        return image;
    }

}
