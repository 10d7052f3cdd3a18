/*
 * Holds one nullable error id for each of the four card form fields.
 */
package ca.lorsazo.customer.creditcard.api.event

class InputErrors(
    val cvvErrorId: Int?,
    val cardErrorId: Int?,
    val expiryDateErrorId: Int?,
    val postalCodeErrorId: Int?
)
