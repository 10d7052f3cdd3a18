/*
 * Drives the contactless alcohol ID-instructions modal through Rx relays: clicks and name edits
 * come in through relays, the init block wires them into derived state, and each public output
 * re-emits a private relay on the given scheduler. OK clicks are split by isFullNameRequired into
 * a stream that can send a name change and one that dismisses the modal with true. Name edits are
 * debounced 300 ms before their error text and visibility update, while the done-button label
 * follows every edit at once. State lives in BehaviorRelays so values set during construction
 * replay to views that subscribe later, while one-shot events use PublishRelays.
 */
package ca.lorsazo.customer.features.checkout.ui.contactless

import arrow.core.Either
import arrow.core.None
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Validator
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.checkout.model.AlcoholInstructionError
import ca.lorsazo.customer.features.checkout.ui.AlcoholInstructionsParams
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.model.EditPreferencesError
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.reactive.flattenLeft
import ca.lorsazo.customer.reactive.flattenRight
import ca.lorsazo.customer.reactive.orEmpty
import ca.lorsazo.customer.reactive.partition
import ca.lorsazo.customer.reactive.relayObserveOn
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
import java.util.concurrent.TimeUnit

class ContactlessAlcoholInstructionsViewImpl(
    params: AlcoholInstructionsParams,
    authentication: Authentication,
    validator: Validator,
    resources: Resources,
    scheduler: Scheduler
) : ContactlessAlcoholInstructionsView() {

    /**
     * Input events from the view; as PublishRelays they keep no value, so a click sent before
     * anything subscribes is dropped.
     */
    private val okClickedRelay = PublishRelay.create<Unit>()
    private  val retryClickedRelay = PublishRelay.create<Unit>()
    private val cantDrinkClickedRelay = PublishRelay.create<Unit>()
    /**
     * Holds only the param value; nothing in init writes to this relay or the confirmation-button
     * relay below.
     */
    private val fullNameFieldVisibilityRelay = BehaviorRelay.createDefault(params.isFullNameRequired)
    private val confirmationButtonVisibilityRelay =
        BehaviorRelay.createDefault(params.isFromCheckout)

    /**
     * Seeded from params so validation and the done-button label have names before the user types.
     */
    private val customerFirstNameRelay = BehaviorRelay.createDefault(params.firstName)
    private val customerLastNameRelay = BehaviorRelay.createDefault(params.lastName)

    private val firstNameErrorTextRelay = BehaviorRelay.createDefault("")
    private val firstNameErrorVisibilityRelay = BehaviorRelay.createDefault(false)

    private val lastNameErrorVisibilityRelay = BehaviorRelay.createDefault(false)
    private val lastNameErrorTextRelay = BehaviorRelay.createDefault("")

    private val loadingVisibilityRelay = BehaviorRelay.createDefault(false)
    private val doneButtonTextRelay = BehaviorRelay.createDefault(
        resources.getString(R.string.have_your_id_modal_legal_btn_text)
    )

    /**
     * Has no default; the fromCallable at the end of init fills it during construction, and the
     * BehaviorRelay replays that text to the view.
     */
    private val identificationInstructionTextRelay = BehaviorRelay.create<String>()
    private val mainSubtitleVisibilityRelay = BehaviorRelay.createDefault(false)

    /**
     * true comes from an OK click or a successful name change, false from the can't-drink click.
     */
    private val dismissModalRelay = PublishRelay.create<Boolean>()
    private val showErrorRelay = PublishRelay.create<AlcoholInstructionError>()
    private val requestLastNameFocusRelay = PublishRelay.create<Unit>()


    /**
     * Feeds the same relay that the validation streams and the name-change request read.
     */
    override fun updateFirstName(firstName: String) {
        customerFirstNameRelay.accept(firstName)
    }

    override fun updateLastName(lastName: String) {
        customerLastNameRelay.accept(lastName)
    }

    init {
        val nameChangeRelay: BehaviorRelay<Either<EditPreferencesError, Customer>> = BehaviorRelay.create()

        // partition splits OK clicks on isFullNameRequired; the first stream drives the
        // name-change request and the second dismisses the modal.
        val (nameFormNeedsValidationRelay, validNameFormRelay) = okClickedRelay.partition {
            params.isFullNameRequired
        }

        // debounce waits until the name has been still for 300 ms on the scheduler, and share lets
        // the text and visibility subscriptions below reuse one validation.
        val firstNameRequestBuilder = customerFirstNameRelay
            .debounce(300L, TimeUnit.MILLISECONDS, scheduler)
            .map { validator.validateFirstOrLastName(it, R.string.have_your_id_modal_error_first_name) }
            .share()

        val lastNameRequestBuilder = customerLastNameRelay
            .debounce(300L, TimeUnit.MILLISECONDS, scheduler)
            .map { validator.validateFirstOrLastName(it, R.string.have_your_id_modal_error_last_name) }
            .share()

        // startWith(Unit) gives combineLatest a retry value up front, so the first OK click emits
        // alone; after that each OK or retry click emits, but a retry before any OK emits nothing.
        val nameFormStateUpdates = Observables.combineLatest(
            nameFormNeedsValidationRelay,
            retryClickedRelay.startWith(Unit)
        )

        // withLatestFrom reads the raw, undebounced names, so the request uses what is in the
        // fields at the moment of the click.
        disposables += nameFormStateUpdates
            .withLatestFrom(
                customerFirstNameRelay,
                customerLastNameRelay
            )
            .filter { (_, fName, lName) ->
                        validator.validateFirstOrLastName(
                                fName,
                                R.string.have_your_id_modal_error_first_name
                                        ) == None
                        &&
                        validator.validateFirstOrLastName(
                                lName,
                                R.string.have_your_id_modal_error_last_name
                                        ) == None
                        &&
                        params.isFullNameRequired }
            .switchMap { (_, fName, lName) ->
                loadingVisibilityRelay.accept(true)
                // The two names are joined with one space into a single string.
                authentication.changeName("$fName $lName")
            }
            .subscribe(nameChangeRelay)

        // Emits once at construction, replacing the default false with the param value.
        disposables += Observable.just(params.isFullNameRequired).subscribe(mainSubtitleVisibilityRelay)

        disposables += validNameFormRelay.map { true }.subscribe(dismissModalRelay)

        // A successful name change closes the modal with true.
        disposables += nameChangeRelay.flattenRight().map { true }.subscribe(dismissModalRelay)

        // A failed name change clears the loading flag and turns the error into a user message:
        // Unauthorized and ConflictingData share the network-issue text, and ConnectivityProblem
        // gets the connection-error text.
        disposables += nameChangeRelay.flattenLeft().map {
            loadingVisibilityRelay.accept(false)
            when (it) {
                EditPreferencesError.Unauthorized,
                EditPreferencesError.ConflictingData -> {
                    AlcoholInstructionError.InvalidCall(resources.getString(R.string.network_issue))
                }
                EditPreferencesError.ConnectivityProblem -> {
                    AlcoholInstructionError.Connectivity(resources.getString(R.string.as_connection_error))
                }
            }.exhaustive
        }.subscribe(showErrorRelay)

        // The validation result becomes the error text, which is empty when validation returns
        // None.
        disposables += firstNameRequestBuilder
            .map { it.orEmpty() }
            .observeOn(scheduler)
            .subscribe(firstNameErrorTextRelay)

        // Visibility updates only when a full name is required; isEmpty is true for None, so the
        // error shows only when validation returned a message.
        disposables += firstNameRequestBuilder
            .filter { params.isFullNameRequired }
            .map { !it.isEmpty() }
            .subscribe(firstNameErrorVisibilityRelay)

        disposables += lastNameRequestBuilder
            .map { it.orEmpty() }
            .observeOn(scheduler)
            .subscribe(lastNameErrorTextRelay)

        disposables += lastNameRequestBuilder
            .filter { params.isFullNameRequired }
            .map { !it.isEmpty() }
            .subscribe(lastNameErrorVisibilityRelay)

        // Follows every raw edit without debounce. With a full name required, both names valid
        // gives the legal button text and any failure gives the enter-name text; otherwise the
        // got-it text is used.
        disposables += Observables.combineLatest(
                customerFirstNameRelay,
                customerLastNameRelay
            ).map { (fName, lName) ->
                if (params.isFullNameRequired) {
                    return@map if (validator.validateFirstOrLastName(
                            fName,
                            R.string.have_your_id_modal_error_first_name
                        ) == None
                        &&
                        validator.validateFirstOrLastName(
                            lName,
                            R.string.have_your_id_modal_error_last_name
                        ) == None
                    ) {
                        resources.getString(R.string.have_your_id_modal_legal_btn_text)
                    } else {
                        resources.getString(R.string.have_your_id_modal_enter_name)
                    }
                } else {
                    resources.getString(R.string.have_your_id_model_not_legal_error_got_it)
                }
            }.subscribe(doneButtonTextRelay)

        // Can't drink closes the modal with false, so the caller can tell it apart from a
        // confirmed OK.
        disposables += cantDrinkClickedRelay.map { false }.subscribe(dismissModalRelay)

        // fromCallable picks the text once at construction: not from checkout gives scenario 3;
        // from checkout with a full name required gives scenario 1; from checkout without it gives
        // scenario 2.
        disposables += Observable.fromCallable {
            if (!params.isFromCheckout) {
                resources.getString(R.string.have_your_id_modal_content1_scenario3)
            } else if (params.isFullNameRequired) {
                resources.getString(R.string.have_your_id_modal_content1_scenario1)
            } else {
                resources.getString(R.string.have_your_id_modal_content1_scenario2)
            }
        }.subscribe(identificationInstructionTextRelay)
    }

    /**
     * These fields are set after init runs, which works only because the BehaviorRelays they wrap
     * replay the values init already set.
     */
    override val okClicked: Consumer<Unit> = okClickedRelay
    override val retryClicked: Consumer<Unit> = retryClickedRelay
    override val cantDrinkClicked: Consumer<Unit> = cantDrinkClickedRelay
    override val fullNameFieldVisibility =  fullNameFieldVisibilityRelay.observeOn(scheduler)
    override val mainSubtitleVisibility = mainSubtitleVisibilityRelay.observeOn(scheduler)
    override val confirmationButtonVisibility =
        confirmationButtonVisibilityRelay.observeOn(scheduler)
    /**
     * Unlike the other outputs these stay relays, so the view can both read and push names through
     * them.
     */
    override val customerFirstName: Relay<String> = customerFirstNameRelay.relayObserveOn(scheduler)
    override val customerLastName: Relay<String> = customerLastNameRelay.relayObserveOn(scheduler)
    override val firstNameErrorText = firstNameErrorTextRelay.observeOn(scheduler)
    override val firstNameErrorVisibility = firstNameErrorVisibilityRelay.observeOn(scheduler)
    override val lastNameErrorText =  lastNameErrorTextRelay.observeOn(scheduler)
    override val lastNameErrorVisibility = lastNameErrorVisibilityRelay.observeOn(scheduler)
    override val loadingVisibility = loadingVisibilityRelay.observeOn(scheduler)
    override val doneButtonText = doneButtonTextRelay.observeOn(scheduler)
    override val identificationInstructionText =
        identificationInstructionTextRelay.observeOn(scheduler)
    /**
     * dismissModal and showError come from PublishRelays, so an event emitted while nothing is
     * subscribed is lost.
     */
    override val dismissModal = dismissModalRelay.observeOn(scheduler)
    override val showError = showErrorRelay.observeOn(scheduler)
    override val requestLastNameFocus = requestLastNameFocusRelay.observeOn(scheduler)

}
