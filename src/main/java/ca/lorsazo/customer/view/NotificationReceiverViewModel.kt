/*
 * The view feeds in the creation intent and a first-launch flag, then observes the navigation
 * target that results.
 */
package ca.lorsazo.customer.view

import android.content.Intent
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.Pair

abstract class NotificationReceiverViewModel: DisposableViewModel() {
    abstract val navigateTo: Observable<NotificationReceiverNavigation>
    abstract val activityCreated: Consumer<Pair<Intent, Boolean>>
}
