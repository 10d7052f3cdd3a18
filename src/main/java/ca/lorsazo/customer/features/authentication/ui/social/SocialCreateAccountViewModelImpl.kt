/*
 * Backs the screen that finishes sign-up with a social provider account. The view pushes the
 * social account, phone-number state, button clicks and IME actions into input relays, and reads
 * texts, enabled flags, error events and navigation from output relays. The account fills the
 * name, email and title, and together with a Right phone state it forms an optional request that
 * decides whether the button is enabled. A click or Done action takes the latest request, shows
 * progress and calls authentication, and the result becomes an error event or a navigation target.
 * All wiring happens in init and is added to disposables.
 */
package ca.lorsazo.customer.features.authentication.ui.social

import arrow.core.Either
import arrow.core.None
import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.model.CreateSocialAccount
import ca.lorsazo.customer.features.authentication.model.SignUpError
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.features.authentication.model.SocialProvider
import ca.lorsazo.customer.reactive.flatten
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class SocialCreateAccountViewModelImpl(
    val resources: Resources,
    val authentication: Authentication,
    val scheduler: Scheduler,
    val startedForResult: Boolean)
    : SocialCreateAccountViewModel() {

    /**
     * Left states produce no request; only a Right supplies the phone number placed in the
     * request.
     */
    private val phoneNumberStateRelay = PublishRelay.create<Either<String, String>>()
    private val socialAccountParamRelay = PublishRelay.create<SocialAccount>()
    private val createButtonClickedRelay = PublishRelay.create<Unit>()
    private val imeActionPressedRelay = PublishRelay.create<ImeAction>()

    /**
     * BehaviorRelays replay their latest value to new subscribers, so a view subscribing before
     * any account arrives sees empty texts and false flags.
     */
    private val titleTextRelay = BehaviorRelay.createDefault("")
    private val nameTextRelay = BehaviorRelay.createDefault("")
    private val emailTextRelay = BehaviorRelay.createDefault("")
    private val nameEnabledRelay = BehaviorRelay.createDefault(false)
    private val emailEnabledRelay = BehaviorRelay.createDefault(false)
    private val createButtonEnabledRelay = BehaviorRelay.createDefault(false)
    private val createButtonProgressVisibleRelay = BehaviorRelay.createDefault(false)

    /**
     * One-shot events use PublishRelays, so a view that subscribes after an event has fired never
     * receives it.
     */
    private val showEmailTakenErrorRelay = PublishRelay.create<Unit>()
    private val showConnectionErrorRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<SocialCreateAccountViewNavigation>()

    init {
        disposables += socialAccountParamRelay.map { socialAccount -> socialAccount.name.orEmpty() }
            .subscribe(nameTextRelay)

        disposables += socialAccountParamRelay.map { socialAccount -> socialAccount.email.orEmpty() }
            .subscribe(emailTextRelay)

        disposables += socialAccountParamRelay.map { socialAccount ->
            when (socialAccount.provider) {
                SocialProvider.FACEBOOK -> R.string.fl_sign_up_with_facebook
                SocialProvider.GOOGLE -> R.string.fl_sign_up_with_google
                SocialProvider.APPLE -> R.string.fya_social_apple
            }
        }.map(resources::getString).subscribe(titleTextRelay)

        // A request is only defined while the phone number state is valid
        val data = Observables.combineLatest(socialAccountParamRelay, phoneNumberStateRelay) {
            // combineLatest emits only after both relays have emitted once; for example, an
            // account followed by a Right phone number yields a defined request, and a later Left
            // turns it back to None.
            account, either -> either.map { phoneNumber -> CreateSocialAccount(account, phoneNumber, None) }.toOption()
        }

        // The enabled flag follows the latest request, switching to false whenever the phone state
        // becomes Left.
        disposables += data.map { it.isDefined() }
            .observeOn(scheduler)
            .subscribe(createButtonEnabledRelay)

        val triggerLogin = Observable.merge(
            createButtonClickedRelay, imeActionPressedRelay.filter { action -> action == ImeAction.Done }
        )

        // withLatestFrom drops triggers that arrive before data has emitted, and flatten turns the
        // latest optional request into the request stream consumed below.
        val loginRequests = triggerLogin.withLatestFrom(data) {
            _, request -> request
        }.flatten()

        // Progress is switched on here, before the call starts, for each request that reaches this
        // point.
        val progressingRequests = loginRequests.doOnNext { createButtonProgressVisibleRelay.accept(true) }

        // switchMap disposes a pending call when a newer request arrives, so only the latest
        // call's result is delivered and turns progress off.
        disposables += progressingRequests.switchMap(authentication::createAccountFromSocial)
            .observeOn(scheduler)
            .subscribe { either ->
                createButtonProgressVisibleRelay.accept(false)
                // Progress is already off before either branch runs, so a failed request leaves
                // the button ready to retry.
                either.fold(
                    ifLeft = { error ->
                        when (error) {
                            is SignUpError.EmailTaken -> showEmailTakenErrorRelay.accept(Unit)

                            // The other failures of this flow are shown as a connection problem.
                            else -> showConnectionErrorRelay.accept(Unit)
                        }
                    },
                    ifRight = { account ->
                        navigateToRelay.accept(
                            when {
                                // This check comes first, so an account with no addresses goes to
                                // address entry even when the screen was started for a result.
                                account.addresses.isEmpty() -> SocialCreateAccountViewNavigation.AddressEntry
                                startedForResult -> SocialCreateAccountViewNavigation.Return
                                else -> SocialCreateAccountViewNavigation.Restaurants
                            }
                        )
                    }
                )
            }
    }

    /**
     * Inputs are exposed only as Consumers, so the view can push values into them but cannot
     * observe them.
     */
    override val socialAccountParam: Consumer<SocialAccount> get() = socialAccountParamRelay

    override val phoneNumberState: Consumer<Either<String, String>> get() = phoneNumberStateRelay

    override val createButtonClicked: Consumer<Unit> get() = createButtonClickedRelay

    override val imeActionPressed: Consumer<ImeAction> get() = imeActionPressedRelay

    override val nameText: Observable<String> get() = nameTextRelay

    override val titleText: Observable<String> get() = titleTextRelay

    override val emailText: Observable<String> get() = emailTextRelay

    override val nameEnabled: Observable<Boolean> get() = nameEnabledRelay

    override val emailEnabled: Observable<Boolean> get() = emailEnabledRelay

    override val createButtonProgressVisible: Observable<Boolean> get() = createButtonProgressVisibleRelay

    override val createButtonEnabled: Observable<Boolean> get() = createButtonEnabledRelay

    override val showConnectionError: Observable<Unit> get() = showConnectionErrorRelay

    override val showEmailTakenError: Observable<Unit> get() = showEmailTakenErrorRelay

    override val navigateTo: Observable<SocialCreateAccountViewNavigation> get() = navigateToRelay
}
