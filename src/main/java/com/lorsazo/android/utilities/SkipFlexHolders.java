/*
 * Source-only annotation for type declarations that carries an array of classes; it is gone after
 * compiling.
 */
package com.lorsazo.android.utilities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface SkipFlexHolders {
    Class[] value();
}
