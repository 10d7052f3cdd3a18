/*
 * Names the four actions that can be applied to the challenge banner.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.banner

internal enum class BannerAction {
    COLLAPSE,
    EXPAND,
    HIDE,
    SHOW
}
