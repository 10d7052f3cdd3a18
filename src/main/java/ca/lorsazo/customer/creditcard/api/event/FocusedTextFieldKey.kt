/*
 * Names which card form field has focus, each with a string key; NONE covers no field.
 */
package ca.lorsazo.customer.creditcard.api.event

enum class FocusedTextFieldKey(val value: String) {
    CVV(value = "cvv"),
    EXPIRY_DATE(value = "expiryDate"),
    CREDIT_CARD_NUMBER(value = "cardNumber"),
    POSTAL_CODE(value = "postalCode"),
    NONE(value = "none")
}
