// Stand-in for the outside library: names a type through an anonymous subclass, new TypeLiteral<T>() {}.
package agi.foundation;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeLiteral<T>
{
    protected TypeLiteral()
    {
        Type type = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        m_rawType = (Class<?>)(type instanceof ParameterizedType ? ((ParameterizedType)type).getRawType() : type);
    }

    public final Class<?> getRawType()
    {
        return m_rawType;
    }

    private final Class<?> m_rawType;
}
