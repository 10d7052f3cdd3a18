/*
 * Validates a password only after typing pauses, and publishes the outcome both as an Either state
 * and as optional error text. Text pushed into `text` is debounced on the given scheduler, paired
 * with the current strict-validation flag and passed to the validator, and the shared result feeds
 * `state` and `errorText`. Error text pushed through `errorTextChanged` merges into the same error
 * stream. Hint text changes move onto the scheduler into `hintText`, and every subscription is
 * added to `disposables`.
 */
package ca.lorsazo.customer.components

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.services.Validator

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

class PasswordComponentViewModelImpl(
    validator: Validator,
    scheduler: Scheduler
) : PasswordComponentViewModel() {

    private val textRelay = BehaviorRelay.create<String>()
    private val errorTextRelay = BehaviorRelay.create<Option<String>>()
    private val errorTextPublishRelay = PublishRelay.create<Option<String>>()
    private val imeActionRelay = PublishRelay.create<ImeAction>()
    private val overrideImeActionsRelay = PublishRelay.create<Unit>()
    private val focusRelay = PublishRelay.create<Boolean>()

    private val hintTextChangedRelay = PublishRelay.create<String>()
    private val hintTextRelay = BehaviorRelay.create<String>()
    private val stateRelay = PublishRelay.create<Either<String, String>>()
    /**
     * Starts at false so withLatestFrom has a value from the first keystroke; without a default,
     * debounced text emitted before any flag was pushed would be dropped.
     */
    private val strictValidationRelay = BehaviorRelay.createDefault(false)

    override val state: Observable<Either<String, String>> = stateRelay

    override val text: Relay<String> = textRelay
    override val hintText: Relay<String> = hintTextRelay
    override val hintTextChanged = hintTextChangedRelay
    override val errorTextChanged = errorTextPublishRelay
    override val errorText: Observable<Option<String>> = errorTextRelay

    // Subscribing asks the view to take over IME actions before they are forwarded
    override val imeAction: Observable<ImeAction>
        get() = Observable.just(Unit)
            .doOnSubscribe { overrideImeActionsRelay.accept(Unit) }
            .flatMap { imeActionRelay }

    /**
     * Feeds the same relay that `imeAction` forwards from once subscribed.
     */
    override val imeActionPressed: Consumer<ImeAction> = imeActionRelay
    override val overrideImeAction: Observable<Unit> = overrideImeActionsRelay
    override val focus: Observable<Boolean> = focusRelay
    override val focusChanged: Consumer<Boolean> = focusRelay
    override val strictValidation: Consumer<Boolean> = strictValidationRelay

    init {
        val passwordState =
            textRelay
                .debounce(VALIDATION_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, scheduler)
                .withLatestFrom(strictValidationRelay)
                .flatMap { (password, strictValidation) ->
                    validator.validatePassword(password, strictValidation)
                }
                .share()
        // Swapping turns a Left into Some and a Right into None, e.g. Left("too short") shows that
        // text while Right("abc") clears the error.
        disposables += passwordState.map { it.swap().toOption() }
            .mergeWith(errorTextChanged)
            .observeOn(scheduler)
            .subscribe(errorTextRelay)

        disposables += passwordState.subscribe(stateRelay)
        disposables += hintTextChangedRelay.observeOn(scheduler)
            .subscribe(hintTextRelay)
    }

    companion object {
        /**
         * Example: keys typed 100 ms apart trigger a single validation, 300 ms after the last key.
         */
        private const val VALIDATION_DEBOUNCE_MILLIS = 300L
    }
}
