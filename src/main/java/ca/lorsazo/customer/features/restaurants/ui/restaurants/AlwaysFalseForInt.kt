/*
 * A predicate on Int that returns false for every value and ignores its argument.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

private object AlwaysFalseForInt: (Int) -> Boolean {
    override fun invoke(it: Int) = false
}
