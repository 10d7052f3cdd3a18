/*
 * Declares lookups that pick one delivery fee tier out of a restaurant's list of fees, each
 * returning null when no tier qualifies.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.shim.restaurant.DeliveryFee

interface DeliveryFeeService {
    fun getMin(fees: List<DeliveryFee>): DeliveryFee?
    fun getMax(fees: List<DeliveryFee>): DeliveryFee?
    fun getBasicFee(fees: List<DeliveryFee>): DeliveryFee?
    fun getFreeDelivery(fees: List<DeliveryFee>): DeliveryFee?
    fun getFeeOverMin(fees: List<DeliveryFee>): DeliveryFee?
}
