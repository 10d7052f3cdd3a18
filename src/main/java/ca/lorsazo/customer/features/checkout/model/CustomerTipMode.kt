/*
 * The two ways a customer tip can be expressed: fixed value or percentage.
 */
package ca.lorsazo.customer.features.checkout.model

enum class CustomerTipMode {
    VALUE, PERCENTAGE
}
