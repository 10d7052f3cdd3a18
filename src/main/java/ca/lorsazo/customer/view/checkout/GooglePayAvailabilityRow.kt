/*
 * Answers every row with the Google Pay availability flag fixed at construction.
 */
package ca.lorsazo.customer.view.checkout

class GooglePayAvailabilityRow(private val googlePayIsAvailable: Boolean) : (PaymentCreditCardRow) -> Boolean {
    override fun invoke(it: PaymentCreditCardRow) = googlePayIsAvailable
}
