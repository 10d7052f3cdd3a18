/*
 * Maps each Unit signal to the Restaurants tab value, whatever triggered it.
 */
package ca.lorsazo.customer.features.home.ui.home

internal object RestaurantsTabRelay : Function1<Unit, HomeTab.Restaurants> {
    override fun invoke(it: Unit): HomeTab.Restaurants {
        return HomeTab.Restaurants
    }
}
