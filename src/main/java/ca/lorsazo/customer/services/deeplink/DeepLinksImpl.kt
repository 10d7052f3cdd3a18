/*
 * Reads deep links from the intent of the current activity, which is fetched again through the
 * provider on every access. getAction first parses the intent data, then falls back to a shortcut
 * read from the data string. It returns DeepLinkAction.None when the activity was launched from
 * history. trackDeepLink sends UTM values and the referrer to Adjust and to analytics.
 */
package ca.lorsazo.customer.services.deeplink

import android.content.Intent

import arrow.core.None
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.or
import arrow.core.toOption

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.core_android.service.ActivityProvider
import ca.lorsazo.customer.extras.utilities.shortcut.ShortCut
import ca.lorsazo.customer.services.deeplink.analytics.DeepLinkAnalyticsPayload

import com.adjust.sdk.Adjust

import common.services.DeepLinkParser

class DeepLinksImpl(
    private val activityProvider: ActivityProvider,
    private val deepLinkService: DeepLinkParser,
    private val analytics: Analytics,
) : DeepLinks {

    private val intent: Intent get() = activityProvider.get().intent

    /**
     * True only when FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY is clear, so both the action lookup and
     * tracking ignore intents restored from the recents list.
     */
    private val notLaunchedFromHistory: Boolean get() = (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0

    private fun checkDataForContent() = intent.data.toOption().flatMap {
        // A link the parser does not recognise returns null and ends as None rather than an error.
        val deepLink = deepLinkService.parse(it.toString()) ?: return@flatMap None
        DeepLinks.getDeepLinkActionFromDeepLink(deepLink)
    }

    private fun checkDataStringForContent() = intent.dataString.toOption().flatMap {
        ShortCut.readDataString(it).map { shortCut ->
            shortCut.deepLinkShortCut
        }
    }

    /**
     * The data result is kept when it is present, so the data-string shortcut is used only when
     * the data path gives None.
     */
    override fun getAction(): DelayedAction.DeepLinkAction = checkDataForContent().or(checkDataStringForContent()).filter {
        notLaunchedFromHistory
    }.getOrElse {
        DelayedAction.DeepLinkAction.None
    }

    override fun getReferralCode(): Option<String> = getAction().toOption().flatMap {
        if (it is DelayedAction.DeepLinkAction.ReferFriend) {
            it.code.toOption()
        } else {
            None
        }
    }

    override fun trackDeepLink() {
        if (!notLaunchedFromHistory) {
            return
        }
        val data = intent.data ?: return

        val referrer = activityProvider.get().referrer?.toString() ?: ""

        // Missing query parameters become empty strings, so every payload field is filled.
        DeepLinkAnalyticsPayload(
            source = data.getQueryParameter("utm_source") ?: "",
            medium = data.getQueryParameter("utm_medium") ?: "",
            campaign = data.getQueryParameter("utm_campaign") ?: "",
            term = data.getQueryParameter("utm_term") ?: "",
            content = data.getQueryParameter("utm_content") ?: "",
            gclid = data.getQueryParameter("gclid") ?: "",
            referrer = referrer
        ).also {
            Adjust.appWillOpenUrl(data, activityProvider.get())
            analytics.trackGtmPayload(it)
        }
    }
}
