/*
 * Predicate that ignores its Unit input and always returns false.
 */
package ca.lorsazo.customer.features.home.ui.header

object AlwaysFalse : (Unit) -> Boolean {
    override fun invoke(unit: Unit): Boolean = false
}
