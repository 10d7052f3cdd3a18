/*
 * Runs the social account linking screen on RxJava relays: view events pushed into the input
 * Consumers pass through the pipelines built in init and come out on the output Observables. The
 * account and the password state combine into an optional merge request, which both sets the link
 * button's enabled state and is read when the user clicks the button or presses IME Done. That
 * request goes to Authentication.mergeSocial, whose result either picks a navigation target or
 * shows an error dialog. Apart from showing the spinner, outputs arrive on the injected scheduler,
 * and each subscription is added to disposables.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.SignInWithCredentialsError
import ca.lorsazo.customer.model.SocialAccount
import ca.lorsazo.customer.model.out.MergeSocialAccount
import ca.lorsazo.customer.services.Authentication
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import kotlin.Unit

/**
 * startedForResult matters only when a merge succeeds and the account has addresses: it picks
 * Return over Restaurants.
 */
class SocialLinkAccountViewModelImpl(
    authentication: Authentication,
    scheduler: Scheduler,
    startedForResult: Boolean
) : SocialLinkAccountViewModel() {
    /**
     * These input relays keep no value, so the pipelines subscribed in init receive only events
     * that arrive after them.
     */
    private val passwordStateRelay = PublishRelay.create<Either<String, String>>()
    private val accountChangedRelay = PublishRelay.create<SocialAccount>()
    private val linkAccountButtonClickedRelay = PublishRelay.create<Unit>()
    private val imeActionPressedRelay = PublishRelay.create<ImeAction>()

    /**
     * These state outputs replay their latest value to new subscribers, starting with an empty
     * email, a disabled button and no spinner.
     */
    private val emailTextRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    private val linkButtonEnabledRelay = BehaviorRelay.createDefault(false)
    private val linkAccountProgressVisibleRelay = BehaviorRelay.createDefault(false)

    /**
     * These are one-shot events, so a view that subscribes late misses dialogs and navigation that
     * were already sent.
     */
    private val showInvalidCredentialsDialogRelay = PublishRelay.create<Unit>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<SocialLinkNavigation>()

    /**
     * The relays are exposed only through their Consumer and Observable types, so these properties
     * let callers push inputs and observe outputs, not the other way round.
     */
    override val passwordState: Consumer<Either<String, String>> get() = passwordStateRelay
    override val accountChanged: Consumer<SocialAccount> get() = accountChangedRelay
    override val linkAccountButtonClicked: Consumer<Unit> get() = linkAccountButtonClickedRelay
    override val imeActionPressed: Consumer<ImeAction> get() = imeActionPressedRelay

    override val emailText: Observable<String> get() = emailTextRelay
    override val linkButtonEnabled: Observable<Boolean> get() = linkButtonEnabledRelay
    override val linkAccountProgressVisible: Observable<Boolean> get() = linkAccountProgressVisibleRelay

    override val showInvalidCredentialsDialog: Observable<Unit> get() = showInvalidCredentialsDialogRelay
    override val showConnectionErrorDialog: Observable<Unit> get() = showConnectionErrorDialogRelay
    override val navigateTo: Observable<SocialLinkNavigation> get() = navigateToRelay

    /**
     * Convenience constructor for a screen that was not started for a result.
     */
    constructor(authentication: Authentication, scheduler: Scheduler) : this(authentication, scheduler, false)

    init {
        /**
         * Shows the email of the social account handed over from the previous screen.
         */
        disposables += accountChangedRelay.map { it.email }.observeOn(scheduler).subscribe(emailTextRelay)

        /**
         * Updates the state of the enabled link account button, which is enabled once a social
         * account is known and the password state (from [passwordState]) is valid.
         */
        val socialAccountAndPasswordState = Observables.combineLatest(accountChangedRelay, passwordStateRelay) { account: SocialAccount, password: Either<String, String> ->
            val merged: Either<String, MergeSocialAccount> = when (password) {
                is Either.Right -> Either.Right(MergeSocialAccount(account, password.b))
                is Either.Left -> password
            }
            // Right(password) becomes Some(MergeSocialAccount) and Left becomes None.
            // combineLatest emits nothing until both an account and a password state have arrived.
            merged.toOption()
        }
        // Some enables the button and None disables it. This subscription to the combined stream
        // is separate from the one sampled by the merge trigger below.
        disposables += socialAccountAndPasswordState.map { it.isDefined() }.observeOn(scheduler).subscribe(linkButtonEnabledRelay)

        /**
         * Merges the social account using the entered password, and handles any errors returned
         * while doing so.
         */
        val mergeAccountTrigger: Observable<Any> = Observable.merge(
            linkAccountButtonClickedRelay,
            imeActionPressedRelay
                .filter { it == ImeAction.Done }
        )
        // A click or IME Done that arrives before any account and password state, or while the
        // latest pair is invalid, is dropped. switchMap abandons an earlier merge that is still
        // running when the user triggers again.
        disposables += mergeAccountTrigger
            .withLatestFrom(socialAccountAndPasswordState) { _, account: Option<MergeSocialAccount> -> account }
            .flatten()
            .doOnNext { linkAccountProgressVisibleRelay.accept(true) }
            .switchMap { authentication.mergeSocial(it) }
            .observeOn(scheduler)
            .subscribe {
                // The spinner is hidden before branching, so it also clears on a Cancelled error,
                // which shows no dialog.
                linkAccountProgressVisibleRelay.accept(false)
                // A success with no addresses always goes to AddressEntry, even when
                // startedForResult is true. For example, two addresses with startedForResult false
                // gives Restaurants. RecaptchaFailed shows the same connection error dialog as
                // ConnectivityProblem.
                when (it) {
                    is Either.Right -> navigateToRelay.accept(
                        if (it.b.addresses.isEmpty()) SocialLinkNavigation.AddressEntry
                        else if (startedForResult) SocialLinkNavigation.Return
                        else SocialLinkNavigation.Restaurants
                    )
                    is Either.Left -> when (it.a) {
                        is SignInWithCredentialsError.InvalidCredentials -> showInvalidCredentialsDialogRelay.accept(Unit)
                        is SignInWithCredentialsError.ConnectivityProblem -> showConnectionErrorDialogRelay.accept(Unit)
                        is SignInWithCredentialsError.RecaptchaFailed -> showConnectionErrorDialogRelay.accept(Unit)
                        is SignInWithCredentialsError.Cancelled -> Unit
                    }
                }
            }
    }
}
