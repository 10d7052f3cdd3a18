/*
 * Each edit-radius level is tied to its radius constant from Address.
 */
package ca.lorsazo.customer.address.api.model

enum class AddressEditRadius(val radius: Int) {
    NONE(Address.NO_RADIUS),
    SHORT(Address.SHORT_RADIUS),
    LONG(Address.LONG_RADIUS)
}
