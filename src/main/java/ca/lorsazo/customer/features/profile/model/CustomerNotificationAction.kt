/*
 * Holds one optional notification status, and the annotation makes Moshi codegen generate its JSON
 * adapter.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.notification.CustomerNotificationStatus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CustomerNotificationAction(
  val acknowledgeAction: CustomerNotificationStatus?,
)
