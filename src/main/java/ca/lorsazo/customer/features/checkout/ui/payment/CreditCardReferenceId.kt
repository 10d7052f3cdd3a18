/*
 * Extracts the reference ID string from a credit card row.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object CreditCardReferenceId : (PaymentCreditCardRow) -> String {

    override fun invoke(row: PaymentCreditCardRow): String = row.referenceId
}
