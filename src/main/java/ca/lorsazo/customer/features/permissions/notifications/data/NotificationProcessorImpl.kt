/*
 * Turns a tapped notification's intent extras into queued order-tracker actions and analytics
 * events. parseAndSaveAction reads the "action" key first and stops if the intent has no extras at
 * all. For courier-chat and order-tracker actions, the "extra" key is parsed as an integer order
 * id, and an OrderTracker action goes to QueuedActions; parse failures are only logged. The
 * order-tracker branch also passes its raw extra string on, so the open-notification event can use
 * it as its label.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import android.content.Intent
import arrow.core.Either
import common.extensions.catch
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.services.notification.OrderNotificationType as AppNotificationType
import ca.lorsazo.customer.services.deeplink.DelayedAction
import ca.lorsazo.customer.services.deeplink.QueuedActions

class NotificationProcessorImpl(val queuedActions: QueuedActions, val analytics: Analytics) : NotificationProcessor {
    
    private fun getNotificationExtra(intent: Intent): Option<String> =
        intent.extras?.getString("extra").toOption()
    
    // None only when the intent carries no extras at all
    private fun getNotificationOpenAction(intent: Intent): Option<OpenAction> =
        intent.extras.toOption().map { OpenAction.safeGet(it.getString("action").orEmpty()) }
    
    /**
     * A missing "type" key reaches safeGet as an empty string rather than as null.
     */
    private fun getNotificationType(intent: Intent): AppNotificationType =
        AppNotificationType.safeGet(intent.extras?.getString("type").toOption().getOrElse { "" })
    
    override fun parseAndSaveAction(intent: Intent) {
        val notificationOpenAction = getNotificationOpenAction(intent)
        // None here means the intent had no extras, so no action is queued and no analytics event
        // is sent.
        if (notificationOpenAction is Some) {
            val openAction = notificationOpenAction.t
            val orderIdForUnresponsiveCustomer: String? =
                when (openAction) {
                    OpenAction.COURIER_CHAT -> {
                        val extraValue = getNotificationExtra(intent)
                        if (extraValue !is Some) {
                            Timber.e("COURIER_CHAT notification is missing a valid extra argument")
                        } else {
                            // toIntOrNull turns a non-numeric extra such as "12a" into null, which
                            // skips both the click event and the queueing and falls through to the
                            // error log below.
                            extraValue.t.toIntOrNull()?.let { orderId ->
                                analytics.trackEvent(GoogleTagManager.Engagement.CustomerPushNotificationCliked(orderId))
                                DelayedAction.NotificationAction.OrderTracker(orderId)
                            }
                                ?.also {
                                    queuedActions.queueNotificationAction(it)
                                }
                                ?: run {
                                    Timber.e("COURIER_CHAT notification is missing a valid order number")
                                }
                        }
                        // Courier chat never supplies a label, so its open event always uses the
                        // lowercased type name.
                        null
                    }
                    OpenAction.ORDER_TRACKER -> {
                        val extraValue = getNotificationExtra(intent)
                        extraValue
                            .flatMap {
                                // Either.catch turns the NumberFormatException from toInt into
                                // None, so a bad extra reaches the error branch of fold instead of
                                // throwing.
                                Either.catch { DelayedAction.NotificationAction.OrderTracker(it.toInt()) }.toOption()
                            }
                            .fold(
                                { Timber.e("ORDER_TRACKER notification is missing a valid order number") },
                                { queuedActions.queueNotificationAction(it) }
                            )
                        // The raw string is returned even when it failed to parse, so a value like
                        // "abc" can still become the analytics label.
                        if (extraValue is Some) {
                            extraValue.t
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            val notificationType = getNotificationType(intent).name
            
            analytics.trackEvent(
                GoogleTagManager.Engagement.OpenNotification(
                    notificationType,
                    if (UNRESPONSIVE_CUSTOMER_TYPE.equals(notificationType) && orderIdForUnresponsiveCustomer != null) {
                        orderIdForUnresponsiveCustomer
                    } else {
                        notificationType.lowercase(SupportedLocale.default.locale)
                    }
                ))
        }
    }
    
    companion object {
        const val UNRESPONSIVE_CUSTOMER_TYPE = "UNRESPONSIVE_CUSTOMER"
    }
}
