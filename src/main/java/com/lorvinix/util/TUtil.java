/*
 * Reads the type arguments a class gives its generic superclass and can create an instance of one.
 * For class A extends Base<B, C>, index 1 gives C.
 */
package com.lorvinix.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 通过泛型获取类型和实例
 */
public class TUtil {

    /**
     * o的父类的第i个泛型参数的Class，取不到时返回null
     */
    public static Object getInstance(Object o, int i) {
        try {
            Type type = o.getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // An index out of range throws here, and the catch below turns that into null.
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
                if (arg instanceof ParameterizedType) {
                    // For an argument such as List<String>, the raw List class is returned.
                    return ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return arg;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * o的父类的第i个泛型参数的新实例，取不到时返回null
     */
    public static Object getNewInstance(Object o, int i) {
        try {
            Class<?> clazz = (Class<?>) getInstance(o, i);
            if (clazz != null) {
                // Needs an accessible no-argument constructor. If it is missing, the exception is
                // caught and null is returned.
                return clazz.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
