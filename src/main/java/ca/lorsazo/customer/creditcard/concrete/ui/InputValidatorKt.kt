/*
 * Length limits shared by InputValidator for expiry date, card number, CVV and postal code.
 */
package ca.lorsazo.customer.creditcard.concrete.ui

const val CREDIT_CARD_EXPIRY_DATE_MAX_LENGTH = 6
const val CREDIT_CARD_MAX_LENGTH = 19
const val CREDIT_CARD_CVV_MAX_LENGTH = 4
const val POSTAL_CODE_MAX_LENGTH = 10
const val POSTAL_CODE_MIN_LENGTH = 3
