/*
 * Contract for deciding whether the have-your-ID modal shows for cannabis.
 */
package ca.lorsazo.customer.features.cart.provider

interface IHaveYourIdModalRemoteConfigProvider {
    fun shouldShowHaveYourIdModalForCannabis(): Boolean
}
