/*
 * These are the navigation events the view model emits; Back pops the screen.
 */
package ca.lorsazo.customer.features.other.ui.webcontent.ui

sealed class WebContentNavigation {
    object Back : WebContentNavigation()
}
