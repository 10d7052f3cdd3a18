/*
 * Packs a deep link's seven attribution values into a GTM event named DeepLink, registering each
 * under its own key at construction.
 */
package ca.lorsazo.customer.services.deeplink.analytics

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to

data class DeepLinkAnalyticsPayload(
    val source: String,
    val medium: String,
    val campaign: String,
    val term: String,
    val content: String,
    val gclid: String,
    val referrer: String
) : GtmPayload() {

    override val name = EVENT_NAME

    // Runs on every construction, including copy(), so the registered fields always match the
    // constructor values.
    init {
        setFields(
            "source" to source,
            "medium" to medium,
            "campaign" to campaign,
            "term" to term,
            "content" to content,
            "gclid" to gclid,
            "referrer" to referrer
        )
    }

    companion object {
        const val EVENT_NAME = "DeepLink"
    }
}
