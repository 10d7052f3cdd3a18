/*
 * Edit radius levels, each holding an integer radius; NONE carries zero.
 */
package ca.lorsazo.customer.features.address.model

enum class AddressEditRadius(val radius: Int) {
    NONE(0),
    SHORT(500),
    LONG(1500),
}
