/*
 * Supplies Compose Material button colors based on a ButtonState, and holds the chosen colors as
 * immutable fields. The constructor takes a bitmask of defaulted parameters that decides which
 * optional colors are left null or copied from another color. Each color query picks a color only
 * when the state is ButtonState.Enabled and throws ExecutorException otherwise. The result is
 * wrapped in remembered state inside a replaceable composer group. equals, hashCode and toString
 * cover every field, so two instances with the same state and colors compare equal.
 */
package com.privomex.pie.components;

import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Color;

import bolts.ExecutorException;

import kotlin.jvm.internal.Intrinsics;

public final class PieButtonColors implements ButtonColors {
    public final Color activeOverlayColor;
    public final long backgroundColor;
    public final Color disabledBackgroundColor;
    public final Color disabledContentColor;
    public final Color disabledIconColor;
    public final long contentColor;
    public final long iconColor;
    /**
     * Decides which color the queries return; it is checked for null in the constructor.
     */
    public final ButtonState state;

    public PieButtonColors(ButtonState buttonState, long backgroundColor, long contentColor, Color activeOverlayColor,
            long iconColor, Color disabledBackgroundColor, int defaults) {
        // bits of "defaults" mark parameters that take their default value
        activeOverlayColor = (defaults & 8) != 0 ? null : activeOverlayColor;
        // With the 16 bit set, the icon follows the content color; for example, defaults = 24 (8 |
        // 16) leaves activeOverlayColor null and makes iconColor equal contentColor.
        iconColor = (defaults & 16) != 0 ? contentColor : iconColor;
        disabledBackgroundColor = (defaults & 32) != 0 ? null : disabledBackgroundColor;
        Intrinsics.checkNotNullParameter(buttonState, "state");
        this.state = buttonState;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.activeOverlayColor = activeOverlayColor;
        this.iconColor = iconColor;
        this.disabledBackgroundColor = disabledBackgroundColor;
        // The two disabled colors cannot be set through this constructor and always start as null.
        this.disabledContentColor = null;
        this.disabledIconColor = null;
    }

    @Override // androidx.compose.material.ButtonColors
    public MutableState backgroundColor(boolean enabled, Composer composer, int changed) {
        long color;
        ((ComposerImpl) composer).startReplaceableGroup(-1514322286);
        // The color comes from the state field alone: only an Enabled state yields
        // backgroundColor.
        if (this.state instanceof ButtonState.Enabled) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(-1935220326);
            composerImpl.endReplaceableGroup();
            color = this.backgroundColor;
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The group for this branch is closed before the throw, so the inner start and end
            // calls stay paired.
            composerImpl.startReplaceableGroup(-1935247330);
            composerImpl.endReplaceableGroup();
            throw new ExecutorException((Exception) null);
        }
        // The long color is boxed, then kept in remembered state so that the same MutableState
        // object carries the latest color across recompositions.
        MutableState rememberUpdatedState = (MutableState) SnapshotStateKt.rememberUpdatedState(ColorBoxing.box(color), (ComposerImpl) composer, 0);
        ((ComposerImpl) composer).endReplaceableGroup();
        return rememberUpdatedState;
    }

    @Override // androidx.compose.material.ButtonColors
    public MutableState contentColor(boolean enabled, Composer composer, int changed) {
        long color;
        ((ComposerImpl) composer).startReplaceableGroup(2089708099);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-126667315);
        // Enabled returns contentColor, and any other state throws, the same way backgroundColor
        // handles it.
        if (this.state instanceof ButtonState.Enabled) {
            color = this.contentColor;
        } else {
            throw new ExecutorException((Exception) null);
        }
        composerImpl.endReplaceableGroup();
        MutableState rememberUpdatedState = (MutableState) SnapshotStateKt.rememberUpdatedState(ColorBoxing.box(color), (ComposerImpl) composer, 0);
        ((ComposerImpl) composer).endReplaceableGroup();
        return rememberUpdatedState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PieButtonColors)) {
            return false;
        }
        PieButtonColors pieButtonColors = (PieButtonColors) obj;
        // Compares the state, then the three long colors by value and the four nullable Colors
        // with null-aware equality.
        return Intrinsics.areEqual(this.state, pieButtonColors.state) && this.backgroundColor == pieButtonColors.backgroundColor && this.contentColor == pieButtonColors.contentColor && Intrinsics.areEqual(this.activeOverlayColor, pieButtonColors.activeOverlayColor) && this.iconColor == pieButtonColors.iconColor && Intrinsics.areEqual(this.disabledBackgroundColor, pieButtonColors.disabledBackgroundColor) && Intrinsics.areEqual(this.disabledContentColor, pieButtonColors.disabledContentColor) && Intrinsics.areEqual(this.disabledIconColor, pieButtonColors.disabledIconColor);
    }

    public final int hashCode() {
        // Throws if state is null; state is not hashed, so the constant below seeds the hash
        // instead and equal objects still produce equal hashes.
        this.state.getClass();
        int m = ((-1814118174 + Long.hashCode(this.backgroundColor)) * 31 + Long.hashCode(this.contentColor)) * 31;
        Color color = this.activeOverlayColor;
        int m2 = ((m + (color == null ? 0 : color.hashCode())) * 31 + Long.hashCode(this.iconColor)) * 31;
        Color color2 = this.disabledBackgroundColor;
        // A null Color adds 0 before the multiply by 31, so a null color and a Color hashing to 0
        // give the same result.
        int hashCode = (m2 + (color2 == null ? 0 : color2.hashCode())) * 31;
        Color color3 = this.disabledContentColor;
        int hashCode2 = (hashCode + (color3 == null ? 0 : color3.hashCode())) * 31;
        Color color4 = this.disabledIconColor;
        return hashCode2 + (color4 == null ? 0 : color4.hashCode());
    }

    public final String toString() {
        ButtonState buttonState = this.state;
        // The raw long colors are boxed through ColorBoxing.box before being printed, while the
        // nullable Color fields are appended as they are.
        String color = String.valueOf(ColorBoxing.box(this.backgroundColor));
        String color2 = String.valueOf(ColorBoxing.box(this.contentColor));
        String color3 = String.valueOf(ColorBoxing.box(this.iconColor));
        StringBuilder sb = new StringBuilder("PieButtonColors(state=");
        sb.append(buttonState);
        sb.append(", backgroundColor=");
        sb.append(color);
        sb.append(", contentColor=");
        sb.append(color2);
        sb.append(", activeOverlayColor=");
        sb.append(this.activeOverlayColor);
        sb.append(", iconColor=");
        sb.append(color3);
        sb.append(", disabledBackgroundColor=");
        sb.append(this.disabledBackgroundColor);
        sb.append(", disabledContentColor=");
        sb.append(this.disabledContentColor);
        sb.append(", disabledIconColor=");
        sb.append(this.disabledIconColor);
        sb.append(")");
        return sb.toString();
    }
}
