// Stand-in for the outside library: an object with a location point, orientation axes and extensions. It
// answers for a service that it or one of its extensions implements.
package agi.foundation.platforms;

import agi.foundation.IServiceProvider;
import agi.foundation.geometry.Axes;
import agi.foundation.geometry.Point;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;
import agi.foundation.infrastructure.DependencyEnumerator;
import agi.foundation.infrastructure.HashCode;
import agi.foundation.infrastructure.ObjectExtension;

import java.util.ArrayList;
import java.util.List;

public class Platform extends DefinitionalObject implements IServiceProvider
{
    public Platform()
    {
    }

    protected Platform(Platform existing, CopyContext context)
    {
        super(existing, context);
        m_locationPoint = context.updateReference(existing.m_locationPoint);
        m_orientationAxes = context.updateReference(existing.m_orientationAxes);
        for (ObjectExtension extension : existing.m_extensions)
        {
            m_extensions.add(context.updateReference(extension));
        }
    }

    @Override
    public Object clone(CopyContext context)
    {
        return new Platform(this, context);
    }

    @Override
    protected final boolean checkForSameDefinition(DefinitionalObject other)
    {
        Platform platform = other instanceof Platform ? (Platform)other : null;
        return platform != null
            && areSameDefinition(m_locationPoint, platform.m_locationPoint)
            && areSameDefinition(m_orientationAxes, platform.m_orientationAxes)
            && collectionItemsAreSameDefinition(m_extensions, platform.m_extensions)
            && checkForSameDefinition(platform);
    }

    protected boolean checkForSameDefinition(Platform other)
    {
        return other != null && other.getClass() == Platform.class;
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        return HashCode.combine(super.computeCurrentDefinitionHashCode(), getDefinitionHashCode(m_locationPoint),
                                getDefinitionHashCode(m_orientationAxes), getCollectionHashCode(m_extensions));
    }

    @Override
    public void enumerateDependencies(DependencyEnumerator enumerator)
    {
        super.enumerateDependencies(enumerator);
        enumerator.enumerateCollection(m_extensions);
    }

    /**
     * Unlike the library's Platform, which implements ILocationPointService and
     * IOrientationAxesService itself, this stub implements only IServiceProvider, so asking for
     * either of those services gives null here unless one of the extensions implements it.
     */
    @Override
    public Object getService(Class<?> serviceType)
    {
        if (serviceType.isInstance(this))
        {
            return this;
        }
        for (ObjectExtension extension : m_extensions)
        {
            if (serviceType.isInstance(extension))
            {
                return extension;
            }
        }
        return null;
    }

    public final Point getLocationPoint()
    {
        return m_locationPoint;
    }

    public final void setLocationPoint(Point value)
    {
        throwIfFrozen();
        m_locationPoint = value;
    }

    public final Axes getOrientationAxes()
    {
        return m_orientationAxes;
    }

    public final void setOrientationAxes(Axes value)
    {
        throwIfFrozen();
        m_orientationAxes = value;
    }

    public final List<ObjectExtension> getExtensions()
    {
        return m_extensions;
    }

    private Point m_locationPoint;
    private Axes m_orientationAxes;
    private final ArrayList<ObjectExtension> m_extensions = new ArrayList<>();
}
