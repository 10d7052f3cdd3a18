/*
 * Runs social sign-in for the Google and Facebook buttons and turns each outcome into a navigation
 * event or a connection-error signal. A click turns on that button's progress flag and starts the
 * provider's sign-in flow. A resulting account is then sent to authentication.socialSignIn.
 * Results are handled on the given scheduler, where both progress flags are cleared and the
 * outcome is routed to navigateTo or showConnectionErrorDialog. Clicks and successful logins are
 * also reported as analytics events.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2

import ca.lorsazo.customer.extras.extensions.flatMapRight
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.SignInWithSocialError
import ca.lorsazo.customer.model.SocialProvider
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.SocialProviders
import ca.lorsazo.customer.services.analytics.GoogleTagManager

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class SocialButtonsViewModelImpl(
    val authentication: Authentication,
    val socialProviders: SocialProviders,
    val scheduler: Scheduler,
    val startedForResult: Boolean
): SocialButtonsViewModel() {

    /**
     * Relays are kept private so the view only sees them as Consumer inputs or Observable outputs.
     */
    private val googleButtonClickedRelay = PublishRelay.create<Unit>()
    private val facebookButtonClickedRelay = PublishRelay.create<Unit>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<SocialButtonsNavigation>()
    /**
     * Behavior relays start at false and replay their latest value, so a view that subscribes late
     * still sees whether the spinner is showing.
     */
    private val googleButtonProgressVisibleRelay = BehaviorRelay.createDefault(false)
    private val facebookButtonProgressVisibleRelay = BehaviorRelay.createDefault(false)

    override val googleButtonClicked: Consumer<Unit> get() = googleButtonClickedRelay
    override val facebookButtonClicked: Consumer<Unit> get() = facebookButtonClickedRelay
    override val showConnectionErrorDialog: Observable<Unit> get() = showConnectionErrorDialogRelay
    override val navigateTo: Observable<SocialButtonsNavigation> get() = navigateToRelay

    override val googleButtonProgressVisible: Observable<Boolean> get() = googleButtonProgressVisibleRelay
    override val facebookButtonProgressVisible: Observable<Boolean> get() = facebookButtonProgressVisibleRelay

    init {
        // Each click only turns its own spinner on. It stays on until the first result of any
        // sign-in arrives at doOnNext below.
        disposables += googleButtonClickedRelay.map { true }.subscribe(googleButtonProgressVisibleRelay)
        disposables += facebookButtonClickedRelay.map { true }.subscribe(facebookButtonProgressVisibleRelay)
        // A local relay lets a successful login reach the analytics capture at the end of init
        // without exposing it as an output.
        val customerLoggedIn = PublishRelay.create<Pair<Customer, SocialProvider>>()
        disposables += Observable.merge(
            facebookButtonClickedRelay.switchMap { socialProviders.signInWithFacebook() },
            googleButtonClickedRelay.switchMap { socialProviders.signInWithGoogle() }
        ).flatMapRight { account ->
            authentication.socialSignIn(account)
                .map { Tuple2(account, it) }
        }
        .observeOn(scheduler)
            .doOnNext {
                // Both flags are cleared for every result, including Left results that carry no
                // navigation. This keeps a spinner from sticking after a failed provider sign-in.
                facebookButtonProgressVisibleRelay.accept(false)
                googleButtonProgressVisibleRelay.accept(false)
            }
            .map { it.toOption() }
            .flatten()
            .subscribe { (account, customerEither) ->
                customerEither.fold(
                    { error ->
                        when (error) {
                            is SignInWithSocialError.CustomerWithoutSocialId -> navigateToRelay.accept(SocialButtonsNavigation.SocialLinkAccount(account))
                            is SignInWithSocialError.CustomerNotFound -> navigateToRelay.accept(SocialButtonsNavigation.SocialCreateAccount(account))
                            is SignInWithSocialError.ConnectivityProblem -> showConnectionErrorDialogRelay.accept(Unit)
                        }
                    },
                    { customer ->
                        val navigation = if (customer.addresses.isEmpty()) {
                            // A customer without any saved address is sent to address entry, even
                            // when the screen was started for a result.
                            SocialButtonsNavigation.AddressEntry
                        } else {
                            // For example, a customer with one address goes to Return if
                            // startedForResult is true, and to Restaurants otherwise.
                            if (startedForResult) {
                                SocialButtonsNavigation.Return
                            } else {
                                SocialButtonsNavigation.Restaurants
                            }
                        }
                        // The login is emitted before the navigation, so the analytics capture
                        // subscribed below sees it before the view navigates away.
                        customerLoggedIn.accept(customer to account.provider)
                        navigateToRelay.accept(navigation)
                    }
                )
            }

        // Click analytics are wired to the same relays that drive sign-in, so every button press
        // is counted, including presses that end in an error.
        trigger(googleButtonClickedRelay, GoogleTagManager.Engagement.GoogleLoginClicked)
        trigger(facebookButtonClickedRelay, GoogleTagManager.Engagement.FacebookLoginClicked)
        // Only the customer id is forwarded to the login event, and the provider in the pair is
        // ignored.
        customerLoggedIn.map { (customer, _) -> customer.id }.capture { GoogleTagManager.Verification.UserLogsIn(it) }
    }

}
