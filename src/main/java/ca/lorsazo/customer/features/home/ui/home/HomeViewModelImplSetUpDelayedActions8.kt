/*
 * Returns true for any input, so as a predicate it passes each value.
 */
package ca.lorsazo.customer.features.home.ui.home

private object HomeViewModelImplSetUpDelayedActions8 : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean = true
}
