/*
 * Ties each app shortcut to its deep-link navigation target and converts the constants to and from
 * their name strings.
 */
package ca.lorsazo.customer.extras.utilities

import arrow.core.Either
import common.extensions.catch
import arrow.core.Option
import ca.lorsazo.customer.services.deeplink.DelayedAction

enum class ShortCut(val deepLinkShortCut: DelayedAction.DeepLinkAction.ShortcutNavigation) {
    ORDER_HISTORY(DelayedAction.DeepLinkAction.ShortcutNavigation.OrderHistory),
    YOUR_ACCOUNT(DelayedAction.DeepLinkAction.ShortcutNavigation.YourAccount);

    companion object {
        /**
         * valueOf throws for any string that does not exactly match a constant name, and the catch
         * turns that into an empty Option.
         */
        fun readDataString(data: String): Option<ShortCut> = Either.catch { ShortCut.valueOf(data) }.toOption()
        fun valueNames(): Array<String> = values().map { it.name }.toTypedArray()
    }
}
