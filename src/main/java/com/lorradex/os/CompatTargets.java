/*
 * With no @Retention given, the tags keep the default CLASS retention, so reflection cannot see
 * them.
 */
package com.lorradex.os;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Opaque numeric tags on a class; nothing reads them at run time.
 */
@Target(ElementType.TYPE)
public @interface CompatTargets {
    int[] value();
}
