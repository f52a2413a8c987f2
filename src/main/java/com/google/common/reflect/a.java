/*
 * Walks reflective Type values and hands each to the delegate s as a class. Plain classes go to
 * its a method, parameterized types go to f as their raw class, and generic array types go to a as
 * an array class. Type variables and wildcards are not passed on; the walk recurses into their
 * bounds or upper bounds instead.
 */
package com.google.common.reflect;

import com.google.common.collect.s;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashSet;

/**
 * Visits each type once; a type stays marked as visited unless visiting it fails.
 */
public final class a {
    public final s b;
    /**
     * Types already started; add returning false skips a type seen before, including one reached
     * again through bounds.
     */
    public final HashSet a;

    public a(s delegate) {
        this.b = delegate;
        this.a = new HashSet();
    }

    public final void a(Type... types) {
        for (Object it : types) {
            if (it != null && this.a.add(it)) {
                try {
                    if (it instanceof TypeVariable) {
                        a(((TypeVariable) it).getBounds());
                    } else {
                        if (it instanceof WildcardType) {
                            a(((WildcardType) it).getUpperBounds());
                        } else if (it instanceof ParameterizedType) {
                            this.b.f((Class) ((ParameterizedType) it).getRawType());
                        } else if (it instanceof Class) {
                            this.b.a((Class) it);
                        } else if (it instanceof GenericArrayType) {
                            Type it2 = ((GenericArrayType) it).getGenericComponentType();
                            // A zero-length array of the class H() returns for the component
                            // supplies the array Class.
                            this.b.a(Array.newInstance(new TypeToken.SimpleTypeToken(it2).H(), 0).getClass());
                        } else {
                            // Any other Type implementation is treated as an error.
                            String valueOf = String.valueOf(it);
                            StringBuilder sb = new StringBuilder(valueOf.length() + 14);
                            sb.append("Unknown type: ");
                            sb.append(valueOf);
                            String obj = sb.toString();
                            throw new AssertionError(obj);
                        }
                    }
                } catch (Throwable th) {
                    // The type is removed before the rethrow, so that a later call can retry it
                    // instead of skipping it.
                    this.a.remove(it);
                    throw th;
                }
            }
        }
    }
}
