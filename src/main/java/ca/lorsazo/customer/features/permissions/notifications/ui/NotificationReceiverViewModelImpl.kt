package ca.lorsazo.customer.features.permissions.notifications.ui

import android.content.Intent

import arrow.core.None
import arrow.core.Some

import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.permissions.notifications.data.NotificationProcessor

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class NotificationReceiverViewModelImpl(
        preferences: IAuthenticationPreferences,
        notificationProcessor: NotificationProcessor,
        scheduler: Scheduler
) : NotificationReceiverViewModel() {

    /**
     * Holds the last intent, so the mapping runs against it once the loginId has been read.
     */
    private val activityCreatedRelay = BehaviorRelay.create<Pair<Intent, Boolean>>()
    private val navigateToRelay = PublishRelay.create<NotificationReceiverNavigation>()

    override val activityCreated: Consumer<Pair<Intent, Boolean>> = activityCreatedRelay

    override val navigateTo: Observable<NotificationReceiverNavigation>

    init {
        // combineLatest waits for both sources. take(1) keeps only the stored login read on
        // subscription, so each intent is mapped once and a later login does not re-run it.
        disposables += Observables.combineLatest(activityCreatedRelay, preferences.loginId.take(1))
                .map { (event, loginId) ->
                    val (intent, shouldStartSplash) = event
                    val isLoggedIn = when (loginId) {
                        is None -> false
                        is Some -> true
                    }

                    // Pending notification actions are only stored for a logged-in user
                    if (isLoggedIn) {
                        notificationProcessor.parseAndSaveAction(intent)
                    }
                    if (shouldStartSplash) {
                        NotificationReceiverNavigation.StartSplash
                    } else {
                        NotificationReceiverNavigation.ResumeCurrent
                    }
                }
                .subscribe(navigateToRelay)

        // A PublishRelay drops events sent before navigateTo is subscribed. subscribeOn moves only
        // the subscription, not delivery, onto the scheduler.
        navigateTo = navigateToRelay
                .subscribeOn(scheduler)
    }
}
