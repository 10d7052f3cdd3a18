/*
 * Turns each click input into a CreateAccountViewNavigation value and pushes it, on the given
 * scheduler, into one relay that is exposed as navigateTo. The subscriptions are set up in the
 * relay initializers and stored in disposables. The back path first clears queued deep-link
 * actions and the saved SkipPay activation info.
 */
package ca.lorsazo.customer.features.authentication.ui.createaccount

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.skippay.api.data.provider.ISkipPaySharedPreferenceProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class CreateAccountViewModelImpl(
    scheduler: Scheduler,
    private val skipPaySharedPreferenceProvider: ISkipPaySharedPreferenceProvider,
    private val queuedActions: QueuedActions
) : CreateAccountViewModel() {
    /**
     * Must be declared before the click relays. Their initializers subscribe it, and Kotlin
     * initializes properties in declaration order, so moving it lower would subscribe a null
     * relay.
     */
    private val navigateToRelay = PublishRelay.create<CreateAccountViewNavigation>()

    private val loginButtonClickedRelay = BehaviorRelay.create<Unit>().apply {
        disposables += map { CreateAccountViewNavigation.Login as CreateAccountViewNavigation }
            .observeOn(scheduler)
            .subscribe(navigateToRelay)
    }

    private val signUpButtonClickedRelay = BehaviorRelay.create<Unit>().apply {
        disposables += map { CreateAccountViewNavigation.SignUpWithEmail as CreateAccountViewNavigation }
            .observeOn(scheduler)
            .subscribe(navigateToRelay)
    }

    /**
     * The two clear calls run inside map, on the thread that accepted the click, because observeOn
     * comes after them. They run before Back reaches the fragment.
     */
    private val backButtonClickedRelay = PublishRelay.create<Unit>().apply {
        disposables += map {
                queuedActions.clearDeepLinkActions()
                skipPaySharedPreferenceProvider.clearSkipPayActivationInfo()
                CreateAccountViewNavigation.Back
            }
            .observeOn(scheduler)
            .subscribe(navigateToRelay)
    }

    init {
        loginButtonClickedRelay.trigger(GoogleTagManager.Engagement.LoginClicked)
        signUpButtonClickedRelay.trigger(GoogleTagManager.Engagement.SignUpClicked)
    }

    /**
     * Exposing the relays typed as Consumer gives callers only accept, so they cannot subscribe to
     * the relays.
     */
    override val loginButtonClicked: Consumer<Unit> = loginButtonClickedRelay
    override val signUpButtonClicked: Consumer<Unit>  = signUpButtonClickedRelay
    override val backButtonClicked: Consumer<Unit> = backButtonClickedRelay
    override val navigateTo: Observable<CreateAccountViewNavigation> = navigateToRelay

}
