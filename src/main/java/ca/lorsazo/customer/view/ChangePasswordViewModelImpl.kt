/*
 * Builds all change-password screen logic as Rx streams in init. The new and confirmation field
 * states are compared into one validated password, which drives the confirmation error. Combined
 * with the previous password, it also decides whether the confirm button is enabled. A confirm
 * click or keyboard Done sends the latest pair to authentication.changePassword, with the progress
 * flag shown around the call. The result is mapped to navigation or one of three dialogs.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.Left
import arrow.core.None
import arrow.core.Option
import arrow.core.Right
import arrow.core.flatMap
import arrow.instances.either.applicative.tupled
import arrow.instances.option.applicative.tupled as tupledOption
import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.ChangePasswordError
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.Event
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom

class ChangePasswordViewModelImpl(
    val authentication: Authentication,
    val resources: Resources,
    val scheduler: Scheduler
): ChangePasswordViewModel() {

    private val forgotPasswordClickedRelay = PublishRelay.create<Unit>()
    private val confirmButtonClickedRelay = PublishRelay.create<Unit>()
    private val imeActionPressedRelay = PublishRelay.create<ImeAction>()

    /**
     * BehaviorRelays replay their current value to late subscribers; the button starts disabled,
     * the progress flag hidden, and there is no error.
     */
    private val buttonEnabledRelay = BehaviorRelay.createDefault(false)
    private val progressVisibleRelay = BehaviorRelay.createDefault(false)
    private val confirmPasswordErrorRelay = BehaviorRelay.createDefault<Option<String>>(None)

    private val previousPasswordStateRelay = PublishRelay.create<Either<String, String>>()
    private val newPasswordStateRelay = PublishRelay.create<Either<String, String>>()
    private val confirmPasswordStateRelay = PublishRelay.create<Either<String, String>>()

    /**
     * PublishRelays carry one-shot events, so navigation and dialogs are never replayed to later
     * subscribers.
     */
    private val navigateToRelay = PublishRelay.create<ChangePasswordViewNavigation>()

    private val showPasswordAlreadyUsedErrorDialogRelay = PublishRelay.create<Unit>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val showIncorrectPasswordDialogRelay = PublishRelay.create<Unit>()

    init {
        // tupled yields the first Left if either field is invalid. Two Right values give
        // Right(password) when equal, and the mismatch message otherwise; for example,
        // Right("abc") and Right("abd") give Left(mismatch text). share lets both downstream
        // streams reuse one comparison.
        val calculatedPassword = Observables.combineLatest(newPasswordStateRelay, confirmPasswordStateRelay)
            .map { (newPasswordState, confirmationPasswordState) ->
                tupled(newPasswordState, confirmationPasswordState).flatMap { tuple ->
                    if (tuple.a == tuple.b) {
                        Right(tuple.a)
                    } else {
                        Left(resources.getString(R.string.aca_passwords_dont_match))
                    }
                }
            }
            .share()
            .observeOn(scheduler)

        // Gives Some(Tuple2(previous, new)) only when both inputs are Right, and None if either is
        // Left.
        val newAndOldPasswords = Observable.combineLatest(previousPasswordStateRelay, calculatedPassword, BiFunction { previousPasswordState: Either<String, String>, newPasswordState: Either<String, String> ->
            tupledOption(previousPasswordState.toOption(), newPasswordState.toOption())
        })

        // Keyboard Done acts exactly like a confirm click, and other IME actions are ignored.
        val confirmButtonPressed = Observable.merge(
            confirmButtonClickedRelay,
            imeActionPressedRelay.filter { it == ImeAction.Done }
        ).share()

        // swap makes any Left message a Right, so toOption gives Some(message) for an invalid or
        // mismatched state and None when the passwords match.
        disposables += calculatedPassword.map { it.swap().toOption() }
            .subscribe(confirmPasswordErrorRelay)

        // Stays at the default false until all three fields have reported.
        disposables += newAndOldPasswords.map { it.isDefined() }
            .observeOn(scheduler)
            .subscribe(buttonEnabledRelay)

        // Presses before newAndOldPasswords has emitted are dropped by withLatestFrom. If a new
        // press arrives, switchMap discards a pending earlier request.
        disposables += confirmButtonPressed.withLatestFrom(newAndOldPasswords) { _, formData -> formData }
            .flatten()
            .doOnNext { progressVisibleRelay.accept(true) }
            .switchMap {
                // it.a is the previous password and it.b the confirmed new one.
                authentication.changePassword(it.a, it.b)
            }
            .observeOn(scheduler)
            .doOnNext { progressVisibleRelay.accept(false) }
            .subscribe {
                // Success navigates back, and each error case opens its own dialog; the progress
                // flag is already cleared by then.
                when (it) {
                    is Either.Right -> navigateToRelay.accept(ChangePasswordViewNavigation.GoBack)
                    is Either.Left -> when (it.a) {
                        is ChangePasswordError.PasswordAlreadyUsed -> showPasswordAlreadyUsedErrorDialogRelay.accept(Unit)
                        is ChangePasswordError.ConnectivityProblem -> showConnectionErrorDialogRelay.accept(Unit)
                        is ChangePasswordError.InvalidCredentials -> showIncorrectPasswordDialogRelay.accept(Unit)
                    }
                }
            }

        disposables += forgotPasswordClickedRelay.map { ChangePasswordViewNavigation.ForgotPassword }
            .observeOn(scheduler)
            .subscribe(navigateToRelay)

        // Confirm presses, including keyboard Done, are passed to trigger as well.
        confirmButtonPressed.trigger(Event.Click.ChangePassword)
        forgotPasswordClickedRelay.trigger(Event.Click.ForgotPassword)
    }

    /**
     * Each relay is exposed only as a Consumer for input or an Observable for output.
     */
    override val previousPasswordState: Consumer<Either<String, String>> get() = previousPasswordStateRelay
    override val newPasswordState: Consumer<Either<String, String>> get() = newPasswordStateRelay
    override val confirmPasswordState: Consumer<Either<String, String>> get() = confirmPasswordStateRelay
    override val confirmButtonClicked: Consumer<Unit> get() = confirmButtonClickedRelay
    override val forgotPasswordButtonClicked: Consumer<Unit> get() = forgotPasswordClickedRelay
    override val imeActionPressed: Consumer<ImeAction> get() = imeActionPressedRelay
    override val confirmButtonEnabled: Observable<Boolean> get() = buttonEnabledRelay
    override val confirmButtonProgressVisible: Observable<Boolean> get() = progressVisibleRelay
    override val confirmPasswordError: Observable<Option<String>> get() = confirmPasswordErrorRelay
    override val navigateTo: Observable<ChangePasswordViewNavigation> get() = navigateToRelay
    override val showPasswordAlreadyUsedErrorDialog: Observable<Unit> get() = showPasswordAlreadyUsedErrorDialogRelay
    override val showConnectionErrorDialog: Observable<Unit> get() = showConnectionErrorDialogRelay
    override val showIncorrectPasswordDialog: Observable<Unit> get() = showIncorrectPasswordDialogRelay
}
