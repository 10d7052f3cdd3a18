/*
 * Resolves the current activity's Intent to a deep-link action, reading the Intent again on every
 * access. The data URI is parsed first, and the shortcut data string is the fallback. Any result
 * is dropped when the activity was relaunched from recents.
 */
package ca.lorsazo.customer.services.utilities

import android.content.Intent
import arrow.core.getOrElse
import arrow.core.None
import arrow.core.Option
import arrow.core.or
import arrow.core.toOption
import ca.lorsazo.customer.core_android.service.ActivityProvider
import common.services.DeepLinkParser

class DeepLinksImpl(
    private val activityProvider: ActivityProvider,
    private val deepLinkService: DeepLinkParser
) : DeepLinks {

    private fun checkDataForContent(): Option<DelayedAction.DeepLinkAction> =
        getIntent().data.toOption().flatMap {
            deepLinkService.parse(it.toString()).toOption()
        }.flatMap {
            DeepLinks.getDeepLinkActionFromDeepLink(it)
        }


    /**
     * Reads the shortcut payload from the raw data string instead of the parsed URI.
     */
    private fun checkDataStringForContent(): Option<DelayedAction.DeepLinkAction> =
        getIntent()
            .dataString
            .toOption()
            .flatMap { ShortCut.readDataString(it).map { it.deepLinShortCut } }

    /**
     * The argument to or is evaluated eagerly, so both paths run on every read, and the URI-based
     * result wins. A launch from recents filters the result out and gives DeepLinkAction.None, so
     * the link is not replayed.
     */
    override val action: DelayedAction.DeepLinkAction
        get() = checkDataForContent()
            .or(checkDataStringForContent())
            .filter { getNotLaunchedFromHistory() }
            .getOrElse { DelayedAction.DeepLinkAction.None }

    /**
     * Recomputes action, so the Intent is inspected again. A null code gives None.
     */
    override val referralCode: Option<String>
        get() = this.action.let { action ->
            when (action) {
                is DelayedAction.DeepLinkAction.ReferFriend -> action.code.toOption()
                else -> None
            }
        }

    private fun getIntent(): Intent = activityProvider.get().intent

    /**
     * Zero when the FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY bit is not set in the Intent flags.
     */
    private fun getNotLaunchedFromHistory(): Boolean =
        (getIntent().flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0
}
