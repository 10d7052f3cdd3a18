/*
 * Maps every Unit signal to the constant false.
 */
package ca.lorsazo.customer.view

internal object ReloadingFalseMapper : io.reactivex.functions.Function<Unit, Boolean> {

    override fun apply(it: Unit) = false
}
