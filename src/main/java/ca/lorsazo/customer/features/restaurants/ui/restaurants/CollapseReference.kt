/*
 * Wraps a RestaurantsFragment as an (Int) -> Unit so its collapse method can be passed wherever a
 * plain function value is expected.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [RestaurantsFragment.collapse].
 */
internal class CollapseReference(obj: Any?) : FunctionReferenceImpl(
    1,
    obj,
    RestaurantsFragment::class.java,
    "collapse",
    "collapse(I)V",
    0
), (Int) -> Unit {

    /**
     * The receiver is cast on every call, so any other receiver type fails here with a
     * ClassCastException.
     */
    override fun invoke(p0: Int) {
        (receiver as RestaurantsFragment).collapse(p0)
    }
}
