/*
 * Drives the email sign-up form reactively: the view pushes each field's validation result, focus
 * changes, clicks and keyboard actions into relays, and reads back button state, dialog triggers
 * and a navigation target. In the constructor, password and confirmation are merged into one
 * result, which joins name, phone and email to form an optional AccountInfo. That option enables
 * the button and supplies the data when a click or Done action fires. The account call's result
 * then either picks a screen to go to or a dialog to show. Clicks and focus gains also feed
 * analytics events.
 */
package ca.lorsazo.customer.features.authentication.ui.signupemail

import arrow.core.Either
import arrow.core.Left
import arrow.core.None
import arrow.core.Option
import arrow.core.Right
import arrow.core.flatMap
import arrow.instances.either.applicative.tupled

import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.model.AccountInfo
import ca.lorsazo.customer.features.authentication.model.SignUpError
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.reactive.flatten

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class SignUpWithEmailViewModelImpl(
    val resources: Resources,
    val authentication: Authentication,
    val scheduler: Scheduler,
    val startedForResult: Boolean,
    private val isFromCheckout: Boolean
) : SignUpWithEmailViewModel() {

    /**
     * Each field state is Left with an error message or Right with the accepted value.
     * BehaviorRelays keep the last state, but the combined streams below emit nothing until every
     * field has sent at least one.
     */
    private val nameStateChangedRelay: BehaviorRelay<Either<String, String>> = BehaviorRelay.create()
    private val phoneStateChangedRelay: BehaviorRelay<Either<String, String>> = BehaviorRelay.create()
    private val emailStateChangedRelay: BehaviorRelay<Either<String, String>> = BehaviorRelay.create()
    private val passwordStateChangedRelay: BehaviorRelay<Either<String, String>> = BehaviorRelay.create()
    private val confirmPasswordStateChangedRelay: BehaviorRelay<Either<String, String>> = BehaviorRelay.create()
    /**
     * Focus relays feed analytics only; true means the field gained focus.
     */
    private val nameFieldFocusChangedRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val phoneFieldFocusChangedRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val emailFieldFocusChangedRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val passwordFieldFocusChangedRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val passwordConfirmationFieldFocusChangedRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val signUpButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val imeActionPressedRelay: PublishRelay<ImeAction> = PublishRelay.create()
    /**
     * Starts at None, so no confirmation error shows before any password input arrives.
     */
    private val confirmPasswordErrorRelay: BehaviorRelay<Option<String>> = BehaviorRelay.createDefault(None)
    private val signUpButtonProgressVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Stays false until all five field states have arrived and every one is valid.
     */
    private val signUpButtonEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val showEmailTakenErrorDialogRelay: PublishRelay<Unit> = PublishRelay.create()
    private val showUnknownErrorDialogRelay: PublishRelay<Unit> = PublishRelay.create()
    private val showConnectionErrorDialogRelay: PublishRelay<Unit> = PublishRelay.create()
    private val navigateToRelay: PublishRelay<SignUpWithEmailNavigation> = PublishRelay.create()

    init {
        // Valid only when both fields are valid and hold the same password
        val calculatedPassword = Observables.combineLatest(
            passwordStateChangedRelay,
            confirmPasswordStateChangedRelay
        )
            .map { (passwordState, confirmationState) ->
                tupled(passwordState, confirmationState).flatMap { (password, confirmation) ->
                    if (password == confirmation) {
                        Right(password)
                    } else {
                        Left(resources.getString(R.string.aca_passwords_dont_match))
                    }
                }
            }
            .share()
            .observeOn(scheduler)

        // Emits None while any of the four is a Left, and Some(AccountInfo) only when all are
        // Rights. The fifth AccountInfo argument is always null here.
        val formData = Observable.combineLatest(
            nameStateChangedRelay,
            phoneStateChangedRelay,
            emailStateChangedRelay,
            calculatedPassword,
            Function4 { nameState: Either<String, String>, phoneState: Either<String, String>, emailState: Either<String, String>, passwordState: Either<String, String> -> tupled(nameState, phoneState, emailState, passwordState) }
        )
            .map { emitter -> emitter.toOption().map { AccountInfo(it.a, it.b, it.c, it.d, null) } }
            .observeOn(scheduler)

        // Both the button and the keyboard's Done action submit the form; other IME actions are
        // filtered out.
        val triggerLogin = Observable.merge(
            signUpButtonClickedRelay,
            imeActionPressedRelay.filter { it == ImeAction.Done }
        )

        // Local relay fed only by the success branch below; each customer it receives is recorded
        // as an account-created analytics capture keyed by the customer's id.
        val signUpSuccessfulRelay = PublishRelay.create<Customer>()
        signUpSuccessfulRelay.capture { GoogleTagManager.Capture.AccountCreated(it.id) }

        // withLatestFrom drops any trigger that arrives before formData has emitted. flatten
        // yields the AccountInfo that createAccount takes. switchMap abandons the result of an
        // earlier call still in flight when a new trigger arrives. Progress is shown before each
        // call and hidden when its result comes back.
        disposables += triggerLogin.withLatestFrom(formData, BiFunction { _: Any, accountInfo: Option<AccountInfo> -> accountInfo })
            .flatten()
            .doOnNext { signUpButtonProgressVisibleRelay.accept(true) }
            .switchMap { authentication.createAccount(it) }
            .observeOn(scheduler)
            .subscribe {
                signUpButtonProgressVisibleRelay.accept(false)
                when (it) {
                    is Either.Right -> {
                        val customer = it.b
                        // Order matters here. A customer with no addresses goes to address entry
                        // even when the screen was started for a result. Only when addresses exist
                        // does startedForResult choose Return over Restaurants.
                        val navigation = if (customer.addresses.isEmpty()) {
                            SignUpWithEmailNavigation.AddressEntry
                        } else if (startedForResult) {
                            SignUpWithEmailNavigation.Return
                        } else {
                            SignUpWithEmailNavigation.Restaurants
                        }

                        // The success capture is emitted before navigation, so it is recorded
                        // before the screen is left.
                        signUpSuccessfulRelay.accept(customer)
                        navigateToRelay.accept(navigation)
                    }
                    is Either.Left -> {
                        val left = it.a

                        // EmailTaken, RecaptchaFailed and MissingData are matched by type, and
                        // ConnectivityProblem by equality. Any other error opens no dialog; the
                        // only visible change is the hidden progress.
                        when {
                            left is SignUpError.EmailTaken -> showEmailTakenErrorDialogRelay.accept(Unit)
                            left is SignUpError.RecaptchaFailed -> showUnknownErrorDialogRelay.accept(Unit)
                            left is SignUpError.MissingData || left == SignUpError.ConnectivityProblem -> showConnectionErrorDialogRelay.accept(Unit)
                        }
                    }
                }
            }

        // calculatedPassword is shared, so this subscription and formData read one combined
        // upstream. Because share does not replay, both must subscribe before any input arrives,
        // which holds since both do so here. swap turns the mismatch Left into Some(text), and a
        // valid Right into None, which clears the error.
        disposables += calculatedPassword
            .map { it.swap().toOption() }
            .subscribe(confirmPasswordErrorRelay)

        // The button is enabled exactly while formData holds Some, and disabled again as soon as
        // any field turns invalid.
        disposables += formData.map { it.isDefined() }
            .subscribe(signUpButtonEnabledRelay)

        setUpAnalytics()
    }

    /**
     * Each sign-up click sends a click event. Each field's focus gain sends an engagement event
     * tagged with whether the flow came from checkout.
     */
    private fun setUpAnalytics() {
        signUpButtonClickedRelay.trigger(Event.Click.SignUpWithEmailSignUp)
        nameFieldFocusChangedRelay.filter { it }.trigger(GoogleTagManager.Engagement.SignUpNameFieldClicked(isFromCheckout))
        phoneFieldFocusChangedRelay.filter { it }.trigger(GoogleTagManager.Engagement.SignUpPhoneNumberFieldClicked(isFromCheckout))
        emailFieldFocusChangedRelay.filter { it }.trigger(GoogleTagManager.Engagement.SignUpEmailFieldClicked(isFromCheckout))
        passwordFieldFocusChangedRelay.filter { it }.trigger(GoogleTagManager.Engagement.SignUpPasswordFieldClicked(isFromCheckout))
        passwordConfirmationFieldFocusChangedRelay.filter { it }.trigger(GoogleTagManager.Engagement.SignUpConfirmPasswordFieldClicked(isFromCheckout))
    }

    /**
     * Inputs are typed as Consumer and outputs as Observable, so the view pushes into one side and
     * observes the other through these narrower types.
     */
    override val nameStateChanged: Consumer<Either<String, String>>
        get() = nameStateChangedRelay

    override val phoneStateChanged: Consumer<Either<String, String>>
        get() = phoneStateChangedRelay

    override val emailStateChanged: Consumer<Either<String, String>>
        get() = emailStateChangedRelay

    override val passwordStateChanged: Consumer<Either<String, String>>
        get() = passwordStateChangedRelay

    override val confirmPasswordStateChanged: Consumer<Either<String, String>>
        get() = confirmPasswordStateChangedRelay

    override val signUpButtonClicked: Consumer<Unit>
        get() = signUpButtonClickedRelay

    override val imeActionPressed: Consumer<ImeAction>
        get() = imeActionPressedRelay

    override val confirmPasswordError: Observable<Option<String>>
        get() = confirmPasswordErrorRelay

    override val signUpButtonProgressVisible: Observable<Boolean>
        get() = signUpButtonProgressVisibleRelay

    override val signUpButtonEnabled: Observable<Boolean>
        get() = signUpButtonEnabledRelay

    override val showEmailTakenErrorDialog: Observable<Unit>
        get() = showEmailTakenErrorDialogRelay

    override val showUnknownErrorDialog: Observable<Unit>
        get() = showUnknownErrorDialogRelay

    override val showConnectionErrorDialog: Observable<Unit>
        get() = showConnectionErrorDialogRelay

    override val navigateTo: Observable<SignUpWithEmailNavigation>
        get() = navigateToRelay

    override val nameFieldFocusChanged: Consumer<Boolean>
        get() = nameFieldFocusChangedRelay

    override val phoneFieldFocusChanged: Consumer<Boolean>
        get() = phoneFieldFocusChangedRelay

    override val emailFieldFocusChanged: Consumer<Boolean>
        get() = emailFieldFocusChangedRelay

    override val passwordFieldFocusChanged: Consumer<Boolean>
        get() = passwordFieldFocusChangedRelay

    override val passwordConfirmationFieldFocusChanged: Consumer<Boolean>
        get() = passwordConfirmationFieldFocusChangedRelay
}
