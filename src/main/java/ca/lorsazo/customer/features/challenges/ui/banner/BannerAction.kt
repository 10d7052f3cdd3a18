/*
 * Commands to collapse, expand, hide or show the challenges banner.
 */
package ca.lorsazo.customer.features.challenges.ui.banner

enum class BannerAction {
    COLLAPSE,
    EXPAND,
    HIDE,
    SHOW
}
