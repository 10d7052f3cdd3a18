/*
 * Single-method contract reporting, as a Boolean, whether rewards are available.
 */
package ca.lorsazo.customer.orderreview.concrete.data.provider

interface IOrderRewardsService {
    fun rewardsAvailable(): Boolean
}
