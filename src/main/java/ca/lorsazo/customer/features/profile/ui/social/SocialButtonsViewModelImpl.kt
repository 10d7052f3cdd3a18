/*
 * Runs social sign-in for three buttons and turns the outcome into progress, dialog and navigation
 * events. A click first shows that button's progress and starts the matching provider sign-in. The
 * three provider streams are merged, and each provider account is passed to the backend sign-in
 * and paired with its result. Provider failures raise a dialog and are logged. Every result then
 * hides all three progress indicators on the given scheduler. Backend success chooses a
 * destination, and backend errors lead to account creation, account linking or a dialog.
 */
package ca.lorsazo.customer.features.profile.ui.social

import arrow.core.Either
import arrow.core.Tuple2
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.SocialProviders
import ca.lorsazo.customer.features.authentication.model.SignInWithSocialError
import ca.lorsazo.customer.features.authentication.model.SocialProvider
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.reactive.flatMapRight
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.mapLeft
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

/**
 * startedForResult only matters after a successful sign-in by a customer who has at least one
 * address: it then sends the user back instead of to restaurants.
 */
class SocialButtonsViewModelImpl(
    val authentication: Authentication,
    val socialProviders: SocialProviders,
    val scheduler: Scheduler,
    val startedForResult: Boolean,
) : SocialButtonsViewModel() {
    /**
     * These publish relays keep no last value, so a click made before anything subscribes is lost.
     */
    private val googleButtonClickedRelay = PublishRelay.create<Unit>()
    private val facebookButtonClickedRelay = PublishRelay.create<Unit>()
    private val appleButtonClickedRelay = PublishRelay.create<Unit>()

    /**
     * One-shot dialog triggers: a view that subscribes late never sees earlier errors.
     */
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val showTryAgainErrorDialogRelay = PublishRelay.create<Unit>()
    private val showAccountDisabledLoginErrorRelay = PublishRelay.create<Unit>()
    private val showGenericErrorMessageDialogRelay = PublishRelay.create<Unit>()

    private val navigateToRelay = PublishRelay.create<SocialButtonsNavigation>()

    /**
     * Behavior relays start at false and replay their latest value, so a view that subscribes
     * again still gets the current progress state.
     */
    private val googleButtonProgressVisibleRelay = BehaviorRelay.createDefault(false)
    private val facebookButtonProgressVisibleRelay = BehaviorRelay.createDefault(false)
    private val appleButtonProgressVisibleRelay = BehaviorRelay.createDefault(false)

    init {
        // Progress turns on as soon as the click arrives, before any provider work starts.
        disposables += googleButtonClickedRelay.map { true }.subscribe(googleButtonProgressVisibleRelay)
        disposables += facebookButtonClickedRelay.map { true }.subscribe(facebookButtonProgressVisibleRelay)
        disposables += appleButtonClickedRelay.map { true }.subscribe(appleButtonProgressVisibleRelay)

        // Local relay whose only subscriber is the login analytics capture below.
        val loggedInRelay = PublishRelay.create<Pair<Customer, SocialProvider>>()

        // With switchMap, a new click on the same button drops the sign-in that button still has
        // in flight. Clicks on different buttons run side by side, because their streams are
        // merged.
        disposables += facebookButtonClickedRelay
            .switchMap { socialProviders.signInWithFacebook() }
            .mergeWith(googleButtonClickedRelay.switchMap { socialProviders.signInWithGoogle() })
            .mergeWith(appleButtonClickedRelay.switchMap { socialProviders.signInWithApple() })
            .flatMapRight { account ->
                authentication.socialSignIn(account).map { Tuple2(account, it) }
            }
            .mapLeft { error ->
                when (socialProviders.mapErrorToSocialProviderError(error)) {
                    is SocialProviderError.FacebookException -> showTryAgainErrorDialogRelay.accept(Unit)
                    is SocialProviderError.FacebookLoginFailedNoEmail -> showGenericErrorMessageDialogRelay.accept(Unit)
                    else -> showTryAgainErrorDialogRelay.accept(Unit)
                }

                // The error is logged after its dialog is raised. The lambda returns Unit, so the
                // left side no longer carries the error, and toOption below turns that left into
                // an empty option.
                Timber.e(error)
            }
            .observeOn(scheduler)
            .doOnNext {
                // Any sign-in result ends the progress state of every button
                facebookButtonProgressVisibleRelay.accept(false)
                googleButtonProgressVisibleRelay.accept(false)
                appleButtonProgressVisibleRelay.accept(false)
            }
            .map { it.toOption() }
            .flatten()
            .subscribe { (account, result) ->
                when (result) {
                    is Either.Right -> {
                        // On the right side, the backend sign-in result holds the customer.
                        val customer = result.b
                        // The first matching branch wins. A customer with no addresses goes to
                        // address entry even when startedForResult is true. With one address and
                        // startedForResult false, the user goes to restaurants.
                        val destination = when {
                            customer.addresses.isEmpty() -> SocialButtonsNavigation.AddressEntry
                            startedForResult -> SocialButtonsNavigation.Return
                            else -> SocialButtonsNavigation.Restaurants
                        }

                        // The login analytics event is emitted before navigation starts.
                        loggedInRelay.accept(customer to account.provider)
                        navigateToRelay.accept(destination)
                    }
                    is Either.Left -> {
                        // Any error not matched below is dropped with no dialog and no navigation.
                        // Progress was already hidden in doOnNext.
                        when (val error = result.a) {
                            is SignInWithSocialError.CustomerNotFound -> {
                                // The provider's email is preferred. The error's email fills in
                                // only when the provider gave none.
                                navigateToRelay.accept(SocialButtonsNavigation.SocialCreateAccount(account.copy(email = account.email ?: error.email)))
                            }
                            is SignInWithSocialError.CustomerWithoutSocialId -> {
                                // Same email fallback as for account creation, but the user is
                                // routed to link the social account to the existing customer.
                                navigateToRelay.accept(SocialButtonsNavigation.SocialLinkAccount(account.copy(email = account.email ?: error.email)))
                            }
                            is SignInWithSocialError.DisabledAccount -> showAccountDisabledLoginErrorRelay.accept(Unit)
                            is SignInWithSocialError.ConnectivityProblem -> showConnectionErrorDialogRelay.accept(Unit)
                            else -> {}
                        }
                    }
                }
            }

        // Each click relay is also passed to trigger together with its engagement event.
        googleButtonClickedRelay.trigger(GoogleTagManager.Engagement.GoogleLoginClicked)
        facebookButtonClickedRelay.trigger(GoogleTagManager.Engagement.FacebookLoginClicked)
        appleButtonClickedRelay.trigger(GoogleTagManager.Engagement.AppleLoginClicked)

        // Only the customer id goes into the login verification event. The provider is dropped.
        loggedInRelay.map { (customer, _) -> customer.id }
            .capture { customerId -> GoogleTagManager.Verification.UserLogsIn(customerId) }
    }

    /**
     * The relays are exposed as plain Consumer and Observable types, so the view can only push
     * clicks in and read states out.
     */
    override val googleButtonClicked: Consumer<Unit>
        get() = googleButtonClickedRelay

    override val googleButtonProgressVisible: Observable<Boolean>
        get() = googleButtonProgressVisibleRelay

    override val facebookButtonClicked: Consumer<Unit>
        get() = facebookButtonClickedRelay

    override val facebookButtonProgressVisible: Observable<Boolean>
        get() = facebookButtonProgressVisibleRelay

    override val appleButtonClicked: Consumer<Unit>
        get() = appleButtonClickedRelay

    override val appleButtonProgressVisible: Observable<Boolean>
        get() = appleButtonProgressVisibleRelay

    override val navigateTo: Observable<SocialButtonsNavigation>
        get() = navigateToRelay

    override val showAccountDisabledLoginError: Observable<Unit>
        get() = showAccountDisabledLoginErrorRelay

    override val showConnectionErrorDialog: Observable<Unit>
        get() = showConnectionErrorDialogRelay

    override val showGenericErrorMessageDialog: Observable<Unit>
        get() = showGenericErrorMessageDialogRelay

    override val showTryAgainErrorDialog: Observable<Unit>
        get() = showTryAgainErrorDialogRelay
}
