/*
 * Lists address warnings: an invalid range, invalid building number, or none.
 */
package ca.lorsazo.customer.features.address.model

enum class Warning {
    INVALID_RANGE,
    INVALID_BUILDING_NUMBER,
    NONE
}
