// Stand-in for the outside library: an extension that adds services to the object that carries it.
package agi.foundation.infrastructure;

public abstract class ObjectExtension extends DefinitionalObject
{
    protected ObjectExtension()
    {
    }

    protected ObjectExtension(ObjectExtension existing, CopyContext context)
    {
        super(existing, context);
    }

    @Override
    protected final boolean checkForSameDefinition(DefinitionalObject other)
    {
        return other instanceof ObjectExtension && checkForSameDefinition((ObjectExtension)other);
    }

    protected abstract boolean checkForSameDefinition(ObjectExtension other);
}
