/*
 * Supplies button background and content colors to Compose material buttons from a fixed set of
 * colors plus a button state. The constructor resolves optional colors through a flag mask. The
 * two color methods then wrap the stored longs in remembered state inside replaceable composer
 * groups, and equality, hashing and the text form cover every field. Only the Enabled state is
 * handled; any other state makes either color method throw.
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

public final class PieButtonTokens$Colors implements ButtonColors {

    public final long backgroundColor;
    public final long contentColor;
    public final Color activeOverlayColor;
    public final long iconColor;
    public final Color disabledBackgroundColor;
    public final Color disabledContentColor;
    public final Color disabledIconColor;
    public final ButtonState state;

    /**
     * Bits of i select defaults: 8 drops the overlay, 16 makes iconColor copy contentColor, and 32
     * drops the disabled background. Example: i = 24 gives a null overlay and an iconColor equal
     * to contentColor, while the passed disabled background is kept.
     */
    public PieButtonTokens$Colors(ButtonState buttonState, long backgroundColor, long contentColor, Color activeOverlayColor, long j, Color disabledBackgroundColor, int i) {
        Intrinsics.checkNotNullParameter(buttonState, "state");
        Color activeBackgroundColor = (i & 8) != 0 ? null : activeOverlayColor;
        long activeIconColor = (i & 16) != 0 ? contentColor : j;
        Color disabledBackgroundColor2 = (i & 32) != 0 ? null : disabledBackgroundColor;
        this.state = buttonState;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.activeOverlayColor = activeBackgroundColor;
        this.iconColor = activeIconColor;
        this.disabledBackgroundColor = disabledBackgroundColor2;
        // The two remaining disabled colors have no parameter and are always null.
        this.disabledContentColor = null;
        this.disabledIconColor = null;
    }

    @Override
    public final MutableState backgroundColor(boolean z, Composer composer, int changed) {
        MutableState mutableState;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-2074502734);
        // Each branch opens and closes its own group with a distinct key, so the composer can tell
        // the two paths apart between recompositions.
        if (this.state instanceof ButtonState.Enabled) {
            composerImpl.startReplaceableGroup(1770696993);
            composerImpl.endReplaceableGroup();
            // rememberUpdatedState keeps one State object across recompositions and refreshes its
            // value, so readers see a changed backgroundColor without a new state being created.
            mutableState = (MutableState) SnapshotStateKt.rememberUpdatedState(ColorBoxing.box(this.backgroundColor), composerImpl, 0);
        } else {
            composerImpl.startReplaceableGroup(1770684350);
            composerImpl.endReplaceableGroup();
            throw new ExecutorException((Exception) null);
        }
        // Closes the outer group; start and end calls must pair up or the composer's group
        // structure breaks.
        composerImpl.endReplaceableGroup();
        return mutableState;
    }

    @Override
    public final MutableState contentColor(boolean z, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-2045657695);
        // Here the inner group is opened before the state check, and the color is remembered after
        // it closes, inside the outer group only.
        composerImpl.startReplaceableGroup(1496652336);
        if (!(this.state instanceof ButtonState.Enabled)) {
            throw new ExecutorException((Exception) null);
        }
        composerImpl.endReplaceableGroup();
        MutableState rememberUpdatedState = (MutableState) SnapshotStateKt.rememberUpdatedState(ColorBoxing.box(this.contentColor), composerImpl, 0);
        composerImpl.endReplaceableGroup();
        return rememberUpdatedState;
    }

    @Override
    public final int hashCode() {
        this.state.getClass();
        // The state contributes only through a fixed seed after the getClass null check, so colors
        // that differ only by state share a hash; equals still tells them apart.
        int i2 = ((-1814118174 + Long.hashCode(this.backgroundColor)) * 31 + Long.hashCode(this.contentColor)) * 31;
        Color color = this.activeOverlayColor;
        // Each nullable Color contributes 0 when absent, and the running total is multiplied by 31
        // before the next field is added.
        int hashCode = (i2 + (color == null ? 0 : color.hashCode())) * 31;
        int i3 = (hashCode + Long.hashCode(this.iconColor)) * 31;
        Color color2 = this.disabledBackgroundColor;
        int color3 = (i3 + (color2 == null ? 0 : color2.hashCode())) * 31;
        Color color4 = this.disabledContentColor;
        int color5 = (color3 + (color4 == null ? 0 : color4.hashCode())) * 31;
        Color color6 = this.disabledIconColor;
        if (color6 != null) {
            // The last field is added without a further multiplication.
            color5 = color5 + color6.hashCode();
        }
        return color5;
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("Colors(state=");
        m.append(this.state);
        m.append(", backgroundColor=");
        m.append(ColorBoxing.box(this.backgroundColor));
        m.append(", contentColor=");
        m.append(ColorBoxing.box(this.contentColor));
        m.append(", activeOverlayColor=");
        m.append(this.activeOverlayColor);
        m.append(", iconColor=");
        m.append(ColorBoxing.box(this.iconColor));
        m.append(", disabledBackgroundColor=");
        m.append(this.disabledBackgroundColor);
        m.append(", disabledContentColor=");
        m.append(this.disabledContentColor);
        m.append(", disabledIconColor=");
        m.append(this.disabledIconColor);
        m.append(")");
        return m.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PieButtonTokens$Colors)) {
            return false;
        }
        PieButtonTokens$Colors colors = (PieButtonTokens$Colors) obj;
        if (!Intrinsics.areEqual(this.state, colors.state)) {
            return false;
        }
        // Long colors are compared as raw packed values, while the nullable Color fields go
        // through null-safe equality.
        if (this.backgroundColor != colors.backgroundColor) {
            return false;
        }
        if (this.contentColor != colors.contentColor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeOverlayColor, colors.activeOverlayColor)) {
            return false;
        }
        if (this.iconColor != colors.iconColor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disabledBackgroundColor, colors.disabledBackgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disabledContentColor, colors.disabledContentColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disabledIconColor, colors.disabledIconColor)) {
            return false;
        }
        return true;
    }
}
