/*
 * Closed set of raw text inputs, one subclass per card form field, each carrying the typed string.
 */
package ca.lorsazo.customer.creditcard.api.event

sealed class UserInputEvent {
    class Cvv(val input: String) : UserInputEvent()
    class CreditCard(val input: String) : UserInputEvent()
    class ExpiryDate(val input: String) : UserInputEvent()
    class PostalCode(val input: String) : UserInputEvent()
}
