// Stand-in for the Kuaishou SDK type ReflectionUtils (not served by any registry); only the members this project calls.
package com.kwad.sdk.utils;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public class ReflectionUtils {
    public static Class<?> loadClass(String name, ClassLoader loader) throws ClassNotFoundException {
        return Class.forName(name, true, loader);
    }

    public static Object newInstance(Class<?> cls) throws ReflectiveOperationException {
        return cls.getDeclaredConstructor().newInstance();
    }

    // Calls the first public method of that name whose parameters take the arguments; a
    // primitive parameter takes its boxed value.
    public static Object callMethodOrThrow(Object target, String name, Object... args) throws ReflectiveOperationException {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? MethodType.methodType(types[i]).wrap().returnType() : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
