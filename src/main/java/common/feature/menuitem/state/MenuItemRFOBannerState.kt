/*
 * Either hides the banner or shows it with the given message.
 */
package common.feature.menuitem.state

sealed class MenuItemRFOBannerState {

    object Gone : MenuItemRFOBannerState()

    data class Visible(val message: String) : MenuItemRFOBannerState()
}
