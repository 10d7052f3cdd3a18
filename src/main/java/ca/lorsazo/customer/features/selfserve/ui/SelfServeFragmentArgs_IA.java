package ca.lorsazo.customer.features.selfserve.ui;

import androidx.compose.runtime.Composer;

/**
 * Opens three nested replaceable groups on composer, keyed by i, i2 and i3 in that order; each
 * later needs its own end call.
 */
public final class SelfServeFragmentArgs_IA {
    public static void m(Composer composer, int i, int i2, int i3) {
        composer.startReplaceableGroup(i);
        composer.startReplaceableGroup(i2);
        composer.startReplaceableGroup(i3);
    }
}
