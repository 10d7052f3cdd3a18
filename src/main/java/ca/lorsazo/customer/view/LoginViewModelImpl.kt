/*
 * Connects the login screen's inputs to its outputs through relays, and every subscription is set
 * up in init. The latest email and password states are combined, and the login button is enabled
 * only when both are valid. Pressing the button or the Done key takes the latest credentials,
 * shows progress and signs in. The result then hides progress and either navigates or shows an
 * error dialog. Analytics events come from the checkout flag, the id of a customer who signs in,
 * and the two button clicks.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.SignInWithCredentialsError
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.Event
import ca.lorsazo.customer.services.analytics.GoogleTagManager

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class LoginViewModelImpl(
    val resources: Resources,
    val authentication: Authentication,
    val scheduler: Scheduler,
    val startedForResult: Boolean
) : LoginViewModel() {

    /**
     * Input relays are PublishRelays, so they replay nothing; a value only reaches the streams
     * built in init if it arrives after init has subscribed.
     */
    private val isCheckoutRelay = PublishRelay.create<Boolean>()
    private val emailStateRelay = PublishRelay.create<Either<String, String>>()
    private val passwordStateRelay = PublishRelay.create<Either<String, String>>()
    private val loginButtonClickedRelay = PublishRelay.create<Unit>()
    private val forgotPasswordButtonClickedRelay = PublishRelay.create<Unit>()
    private val imeActionPressedRelay = PublishRelay.create<ImeAction>()
    /**
     * Both state relays start at false, so the button begins disabled with no progress shown, and
     * any new observer gets the current value at once.
     */
    private val loginButtonEnabledRelay = BehaviorRelay.createDefault<Boolean>(false)
    private val loginButtonProgressVisibleRelay = BehaviorRelay.createDefault<Boolean>(false)
    private val showInvalidCredentialsDialogRelay = PublishRelay.create<Unit>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<LoginViewNavigation>()

    override val isCheckout: Consumer<Boolean> = isCheckoutRelay
    override val emailState: Consumer<Either<String, String>> = emailStateRelay
    override val passwordState: Consumer<Either<String, String>> = passwordStateRelay
    override val loginButtonClicked: Consumer<Unit> = loginButtonClickedRelay
    override val forgotPasswordButtonClicked: Consumer<Unit> = forgotPasswordButtonClickedRelay
    override val imeActionPressed: Consumer<ImeAction> = imeActionPressedRelay
    override val loginButtonProgressVisible: Observable<Boolean> = loginButtonProgressVisibleRelay
    override val loginButtonEnabled: Observable<Boolean> = loginButtonEnabledRelay
    override val showInvalidCredentialsDialog: Observable<Unit> = showInvalidCredentialsDialogRelay
    override val showConnectionErrorDialog: Observable<Unit> = showConnectionErrorDialogRelay
    override val navigateTo: Observable<LoginViewNavigation> = navigateToRelay

    init {
        val formData = Observables.combineLatest(
            emailStateRelay,
            passwordStateRelay
        ) { email, password -> tupled(email.toOption(), password.toOption()) }
        disposables += formData.map { it.isDefined() }
            .observeOn(scheduler)
            .subscribe(loginButtonEnabledRelay)

        val customerLoggedInObservable = PublishRelay.create<Customer>()
        // withLatestFrom drops a trigger that comes before the credentials stream has emitted.
        Observable.merge(
            loginButtonClickedRelay,
            imeActionPressedRelay.filter { it == ImeAction.Done }
        ).withLatestFrom(formData.flatten(), BiFunction { _, credentials -> credentials }).run {
            // switchMap drops an unfinished sign-in when a new trigger arrives, so only the latest
            // attempt's result reaches the subscriber.
            disposables += doOnNext {
                loginButtonProgressVisibleRelay.accept(true)
            }.switchMap { (email, password) ->
                authentication.credentialsSignIn(email, password)
            }.observeOn(scheduler).subscribe {
                // Progress is hidden on every result, whether success or failure.
                loginButtonProgressVisibleRelay.accept(false)
                when (it) {
                    is Either.Right -> {
                        val customer = it.b
                        // startedForResult is checked first, so a caller expecting a result gets
                        // Return even if the customer has no addresses.
                        val navigation = when {
                            startedForResult -> LoginViewNavigation.Return
                            customer.addresses.isEmpty() -> LoginViewNavigation.AddressEntry
                            else -> LoginViewNavigation.Restaurants
                        }

                        // The customer goes to the analytics stream before the navigation is
                        // emitted.
                        customerLoggedInObservable.accept(customer)
                        navigateToRelay.accept(navigation)
                    }
                    is Either.Left -> when (it.a) {
                        is SignInWithCredentialsError.InvalidCredentials -> showInvalidCredentialsDialogRelay.accept(Unit)
                        is SignInWithCredentialsError.ConnectivityProblem -> showConnectionErrorDialogRelay.accept(Unit)
                        is SignInWithCredentialsError.RecaptchaFailed -> showConnectionErrorDialogRelay.accept(Unit)
                        is SignInWithCredentialsError.Cancelled -> Unit
                    }
                }
            }
        }

        // Each forgot-password click becomes a navigation, observed on the same scheduler as the
        // other outputs.
        disposables += forgotPasswordButtonClickedRelay.map {
            LoginViewNavigation.ForgotPassword
        }.observeOn(scheduler).subscribe(navigateToRelay)

        // Each checkout flag value is passed to capture as a login-view event.
        isCheckoutRelay.capture {
            GoogleTagManager.View.Login(it)
        }

        // Only successful sign-ins reach this stream, and it passes on just the customer id.
        customerLoggedInObservable.map { it.id }.capture {
            GoogleTagManager.Verification.UserLogsIn(it)
        }

        // Each login click, and each forgot-password click below, triggers a fixed event.
        loginButtonClickedRelay.trigger(GoogleTagManager.Engagement.EmailLoginClicked)

        forgotPasswordButtonClickedRelay.trigger(Event.Click.LoginForgotPassword)
    }
}
