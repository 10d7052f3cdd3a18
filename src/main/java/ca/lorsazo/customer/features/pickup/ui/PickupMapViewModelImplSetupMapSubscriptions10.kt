/*
 * True only for the pair (false, true); every other combination of the two flags yields false.
 */
package ca.lorsazo.customer.features.pickup.ui

import kotlin.Pair
import kotlin.jvm.functions.Function1

internal object PickupMapViewModelImplSetupMapSubscriptions10 : Function1<Pair<Boolean, Boolean>, Boolean> {
    override fun invoke(pair: Pair<Boolean, Boolean>) = !pair.first && pair.second
}
