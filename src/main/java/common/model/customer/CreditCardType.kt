/*
 * Card brands; OTHER stands for any brand not listed separately.
 */
package common.model.customer

enum class CreditCardType {
    VISA,
    MASTERCARD,
    AMEX,
    OTHER
}
