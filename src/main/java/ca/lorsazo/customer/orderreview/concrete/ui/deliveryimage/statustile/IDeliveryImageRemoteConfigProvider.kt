/*
 * Exposes one remote-config flag saying whether delivery images are enabled.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile

interface IDeliveryImageRemoteConfigProvider {
    fun isDeliveryImageEnabled(): Boolean
}
