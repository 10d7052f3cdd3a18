/*
 * Formats typed text, writes the formatted value back into the same relay, and validates it after
 * a pause. The validator's Either result is published as state and, swapped, as optional error
 * text.
 */
package ca.lorsazo.customer.components.phone

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.core_android.formatters.phone.IPhoneFormatter
import ca.lorsazo.customer.extras.utilities.Validator
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class PhoneComponentViewModelImpl(
    validator: Validator,
    phoneFormatter: IPhoneFormatter,
    scheduler: Scheduler
) : PhoneComponentViewModel() {

    /**
     * BehaviorRelay, so the binding gets the latest text on subscribe; it takes both typed and
     * formatted text.
     */
    private val textRelay: Relay<String> = BehaviorRelay.create<String>()
    override val text: Relay<String> get() = textRelay

    private val errorTextRelay: Relay<Option<String>> = BehaviorRelay.create<Option<String>>()
    override val errorText: Observable<Option<String>> get() = errorTextRelay

    private val imeActionRelay: Relay<ImeAction> = PublishRelay.create<ImeAction>()
    override val imeActionPressed: Consumer<ImeAction> get() = imeActionRelay

    // Subscribing asks the view to override its IME action, then relays the pressed actions
    override val imeAction: Observable<ImeAction>
        get() = Observable.just(Unit).doOnSubscribe { overrideImeActionsRelay.accept(Unit) }.flatMap { imeActionRelay }

    /**
     * PublishRelay: the fragment must be subscribed to overrideImeAction before imeAction is
     * subscribed, or the request is lost.
     */
    private val overrideImeActionsRelay: Relay<Unit> = PublishRelay.create<Unit>()
    override val overrideImeAction: Observable<Unit> get() = overrideImeActionsRelay

    private val focusRelay: Relay<Boolean> = PublishRelay.create<Boolean>()
    override val focus = focusRelay
    override val focusChanged: Consumer<Boolean> = focus

    private val numberStateRelay: Relay<Either<String, String>> = PublishRelay.create<Either<String, String>>()
    override val state: Observable<Either<String, String>> get() = numberStateRelay
    override val textChanged: Consumer<String> get() = textRelay

    init {

        // distinctUntilChanged ends the write-back loop once formatting leaves text unchanged;
        // share runs the formatter once for both subscribers.
        val formattedNumberObservable = textRelay
            .distinctUntilChanged()
            .flatMap { phoneFormatter.formatPhoneNumber(it) }
            .share()

        disposables += formattedNumberObservable
            .observeOn(scheduler)
            .subscribe(textRelay)

        // Validation runs only after 300 ms without a new formatted value, so fast typing
        // validates just the last text.
        val numberStateObservable = formattedNumberObservable
            .debounce(300, TimeUnit.MILLISECONDS, scheduler)
            .flatMap { validator.validatePhoneNumber(it) }
            .share()

        disposables += numberStateObservable.subscribe(numberStateRelay)

        // swap makes Left a Right, so toOption gives Some for Left, shown as error text, and None
        // otherwise.
        disposables += numberStateObservable
            .map { it.swap().toOption() }
            .observeOn(scheduler)
            .subscribe(errorTextRelay)
    }
}
