/*
 * Exposes one remote-config flag for the gift card toggle at checkout.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.data.provider

public interface IGiftCardRemoteConfigProvider {

    public val isGiftCardToggleOnCheckoutEnabled: Boolean
}
