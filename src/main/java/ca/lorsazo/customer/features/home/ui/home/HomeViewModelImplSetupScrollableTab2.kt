/*
 * Ignores the triple and returns Unit, whatever it contains.
 */
package ca.lorsazo.customer.features.home.ui.home

object HomeViewModelImplSetupScrollableTab2 : Function1<Triple<Any, Int, HomeTab>, Unit> {
    override fun invoke(it: Triple<Any, Int, HomeTab>) = Unit
}
