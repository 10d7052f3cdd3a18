/*
 * Declares a single boolean query for whether rewards are available.
 */
package ca.lorsazo.customer.orderreview.api.data.provider

interface IOrderRewardsService {
    fun rewardsAvailable(): Boolean
}
