/*
 * Drives the edit-account form: the view pushes field validation results and save triggers into
 * the input relays, and reads field text, enabled flags, progress and dialog events from outputs
 * delivered on the given scheduler. The init block combines the latest name, phone, email and
 * password states with a flag saying whether a password is required. From that it derives both the
 * save button's enabled state and the data sent when a save is triggered. A save calls
 * editPreferences with a progress indicator around it, then navigates back on success or picks an
 * error dialog from the HTTP status code.
 */
package ca.lorsazo.customer.features.profile.ui.editaccount

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple5
import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.profile.model.EditPreferencesError
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.remote.config.RemoteConfigService
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import arrow.instances.option.applicative.tupled

class EditAccountViewModelImpl(
    val authentication: Authentication,
    val resources: Resources,
    val remoteConfigService: RemoteConfigService,
    val scheduler: Scheduler,
    params: EditAccountParams,
) : EditAccountViewModel() {

    /**
     * A Right holds an accepted value and a Left marks an invalid one; toOption below maps Right
     * to Some and Left to None, so only Right values can reach a save.
     */
    private val nameStateRelay: PublishRelay<Either<String?, String>> = PublishRelay.create()

    override val nameState = nameStateRelay

    private val phoneStateRelay: PublishRelay<Either<String?, String>> = PublishRelay.create()

    override val phoneState = phoneStateRelay

    private val emailStateRelay: PublishRelay<Either<String?, String>> = PublishRelay.create()

    override val emailState = emailStateRelay

    private val passwordStateRelay: PublishRelay<Either<String?, String>> = PublishRelay.create()

    override val passwordState = passwordStateRelay

    private val saveChangesButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()

    override val saveChangesButtonClicked = saveChangesButtonClickedRelay

    private val imeActionPressedRelay: PublishRelay<ImeAction> = PublishRelay.create()

    override val imeActionPressed = imeActionPressedRelay

    private val nameTextRelay: BehaviorRelay<String> = BehaviorRelay.createDefault(params.name)

    override val nameText = nameTextRelay.observeOn(scheduler)

    /**
     * A missing phone is shown as an empty string rather than null.
     */
    private val phoneTextRelay: BehaviorRelay<String> = BehaviorRelay.createDefault(params.phone.orEmpty())

    override val phoneText = phoneTextRelay.observeOn(scheduler)

    private val emailTextRelay: BehaviorRelay<String> = BehaviorRelay.createDefault(params.email)

    override val emailText = emailTextRelay.observeOn(scheduler)

    /**
     * Email is editable unless remote config disables email editing; the flag is read once, at
     * construction.
     */
    private val emailEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(!remoteConfigService.isEmailEditDisabled())

    override val emailEnabled = emailEnabledRelay.observeOn(scheduler)

    private val passwordVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override val passwordVisible = passwordVisibleRelay.observeOn(scheduler)

    /**
     * Starts enabled and follows the form rules only after dataObs first emits, which needs name,
     * phone and email to have each emitted once.
     */
    private val saveChangesButtonEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

    override val saveChangesButtonEnabled = saveChangesButtonEnabledRelay.observeOn(scheduler)

    private val saveChangesButtonProgressVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override val saveChangesButtonProgressVisible = saveChangesButtonProgressVisibleRelay.observeOn(scheduler)

    private val navigateToRelay: PublishRelay<EditAccountViewNavigation> = PublishRelay.create()

    override val navigateTo = navigateToRelay.observeOn(scheduler)

    private val showPasswordErrorDialogRelay: PublishRelay<Unit> = PublishRelay.create()

    override val showPasswordErrorDialog = showPasswordErrorDialogRelay.observeOn(scheduler)

    private val showEmailTakenErrorDialogRelay: PublishRelay<Unit> = PublishRelay.create()

    override val showEmailTakenErrorDialog = showEmailTakenErrorDialogRelay.observeOn(scheduler)

    private val showConnectionErrorDialogRelay: PublishRelay<Unit> = PublishRelay.create()

    override val showConnectionErrorDialog = showConnectionErrorDialogRelay.observeOn(scheduler)

    init {
        // The password is required unless the entered email equals the current one
        val isPasswordNeededObs = emailStateRelay.map {
            when (val data = it.toOption()) {
                is None -> true
                is Some -> data.t != params.email
            }
        }.share()
        // Seeds an absent password so combineLatest can emit before the user touches the password
        // field.
        val passwordStateObs = passwordStateRelay.startWith(Either.Left(""))
        // Yields Some only when name, phone and email are all Right, since tupled gives None if
        // any is None; the password stays an Option because it may be optional.
        val dataObs = Observables.combineLatest(
            nameStateRelay,
            phoneStateRelay,
            emailStateRelay,
            passwordStateObs,
            isPasswordNeededObs
        ) { name, phone, email, password, isPasswordNeeded ->
            tupled(name.toOption(), phone.toOption(), email.toOption()).map { data ->
                val (nameData, phoneData, emailData) = data
                Tuple5(nameData, phoneData, emailData, password.toOption(), isPasswordNeeded)
            }
        }
        // Save comes from the button or the keyboard Done action, and other IME actions are
        // ignored; the type is Any because the sources carry Unit and ImeAction.
        val saveTriggersObs = Observable.merge<Any>(
            saveChangesButtonClickedRelay,
            imeActionPressedRelay.filter { it == ImeAction.Done },
        )
        // Triggers arriving before dataObs first emits are dropped by withLatestFrom. The filter
        // repeats the enabled-button rule, so a trigger with a required but missing password does
        // nothing. switchMap discards an earlier request's result if a new trigger arrives before
        // it finishes.
        disposables += saveTriggersObs.withLatestFrom(dataObs) { _, data -> data }
            .flatten()
            .filter { (_, _, _, password, isPasswordNeeded) -> !isPasswordNeeded || password.isDefined() }
            .doOnNext { saveChangesButtonProgressVisibleRelay.accept(true) }
            .switchMap { (name, phone, email, password) -> authentication.editPreferences(name, phone, email, password) }
            .doOnNext { saveChangesButtonProgressVisibleRelay.accept(false) }
            .subscribe { either ->
                when (either) {
                    is Either.Right -> navigateToRelay.accept(EditAccountViewNavigation.GoBack)
                    // The network error is read as EditPreferencesError reads it: 401 Unauthorized, 409 ConflictingData.
                    is Either.Left -> when ((either.a as? HttpError)?.code) {
                        // A failure that is not an HttpError, or any other code, falls to the
                        // connection error dialog.
                        401 -> showPasswordErrorDialogRelay.accept(Unit)
                        409 -> showEmailTakenErrorDialogRelay.accept(Unit)
                        else -> showConnectionErrorDialogRelay.accept(Unit)
                    }
                }
            }
        // The password field is shown exactly when a password is required; share lets this and
        // dataObs use one subscription to the email relay.
        disposables += isPasswordNeededObs.subscribe(passwordVisibleRelay)
        disposables += dataObs.map { data ->
            when (data) {
                is None -> false
                is Some -> {
                    val (_, _, _, password, isPasswordNeeded) = data.t
                    // An edited email with no password entered gives isPasswordNeeded true and
                    // password None, so save is disabled.
                    !isPasswordNeeded || password.isDefined()
                }
            }
        }
            .subscribe(saveChangesButtonEnabledRelay)
        // capture receives the same merged trigger stream, paired with the EditAccount click
        // event.
        saveTriggersObs.capture { Event.Click.EditAccount }
    }
}
