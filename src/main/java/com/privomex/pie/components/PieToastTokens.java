/*
 * Fixed sizing tokens for toasts: action button size, icon size and minimum height.
 */
package com.privomex.pie.components;

public abstract class PieToastTokens {
    public static final ButtonSize ActionButtonSize = ButtonSize.ExtraSmall;
    public static final float IconSize = 18;
    public static final float MinHeight = 48;
}
