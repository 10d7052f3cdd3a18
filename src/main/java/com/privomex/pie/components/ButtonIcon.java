/*
 * Holds the decorative icon a button shows; the icon is its only stored field.
 */
package com.privomex.pie.components;

public final class ButtonIcon {
    public final Icon icon;

    public ButtonIcon(Icon$Decorative decorative) {
        ButtonIconPosition buttonIconPosition = ButtonIconPosition.Leading;
        this.icon = decorative;
    }
}
