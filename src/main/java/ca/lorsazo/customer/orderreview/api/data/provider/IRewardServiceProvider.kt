/*
 * Declares a boolean check for whether a reward formatter is available.
 */
package ca.lorsazo.customer.orderreview.api.data.provider

interface IRewardServiceProvider {
    fun isRewardFormatterAvailable(): Boolean
}
