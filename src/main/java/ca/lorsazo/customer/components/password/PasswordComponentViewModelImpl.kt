/*
 * Turns typed password text into validation state and error text for a password field. Text pushed
 * into the text relay is debounced, validated once and shared between the state stream and an
 * error pipeline gated by the hide-errors flag. Error text pushed in from outside is merged into
 * the same output. Hint text and focus are plain pass-throughs, and subscribing to IME actions
 * first announces that they are overridden. Every subscription made here is added to the inherited
 * disposables.
 */
package ca.lorsazo.customer.components.password

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.extras.utilities.Validator
import ca.lorsazo.customer.extras.utilities.passwordvalidation.PasswordValidationMessage
import ca.lorsazo.customer.extras.utilities.passwordvalidation.PasswordValidationStateInfo
import ca.lorsazo.customer.extras.utilities.passwordvalidation.PasswordValidationStatus
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class PasswordComponentViewModelImpl(
    validator: Validator,
    scheduler: Scheduler
) : PasswordComponentViewModel() {
    override val text: Relay<String> = BehaviorRelay.create<String>()
    private val errorTextRelay = BehaviorRelay.create<Option<String>>()
    override val errorText: Observable<Option<String>>
        get() = errorTextRelay
    /**
     * Error text supplied from outside skips validation and the hide flag, and reaches errorText
     * directly through mergeWith.
     */
    override val errorTextChanged: PublishRelay<Option<String>> = PublishRelay.create<Option<String>>()

    private val imeActionRelay = PublishRelay.create<ImeAction>()
    override val imeActionPressed: Consumer<ImeAction> = imeActionRelay

    private val overrideImeActionsRelay = PublishRelay.create<Unit>()
    override val overrideImeAction: Observable<Unit> = overrideImeActionsRelay

    /**
     * One relay is both the focusChanged input and the focus output, and values are not replayed,
     * so only current subscribers see a change.
     */
    private val focusRelay = PublishRelay.create<Boolean>()
    override val focus: Observable<Boolean> = focusRelay
    override val focusChanged: Consumer<Boolean> = focusRelay

    override val hintTextChanged: PublishRelay<String> = PublishRelay.create<String>()
    override val hintText: Relay<String> = BehaviorRelay.create<String>()

    /**
     * Starts true, so validation produces no error text until a false arrives through
     * hideInputError.
     */
    private val hideInputErrorRelay = BehaviorRelay.createDefault(true)
    override val hideInputError: Consumer<Boolean>
        get() = hideInputErrorRelay

    /**
     * Until the first validated value arrives, this replays a default status with an empty
     * password and all three rules unmatched.
     */
    private val stateRelay = BehaviorRelay.createDefault(getDefaultPasswordStatus())
    override val state: Observable<PasswordValidationStatus>
        get() = stateRelay

    init {
        // The debounce runs on the given scheduler and keeps only the last value of a 300 ms
        // burst, so quickly typing a, ab, abc validates only abc. share lets both subscribers
        // below reuse one validation per value.
        val password = text
            .debounce(300, TimeUnit.MILLISECONDS, scheduler)
            .map { password ->
                validator.validatePassword(password)
            }
            .share()
        disposables += Observable.combineLatest(
                password,
                hideInputErrorRelay,
                BiFunction<PasswordValidationStatus, Boolean, Pair<PasswordValidationStatus, Boolean>> { status, hideErrors ->
                    Pair(status, hideErrors)
                }
            )
            .distinctUntilChanged()
            .filter { (_, hideErrors) -> !hideErrors }
            .map { (validationStatus, _) ->
                val validationErrorMessage: Option<String> = if (validationStatus.password.isBlank()) {
                    validationStatus.genericErrorMessage.toOption()
                } else {
                    None
                }
                validationErrorMessage
            }
            .mergeWith(errorTextChanged)
            .observeOn(scheduler)
            .subscribe(errorTextRelay)
        disposables += password.subscribe(stateRelay)
        // Hint text is delivered on the scheduler and replayed to later hintText subscribers.
        disposables += hintTextChanged.observeOn(scheduler).subscribe(hintText)
    }

    private fun getDefaultPasswordStatus(): PasswordValidationStatus =
        PasswordValidationStatus(
            password = "",
            validationFullFilled = false,
            validationStateInfo = PasswordValidationStateInfo(
                statusIcon = R.drawable.ic_password_validation_banner_info,
                bannerBackground = ca.lorsazo.customer.uikit.R.attr.support_info_02,
                firstValidation = PasswordValidationMessage(
                    validationMatched = false,
                    message = R.string.sign_up_password_error_uppercase_lower_number_required
                ),
                secondValidation = PasswordValidationMessage(
                    validationMatched = false,
                    message = R.string.sign_up_password_error_special_character_required
                ),
                thirdValidation = PasswordValidationMessage(
                    validationMatched = false,
                    message = R.string.sign_up_password_error_min_character_required
                )
            )
        )

    // Subscribing signals that IME actions are overridden, then forwards pressed actions
    override val imeAction: Observable<ImeAction>
        get() = Observable.just(Unit)
            .doOnSubscribe { overrideImeActionsRelay.accept(Unit) }
            .flatMap { imeActionRelay }
}
