package ca.lorsazo.customer.features.home.ui.home

import androidx.lifecycle.Lifecycle

/** True when the lifecycle event is ON_RESUME while the Restaurants tab is shown. */
internal object ResumedRestaurantsTab : Function1<Triple<*, *, *>, Boolean> {
    override fun invoke(triple: Triple<*, *, *>): Boolean {
        // A null event or tab yields false; a wrongly typed element makes the cast throw.
        val first = triple.first as Lifecycle.Event?
        val second = triple.second as HomeTab?
        return first == Lifecycle.Event.ON_RESUME && second is HomeTab.Restaurants
    }
}
