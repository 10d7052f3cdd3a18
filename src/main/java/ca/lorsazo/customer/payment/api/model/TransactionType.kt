/*
 * Kinds of payment transaction, stored by name in TransactionInformation parcels.
 */
package ca.lorsazo.customer.payment.api.model

enum class TransactionType  {
    PREAUTH, COMPLETION, PURCHASE, REFUND, DEBIT
}
