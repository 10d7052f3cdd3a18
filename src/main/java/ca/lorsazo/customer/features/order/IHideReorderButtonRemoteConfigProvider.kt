/*
 * A single-method contract for the reorder-button visibility check, so callers can substitute
 * implementations.
 */
package ca.lorsazo.customer.features.order

interface IHideReorderButtonRemoteConfigProvider {

    fun shouldHideReorderButtonForCannabis():Boolean
}
