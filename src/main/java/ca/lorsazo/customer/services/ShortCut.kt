/*
 * Maps each shortcut name to its deep-link navigation action and parses names back by exact enum
 * match.
 */
package ca.lorsazo.customer.services

import arrow.core.Option
import arrow.core.Try

enum class ShortCut(val deepLinShortCut: DelayedAction.DeepLinkAction.ShortcutNavigation) {
    ORDER_HISTORY(DelayedAction.DeepLinkAction.ShortcutNavigation.OrderHistory),
    YOUR_ACCOUNT(DelayedAction.DeepLinkAction.ShortcutNavigation.YourAccount);

    companion object {

        fun readDataString(data: String): Option<ShortCut> {
            // valueOf throws on unknown or differently cased names; Try turns that into None, so
            // "ORDER_HISTORY" gives Some and "order_history" gives None.
            return Try<ShortCut> { ShortCut.valueOf(data) }.toOption()
        }

        fun valueNames(): Array<String> {
            return ShortCut.values().map { it.name }.toTypedArray()
        }
    }}
