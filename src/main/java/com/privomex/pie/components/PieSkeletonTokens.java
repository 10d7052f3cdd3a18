/*
 * Maps a SkeletonColor to its base and highlight colors, taken from the JetColors provided through
 * ThemeKt.getLocalJetColors in the current composition. Each of the three known ordinals opens its
 * own replaceable group, consumes the theme colors, builds a PieSkeletonTokens$Colors from the
 * matching skeleton and shimmer pair, closes the group and returns. Any other ordinal throws.
 */
package com.privomex.pie.components;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import bolts.ExecutorException;

import com.privomex.pie.theme.JetColors;
import com.privomex.pie.theme.ThemeKt;

import kotlin.LazyKt;

public abstract class PieSkeletonTokens {

    static {
        RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
        LazyKt.lazy(SkeletonJava::shimmerAnimationSpec);
    }

    public static PieSkeletonTokens$Colors colors(SkeletonColor value, Composer composer) {
        // The cast needs the runtime ComposerImpl; any other Composer implementation fails with
        // ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // A null value fails here with NullPointerException before any group is opened.
        switch (value.ordinal()) {
            case 0: {
                // Each branch uses a distinct group key so the composer can tell the three
                // branches apart between recompositions.
                composerImpl.startReplaceableGroup(-1603583178);
                StaticProvidableCompositionLocal local = (StaticProvidableCompositionLocal) ThemeKt.getLocalJetColors();
                PieSkeletonTokens$Colors pieSkeletonTokens$Colors = new PieSkeletonTokens$Colors(
                        SkeletonJava.skeleton01((JetColors) composerImpl.consume(local)),
                        SkeletonJava.skeletonShimmer01((JetColors) composerImpl.consume(local)));
                // The group must be ended before returning, or the start and end calls on the
                // composer become unbalanced.
                composerImpl.endReplaceableGroup();
                return pieSkeletonTokens$Colors;
            }
            case 1: {
                composerImpl.startReplaceableGroup(-1603583025);
                StaticProvidableCompositionLocal local = (StaticProvidableCompositionLocal) ThemeKt.getLocalJetColors();
                PieSkeletonTokens$Colors pieSkeletonTokens$Colors2 = new PieSkeletonTokens$Colors(
                        SkeletonJava.skeleton02((JetColors) composerImpl.consume(local)),
                        SkeletonJava.skeletonShimmer02((JetColors) composerImpl.consume(local)));
                composerImpl.endReplaceableGroup();
                return pieSkeletonTokens$Colors2;
            }
            case 2: {
                composerImpl.startReplaceableGroup(-1603582872);
                StaticProvidableCompositionLocal local = (StaticProvidableCompositionLocal) ThemeKt.getLocalJetColors();
                PieSkeletonTokens$Colors pieSkeletonTokens$Colors3 = new PieSkeletonTokens$Colors(
                        SkeletonJava.skeleton03((JetColors) composerImpl.consume(local)),
                        SkeletonJava.skeletonShimmer03((JetColors) composerImpl.consume(local)));
                composerImpl.endReplaceableGroup();
                return pieSkeletonTokens$Colors3;
            }
            default:
                // An empty group is opened and closed so the group calls stay balanced before the
                // exception is thrown.
                composerImpl.startReplaceableGroup(-1603593280);
                composerImpl.endReplaceableGroup();
                throw new ExecutorException((Exception) null);
        }
    }
}
