/*
 * Predicate that ignores its Unit input and always returns true.
 */
package ca.lorsazo.customer.features.home.ui.header

object AlwaysTrue : (Unit) -> Boolean {
    override fun invoke(unit: Unit): Boolean = true
}
