/*
 * The two tip modes exposed through customerTipMode: VALUE or PERCENTAGE.
 */
package ca.lorsazo.customer.services

enum class CustomerTipMode {
    VALUE,
    PERCENTAGE;
}
