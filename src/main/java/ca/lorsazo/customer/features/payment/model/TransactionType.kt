/*
 * Lists the five transaction kinds a TransactionInformation can record.
 */
package ca.lorsazo.customer.features.payment.model

enum class TransactionType {

    PREAUTH,
    COMPLETION,
    PURCHASE,
    REFUND,
    DEBIT
}
