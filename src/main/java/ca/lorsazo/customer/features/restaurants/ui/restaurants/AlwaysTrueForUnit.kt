/*
 * A predicate on Unit that returns true for every value, so every Unit it is given passes.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

private object AlwaysTrueForUnit: (Unit) -> Boolean {
    override fun invoke(it: Unit) = true
}
