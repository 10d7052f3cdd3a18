/*
 * Runs the forgot-password screen. The view pushes email validation state and clicks into
 * PublishRelay consumers, and observes screen state through BehaviorRelays. The init block wires
 * the whole flow. Email validity enables the button. A click with a valid email shows progress,
 * calls authentication.resetPassword, and sends the result either to a success navigation or to an
 * error dialog. When a stored customer id leads to a customer, that customer's email fills the
 * field, and social accounts get different button and subtitle text. Every subscription is added
 * to disposables.
 */
package ca.lorsazo.customer.features.authentication.ui.forgotpassword

import arrow.core.Either
import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.authentication.model.ResetPasswordError
import ca.lorsazo.customer.reactive.flatten
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

class ForgotPasswordViewModelImpl(authentication: Authentication, scheduler: Scheduler, private val resources: Resources, preferences: IAuthenticationPreferences) : ForgotPasswordViewModel() {

    /**
     * Only the Right case is submitted: its value becomes the email sent on click, while a Left
     * keeps the button disabled and makes clicks do nothing.
     */
    private val emailStateRelay = PublishRelay.create<Either<String, String>>()
    override val emailState: Consumer<Either<String, String>> = emailStateRelay

    /**
     * Starts true so the field can be edited before any customer loads, and stays true when no
     * customer ever arrives.
     */
    private val emailEnabledRelay = BehaviorRelay.createDefault<Boolean>(true)
    override val emailEnabled: Observable<Boolean> = emailEnabledRelay

    /**
     * Has no default, so the view receives text only once a customer has loaded.
     */
    private val emailTextRelay = BehaviorRelay.create<String>()
    override val emailText: Observable<String> = emailTextRelay

    private val resetPasswordButtonClickedRelay = PublishRelay.create<Unit>()
    override val resetPasswordButtonClicked: Consumer<Unit> = resetPasswordButtonClickedRelay

    private val resetPasswordButtonEnabledRelay = BehaviorRelay.create<Boolean>()
    override val resetPasswordButtonEnabled: Observable<Boolean> = resetPasswordButtonEnabledRelay

    private val resetPasswordProgressVisibleRelay = BehaviorRelay.create<Boolean>()
    override val resetPasswordProgressVisible: Observable<Boolean> = resetPasswordProgressVisibleRelay

    private val forgotPasswordOkClickedRelay = PublishRelay.create<Unit>()
    override val forgotPasswordOkClicked: Consumer<Unit> = forgotPasswordOkClickedRelay

    /**
     * These dialog and navigation relays are PublishRelays, so an event fired while the view is
     * not subscribed is lost and never replayed.
     */
    private val showErrorDialogRelay = PublishRelay.create<Unit>()
    override val showErrorDialog: Observable<Unit> = showErrorDialogRelay

    private val showDisabledAccountErrorDialogRelay = PublishRelay.create<Unit>()
    override val showDisabledAccountErrorDialog: Observable<Unit> = showDisabledAccountErrorDialogRelay

    private val navigateToRelay = PublishRelay.create<ForgotPasswordViewNavigation>()
    override val navigateTo: Observable<ForgotPasswordViewNavigation> = navigateToRelay

    /**
     * Defaults cover the case with no customer or a non-social customer; a loaded customer
     * replaces them.
     */
    private val buttonTextRelay = BehaviorRelay.createDefault<String>(resources.getString(R.string.afps_reset_password))
    override val resetPasswordButtonText: Observable<String> = buttonTextRelay

    private val subtitleTextRelay = BehaviorRelay.createDefault<String>(resources.getString(R.string.afps_reset_password_hint_text))
    override val subtitleText: Observable<String> = subtitleTextRelay

    init {
        // Seeded false because emailStateRelay has no initial value, so the button stays off until
        // the first Right state arrives.
        resetPasswordButtonEnabledRelay.accept(false)
        emailStateRelay
                .map { it.isRight() }
                .observeOn(scheduler)
                .subscribe(resetPasswordButtonEnabledRelay)
                .addTo(disposables)

        forgotPasswordOkClickedRelay
                .map { ForgotPasswordViewNavigation.Back }
                .subscribe(navigateToRelay)
                .addTo(disposables)

        // withLatestFrom drops clicks made before any email state exists. Each click is mapped to
        // the latest state as an Option and passed through flatten, and progress is turned on for
        // each value that comes out.
        val resetPasswordButtonClickedEvents = resetPasswordButtonClickedRelay.withLatestFrom(emailStateRelay)
                .map { (_, state) -> state.toOption() }
                .flatten()
                .doOnNext { resetPasswordProgressVisibleRelay.accept(true) }

        // Success message depends on whether the logged-in customer signed up through a social account
        val successMessageEvents = preferences.customerIdLive
                .flatMap { loginId ->
                    if (loginId.isDefined())
                        // The message is recomputed on each customer emission. Because this uses
                        // flatMap rather than switchMap, earlier customer streams stay subscribed
                        // when customerIdLive emits again.
                        authentication.customerLive.map {
                            resources.getString(if (it.isSocialCreated) R.string.safps_email_success else R.string.afps_email_success)
                        }
                    else
                        Observable.just(resources.getString(R.string.afps_email_success))
                }

        // A click is dropped if no success message has been emitted yet. switchMap abandons an
        // in-flight reset when a new click arrives, so only the latest result reaches
        // applyResetButtonSubscription.
        resetPasswordButtonClickedEvents.withLatestFrom(successMessageEvents)
                .switchMap { (email, message) ->
                    authentication.resetPassword(email)
                            .zipWith(Observable.just(message)) { result, _ -> Pair(result, message) }
                }.observeOn(scheduler)
                .subscribe { (result, message) ->
                    applyResetButtonSubscription(result, message)
                }
                .addTo(disposables)

        // Empty ids are filtered out. The id itself is not used, and it only triggers a
        // subscription to customerLive.
        preferences.customerIdLive.flatten().filter { it.isNotEmpty() }
                .flatMap { authentication.customerLive }
                .also { customerIdEvents ->
                    customerIdEvents.map { it.email }
                            .subscribe(emailTextRelay)
                            .addTo(disposables)
                    // The field is editable only when the loaded email is empty, so a known email
                    // cannot be changed here.
                    customerIdEvents.map { it.email.isEmpty() }
                            .subscribe(emailEnabledRelay)
                            .addTo(disposables)
                    customerIdEvents.map {
                        if (it.isSocialCreated)
                            resources.getString(R.string.safps_reset_password)
                        else
                            resources.getString(R.string.afps_reset_password)
                    }.subscribe(buttonTextRelay).addTo(disposables)
                    customerIdEvents.map {
                        if (it.isSocialCreated)
                            resources.getString(R.string.afps_set_password_hint_text)
                        else
                            resources.getString(R.string.afps_reset_password_hint_text)
                    }.subscribe(subtitleTextRelay).addTo(disposables)
                }


        resetPasswordButtonClickedRelay.capture { Event.Click.ForgotPasswordReset }
    }

    // Shows the success dialog or the matching error dialog, then hides the progress indicator
    private fun applyResetButtonSubscription(result: Either<ResetPasswordError, String>, body: String) {
        when (result) {
            is Either.Right -> {
                navigateToRelay.accept(
                        ForgotPasswordViewNavigation.SuccessDialog(
                                title = resources.getString(R.string.afps_email_success_title),
                                message = String.format(body, result.b),
                                buttonText = resources.getString(android.R.string.ok)
                        )
                )
            }
            is Either.Left -> {
                // DisabledAccount gets its own dialog, and every other error falls back to the
                // generic one.
                if (result.a == ResetPasswordError.DisabledAccount) {
                    showDisabledAccountErrorDialogRelay.accept(Unit)
                } else
                    showErrorDialogRelay.accept(Unit)
            }
        }
        // This runs after either branch, so it undoes the progress shown by the click's doOnNext
        // whether the reset succeeded or failed.
        resetPasswordProgressVisibleRelay.accept(false)
    }
}
