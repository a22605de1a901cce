// Stand-in for the outside library: names a type through an anonymous subclass, new TypeLiteral<T>() {}.
package agi.foundation;

import java.lang.reflect.ParameterizedType;

public abstract class TypeLiteral<T>
{
    protected TypeLiteral()
    {
        m_rawType = (Class<?>)((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public final Class<?> getRawType()
    {
        return m_rawType;
    }

    private final Class<?> m_rawType;
}
