/*
 * Contract for the notification receiver: activity creation pushes an intent and a splash flag in,
 * and navigateTo emits where to go next.
 */
package ca.lorsazo.customer.features.permissions.notifications.ui

import android.content.Intent

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class NotificationReceiverViewModel : DisposableViewModel() {
    abstract val activityCreated: Consumer<Pair<Intent, Boolean>>
    abstract val navigateTo: Observable<NotificationReceiverNavigation>
}
