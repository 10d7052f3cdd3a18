package ca.lorsazo.customer.view

import android.content.Intent
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.notification.NotificationProcessor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import kotlin.Pair

class NotificationReceiverViewModelImpl(
        preferences: Preferences,
        notificationProcessor: NotificationProcessor,
        scheduler: Scheduler
) : NotificationReceiverViewModel() {
    /**
     * The relay keeps the latest creation event, so the mapping runs with it once the login id has
     * been read.
     */
    private val activityCreatedRelay: BehaviorRelay<Pair<Intent, Boolean>> = BehaviorRelay.create()
    private val navigateToRelay: PublishRelay<NotificationReceiverNavigation> = PublishRelay.create()
    override val activityCreated: Consumer<Pair<Intent, Boolean>>
    override val navigateTo: Observable<NotificationReceiverNavigation>

    init {
        // take(1) keeps only the login id read on subscription, so each creation event is mapped
        // once and a later login does not run it again.
        val authenticated = preferences.loginId.take(1)
        disposables += Observables.combineLatest(activityCreatedRelay, authenticated)
                .map { (intentPair, authenticated) ->
                    val (intent, firstLaunch) = intentPair

                    // A first launch always goes to splash and never saves the notification
                    // action.
                    if (firstLaunch) {
                        return@map NotificationReceiverNavigation.StartSplash
                    }

                    // The notification action is only stored while a user is logged in
                    authenticated.ifPresent {
                        notificationProcessor.parseAndSaveAction(intent = intent)
                    }
                    return@map NotificationReceiverNavigation.ResumeCurrent
                }
                .subscribe(navigateToRelay)

        activityCreated = activityCreatedRelay
        navigateTo = navigateToRelay.subscribeOn(scheduler)
    }
}
