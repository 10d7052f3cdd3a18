/*
 * Reports through one Boolean method whether a reward formatter is available.
 */
package ca.lorsazo.customer.orderreview.concrete.data.provider

interface IRewardServiceProvider {
    fun isRewardFormatterAvailable(): Boolean
}
