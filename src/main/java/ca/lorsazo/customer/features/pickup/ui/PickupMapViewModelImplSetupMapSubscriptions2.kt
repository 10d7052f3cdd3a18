/*
 * Drops the Boolean flag and returns the Rect carried as the pair's second element, unchanged.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.graphics.Rect

import kotlin.Pair
import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupMapSubscriptions2 : Function1<Pair<Boolean, Rect>, Rect> {
    override fun invoke(pair: Pair<Boolean, Rect>) = pair.second
}
