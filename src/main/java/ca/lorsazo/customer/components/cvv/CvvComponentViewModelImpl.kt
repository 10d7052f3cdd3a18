/*
 * Validates CVV input reactively. Typed text is debounced for 300 ms on the injected scheduler,
 * then validated. Each result is sent both to state, unchanged, and to errorText.
 */
package ca.lorsazo.customer.components.cvv

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.extras.utilities.Validator

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

class CvvComponentViewModelImpl(
    validator: Validator,
    scheduler: Scheduler
) : CvvComponentViewModel() {
    private val textRelay = BehaviorRelay.create<String>()
    private val errorTextRelay = BehaviorRelay.create<Option<*>>()
    /**
     * PublishRelay, so state subscribers see only results emitted after they subscribe, while
     * errorText replays its latest value.
     */
    private val stateRelay = PublishRelay.create<Either<*, *>>()

    init {
        // share makes both subscriptions below reuse one debounce and validation chain instead of
        // validating twice.
        val side = textRelay
            .debounce(300L, TimeUnit.MILLISECONDS, scheduler)
            .flatMap(validator::validateCreditCardCvv)
            .share()

        disposables += side
            .observeOn(scheduler)
            .subscribe(stateRelay)

        // The Left side of the validation result carries the error text
        disposables += side
            .map { it.swap().toOption() }
            .observeOn(scheduler)
            .subscribe(errorTextRelay)
    }

    /**
     * textChanged and text are the same relay, so a push through either one feeds validation.
     */
    override val textChanged = textRelay
    override val text = textRelay
    override val errorText: Observable<Option<*>> get() = errorTextRelay
    override val state: Observable<Either<*, *>> get() = stateRelay
}
