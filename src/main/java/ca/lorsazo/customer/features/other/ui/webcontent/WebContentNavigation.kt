/*
 * Navigation outputs of the web content screen; Back is the only one.
 */
package ca.lorsazo.customer.features.other.ui.webcontent

sealed class WebContentNavigation {
    object Back : WebContentNavigation()
}
