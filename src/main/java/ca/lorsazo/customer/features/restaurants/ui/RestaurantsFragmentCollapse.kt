/*
 * Forwards each collapse state value unchanged to the fragment's collapse method.
 */
package ca.lorsazo.customer.features.restaurants.ui

internal class RestaurantsFragmentCollapse(private val fragment: RestaurantsFragment) : (Int) -> Unit {

    override fun invoke(state: Int) {
        fragment.collapse(state)
    }
}
