/*
 * Runs the alcohol ID-instructions modal as a reactive view model. The UI pushes clicks and typed
 * names into relays, and the init block wires those relays into derived state streams that the UI
 * observes. When a full name is required, an OK click with both names filled calls
 * authentication.changeName. A successful result dismisses the modal, while an
 * EditPreferencesError becomes an error message. Empty names instead produce per-field error text.
 * Initial values come from params, and every output is delivered on the given scheduler.
 */
package ca.lorsazo.customer.view

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.extras.extensions.flattenLeft
import ca.lorsazo.customer.extras.extensions.flattenRight
import ca.lorsazo.customer.extras.extensions.partition
import ca.lorsazo.customer.extras.extensions.relayObserveOn
import ca.lorsazo.customer.model.EditPreferencesError
import ca.lorsazo.customer.model.EditPreferencesResult
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Resources

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import kotlin.Unit

class ContactlessAlcoholInstructionsViewImpl constructor(
    params: AlcoholInstructionsParams,
    authentication: Authentication,
    resources: Resources,
    scheduler: Scheduler
) : ContactlessAlcoholInstructionsView() {
    /**
     * Click inputs use PublishRelay so that past clicks are never replayed to late subscribers.
     * State outputs use BehaviorRelay so the UI gets the current value as soon as it subscribes.
     */
    private val okClickedRelay = PublishRelay.create<Unit>()
    private val retryClickedRelay = PublishRelay.create<Unit>()
    private val cantDrinkClickedRelay = PublishRelay.create<Unit>()
    private val fullNameFieldVisibilityRelay =
        BehaviorRelay.createDefault(params.isFullNameRequired)
    private val confirmationButtonVisibilityRelay =
        BehaviorRelay.createDefault(params.isFromCheckout)
    private val customerFirstNameRelay = BehaviorRelay.createDefault(params.firstName)
    private val customerLastNameRelay = BehaviorRelay.createDefault(params.lastName)
    private val firstNameErrorTextRelay = BehaviorRelay.createDefault<Option<String>>(None)
    private val lastNameErrorTextRelay = BehaviorRelay.createDefault<Option<String>>(None)
    private val loadingVisibilityRelay = BehaviorRelay.createDefault(false)
    private val doneButtonTextRelay = BehaviorRelay.createDefault(resources.getString(R.string.ai_got_it))
    /**
     * This relay has no default value. The fromCallable chain at the end of init fills it during
     * construction.
     */
    private val identificationInstructionTextRelay = BehaviorRelay.create<String>()
    private val mainSubtitleVisibilityRelay = BehaviorRelay.createDefault(false)
    /**
     * The emitted value tells the UI how the modal closed: true after OK or a saved name, false
     * after the can't-drink button.
     */
    private val dismissModalRelay = PublishRelay.create<Boolean>()
    private val showErrorRelay = PublishRelay.create<AlcoholInstructionError>()
    private val requestLastNameFocusRelay = PublishRelay.create<Unit>()

    init {
        // This is a BehaviorRelay, so the success and error chains subscribed further down still
        // see a result that was stored before they attached.
        val editPreferencesResult = BehaviorRelay.create<EditPreferencesResult>()
        // OK clicks either save the entered name (full name required) or just dismiss the modal
        val (validNameTriggered: Observable<Unit>, invalidNameTriggered: Observable<Unit>) = okClickedRelay.partition { params.isFullNameRequired }
        // startWith(Unit) gives the retry side an initial value, so the first OK click emits
        // without a retry. After that, each new OK or retry click re-sends the latest names.
        // switchMap drops any earlier changeName call still in flight.
        disposables += Observables.combineLatest(validNameTriggered, retryClickedRelay.startWith(Unit))
            .withLatestFrom(customerFirstNameRelay, customerLastNameRelay)
            .filter { (_, first, last) ->
                first.isNotEmpty() && last.isNotEmpty() && params.isFullNameRequired
            }
            .switchMap { (_, first, last) ->
                loadingVisibilityRelay.accept(true)
                // For example, first "Ana" and last "Lee" are sent as "Ana Lee".
                authentication.changeName("$first $last")
            }
            .subscribe(editPreferencesResult)

        // This emits once at construction and overrides the relay's default of false.
        disposables += Observable.just(params.isFullNameRequired)
            .subscribe(mainSubtitleVisibilityRelay)

        disposables += invalidNameTriggered
            .map { true }
            .subscribe(dismissModalRelay)

        disposables += editPreferencesResult.flattenRight()
            .map { true }
            .subscribe(dismissModalRelay)

        // Loading is switched off here, on errors only. On success the modal is dismissed instead.
        disposables += editPreferencesResult.flattenLeft()
            .map { error ->
                loadingVisibilityRelay.accept(false)
                when (error) {
                    // Unauthorized and ConflictingData share the same generic network-issue
                    // message.
                    EditPreferencesError.Unauthorized, EditPreferencesError.ConflictingData -> AlcoholInstructionError.InvalidCall(
                        resources.getString(R.string.network_issue)
                    )
                    EditPreferencesError.ConnectivityProblem -> AlcoholInstructionError.Connectivity(
                        resources.getString(R.string.as_connection_error)
                    )
                }.exhaustive
            }
            .subscribe(showErrorRelay)

        disposables += validNameTriggered.withLatestFrom(customerFirstNameRelay)
            .map { (_, firstName) ->
                when {
                    // A non-empty name maps to None, which clears any error shown for an earlier
                    // click.
                    firstName.isEmpty() -> resources.getString(R.string.ai_error_first_name).toOption()
                    else -> None
                }
            }
            .subscribe(firstNameErrorTextRelay)

        disposables += validNameTriggered.withLatestFrom(customerLastNameRelay)
            .map { (_, last) ->
                when {
                    last.isEmpty() -> {
                        // Only the last-name field requests focus. This is a side effect inside
                        // map, so it fires once per click on which the last name is empty.
                        requestLastNameFocusRelay.accept(Unit)
                        resources.getString(R.string.ai_error_last_name).toOption()
                    }
                    else -> None
                }
            }
            .subscribe(lastNameErrorTextRelay)

        // This runs only when a full name is required. Otherwise the button keeps its default "got
        // it" text. For example, "Ana" with an empty last name shows the enter-name prompt, and
        // both filled shows the legal text.
        disposables += Observables.combineLatest(customerFirstNameRelay, customerLastNameRelay)
            .filter { params.isFullNameRequired }
            .map { (first, last) ->
                when {
                    first.isEmpty() || last.isEmpty() -> resources.getString(R.string.ai_enter_name)
                    else -> resources.getString(R.string.ai_legal)
                }
            }
            .subscribe(doneButtonTextRelay)

        disposables += cantDrinkClickedRelay.map { false }
            .subscribe(dismissModalRelay)

        // fromCallable evaluates once, synchronously at construction. The checkout check comes
        // first, so scenario 3 applies whenever the modal is not opened from checkout, whatever
        // isFullNameRequired is.
        disposables += Observable.fromCallable {
            when {
                !params.isFromCheckout -> resources.getString(R.string.ai_id_instruction_content1_scenario3)
                params.isFullNameRequired -> resources.getString(R.string.ai_id_instruction_content1_scenario2)
                else -> resources.getString(R.string.ai_id_instruction_content1_scenario1)
            }
        }.subscribe(identificationInstructionTextRelay)
    }

    /**
     * Inputs are exposed only as Consumers, so the UI can push clicks but cannot observe them.
     */
    override val okClicked: Consumer<Unit> = okClickedRelay
    override val retryClicked: Consumer<Unit> = retryClickedRelay
    override val cantDrinkClicked: Consumer<Unit> = cantDrinkClickedRelay
    /**
     * Every output is moved onto the given scheduler before it reaches subscribers.
     */
    override val fullNameFieldVisibility = fullNameFieldVisibilityRelay.observeOn(scheduler)
    override val mainSubtitleVisibility = mainSubtitleVisibilityRelay.observeOn(scheduler)
    override val confirmationButtonVisibility = confirmationButtonVisibilityRelay.observeOn(scheduler)
    /**
     * The names are exposed as Relays because the UI both writes typed text into them and reads
     * them back.
     */
    override val customerFirstName: Relay<String> = customerFirstNameRelay.relayObserveOn(scheduler)
    override val customerLastName: Relay<String> = customerLastNameRelay.relayObserveOn(scheduler)
    override val firstNameErrorText = firstNameErrorTextRelay.observeOn(scheduler)
    override val lastNameErrorText = lastNameErrorTextRelay.observeOn(scheduler)
    override val loadingVisibility = loadingVisibilityRelay.observeOn(scheduler)
    override val doneButtonText = doneButtonTextRelay.observeOn(scheduler)
    override val identificationInstructionText = identificationInstructionTextRelay.observeOn(scheduler)
    override val dismissModal = dismissModalRelay.observeOn(scheduler)
    override val showError = showErrorRelay.observeOn(scheduler)
    override val requestLastNameFocus = requestLastNameFocusRelay.observeOn(scheduler)
}
