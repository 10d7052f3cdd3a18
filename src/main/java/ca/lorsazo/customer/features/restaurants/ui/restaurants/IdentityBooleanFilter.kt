/*
 * Returns its Boolean input unchanged, so as a filter only true passes.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

internal object IdentityBooleanFilter : (Boolean) -> Boolean {

    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
