/*
 * Maps the address feature's Coordinates to the common model's Coordinates using its toCommon
 * extension.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.address.model.toCommon

import common.model.Coordinates

object ToCommonCoordinates : (ca.lorsazo.customer.features.address.model.Coordinates) -> Coordinates by { it.toCommon() }
