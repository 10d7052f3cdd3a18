package ca.lorsazo.customer.features.permissions.notifications.data

import arrow.core.Option

/**
 * Title and body are required; type, background URL and extra are optional.
 */
data class NotificationInfo(val action: OpenAction, val title: String, val body: String, val type: Option<*>, val backgroundUrl: Option<*>, val extra: Option<*>)
