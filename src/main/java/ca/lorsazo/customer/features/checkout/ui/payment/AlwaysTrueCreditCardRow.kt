/*
 * Predicate over a credit card row that returns true for every row.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object AlwaysTrueCreditCardRow : (PaymentCreditCardRow) -> Boolean {

    override fun invoke(row: PaymentCreditCardRow): Boolean = true
}
