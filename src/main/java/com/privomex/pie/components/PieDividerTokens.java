package com.privomex.pie.components;

/**
 * Shared divider token: one thickness value, fixed at 1.
 */
public abstract class PieDividerTokens {
    public static final float Thickness = 1;
}
