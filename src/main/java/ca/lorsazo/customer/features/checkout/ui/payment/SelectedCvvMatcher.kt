/*
 * Matches a credit card row whose reference ID equals the ID given at construction.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal class SelectedCvvMatcher(private val id: String) : (PaymentCreditCardRow) -> Boolean {

    override fun invoke(row: PaymentCreditCardRow): Boolean = row.referenceId == id
}
