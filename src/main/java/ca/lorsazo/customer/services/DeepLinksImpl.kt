/*
 * Reads an Android Intent to choose the deep link action to run. getAction first parses
 * intent.data through DeepLinkService and the companion mapping, and falls back to the shortcut
 * data string. getReferralCode reuses getAction. Nothing is cached, so each call reads the intent
 * again.
 */
package ca.lorsazo.customer.services

import android.content.Intent
import arrow.core.None
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.or
import arrow.core.some
import arrow.core.toOption
import common.services.DeepLinkService

class DeepLinksImpl constructor(
    val intent: Intent,
    val deepLinkService: DeepLinkService
) : DeepLinks {

    /**
     * The flag bit is clear unless the activity was relaunched from the recents list; getAction
     * drops any action when the bit is set.
     */
    private val notLaunchedFromHistory: Boolean get() = intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0

    /**
     * `or` keeps the intent.data result when it is defined and only otherwise tries the data
     * string. Any result is then discarded for history launches, so callers always get an action,
     * at worst DeepLinkAction.None.
     */
    override fun getAction(): DelayedAction.DeepLinkAction =
        (checkDataForContent() or
            checkDataStringForContent())
            .filter { notLaunchedFromHistory }
            .getOrElse { DelayedAction.DeepLinkAction.None }

    /**
     * toOption wraps the non-null action, so only ReferFriend yields its code; every other action,
     * None included, gives an empty Option.
     */
    override fun getReferralCode(): Option<String> =
        getAction().toOption().flatMap {
            when (it) {
                is DelayedAction.DeepLinkAction.ReferFriend -> it.code.some()
                else -> None
            }
        }

    /**
     * A null intent.data gives None; otherwise its string form is parsed, and a link the companion
     * mapping does not recognise also ends as None.
     */
    private fun checkDataForContent(): Option<DelayedAction.DeepLinkAction> =
        intent.data.toOption().flatMap {
            it.toString().let { uri ->
                deepLinkService.parseDeepLink(uri, true).some()
            }
        }.flatMap(DeepLinks.Companion::getDeepLinkActionFromDeepLink)


    /**
     * A null dataString gives None, as does any string readDataString rejects; accepted shortcuts
     * are turned into an action by deepLinShortCut.
     */
    private fun checkDataStringForContent(): Option<DelayedAction.DeepLinkAction> =
        intent.dataString.toOption()
            .flatMap(ShortCut.Companion::readDataString)
            .map(ShortCut::deepLinShortCut)
}
