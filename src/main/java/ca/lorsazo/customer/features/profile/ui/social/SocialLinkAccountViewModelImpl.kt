/*
 * Turns the link-account screen's inputs (chosen social account, password text, link button clicks
 * and keyboard actions) into screen state and one-shot events. The email text and the button's
 * enabled flag follow the latest account and password. A submit takes the latest
 * account-and-password pair, shows progress, calls the merge on authentication and maps its result
 * to a dialog or a navigation target. Every output is observed on the given scheduler, and each
 * subscription is added to disposables.
 */
package ca.lorsazo.customer.features.profile.ui.social

import arrow.core.Either
import arrow.core.None
import arrow.core.toOption
import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.model.SignInWithCredentialsError
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.features.profile.model.MergeSocialAccount
import ca.lorsazo.customer.reactive.flatten
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class SocialLinkAccountViewModelImpl @JvmOverloads constructor(
    authentication: Authentication,
    scheduler: Scheduler,
    startedForResult: Boolean = false,
) : SocialLinkAccountViewModel() {

    /**
     * Publish relay with no start value: until a password is pushed, the combined pair never
     * emits, so the button stays disabled and submits are ignored.
     */
    private val passwordStateRelay = PublishRelay.create<String>()

    private val accountChangedRelay = PublishRelay.create<SocialAccount>()
    private val linkAccountButtonClickedRelay = PublishRelay.create<Unit>()
    private val imeActionPressedRelay = PublishRelay.create<ImeAction>()

    /**
     * Behavior relays replay their latest value, so a new observer at once gets an empty email, a
     * disabled button and hidden progress.
     */
    private val emailTextRelay = BehaviorRelay.createDefault("")
    private val linkButtonEnabledRelay = BehaviorRelay.createDefault(false)
    private val linkAccountProgressVisibleRelay = BehaviorRelay.createDefault(false)
    /**
     * Dialog and navigation events are published, not replayed, so one sent while nothing observes
     * is lost.
     */
    private val showInvalidCredentialsDialogRelay = PublishRelay.create<Unit>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<SocialLinkNavigation>()

    init {
        disposables += accountChangedRelay.map { it.email.orEmpty() }
            .observeOn(scheduler)
            .subscribe(emailTextRelay)

        // Some only for a non-empty password; e.g. an account with password "" yields None and
        // disables the button. Each of its two subscribers combines the relays on its own.
        val optionMergeAccountRelay = Observables.combineLatest(
            accountChangedRelay,
            passwordStateRelay,
            { socialAccount, password ->
                if (password.isNotEmpty()) {
                    MergeSocialAccount(socialAccount, password).toOption()
                } else {
                    None
                }
            },
        )

        disposables += optionMergeAccountRelay
            .map { it.isDefined() }
            .observeOn(scheduler)
            .subscribe(linkButtonEnabledRelay)

        // Clicks and the Done action both submit; withLatestFrom ignores a submit made before both
        // account and password have been pushed, and switchMap drops a merge still running when a
        // new submit arrives.
        disposables += Observable.merge(
            linkAccountButtonClickedRelay,
            imeActionPressedRelay.filter { it == ImeAction.Done },
        ).withLatestFrom(optionMergeAccountRelay) { _, u -> u }
            .flatten()
            .doOnNext { linkAccountProgressVisibleRelay.accept(true) }
            .switchMap { authentication.mergeSocial(it) }
            .observeOn(scheduler)
            .subscribe {
                // Progress is hidden for every result; error types other than the two handled ones
                // show nothing else.
                linkAccountProgressVisibleRelay.accept(false)
                when (it) {
                    is Either.Left -> when (it.a) {
                        is SignInWithCredentialsError.InvalidCredentials -> showInvalidCredentialsDialogRelay.accept(Unit)
                        is SignInWithCredentialsError.ConnectivityProblem -> showConnectionErrorDialogRelay.accept(Unit)
                        else -> {}
                    }
                    is Either.Right -> navigateToRelay.accept(
                        if (it.b.addresses.isEmpty()) {
                            // Empty addresses take priority: a caller started for result still
                            // goes to address entry first.
                            SocialLinkNavigation.AddressEntry
                        } else if (startedForResult) {
                            SocialLinkNavigation.Return
                        } else {
                            SocialLinkNavigation.Restaurants
                        }
                    )
                }
            }
    }

    /**
     * Relays are exposed only as Consumer inputs or Observable outputs.
     */
    override val accountChanged: Consumer<SocialAccount>
        get() = accountChangedRelay
    override val emailText: Observable<String>
        get() = emailTextRelay
    override val imeActionPressed: Consumer<ImeAction>
        get() = imeActionPressedRelay
    override val linkAccountButtonClicked: Consumer<Unit>
        get() = linkAccountButtonClickedRelay
    override val linkAccountProgressVisible: Observable<Boolean>
        get() = linkAccountProgressVisibleRelay
    override val linkButtonEnabled: Observable<Boolean>
        get() = linkButtonEnabledRelay
    override val navigateTo: Observable<SocialLinkNavigation>
        get() = navigateToRelay
    override val passwordState: Consumer<String>
        get() = passwordStateRelay
    override val showConnectionErrorDialog: Observable<Unit>
        get() = showConnectionErrorDialogRelay
    override val showInvalidCredentialsDialog: Observable<Unit>
        get() = showInvalidCredentialsDialogRelay
}
