/*
 * Supplies the current customer's id and credits, and either one may be null.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.data.provider

public interface IGiftCardUserDataProvider {
    public val customerId: String?
    public val customerCurrentCredits: Long?
}
