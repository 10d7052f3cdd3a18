/*
 * Runs a start screen's state as a set of Rx relays: the view pushes events (viewIsReady,
 * animationFinished, button clicks, back) through Consumer properties and reads state and commands
 * from Observable properties. The init block wires them together. Preferences and queued deep-link
 * actions set the subtitle and the sign-up button label. View readiness either plays the animation
 * sequence or shows the buttons straight away. Clicks turn into StartNavigation events or a
 * logout. Every subscription is added to the inherited disposables, and the relay fields are
 * declared above init so they exist before it subscribes to them.
 */
package ca.lorsazo.customer.view

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.some
import arrow.core.toOption
import arrow.data.NonEmptyList
import arrow.instances.option.applicative.tupled
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.partition
import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.DelayedAction
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.QueuedActions
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.rxkotlin.zipWith

internal class StartViewModelImpl(configuration: Configuration,
                                  private val resources: Resources,
                                  preferences: Preferences,
                                  formatter: Formatter,
                                  queuedActions: QueuedActions,
                                  scheduler: Scheduler
) : StartViewModel() {

    /**
     * The buttons start hidden and the animation visible; both flip together, either on skip or
     * after the last animation.
     */
    private val buttonsVisibleRelay = BehaviorRelay.createDefault<Boolean>(false)
    private val animationVisibleRelay = BehaviorRelay.createDefault<Boolean>(true)
    /**
     * Holds this default until a referral or deep-link message arrives.
     */
    private val subtitleTextRelay: BehaviorRelay<String> = BehaviorRelay.createDefault(resources.getString(R.string.skip_moto))
    private val signUpButtonTextRelay = BehaviorRelay.createDefault(resources.getString(R.string.st_log_in_sign_up))
    /**
     * Receives false, or true on a platformSdk below 21, to take the skip path instead of
     * animating.
     */
    private val viewIsReadyRelay = PublishRelay.create<Boolean>()
    private val animationFinishedRelay = PublishRelay.create<Unit>()
    private val getStartedButtonClickedRelay = PublishRelay.create<Unit>()
    private val signUpButtonClickedRelay = PublishRelay.create<Unit>()
    private val onBackPressedRelay = PublishRelay.create<Unit>()
    private val playAnimationRelay = PublishRelay.create<Int>()
    private val navigationRelay = PublishRelay.create<StartNavigation>()
    /**
     * The head plays first and the tail follows in list order, one step per animationFinished
     * event.
     */
    internal val animations: NonEmptyList<Int> = NonEmptyList(
            R.drawable.anim_pancakes,
            R.drawable.anim_fruitbowl,
            R.drawable.anim_burger,
            R.drawable.anim_pho
    )

    override val subtitleText: Observable<String>
    override val onBackPressed: Consumer<Unit>

    init {
        // A bonus of 0 or less becomes None, so tupled gives None and flatten drops it. For
        // example, bonus 0 produces no referral message at all.
        val referralMessage = Observables.combineLatest(preferences.referrerName,
                preferences.referralBonus)
                .map { (referrer, referralBonus) ->
                    tupled(referrer, referralBonus.takeIf { it > 0 }.toOption())
                }
        // The bonus is an amount in cents, formatted by the formatter into the raf_message
        // template along with the referrer.
        val referralMessageText = referralMessage.flatten()
                .map { (referrer, bonus) ->
                    resources.getString(R.string.raf_message).format(referrer, formatter.formatCentsToSmartDollars(bonus.toLong()))
                }

        // Both an empty pending action and any action that mapActionMessage maps to None produce
        // no text.
        val pendingActionMessages = queuedActions.pendingDeepLinkActions.map {
            when (it) {
                is None -> None
                is Some -> mapActionMessage(it.t)
            }
        }
        val pendingActionText = pendingActionMessages.flatten()

        // Both sources feed one relay, so whichever emitted last sets the subtitle.
        disposables += Observable.merge(referralMessageText, pendingActionText)
                .subscribe(subtitleTextRelay)

        // The address is an Option. Filtering out a temporary address makes isEmpty true both for
        // no address and for a temporary one, so only a logged-in user without a real address
        // yields true.
        val loggedInWithoutAddress = Observables.combineLatest(
                preferences.isUserLoggedIn,
                preferences.currentAddress
        ) { loggedIn, address ->
            loggedIn && address.filter { !it.isTemporaryAddress }.isEmpty()
        }

        // That user sees the log-out label instead of log in or sign up.
        disposables += loggedInWithoutAddress
                .map { loggedIn -> resources.getString(if (loggedIn) R.string.st_log_out else R.string.st_log_in_sign_up) }
                .subscribe(signUpButtonTextRelay)

        // Emits to animate only when the view is ready and the SDK is at least 21. Every other
        // value goes to skip.
        val (animate, skip) = viewIsReadyRelay.partition { it && configuration.platformSdk >= 21 }

        disposables += animate.map { animations.head }
                .subscribe(playAnimationRelay)

        disposables += skip.subscribe {
            buttonsVisibleRelay.accept(true)
            animationVisibleRelay.accept(false)
        }

        // Each finished animation starts the next one; after the last one the buttons are shown
        disposables += Observable.fromIterable(animations.tail.map { Some(it) } + None)
                .zipWith(animationFinishedRelay)
                .subscribe { (animation) ->
                    when (animation) {
                        is None -> {
                            // Reached on the fourth finish event: the tail holds three entries
                            // plus the trailing None, and zipWith pairs them by index. Once the
                            // iterable is used up, later finish events are not paired.
                            buttonsVisibleRelay.accept(true)
                            animationVisibleRelay.accept(false)
                        }
                        is Some -> playAnimationRelay.accept(animation.t)
                    }
                }

        // Get Started navigation is delivered on the given scheduler, while back navigation below
        // emits on the caller's thread.
        disposables += getStartedButtonClickedRelay.map {
            StartNavigation.GetStarted
        }
                .observeOn(scheduler)
                .subscribe(navigationRelay)

        disposables += onBackPressedRelay
                .map { StartNavigation.GoBack }
                .subscribe(navigationRelay)

        // A user logged in without a saved address is logged out instead of being sent to sign up
        val (logIn, signUp) = signUpButtonClickedRelay.withLatestFrom(loggedInWithoutAddress)
                .partition { (_, loggedIn) -> loggedIn }

        // withLatestFrom ignores clicks that arrive before loggedInWithoutAddress has emitted
        // once.
        disposables += signUp.map { StartNavigation.LoginOrSignUp }
                .observeOn(scheduler)
                .subscribe(navigationRelay)

        // switchMap drops an unfinished clearLoginInfo when a new click arrives. No navigation
        // follows, and the button label changes only through the preferences update.
        disposables += logIn.switchMap {
            preferences.clearLoginInfo()
        }.subscribe()

        signUpButtonClickedRelay.trigger(GoogleTagManager.Engagement.LoginClicked)
        getStartedButtonClickedRelay.trigger(GoogleTagManager.Engagement.GetStartedClicked)

        // Only the subtitle and the two scheduled navigation paths are moved onto the scheduler.
        // The other outputs emit on whatever thread fed them.
        subtitleText = subtitleTextRelay.observeOn(scheduler)
        onBackPressed = onBackPressedRelay
    }


    /**
     * Only ReferFriendScreen yields a subtitle. The when is used as a value, so every action case
     * needs a branch.
     */
    private fun mapActionMessage(action: DelayedAction.DeepLinkAction): Option<String> {
        return when (action) {
            DelayedAction.DeepLinkAction.ShortcutNavigation.YourAccount -> None
            DelayedAction.DeepLinkAction.ShortcutNavigation.OrderHistory -> None
            is DelayedAction.DeepLinkAction.Search -> None
            is DelayedAction.DeepLinkAction.ReferFriend -> None
            is DelayedAction.DeepLinkAction.FreeDeliveryAction -> None
            is DelayedAction.DeepLinkAction.PickupAction -> None
            is DelayedAction.DeepLinkAction.CuisineDetail -> None

            DelayedAction.DeepLinkAction.None -> None
            DelayedAction.DeepLinkAction.View.Cuisines -> None

            DelayedAction.DeepLinkAction.View.ReferFriendScreen -> resources.getString(R.string.refer_screen_start_subtitle).some()
        }
    }

    /**
     * The state outputs are BehaviorRelays, so a new subscriber immediately receives the current
     * value.
     */
    override val buttonsVisible: Observable<Boolean>
        get() = buttonsVisibleRelay
    override val animationVisible: Observable<Boolean>
        get() = animationVisibleRelay
    override val signUpButtonText: Observable<String>
        get() = signUpButtonTextRelay

    override val animationFinished: Consumer<Unit>
        get() = animationFinishedRelay
    override val viewIsReady: Consumer<Boolean>
        get() = viewIsReadyRelay
    override val getStartedButtonClicked: Consumer<Unit>
        get() = getStartedButtonClickedRelay
    override val signUpButtonClicked: Consumer<Unit>
        get() = signUpButtonClickedRelay

    /**
     * These are PublishRelays, so animation and navigation events emitted before the view
     * subscribes are not replayed.
     */
    override val playAnimation: Observable<Int>
        get() = playAnimationRelay
    override val navigateTo: Observable<StartNavigation>
        get() = navigationRelay
}
