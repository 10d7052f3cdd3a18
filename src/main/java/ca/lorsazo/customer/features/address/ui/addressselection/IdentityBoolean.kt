/*
 * Returns its Boolean argument unchanged, so as a filter it keeps only true values.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

internal object IdentityBoolean : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean = it
}
