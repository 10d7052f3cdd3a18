/*
 * Response body with an optional list of customer notifications; an absent or null list stays
 * null.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.notification.CustomerNotification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerNotificationResponse(val entries: List<CustomerNotification>?)
