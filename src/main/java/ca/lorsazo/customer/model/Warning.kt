/*
 * Lists the outcomes of an address check, with NONE meaning no warning.
 */
package ca.lorsazo.customer.model

enum class Warning {
    INVALID_RANGE,
    INVALID_BUILDING_NUMBER,
    NONE
}
