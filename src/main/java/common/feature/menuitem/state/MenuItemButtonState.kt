/*
 * Represents the menu item's button as one of four states holding display text, a formatted total
 * and a progress flag. The companion builds Idle from a loaded item's evaluated total, or Locked
 * with button text alone.
 */
package common.feature.menuitem.state

import common.di.AppScope
import common.feature.menuitem.MenuItemFormatter

sealed class MenuItemButtonState(
    open val text: String,
    open val itemTotal: String,
    val showProgress: Boolean = false,
) {
    data class Idle(
        override val text: String,
        override val itemTotal: String,
    ) : MenuItemButtonState(text, itemTotal)

    data class Locked(
        override val text: String,
    ) : MenuItemButtonState(text, EMPTY_VALUE)

    data class Unavailable(
        override val text: String,
    ) : MenuItemButtonState(text, EMPTY_VALUE, false)

    /**
     * Only state with showProgress true; its text and total are both blank.
     */
    object Loading : MenuItemButtonState(EMPTY_VALUE, EMPTY_VALUE, true)

    companion object {
        private const val EMPTY_VALUE = ""

        internal fun from(
            state: MenuItemState.Loaded,
            formatter: MenuItemFormatter,
        ): MenuItemButtonState = Idle(
            text = formatter.formatButtonText(state.isFromCart),
            itemTotal = formatter.formatButtonPrice(
                itemTotal = state.eval()
            ),
        )

        /**
         * Falls back to the app-wide formatter, so callers may pass just the cart flag.
         */
        internal fun from(
            isFromCart: Boolean,
            formatter: MenuItemFormatter = AppScope.menuItemFormatter,
        ) = Locked(
            text = formatter.formatButtonText(isFromCart),
        )
    }
}
