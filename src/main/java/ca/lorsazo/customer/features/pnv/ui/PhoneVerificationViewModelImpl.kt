/*
 * Runs a phone-number verification screen as one reactive state machine. Each view action arrives
 * on a relay, becomes a new PhoneNumberVerificationState and is pushed into a single
 * BehaviorRelay, and every output the view binds to reads from that relay. The flow starts in the
 * request-code group, where choosing SMS or voice asks the service for a code. A successful
 * request moves to the validate-code group with a countdown, and typing a full code calls the
 * verification service. Each result is mapped back into a validate-code state, which drives text,
 * tints, icons, alerts and navigation, and only the chosen method is kept across a saved instance
 * state.
 */
package ca.lorsazo.customer.features.pnv.ui

import android.os.Bundle
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.analytics.garsatia.getNullableDeviceId
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.pnv.data.PhoneVerificationService
import ca.lorsazo.customer.features.pnv.data.RequestCodeResult
import ca.lorsazo.customer.features.pnv.data.VerificationResult
import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationMethod
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.RequestCodeState
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.TimerState
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.ValidateCodeState
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.ValidateCodeState.StartCounter
import ca.lorsazo.customer.reactive.filterMap
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.uikit.R as UiKitR
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.garsatia.core.GarsatiaSDK
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

/**
 * The injected scheduler drives the countdown, both delays and every observeOn on the outputs, so
 * all timing and delivery of view updates go through it.
 */
internal class PhoneVerificationViewModelImpl(
    private val viewArgs: PhoneVerificationViewArgs,
    private val resources: Resources,
    private val phoneVerificationService: PhoneVerificationService,
    internal val scheduler: Scheduler
) : PhoneVerificationViewModel(viewArgs.type) {

    /**
     * Input relays are PublishRelays: events that arrive with no subscriber are dropped rather
     * than replayed, and a relay never sends an error or completion, so no pipeline below can be
     * terminated by its input.
     */
    private val sendSMSClickRelay = PublishRelay.create<Unit>()
    private val makeACallClickRelay = PublishRelay.create<Unit>()
    private val getNewCodeClickRelay = PublishRelay.create<Unit>()
    private val textValidateCodeInputRelay = PublishRelay.create<String>()
    private val clearTextValidateCodeInputRelay = PublishRelay.create<Unit>()
    private val retryVerificationRelay = PublishRelay.create<Unit>()
    /**
     * Alerts and navigation are published apart from the state relay, so each fires once per event
     * instead of being replayed to a newly subscribed view as the latest state is.
     */
    private val showAlertsRelay = PublishRelay.create<PhoneVerificationAlerts>()
    private val navigateToRelay = PublishRelay.create<PhoneVerificationNavigation>()
    private val hideKeyboardRelay = PublishRelay.create<Unit>()

    /**
     * Holds the single current state, starting at RequestCodeState.Idle; it replays its latest
     * value to every new subscriber, which lets the withLatestFrom lookups below read the current
     * state as soon as they subscribe.
     */
    internal val stateRelay: BehaviorRelay<PhoneNumberVerificationState> =
        BehaviorRelay.createDefault(RequestCodeState.Idle)

    /**
     * Declared before the init block on purpose: Kotlin runs property initializers and init blocks
     * in textual order, so moving these below init would leave its pipelines reading uninitialised
     * fields.
     */
    private val requestCodeStates: Observable<RequestCodeState> = stateRelay.filterMap(
        { it is RequestCodeState },
        { it as RequestCodeState }
    )

    /**
     * Carries only validate-code states. Pipelines that join it with withLatestFrom drop their
     * events until such a state has been seen, so a new-code click or typed text on the
     * request-code screen does nothing.
     */
    internal val validateCodeStates: Observable<ValidateCodeState> = stateRelay.filterMap(
        { it is ValidateCodeState },
        { it as ValidateCodeState }
    )

    /**
     * Keeps the mask resource's length and replaces only its final two characters with the real
     * last two digits.
     */
    private val maskedPhoneNumber =
        resources.getString(R.string.phone_number_mask).dropLast(2) + viewArgs.lastTwoPhoneDigits

    init {
        // Emits a hide-keyboard event each time the state enters the request-code group, and
        // distinctUntilChanged suppresses repeats while moving between request-code states. It
        // also fires at construction for the initial Idle, before any view has subscribed to the
        // PublishRelay.
        stateRelay
            .map { it is RequestCodeState }
            .distinctUntilChanged()
            .filter { it }
            .subscribe { hideKeyboardRelay.accept(Unit) }
            .addTo(disposables)

        // SMS and call clicks share one pipeline. A success yields StartCounter and leaves the
        // request-code group, while each error stays in that group. flatMapSingle lets several
        // requests run at once, and the method travels with each result through the pair built by
        // requestCode.
        Observable
            .merge(
                sendSMSClickRelay.map { PhoneNumberVerificationMethod.SMS },
                makeACallClickRelay.map { PhoneNumberVerificationMethod.VOICE }
            )
            .flatMapSingle { requestCode(it) }
            .map { (phoneNumberVerificationMethod, result) -> mapRequestCodeResultToState(result, phoneNumberVerificationMethod) }
            .subscribe(stateRelay)
            .addTo(disposables)

        // Re-requests a code with the method of the latest validate-code state. Success yields a
        // fresh StartCounter, which restarts the countdown below. Failure becomes
        // RequestNewCodeFailed, whose alert the alert pipeline then shows.
        getNewCodeClickRelay
            .withLatestFrom(validateCodeStates)
            .flatMapSingle { (_, state) -> requestCode(state.method) }
            .map { (phoneNumberVerificationMethod, result) -> mapRequestNewCodeResultToValidateCodeState(result, phoneNumberVerificationMethod) }
            .subscribe(stateRelay)
            .addTo(disposables)

        // Merges alerts from both groups. Request-code errors are translated here, while
        // validate-code errors already carry an Option alert, and only those holding a value reach
        // showAlertsRelay.
        requestCodeStates
            .filterMap({ it is RequestCodeState.Error }, { it as RequestCodeState.Error })
            .map { error ->
                when (error) {
                    RequestCodeState.Error.ConnectionError -> PhoneVerificationAlerts.ConnectionError
                    RequestCodeState.Error.ConflictingPhoneNumber -> PhoneVerificationAlerts.ConflictingPhoneNumber
                    RequestCodeState.Error.Unknown -> PhoneVerificationAlerts.UnknownError
                }
            }
            .mergeWith(
                validateCodeStates
                    .filterMap({ it is ValidateCodeState.Error }, { it as ValidateCodeState.Error })
                    .map { it.alert }
                    .flatten()
            )
            .subscribe(showAlertsRelay)
            .addTo(disposables)

        // Each StartCounter clears the typed input and starts a countdown; switchMap disposes any
        // earlier countdown, so a new code restarts from its own ttl.
        validateCodeStates
            .filterMap({ it is StartCounter }, { it as StartCounter })
            .doOnNext { clearTextValidateCodeInputRelay.accept(Unit) }
            .switchMap { startCounter ->
                // Counts down once per second from the code's ttl and updates the timer while waiting for the code
                Observable.intervalRange(0, startCounter.ttl + 1, 0, 1, TimeUnit.SECONDS, scheduler)
                    .map { elapsedSeconds ->
                        val expireInSeconds = startCounter.ttl - elapsedSeconds
                        // With ttl = 3 the range emits 0..3, giving Running(3), Running(2),
                        // Running(1) and then Timeout. A tick is written back only while the state
                        // is StartCounter or WaitingForCode, so results such as IncorrectCode or
                        // Authenticating are not overwritten. The countdown keeps running
                        // meanwhile and resumes writing once typing returns the state to
                        // WaitingForCode.
                        if (expireInSeconds > 0) TimerState.Running(expireInSeconds) else TimerState.Timeout
                    }
                    .withLatestFrom(validateCodeStates)
                    .filter { (_, state) -> state is StartCounter || state is ValidateCodeState.WaitingForCode }
                    .map { (timer, state) -> ValidateCodeState.WaitingForCode(state.method, timer) }
            }
            .subscribe(stateRelay)
            .addTo(disposables)

        // A non-empty keystroke resets the state to WaitingForCode with the same method and timer.
        // This replaces an IncorrectCode or error display and lets countdown ticks be written
        // again.
        textValidateCodeInputRelay
            .filter { it.isNotEmpty() }
            .withLatestFrom(validateCodeStates)
            .map { (_, state) -> ValidateCodeState.WaitingForCode(state.method, state.timer) }
            .subscribe(stateRelay)
            .addTo(disposables)

        // Verification starts when the typed text reaches CODE_LENGTH, or when a retry replays the
        // last typed text, and a retry before any typing is dropped. switchMap cancels an
        // in-flight verification once another full-length code arrives. Each result is mapped
        // against the validate state current when it arrives.
        textValidateCodeInputRelay
            .mergeWith(
                retryVerificationRelay
                    .withLatestFrom(textValidateCodeInputRelay)
                    .map { (_, code) -> code }
            )
            .filter { it.length == CODE_LENGTH }
            .switchMap { code ->
                phoneVerificationService
                    .verify(viewArgs.pnvToken, viewArgs.customerId, code, GarsatiaSDK.getNullableDeviceId().toOption())
            }
            .withLatestFrom(validateCodeStates)
            .map { (result, state) ->
                mapVerificationResultToValidateCodeState(result, state)
            }
            .subscribe(stateRelay)
            .addTo(disposables)

        // Only Verified and Authenticated lead to navigation. It is emitted after
        // WAIT_TIME_AFTER_VERIFICATION_IN_SECONDS, during which the confirmed text and check icon
        // from the outputs below are already shown.
        validateCodeStates
            .map { state ->
                when (state) {
                    is ValidateCodeState.Verified -> Some(PhoneVerificationNavigation.Verified)
                    is ValidateCodeState.Authenticated -> Some(
                        PhoneVerificationNavigation.Authenticated(
                            customerAndToken = state.customerAndToken,
                            authSource = viewArgs.authSource
                        )
                    )
                    else -> None
                }
            }
            .flatten()
            .delay(WAIT_TIME_AFTER_VERIFICATION_IN_SECONDS, TimeUnit.SECONDS, scheduler)
            .subscribe(navigateToRelay)
            .addTo(disposables)
    }

    /**
     * The relays double as the view's Consumers, so view events enter the init pipelines directly.
     * The help button is the only input that skips the state and navigates at once.
     */
    override val buttonRequestCodeSMSClick: Consumer<Unit> = sendSMSClickRelay
    override val buttonRequestCodeCallClick: Consumer<Unit> = makeACallClickRelay
    override val buttonNeedHelpClick: Consumer<Unit> = Consumer { navigateToRelay.accept(PhoneVerificationNavigation.NeedHelp) }
    override val buttonRequestNewCodeClick: Consumer<Unit> = getNewCodeClickRelay
    override val textValidateCodeInput: Consumer<String> = textValidateCodeInputRelay
    override val retryVerification: Consumer<Unit> = retryVerificationRelay
    /**
     * Computed once at construction, and relies on maskedPhoneNumber being declared earlier in the
     * class.
     */
    override val textRequestCodeSubtitle: String = String.format(
        resources.getString(R.string.apnv_request_code_subtitle),
        maskedPhoneNumber
    )

    /**
     * Selects request-code versus validate-code content; distinctUntilChanged makes it emit only
     * when the group changes.
     */
    override val isRequestCode: Observable<Boolean> = stateRelay
        .map { it is RequestCodeState }
        .distinctUntilChanged()
        .observeOn(scheduler)

    /**
     * Maps the button state to a string resource id, dedupes it, then resolves it; Loading swaps
     * the label for the empty string resource.
     */
    override val textRequestCodeSMSButton: Observable<String> = requestCodeStates
        .map { getSMSButtonText(it) }
        .distinctUntilChanged()
        .map { resources.getString(it) }
        .observeOn(scheduler)

    override val textRequestCodeCallButton: Observable<String> = requestCodeStates
        .map { getCallButtonText(it) }
        .distinctUntilChanged()
        .map { resources.getString(it) }
        .observeOn(scheduler)

    /**
     * The tint streams have no distinctUntilChanged, so every request-code state emits a tint even
     * when it is unchanged.
     */
    override val colorRequestCodeSMSIconTint: Observable<Int> = requestCodeStates
        .map { it.sendSMS }
        .map { getButtonIconTint(it) }
        .observeOn(scheduler)

    override val colorRequestCodeCallIconTint: Observable<Int> = requestCodeStates
        .map { it.makeACall }
        .map { getButtonIconTint(it) }
        .observeOn(scheduler)

    override val isRequestCodeSMSButtonEnabled: Observable<Boolean> = requestCodeStates
        .map { it.sendSMS is ButtonState.Enabled }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val isRequestCodeCallButtonEnabled: Observable<Boolean> = requestCodeStates
        .map { it.makeACall is ButtonState.Enabled }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val isRequestCodeSMSButtonLoading: Observable<Boolean> = requestCodeStates
        .map { it.sendSMS is ButtonState.Loading }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val isRequestCodeCallButtonLoading: Observable<Boolean> = requestCodeStates
        .map { it.makeACall is ButtonState.Loading }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val isValidateCode: Observable<Boolean> = stateRelay
        .map { it is ValidateCodeState }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val textValidateCodeSubtitle: String = String.format(
        resources.getString(R.string.apnv_validate_code_subtitle),
        maskedPhoneNumber
    )

    /**
     * Only a running timer produces text, and Timeout emits nothing here because
     * isValidateCodeTimedOut covers it; for example, 125 seconds left formats as 02:05.
     */
    override val textValidateCodeTimer: Observable<String> = validateCodeStates
        .map { it.timer }
        .filterMap({ it is TimerState.Running }, { it as TimerState.Running })
        .map { String.format(resources.getString(R.string.apnv_validate_code_waiting_code_info), secondsToString(it.expireInSeconds)) }
        .observeOn(scheduler)

    override val isValidateCodeTimerRunning: Observable<Boolean> = validateCodeStates
        .map { it.timer is TimerState.Running }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val isValidateCodeTimedOut: Observable<Boolean> = validateCodeStates
        .map { it.timer is TimerState.Timeout }
        .distinctUntilChanged()
        .observeOn(scheduler)

    /**
     * The input and the new-code button share one rule, so both lock together during
     * authentication and after success.
     */
    override val isValidateCodeInputEnabled: Observable<Boolean> = validateCodeStates
        .map { shouldEnableValidateCodeActions(it) }
        .distinctUntilChanged()
        .observeOn(scheduler)

    /**
     * The tint and icon streams are built from Option, so states with no defined value emit
     * nothing rather than a placeholder.
     */
    override val colorValidateCodeInputBackgroundTint: Observable<Int> = validateCodeStates
        .map { getValidateCodeInputBackgroundTintColor(it) }
        .flatten()
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val textValidateCodeInputInfo: Observable<String> = validateCodeStates
        .map { getValidateCodeInputInfo(it) }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val iconValidateCodeInputInfo: Observable<Int> = validateCodeStates
        .map { getValidateCodeInputInfoIcon(it) }
        .flatten()
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val isValidateCodeInputInfoVisible: Observable<Boolean> = validateCodeStates
        .map { isValidateCodeInputInfoIconVisible(it) }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val isValidateCodeAuthenticating: Observable<Boolean> = validateCodeStates
        .map { it is ValidateCodeState.Authenticating }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val isValidateCodeRequestNewCodeEnabled: Observable<Boolean> = validateCodeStates
        .map { shouldEnableValidateCodeActions(it) }
        .distinctUntilChanged()
        .observeOn(scheduler)

    /**
     * Help stays enabled throughout the request-code group and follows the validate-code action
     * rule otherwise.
     */
    override val isButtonNeedHelpEnabled: Observable<Boolean> = stateRelay
        .map { it !is ValidateCodeState || shouldEnableValidateCodeActions(it) }
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val clearTextValidateCodeInput: Observable<Unit> = clearTextValidateCodeInputRelay.observeOn(scheduler)

    /**
     * Each alert is held for DIALOG_DELAY_IN_MILLIS on the injected scheduler before delivery.
     */
    override val showAlerts: Observable<PhoneVerificationAlerts> = showAlertsRelay
        .delay(DIALOG_DELAY_IN_MILLIS, TimeUnit.MILLISECONDS, scheduler)
        .observeOn(scheduler)

    override val navigateTo: Observable<PhoneVerificationNavigation> = navigateToRelay.observeOn(scheduler)

    override val hideKeyboard: Observable<Unit> = hideKeyboardRelay.observeOn(scheduler)

    /**
     * Returns theme attribute ids, not resolved colors, so the view must resolve them against its
     * theme.
     */
    private fun getButtonIconTint(state: ButtonState): Int =
        when (state) {
            is ButtonState.Disabled -> UiKitR.attr.content_disabled
            is ButtonState.Enabled -> UiKitR.attr.content_interactive_brand
            is ButtonState.Loading -> UiKitR.attr.transparent
        }

    /**
     * Disabled and Enabled share one label; only Loading blanks it.
     */
    internal fun getSMSButtonText(state: RequestCodeState) =
        when (state.sendSMS) {
            is ButtonState.Disabled -> R.string.apnv_send_text_message
            is ButtonState.Enabled -> R.string.apnv_send_text_message
            is ButtonState.Loading -> R.string.empty
        }

    internal fun getCallButtonText(state: RequestCodeState) =
        when (state.makeACall) {
            is ButtonState.Disabled -> R.string.apnv_call_phone_number_new
            is ButtonState.Enabled -> R.string.apnv_call_phone_number_new
            is ButtonState.Loading -> R.string.empty
        }

    /**
     * The incorrect, no-attempts and expired states reuse the waiting tint, so only Authenticating
     * changes the color. Restored, Error, Verified and Authenticated give None.
     */
    internal fun getValidateCodeInputBackgroundTintColor(state: ValidateCodeState): Option<Int> =
        when (state) {
            is StartCounter,
            is ValidateCodeState.WaitingForCode -> Some(UiKitR.attr.content_link)
            is ValidateCodeState.Authenticating -> Some(UiKitR.attr.content_subdued)
            is ValidateCodeState.IncorrectCode,
            is ValidateCodeState.NoAttemptsLeft,
            is ValidateCodeState.ExpiredCode -> Some(UiKitR.attr.content_link)
            else -> None
        }

    /**
     * Exhaustive over every validate state, unlike the tint and icon helpers, so each state
     * produces a text.
     */
    internal fun getValidateCodeInputInfo(state: ValidateCodeState): String =
        when (state) {
            is StartCounter,
            is ValidateCodeState.WaitingForCode,
            is ValidateCodeState.Restored,
            is ValidateCodeState.Error -> resources.getString(R.string.apnv_validate_code_input_info)
            is ValidateCodeState.Verified,
            is ValidateCodeState.Authenticated -> resources.getString(R.string.apnv_confirmed)
            is ValidateCodeState.Authenticating -> resources.getString(R.string.apnv_validate_code_input_info_authenticating)
            is ValidateCodeState.IncorrectCode -> {
                // One remaining attempt has its own string; any other count, for example 3, is
                // formatted into the general message.
                if (state.remainingAttempts == 1) {
                    resources.getString(R.string.apnv_validate_code_input_info_incorrect_code_one_attempt_left)
                } else {
                    String.format(
                        resources.getString(R.string.apnv_validate_code_input_info_incorrect_code),
                        state.remainingAttempts
                    )
                }
            }
            is ValidateCodeState.NoAttemptsLeft -> resources.getString(R.string.apnv_validate_code_input_info_no_attempts_left)
            is ValidateCodeState.ExpiredCode -> resources.getString(R.string.apnv_expired_code)
        }

    /**
     * Success states show a check, the three failure states share a warning icon, and every other
     * state shows none.
     */
    internal fun getValidateCodeInputInfoIcon(state: ValidateCodeState): Option<Int> =
        when (state) {
            is ValidateCodeState.Verified,
            is ValidateCodeState.Authenticated -> Some(UiKitR.drawable.ic_positive_check)
            is ValidateCodeState.IncorrectCode,
            is ValidateCodeState.NoAttemptsLeft,
            is ValidateCodeState.ExpiredCode -> Some(R.drawable.ic_yellow_exclamation)
            else -> None
        }

    /**
     * Visibility follows the icon, so the info icon is hidden exactly when
     * getValidateCodeInputInfoIcon yields None.
     */
    internal fun isValidateCodeInputInfoIconVisible(state: ValidateCodeState) = getValidateCodeInputInfoIcon(state).isDefined()

    /**
     * False while authenticating and after success, which locks the input, new-code and help
     * actions once verification is underway or done.
     */
    internal fun shouldEnableValidateCodeActions(state: ValidateCodeState) =
        state !is ValidateCodeState.Authenticating && state !is ValidateCodeState.Verified &&
            state !is ValidateCodeState.Authenticated

    /**
     * Carries the method, and the timer where the target state takes one, forward from the latest
     * validate state; ExpiredCode and NoAttemptsLeft are built from the method alone.
     */
    private fun mapVerificationResultToValidateCodeState(
        verificationResult: VerificationResult,
        state: ValidateCodeState
    ): ValidateCodeState =
        when (verificationResult) {
            VerificationResult.Verifying -> ValidateCodeState.Authenticating(state.method, state.timer)
            VerificationResult.Verified -> ValidateCodeState.Verified(state.method, state.timer)
            VerificationResult.ExpiredCode -> ValidateCodeState.ExpiredCode(state.method)
            is VerificationResult.IncorrectCode -> {
                mapIncorrectCodeResult(verificationResult, state)
            }
            is VerificationResult.Authenticated -> ValidateCodeState.Authenticated(
                method = state.method,
                timer = state.timer,
                customerAndToken = verificationResult.customerAndToken
            )
            is VerificationResult.Error -> mapVerificationResultError(verificationResult, state)
        }

    /**
     * Zero remaining attempts ends in NoAttemptsLeft, which drops the timer; any other count keeps
     * it along with the count.
     */
    private fun mapIncorrectCodeResult(
        incorrectCode: VerificationResult.IncorrectCode,
        state: ValidateCodeState,
    ): ValidateCodeState = if (incorrectCode.remainingAttempts == 0) {
        ValidateCodeState.NoAttemptsLeft(state.method)
    } else {
        ValidateCodeState.IncorrectCode(
            method = state.method,
            timer = state.timer,
            remainingAttempts = incorrectCode.remainingAttempts
        )
    }

    /**
     * Both service errors become VerificationFailed with a matching alert, which the alert
     * pipeline in init shows.
     */
    private fun mapVerificationResultError(
        verificationResultError: VerificationResult.Error,
        state: ValidateCodeState
    ): ValidateCodeState.Error.VerificationFailed =
        when (verificationResultError) {
            VerificationResult.Error.ConnectionError -> ValidateCodeState.Error.VerificationFailed(
                method = state.method,
                alert = Some(PhoneVerificationAlerts.VerificationFailedConnectionError)
            )
            VerificationResult.Error.Unknown -> ValidateCodeState.Error.VerificationFailed(
                method = state.method,
                alert = Some(PhoneVerificationAlerts.VerificationFailedUnknownError)
            )
        }

    /**
     * Success leaves the request-code group for StartCounter. Unauthorized has no state of its own
     * and is shown like Unknown.
     */
    private fun mapRequestCodeResultToState(
        result: RequestCodeResult,
        method: PhoneNumberVerificationMethod
    ): PhoneNumberVerificationState = when (result) {
        is RequestCodeResult.Success -> StartCounter(method, result.ttl)
        RequestCodeResult.Error.ConnectionError -> RequestCodeState.Error.ConnectionError
        RequestCodeResult.Error.PhoneNumberRegisteredToAnotherAccount -> RequestCodeState.Error.ConflictingPhoneNumber
        RequestCodeResult.Error.Unknown,
        RequestCodeResult.Error.Unauthorized -> RequestCodeState.Error.Unknown
    }

    /**
     * Unlike the first request, a failed new-code request stays in the validate-code group with
     * the alert attached, so the code input screen remains visible.
     */
    private fun mapRequestNewCodeResultToValidateCodeState(
        result: RequestCodeResult,
        method: PhoneNumberVerificationMethod
    ): ValidateCodeState = when (result) {
        is RequestCodeResult.Success -> StartCounter(method, result.ttl)
        is RequestCodeResult.Error -> {
            val alert = when (result) {
                RequestCodeResult.Error.ConnectionError -> PhoneVerificationAlerts.ConnectionError
                RequestCodeResult.Error.PhoneNumberRegisteredToAnotherAccount -> PhoneVerificationAlerts.ConflictingPhoneNumber
                RequestCodeResult.Error.Unauthorized,
                RequestCodeResult.Error.Unknown -> PhoneVerificationAlerts.UnknownError
            }
            ValidateCodeState.Error.RequestNewCodeFailed(method = method, alert = Some(alert))
        }
    }

    /**
     * Pairs the service result with the method that asked for it, because both request pipelines
     * need that method to build the next state.
     */
    internal fun requestCode(method: PhoneNumberVerificationMethod) =
        phoneVerificationService
            .requestCode(
                token = viewArgs.pnvToken,
                customerId = viewArgs.customerId,
                country = viewArgs.country,
                method = method
            )
            .map { Pair(method, it) }

    /**
     * Zero-padded minutes and seconds: 125 gives 02:05 and 60 gives 01:00.
     */
    private fun secondsToString(seconds: Long) =
        String.format("%02d:%02d", seconds / ONE_MINUTE_IN_SECONDS, seconds % ONE_MINUTE_IN_SECONDS)

    override fun onSaveInstanceState(outState: Bundle) {
        // Only a validate-code state is saved. In the request-code group nothing is written, so a
        // later restore leaves the state untouched.
        val state = stateRelay.value as? ValidateCodeState ?: return
        outState.putString(
            STATE_KEY_METHOD,
            state.method.name
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val methodName = savedInstanceState.getString(STATE_KEY_METHOD)
            if (methodName != null) {
                val method = PhoneNumberVerificationMethod.valueOf(methodName)
                // Puts the screen back into the validate-code group as Restored; no countdown
                // starts, because only StartCounter starts one.
                stateRelay.accept(ValidateCodeState.Restored(method))
            }
        }
    }

    companion object {
        /**
         * Verification fires only when the input is exactly this many characters long.
         */
        private const val CODE_LENGTH = 4
        private const val DIALOG_DELAY_IN_MILLIS: Long = 300

        private const val STATE_KEY_METHOD = "method"
        /**
         * The pause between reaching Verified or Authenticated and emitting navigation.
         */
        private const val WAIT_TIME_AFTER_VERIFICATION_IN_SECONDS: Long = 1

        private const val ONE_MINUTE_IN_SECONDS = 60
    }
}
