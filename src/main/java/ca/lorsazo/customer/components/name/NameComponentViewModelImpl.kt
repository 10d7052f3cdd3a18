/*
 * Debounced text is validated once, then fanned out as the state stream and as optional error
 * text; view creation triggers a focus request.
 */
package ca.lorsazo.customer.components.name

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.extras.utilities.Validator
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class NameComponentViewModelImpl(validator: Validator, scheduler: Scheduler) :
    NameComponentViewModel() {
    private val textRelay = BehaviorRelay.create<String>()
    private val errorTextRelay = BehaviorRelay.create<Option<*>>()
    private val focusRelay = PublishRelay.create<Boolean>()
    private val onCreateViewRelay = PublishRelay.create<Unit>()
    private val requestFocusRelay = PublishRelay.create<Unit>()
    private val stateRelay = PublishRelay.create<Either<String, String>>()

    override val focus = focusRelay

    /**
     * focusChanged and focus are the same relay, so focus changes pushed in reappear on the focus
     * output.
     */
    override val focusChanged = focus

    override val onCreateView = onCreateViewRelay

    override val requestFocus = requestFocusRelay

    override val errorText = errorTextRelay

    override val state = stateRelay

    override val text = textRelay

    override val textChanged = textRelay

    init {
        // Validate the name once typing pauses; the left side of the result is the error text
        val validatedText: Observable<Either<String, String>> =
            textRelay.debounce(300, TimeUnit.MILLISECONDS, scheduler)
                .flatMap(validator::validateName).share()
        disposables += validatedText.observeOn(scheduler).subscribe(stateRelay)
        // swap turns a Left error into Right, so toOption yields Some(error) on failure and None
        // on valid input.
        disposables += validatedText.map { it.swap().toOption() }
            .observeOn(scheduler).subscribe(errorTextRelay)
        // Each onCreateView emission is forwarded as a focus request, which the fragment turns
        // into keyboard focus.
        disposables += onCreateViewRelay.subscribe(requestFocusRelay)
    }
}
