/*
 * Returns the pair's Boolean first element; the Rect second element is never read.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.graphics.Rect

import kotlin.Pair
import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupMapSubscriptions4 : Function1<Pair<Boolean, Rect>, Boolean> {
    override fun invoke(pair: Pair<Boolean, Rect>) = pair.first
}
