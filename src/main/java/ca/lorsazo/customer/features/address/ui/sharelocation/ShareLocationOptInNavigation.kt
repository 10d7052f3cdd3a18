/*
 * Events the view model emits to the fragment; each is a singleton without data.
 */
package ca.lorsazo.customer.features.address.ui.sharelocation

sealed class ShareLocationOptInNavigation {
    object Close : ShareLocationOptInNavigation()
    object ErrorDialog : ShareLocationOptInNavigation()
    object Settings : ShareLocationOptInNavigation()
}
