/*
 * Enables the reset button only while the latest email state is Right, and on click sends that
 * email to Authentication.resetPassword while showing progress. A Right result emits the success
 * message and then Back navigation. A Left result emits the error dialog signal. Inputs are relays
 * exposed as Consumers, and outputs are relays exposed as Observables.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.analytics.Event
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class ForgotPasswordViewModelImpl(
    authentication: Authentication,
    scheduler: Scheduler
) : ForgotPasswordViewModel() {

    private val emailStateRelay = PublishRelay.create<Either<String, String>>()
    private val resetPasswordButtonClickedRelay = PublishRelay.create<Unit>()
    private val resetPasswordButtonEnabledRelay = BehaviorRelay.create<Boolean>()
    private val resetPasswordProgressVisibleRelay = BehaviorRelay.create<Boolean>()
    private val showSuccessDialogRelay = PublishRelay.create<String>()
    private val showErrorDialogRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<ForgotPasswordViewNavigation>()

    override val emailState: Consumer<Either<String, String>>
        get() = emailStateRelay

    override val resetPasswordButtonClicked: Consumer<Unit>
        get() = resetPasswordButtonClickedRelay

    override val resetPasswordProgressVisible: Observable<Boolean>
        get() = resetPasswordProgressVisibleRelay

    override val resetPasswordButtonEnabled: Observable<Boolean>
        get() = resetPasswordButtonEnabledRelay

    override val showSuccessDialog: Observable<String>
        get() = showSuccessDialogRelay

    override val showErrorDialog: Observable<Unit>
        get() = showErrorDialogRelay

    override val navigateTo: Observable<ForgotPasswordViewNavigation>
        get() = navigateToRelay

    init {
        // Seeds false so the button starts disabled before any email input; the BehaviorRelay
        // replays it to the view.
        resetPasswordButtonEnabledRelay.accept(false)
        disposables += emailStateRelay.map { it.isRight() }
            .observeOn(scheduler)
            .subscribe(resetPasswordButtonEnabledRelay)

        // withLatestFrom pairs a click with the last email state, so a click before any email
        // arrives is dropped. Left becomes None through toOption. Progress turns on before the
        // request, and switchMap drops an earlier pending reset when a new click arrives.
        disposables += resetPasswordButtonClickedRelay
            .withLatestFrom(emailStateRelay)
            .map { (_, emailState) -> emailState.toOption() }
            .flatten()
            .doOnNext { resetPasswordProgressVisibleRelay.accept(true) }
            .switchMap { authentication.resetPassword(it) }
            .observeOn(scheduler)
            .subscribe {
                // Progress is hidden before branching, so it clears on both success and failure.
                resetPasswordProgressVisibleRelay.accept(false)
                when (it) {
                    is Either.Right -> {
                        // it.b is the Right payload, shown as the success dialog text.
                        showSuccessDialogRelay.accept(it.b)
                        navigateToRelay.accept(ForgotPasswordViewNavigation.Back)
                    }
                    is Either.Left -> {
                        showErrorDialogRelay.accept(Unit)
                    }
                }
            }

        // Passes the click relay to the inherited capture with a lambda giving the
        // ForgotPasswordReset click event.
        capture(resetPasswordButtonClickedRelay) { Event.Click.ForgotPasswordReset }
    }
}
