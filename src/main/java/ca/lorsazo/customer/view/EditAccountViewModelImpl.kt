/*
 * Runs the edit-account form by combining the validated name, phone, email and password inputs
 * into one form state, and submitting it through Authentication.editPreferences. Each input
 * arrives as an Either, and a Left counts as missing. A submit comes from the save button or the
 * Done IME action. It goes ahead only when name, phone and email are all Right and the password is
 * either present or not required. Results drive the progress flag, a GoBack navigation or one of
 * three error dialogs. Every output is a relay observed on the injected scheduler, and
 * subscriptions made in init are added to the inherited disposables.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.Left
import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple5
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.EditPreferencesError
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.Event

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * params only seeds the initial text relays and serves as the reference email when deciding
 * whether a password is required.
 */
class EditAccountViewModelImpl(
    val authentication: Authentication,
    val resources: Resources,
    val remoteConfigService: RemoteConfigService,
    val scheduler: Scheduler,
    params: EditAccountParams
) : EditAccountViewModel() {
    /**
     * Input relays fed by the view: a Right holds an accepted value, while toOption turns a Left
     * into None.
     */
    private val nameStateRelay = PublishRelay.create<Either<String, String>>()
    private val phoneStateRelay = PublishRelay.create<Either<String, String>>()
    private val emailStateRelay = PublishRelay.create<Either<String, String>>()
    private val passwordStateRelay = PublishRelay.create<Either<String, String>>()
    private val saveChangesButtonClickedRelay = PublishRelay.create<Unit>()
    private val imeActionPressedRelay = PublishRelay.create<ImeAction>()

    /**
     * Behavior relays seeded from params, so a view that subscribes late still receives the
     * current value.
     */
    private val nameTextRelay = BehaviorRelay.createDefault(params.name)
    private val phoneTextRelay = BehaviorRelay.createDefault(params.phone)
    private val emailTextRelay = BehaviorRelay.createDefault(params.email)
    /**
     * The email field is editable unless remote config disables it, and that value is read once,
     * at construction.
     */
    private val emailEnabledRelay =
        BehaviorRelay.createDefault(remoteConfigService.isEmailEditDisabled().not())
    private val passwordVisibleRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts enabled until formData emits its first state.
     */
    private val saveChangesButtonEnabledRelay = BehaviorRelay.createDefault(true)
    private val saveChangesButtonProgressVisibleRelay = BehaviorRelay.createDefault(false)
    private val navigateToRelay = PublishRelay.create<EditAccountViewNavigation>()
    private val showPasswordErrorDialogRelay = PublishRelay.create<Unit>()
    private val showEmailTakenErrorDialogRelay = PublishRelay.create<Unit>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()

    /**
     * share() lets the passwordVisible binding and formData reuse one upstream mapping of the
     * email stream.
     */
    init {
        // The password is required whenever the entered email differs from the current one
        val isPasswordNeededObs = emailStateRelay
            .map { state ->
                when (state.toOption()) {
                    is None -> true
                    is Some -> state.toOption().orNull() != params.email
                }
            }
            .share()

        // Starting with Left lets combineLatest emit before the password field is touched, with
        // the password read as None.
        val passwordStateStart = passwordStateRelay.startWith(Left(""))

        // combineLatest emits only after name, phone and email have each emitted once. It yields
        // None if any of them is a Left, for example name Right, phone Left and email Right.
        val formData =
            Observables.combineLatest(
                nameStateRelay,
                phoneStateRelay,
                emailStateRelay,
                passwordStateStart,
                isPasswordNeededObs
            ) { name, phone, email, password, needsPassword ->
                val maybeUserInformation = tupled(
                    name.toOption(),
                    phone.toOption(),
                    email.toOption()
                )

                when (maybeUserInformation) {
                    // Any invalid identity field discards the whole form, whatever the password
                    // holds.
                    None -> None
                    is Some -> maybeUserInformation.t.run {
                        Some(Tuple5(a, b, c, password.toOption(), needsPassword))
                    }
                }
            }

        // Only the Done IME action submits; any other action is ignored.
        val triggerSubmit = Observable.merge(
            saveChangesButtonClickedRelay,
            imeActionPressedRelay.filter { it == ImeAction.Done }
        )

        // withLatestFrom samples formData at the moment of the trigger, so a trigger before
        // formData has emitted is dropped. flatten removes None forms, and the filter passes, for
        // example, email unchanged with no password, but not a changed email with no password.
        // switchMap drops the result of an earlier request if a new submit starts, and progress is
        // shown before each call and hidden after each result.
        disposables += triggerSubmit
            .withLatestFrom(formData) { _, data -> data }
            .flatten()
            .filter { (_, _, _, password, needsPassword) -> needsPassword.not() || password.isDefined() }

            .doOnNext { saveChangesButtonProgressVisibleRelay.accept(true) }

            .switchMap { (name, phone, email, password) ->
                authentication.editPreferences(name, phone, email, password)
            }

            .doOnNext { saveChangesButtonProgressVisibleRelay.accept(false) }

            .subscribe {
                // A Right result closes the screen, and each of the three known error types opens
                // its own dialog.
                when {
                    it.isRight() -> {
                        val customer = (it as Either.Right).b

                        navigateToRelay.accept(EditAccountViewNavigation.GoBack)
                    }
                    it.isLeft() -> {
                        val error = (it as Either.Left).a
                        when {
                            error is EditPreferencesError.Unauthorized -> {
                                showPasswordErrorDialogRelay.accept(Unit)
                            }
                            error is EditPreferencesError.ConflictingData -> {
                                showEmailTakenErrorDialogRelay.accept(Unit)
                            }
                            error is EditPreferencesError.ConnectivityProblem -> {
                                showConnectionErrorDialogRelay.accept(Unit)
                            }
                        }
                    }
                }
            }

        // The password field is shown exactly when a password is required.
        disposables += isPasswordNeededObs.subscribe(passwordVisibleRelay)
        // Mirrors the submit filter, so the button is enabled only for a form that a submit would
        // actually send.
        disposables +=
            formData.map { data ->
                when (data) {
                    is None -> false
                    is Some -> data.t.run { this.e.not() || this.d.isDefined() }
                }
            }.subscribe(saveChangesButtonEnabledRelay)

        // Each submit trigger is passed to capture together with the EditAccount click event.
        capture(triggerSubmit) { Event.Click.EditAccount }
    }

    /**
     * Inputs are exposed only as Consumers, so the view can push values but cannot observe these
     * relays.
     */
    override val nameState: Consumer<Either<String, String>> = nameStateRelay
    override val phoneState: Consumer<Either<String, String>> = phoneStateRelay
    override val emailState: Consumer<Either<String, String>> = emailStateRelay
    override val passwordState: Consumer<Either<String, String>> = passwordStateRelay
    override val saveChangesButtonClicked: Consumer<Unit> = saveChangesButtonClickedRelay
    override val imeActionPressed: Consumer<ImeAction> = imeActionPressedRelay

    /**
     * Every output is delivered on the injected scheduler, whichever thread the relay was fed
     * from.
     */
    override val nameText: Observable<String> = nameTextRelay.observeOn(scheduler)
    override val phoneText: Observable<String> = phoneTextRelay.observeOn(scheduler)
    override val emailText: Observable<String> = emailTextRelay.observeOn(scheduler)
    override val emailEnabled: Observable<Boolean> = emailEnabledRelay.observeOn(scheduler)
    override val passwordVisible: Observable<Boolean> = passwordVisibleRelay.observeOn(scheduler)
    override val saveChangesButtonEnabled: Observable<Boolean> =
        saveChangesButtonEnabledRelay.observeOn(scheduler)
    override val saveChangesButtonProgressVisible: Observable<Boolean> =
        saveChangesButtonProgressVisibleRelay.observeOn(scheduler)
    override val navigateTo: Observable<EditAccountViewNavigation> = navigateToRelay.observeOn(scheduler)
    override val showPasswordErrorDialog: Observable<Unit> = showPasswordErrorDialogRelay.observeOn(scheduler)
    override val showEmailTakenErrorDialog: Observable<Unit> = showEmailTakenErrorDialogRelay.observeOn(scheduler)
    override val showConnectionErrorDialog: Observable<Unit> = showConnectionErrorDialogRelay.observeOn(scheduler)
}
