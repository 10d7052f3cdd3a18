/*
 * A no-argument callback object whose invocation does nothing at all.
 */
package ca.lorsazo.customer.rewards.ui.components

internal object OfferInformationModalDetailsAction2: () -> Unit {
    override fun invoke() {
        //empty lambda
    }
}
