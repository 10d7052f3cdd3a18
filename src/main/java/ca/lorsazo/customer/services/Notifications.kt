/*
 * Declares push-token registration, emitted as a Single, and two notification-enabled checks.
 */
package ca.lorsazo.customer.services

import arrow.core.Option
import io.reactivex.Single

interface Notifications {

    fun registerPushToken(currentCustomerId: Option<String>): Single<Unit>
    fun isMarketingEnabled(): Boolean
    fun isOrderUpdateEnabled(): Boolean
}
