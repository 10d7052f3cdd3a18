package ca.lorsazo.customer.analytics.events

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

/**
 * Base for all GTM events; each field goes straight to Event. With no label the event carries
 * None, and trackName and data stay null unless a branch sets them.
 */
sealed class GoogleTagManager(
    category: EventData.GtmCategory,
    val action: EventData.GtmAction,
    val label: Option<EventData.GtmLabel> = None,
    trackName: String? = null,
    data: EventData.GtmData? = null,
) : Event(
    category = category, action = action, label = label, trackName = trackName, data = data,
) {

    sealed class D3SPayment(
        action: EventData.GtmAction,
        label: Option<EventData.GtmLabel> = None,
    ) : GoogleTagManager(category = D3S_PAYMENT_CATEGORY, action = action, label = label) {
        /**
         * Objects are singletons, so each one always sends the same category and action.
         */
        object Completed : D3SPayment(action = D3S_PAYMENT_COMPLETED_EVENT_ACTION)

        /**
         * Data class equality and hashing use only the order, not the inherited action or label.
         */
        data class Failed(val order: String) : D3SPayment(
            action = EventData.GtmAction("Failed"),
            label = Some(EventData.GtmLabel(order)),
        )

        data class Error(val order: String) : D3SPayment(
            action = EventData.GtmAction("Error"),
            label = Some(EventData.GtmLabel(order)),
        )

        data class WebviewFailed(val message: String) : D3SPayment(
            action = EventData.GtmAction("Webview Failed"),
            label = Some(EventData.GtmLabel(message)),
        )

        object Requested : D3SPayment(action = D3S_PAYMENT_REQUESTED_EVENT_ACTION)
        object Cancelled : D3SPayment(action = D3S_PAYMENT_CANCELLED_EVENT_ACTION)

        data class UnsupportedEncodingException(val url: String) : D3SPayment(
            action = EventData.GtmAction("Unsupported Encoding Exception"),
            label = Some(EventData.GtmLabel(url)),
        )

        data class ParseUrlException(val url: String) : D3SPayment(
            action = EventData.GtmAction("Parse URL Exception"),
            label = Some(EventData.GtmLabel(url)),
        )

        data class CompleteAuthorizationListenerNull(val urls: String) : D3SPayment(
            action = EventData.GtmAction("Complete Authorization Listener Null"),
            label = Some(EventData.GtmLabel(urls)),
        )
    }

    /**
     * Every Debug event shares the "trackDebugEvent" track name and builds its category from a
     * plain string, so subclasses only pick names.
     */
    sealed class Debug(
        categoryName: String,
        action: EventData.GtmAction,
        label: Option<EventData.GtmLabel> = None,
    ) : GoogleTagManager(
        category = EventData.GtmCategory(categoryName),
        action = action,
        label = label,
        trackName = "trackDebugEvent",
    ) {
        data class AlcoholDeliveryWithoutLicense(val restaurantId: String) : Debug(
            categoryName = "alcohol_delivery",
            action = EventData.GtmAction("alcohol_delivery_without_license"),
            label = Some(EventData.GtmLabel(restaurantId)),
        )

        object CheckoutLocationWarning : Debug(
            categoryName = "location_warning",
            action = EventData.GtmAction("location_warning_displayed"),
        )

        object ContactSupportDuringMaintenanceClicked : Debug(
            categoryName = "contact_support",
            action = EventData.GtmAction("contact_support_during_maintenance"),
        )

        data class LogzUploadError(val error: String) : Debug(
            categoryName = "Logz",
            action = EventData.GtmAction("upload_error"),
            label = Some(EventData.GtmLabel(error)),
        )

        /**
         * Registration results carry the id as their label; a failed fetch has none.
         */
        sealed class PushToken(
            action: EventData.GtmAction,
            label: Option<EventData.GtmLabel> = None,
        ) : Debug(categoryName = "push_token", action = action, label = label) {
            object FetchFailed : PushToken(action = EventData.GtmAction("fetch_failed"))

            data class RegistrationFailed(val id: String) : PushToken(
                action = EventData.GtmAction("registration_failed"),
                label = Some(EventData.GtmLabel(id)),
            )

            data class RegistrationSuccessful(val id: String) : PushToken(
                action = EventData.GtmAction("registration_successful"),
                label = Some(EventData.GtmLabel(id)),
            )
        }

        /**
         * These events never carry a label, since the constructor takes none.
         */
        sealed class RecaptchaEvents(
            action: EventData.GtmAction,
        ) : Debug(categoryName = "recaptcha", action = action) {
            object RecaptchaFailed : RecaptchaEvents(action = EventData.GtmAction("recaptcha_failed"))
            object RecaptchaShown : RecaptchaEvents(action = EventData.GtmAction("recaptcha_shown"))
            object RecaptchaSuccess : RecaptchaEvents(action = EventData.GtmAction("recaptcha_success"))
        }
    }

    /**
     * The only branch that forwards data; its trackName stays null.
     */
    sealed class Engagement(
        action: EventData.GtmAction,
        label: Option<EventData.GtmLabel> = None,
        data: EventData.GtmData? = null,
    ) : GoogleTagManager(
        category = ENGAGEMENT_CATEGORY,
        action = action,
        label = label,
        data = data,
    ) {
        /**
         * Lets callers pass a bare label; it is wrapped in Some. There is no default for data
         * here, so callers must pass it, even as null.
         */
        constructor(
            action: EventData.GtmAction,
            label: EventData.GtmLabel,
            data: EventData.GtmData?,
        ) : this(action, Some(label), data)
    }

}

/**
 * Category and actions that D3SPayment events share.
 */
private val D3S_PAYMENT_CATEGORY = EventData.GtmCategory("D3SPayment")


private val D3S_PAYMENT_REQUESTED_EVENT_ACTION = EventData.GtmAction("Requested")
private val D3S_PAYMENT_CANCELLED_EVENT_ACTION = EventData.GtmAction("Cancelled")
private val D3S_PAYMENT_COMPLETED_EVENT_ACTION = EventData.GtmAction("Completed")

private val ENGAGEMENT_CATEGORY = EventData.GtmCategory("engagement")
