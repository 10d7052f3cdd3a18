/*
 * Declares reactive read and write access to the live order updates opt-in flag.
 */
package ca.lorsazo.customer.features.order.data.preferences

import io.reactivex.Single

interface IOrderPreferences {

    fun isLiveOrderUpdatesOptIn(): Single<Boolean>

    fun setLiveOrderUpdatesOptIn(value: Boolean): Single<Unit>
}
