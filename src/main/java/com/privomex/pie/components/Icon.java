/*
 * Common contract for icons: id, optional description and packed tint.
 */
package com.privomex.pie.components;

public interface Icon {

    String getContentDescription();

    int getId();

    long getTint_0d7_KjU();
}
