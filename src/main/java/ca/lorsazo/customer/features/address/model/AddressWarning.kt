/*
 * Names the warnings an address can carry, with NONE standing for no warning.
 */
package ca.lorsazo.customer.features.address.model

enum class AddressWarning {
    INVALID_RANGE,
    INVALID_BUILDING_NUMBER,
    NONE
}
