/*
 * Validates CVV text as it is typed. Text goes into a behavior relay, waits out a debounce, passes
 * through the validator and fans out to a state stream and an error-text stream.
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

class CvvComponentViewModelImpl(validator: Validator, scheduler: Scheduler) : CvvComponentViewModel() {
    /**
     * A BehaviorRelay replays the latest text to each new subscriber.
     */
    private val textRelay: Relay<String> = BehaviorRelay.create()
    private val errorTextRelay: Relay<Option<String>> = BehaviorRelay.create()
    /**
     * A PublishRelay, so state subscribers only see results emitted after they subscribe.
     */
    private val stateRelay: Relay<Either<String, String>> = PublishRelay.create()

    override val text: Relay<String>
        get() = textRelay

    override val errorText: Observable<Option<String>>
        get() = errorTextRelay

    override val state: Observable<Either<String, String>>
        get() = stateRelay

    /**
     * This is the same relay as text, so values pushed here enter the same debounce pipeline.
     */
    override val textChanged: Consumer<String>
        get() = text

    init {
        // Validation runs only after 300 ms with no new text. For example, typing 1, 2, 3 quickly
        // validates only "123". share() lets both subscriptions below reuse a single validation
        // call.
        val stateChanged = textRelay.debounce(300, TimeUnit.MILLISECONDS, scheduler)
                .flatMap(validator::validateCreditCardCvv)
                .share()

        disposables += stateChanged
                .observeOn(scheduler)
                .subscribe(stateRelay)

        // A Left result carries the error message to show
        disposables += stateChanged
                .map { it.swap().toOption() }
                .observeOn(scheduler)
                .subscribe(errorTextRelay)
    }
}
