/*
 * Turns typed name text into a validation result and an optional error message. Text accepted
 * through textChanged is debounced and validated once. The shared result is published as state and
 * mapped to errorText, both delivered on the given scheduler. Focus values accepted through
 * focusChanged pass straight through to focus. Both subscriptions are added to the inherited
 * disposables.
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
import java.util.concurrent.TimeUnit

class NameComponentViewModelImpl(
        validator: Validator,
        scheduler: Scheduler
) : NameComponentViewModel() {

    /**
     * BehaviorRelay keeps the latest text, so a subscriber that arrives late (such as a data-bound
     * view) still receives the current value.
     */
    private val textRelay = BehaviorRelay.create<String>()
    private val errorTextRelay = BehaviorRelay.create<Option<String>>()
    /**
     * PublishRelay keeps nothing, so focus subscribers see only changes accepted after they
     * subscribe.
     */
    private val focusRelay = PublishRelay.create<Boolean>()
    private val stateRelay = PublishRelay.create<Either<String, String>>()

    override val focus: Observable<Boolean> = focusRelay
    override val focusChanged: Consumer<Boolean> = focusRelay
    override val state: Observable<Either<String, String>> get() = stateRelay
    /**
     * Exposed as a Relay, so the same object can be both read and written, unlike the
     * Observable-only members.
     */
    override val text: Relay<String> get() = textRelay
    override val errorText: Observable<Option<String>> get() = errorTextRelay
    override val textChanged: Consumer<String> get() = textRelay

    /**
     * With the 300 ms debounce, typing "Ann" quickly validates only "Ann", not "A" and "An".
     * share() makes validateName run once per debounced text rather than once for each of the two
     * subscribers.
     */
    init {
        // one shared validation stream feeds both the state and the error text
        val processedObservable = textRelay
                .debounce(300, TimeUnit.MILLISECONDS, scheduler)
                .flatMap { validator.validateName(it) }
                .share()

        disposables += processedObservable
                .observeOn(scheduler)
                .subscribe(stateRelay)

        // swap().toOption() turns a Left error into Some: Left("too short") becomes Some("too
        // short"), while a valid Right("Ann") becomes None, which clears the error.
        disposables += processedObservable
                .map { it.swap().toOption() }
                .observeOn(scheduler)
                .subscribe(errorTextRelay)
    }
}
