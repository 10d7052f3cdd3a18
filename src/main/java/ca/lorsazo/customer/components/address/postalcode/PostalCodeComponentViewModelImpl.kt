/*
 * Turns typed postal code text into validation results and an error message. Text accepted through
 * either text or textChanged lands in one relay, is debounced on the given scheduler, validated,
 * and shared. One branch forwards each result unchanged to state. The other branch turns it into
 * an error string, or an empty string when validation succeeds, for errorText. Both subscriptions
 * are added to the inherited disposables.
 */
package ca.lorsazo.customer.components.address.postalcode

import arrow.core.Either

import ca.lorsazo.customer.extras.utilities.Validator

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import io.reactivex.rxkotlin.plusAssign

class PostalCodeComponentViewModelImpl(validator: Validator, scheduler: Scheduler) :
    PostalCodeComponentViewModel() {

    private val textRelay = BehaviorRelay.create<String>()
    private val errorTextRelay = BehaviorRelay.create<String>()
    /**
     * PublishRelay does not replay, so a subscriber to state gets only results emitted after it
     * subscribes.
     */
    private val stateRelay = PublishRelay.create<Either<*, *>>()

    override val errorText: Relay<String> = errorTextRelay
    override val state: Observable<Either<*, *>> = stateRelay
    override val text: Relay<String> = textRelay
    /**
     * textChanged and text are the same relay, so writes through either one feed the same
     * validation pipeline.
     */
    override val textChanged: Consumer<String> = textRelay

    init {
        // The debounce waits for 300 ms without new text: typing "A1B" and then "A1B2" within that
        // window validates only "A1B2". Because of share, the validator runs once for each
        // debounced value, and both subscriptions below use that result.
        val stateObservable = textRelay
                .debounce(300L, TimeUnit.MILLISECONDS, scheduler)
                .map(validator::validatePostalCode)
                .share()

        // Each validation result is delivered on the scheduler and goes to state exactly as the
        // validator returned it.
        disposables += stateObservable
                .observeOn(scheduler)
                .subscribe(stateRelay)

        // After the swap, the right side holds the validation error message
        disposables += stateObservable
                .map(Either<*, *>::swap)
                .observeOn(scheduler)
                .map { either ->
                    when (either) {
                        is Either.Right -> either.b as String
                        else -> ""
                    }
                }
                .subscribe(errorTextRelay)
    }
}
