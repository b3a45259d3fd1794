/*
 * Describes a generic type at runtime, so a parser can be told, for example, raw CommonResponse
 * with one argument class X to mean CommonResponse<X>.
 */
package com.daltetix.chadaoforandroid.type;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <pre>
 *     desc   : 泛型类型，供 fastjson 解析 CommonResponse&lt;T&gt;
 * </pre>
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        // A null argument array is stored as an empty one, so getActualTypeArguments never returns
        // null.
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
