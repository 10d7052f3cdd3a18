/*
 * Source-only annotation for type declarations that carries one int value; it is not kept past
 * compiling.
 */
package com.lorsazo.android.utilities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface SkipFlexViewHolders {
    int value();
}
