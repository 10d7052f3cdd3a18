/*
 * Warnings an address can carry, with NONE as Address's default.
 */
package ca.lorsazo.customer.address.api.model

enum class AddressWarning {
    INVALID_RANGE,
    INVALID_BUILDING_NUMBER,
    NONE
}
