/*
 * Lists the transaction kinds that TransactionInformation carries and that its mappers match by
 * name.
 */
package ca.lorsazo.customer.model

enum class TransactionType {
    PREAUTH,
    COMPLETION,
    PURCHASE,
    REFUND,
    DEBIT
}
