/*
 * Returns its Boolean argument unchanged, so it works as a pass-through predicate.
 */
package ca.lorsazo.customer.features.search.ui

private object SearchViewModelImplBooleanIdentity : Function1<Boolean, Boolean> {

    override fun invoke(it: Boolean) = it

}
