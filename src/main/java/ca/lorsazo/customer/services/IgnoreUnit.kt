/*
 * Maps Unit to Unit, used by mapRight to reduce a Right to Unit.
 */
package ca.lorsazo.customer.services

internal object IgnoreUnit: (Unit) -> Unit {
    override fun invoke(unit: Unit): Unit = Unit
}
