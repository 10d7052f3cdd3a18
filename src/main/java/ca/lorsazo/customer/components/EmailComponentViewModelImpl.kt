/*
 * Validates email text entered in a component and publishes the result as streams. Text pushed
 * into textChanged waits until 300 ms pass with no new text on the injected scheduler, then goes
 * to the validator. That one shared result feeds both state and errorText. Output streams are
 * observed on the scheduler, and inputs are the relays themselves, exposed as consumers.
 * Subscribing to imeAction first emits on overrideImeAction and then forwards pressed actions.
 */
package ca.lorsazo.customer.components

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.extras.extensions.relayObserveOn
import ca.lorsazo.customer.services.Validator
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class EmailComponentViewModelImpl(
    val validator: Validator,
    val scheduler: Scheduler
) : EmailComponentViewModel() {

    private val textRelay = BehaviorRelay.create<String>()
    /**
     * Starts at true, so a subscriber to enabled gets true before any enabledChanged value
     * arrives.
     */
    private val enabledRelay = BehaviorRelay.createDefault(true)
    private val errorTextRelay = BehaviorRelay.create<Option<String>>()
    /**
     * A publish relay does not replay, so a press made while nothing subscribes to imeAction is
     * lost.
     */
    private val imeActionRelay = PublishRelay.create<ImeAction>()
    private val overrideImeActionsRelay = PublishRelay.create<Unit>()
    private val focusRelay = PublishRelay.create<Boolean>()
    private val stateRelay = PublishRelay.create<Either<String, String>>()

    /**
     * replay().autoConnect() makes both subscriptions share one validation call per debounced
     * text, and the chain starts only when the first one subscribes.
     */
    init {
        textRelay
            .debounce(300, TimeUnit.MILLISECONDS, scheduler)
            .flatMap { validator.validateEmail(it) }
            .replay()
            .autoConnect()
            .also { emailState ->
                disposables += emailState.subscribe(stateRelay)
                // A Left message becomes Some(message) and any Right becomes None, so a valid
                // email clears the error text.
                disposables += emailState
                    .map { it.swap().toOption() }
                    .subscribe(errorTextRelay)
            }
    }

    override val state: Observable<Either<String, String>> = stateRelay.observeOn(scheduler)
    override val text = textRelay.relayObserveOn(scheduler)
    override val enabled: Observable<Boolean> = enabledRelay.observeOn(scheduler)
    override val errorText: Observable<Option<String>> = errorTextRelay.observeOn(scheduler)
    override val overrideImeAction: Observable<Unit> = overrideImeActionsRelay.observeOn(scheduler)
    /**
     * These consumers are the relays, so accepting a value pushes it straight into the matching
     * stream above.
     */
    override val imeActionPressed: Consumer<ImeAction> = imeActionRelay
    override val textChanged: Consumer<String> = textRelay
    override val focusChanged: Consumer<Boolean> = focusRelay
    override val focus: Observable<Boolean> = focusRelay.observeOn(scheduler)
    override val enabledChanged: Consumer<Boolean> = enabledRelay

    // Subscribing signals that IME actions are taken over by the subscriber
    override val imeAction: Observable<ImeAction>
        get() = Observable.just<Unit>(Unit)
            .doOnSubscribe { overrideImeActionsRelay.accept(Unit) }
            .flatMap { imeActionRelay }
            .observeOn(scheduler)

}
