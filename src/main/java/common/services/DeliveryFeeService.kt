/*
 * Declares lookups that pick one DeliveryFee from a list by fee and minimum spend, or null when
 * none fits.
 */
package common.services

import common.model.DeliveryFee

interface DeliveryFeeService {
    fun getBasicFee(fees: List<DeliveryFee>): DeliveryFee?
    fun getFeeOverMin(fees: List<DeliveryFee>): DeliveryFee?
    fun getFreeDelivery(fees: List<DeliveryFee>): DeliveryFee?
    fun getMax(fees: List<DeliveryFee>): DeliveryFee?
    fun getMin(fees: List<DeliveryFee>): DeliveryFee?
}
