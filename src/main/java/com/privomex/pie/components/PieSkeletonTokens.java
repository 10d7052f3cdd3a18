package com.privomex.pie.components;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

import bo.app.l0$$ExternalSyntheticOutline0;

import bolts.ExecutorException;

import com.privomex.pie.theme.JetColors;
import com.privomex.pie.theme.ThemeKt;
import com.privomex.pie.utils.ExtKt$NO_OP$1;

import kotlin.LazyKt__LazyKt;

/**
 * Maps a skeleton colour choice to the base and shimmer colours of the current JetColors theme.
 */
public abstract class PieSkeletonTokens {

    static {
        RoundedCornerShape shape = RoundedCornerShapeKt.CircleShape;
        LazyKt__LazyKt.lazy(ExtKt$NO_OP$1.INSTANCE$7);
    }

    /**
     * Must run inside composition, because the composer is cast to ComposerImpl and the theme is
     * read from LocalJetColors. A null value fails on ordinal().
     */
    public static PieSkeletonTokens$Colors colors(SkeletonColor value, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Ordinals 0, 1 and 2 select the skeleton01, 02 and 03 pairs, so reordering the enum
        // changes which pair each constant gets.
        switch (value.ordinal()) {
            case 0: {
                // Each branch opens a replaceable group with its own key and closes it before
                // returning, which keeps the group stack balanced.
                composerImpl.startReplaceableGroup(-1603583178);
                StaticProvidableCompositionLocal local = ThemeKt.LocalJetColors;
                PieSkeletonTokens$Colors pieSkeletonTokens$Colors = new PieSkeletonTokens$Colors(
                        ((Color) ((JetColors) composerImpl.consume(local)).skeleton01$delegate.getValue()).value,
                        ((Color) ((JetColors) composerImpl.consume(local)).skeletonShimmer01$delegate.getValue()).value);
                composerImpl.end(false);
                return pieSkeletonTokens$Colors;
            }
            case 1: {
                composerImpl.startReplaceableGroup(-1603583025);
                StaticProvidableCompositionLocal local = ThemeKt.LocalJetColors;
                PieSkeletonTokens$Colors pieSkeletonTokens$Colors2 = new PieSkeletonTokens$Colors(
                        ((Color) ((JetColors) composerImpl.consume(local)).skeleton02$delegate.getValue()).value,
                        ((Color) ((JetColors) composerImpl.consume(local)).skeletonShimmer02$delegate.getValue()).value);
                composerImpl.end(false);
                return pieSkeletonTokens$Colors2;
            }
            case 2: {
                composerImpl.startReplaceableGroup(-1603582872);
                StaticProvidableCompositionLocal local = ThemeKt.LocalJetColors;
                PieSkeletonTokens$Colors pieSkeletonTokens$Colors3 = new PieSkeletonTokens$Colors(
                        ((Color) ((JetColors) composerImpl.consume(local)).skeleton03$delegate.getValue()).value,
                        ((Color) ((JetColors) composerImpl.consume(local)).skeletonShimmer03$delegate.getValue()).value);
                composerImpl.end(false);
                return pieSkeletonTokens$Colors3;
            }
            // Any other ordinal still opens and closes a group, then throws instead of returning
            // colours.
            default:
                composerImpl.startReplaceableGroup(-1603593280);
                composerImpl.end(false);
                throw new ExecutorException((l0$$ExternalSyntheticOutline0) null);
        }
    }
}
