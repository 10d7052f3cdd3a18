/*
 * Pairs each launcher shortcut with the deep-link navigation it triggers, and turns a constant's
 * exact name back into that constant.
 */
package ca.lorsazo.customer.extras.utilities.shortcut

import arrow.core.Either
import common.extensions.catch
import arrow.core.Option
import ca.lorsazo.customer.services.deeplink.DelayedAction

enum class ShortCut(val deepLinkShortCut: DelayedAction.DeepLinkAction.ShortcutNavigation) {
    ORDER_HISTORY(DelayedAction.DeepLinkAction.ShortcutNavigation.OrderHistory),
    YOUR_ACCOUNT(DelayedAction.DeepLinkAction.ShortcutNavigation.YourAccount);

    companion object {
        // Unknown names yield an empty Option instead of throwing
        fun readDataString(data: String): Option<ShortCut> = Either.catch {
            // valueOf matches exact constant names only, so "ORDER_HISTORY" succeeds while
            // "order_history" yields an empty Option.
            valueOf(data)
        }.toOption()
    }
}
