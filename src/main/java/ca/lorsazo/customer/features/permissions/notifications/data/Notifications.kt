/*
 * Reports notification settings and live-order-update status as an Rx Single, and registers the
 * push token for an optional customer id.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import arrow.core.Option
import io.reactivex.Single

interface Notifications {
    fun isMarketingEnabled(): Boolean
    fun isDeliveryUpdateEnabled(): Boolean
    fun isLiveOrderUpdateEnabled(): Single<Boolean>
    fun registerPushToken(currentCustomerId: Option<String>): Single<Unit>
}
