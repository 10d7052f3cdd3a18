/*
 * Turns checkout rewards data into view state for a rewards panel: a visibility state, a points
 * summary with either a warning or a disabled reason, and one state for each redeem option (four
 * levels plus NONE). Button clicks are recorded in a clicked-option relay and resolved into a
 * single level in optionSelectedRelay. That level is mirrored into the payment manager as a redeem
 * option, and changes coming back from the payment manager are mapped to a level and fed into the
 * same relay. The selected level, the shared checkout availability stream and the current
 * formatters together drive every option state. All wiring happens in init, and every output is
 * exposed observed on the injected scheduler.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import arrow.core.orNull
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.checkout.data.CheckoutDetailsService
import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManager
import ca.lorsazo.customer.features.checkout.data.CheckoutRewardsService
import ca.lorsazo.customer.features.checkout.ui.util.isAvailable
import ca.lorsazo.customer.features.checkout.ui.util.isEnabled
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.RewardsCheckoutFormatter
import ca.lorsazo.customer.rewardsold.rewards.model.RedeemOptionStatus
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsCheckoutAvailability
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsPointsLimitType
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOptionStatus
import ca.lorsazo.customer.rewardsold.rewards.ui.RewardsVisibilityState

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.concrete.rewards.R as RewardsR
import ca.lorsazo.customer.uikit.R as UikitR

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Constructing an instance starts the data flow at once, because init subscribes to the injected
 * services and adds each subscription to disposables.
 */
internal class CheckoutRewardsViewModelImpl(
    val formatter: IRewardsFormatter,
    val currencyFormatter: ICurrencyFormatter,
    val numberFormatter: INumberFormatter,
    private val checkoutDetails: CheckoutDetailsService,
    private val rewardsService: RewardsService,
    private val checkoutRewardsService: CheckoutRewardsService,
    val paymentManager: CheckoutPaymentManager,
    val resources: Resources,
    val scheduler: Scheduler
) : CheckoutRewardsViewModel() {

    /**
     * Has no default value, so visibilityState emits nothing until rewardsAvailability emits once.
     */
    private val visibilityStateRelay: BehaviorRelay<RewardsVisibilityState> = BehaviorRelay.create()
    /**
     * Starts from an empty CheckoutRewardsComponentState, and two separate subscriptions write
     * into it, so whichever emitted last decides what the view shows.
     */
    private val componentStateRelay: BehaviorRelay<CheckoutRewardsComponentState> =
        BehaviorRelay.createDefault(CheckoutRewardsComponentState.create())
    /**
     * Each option relay starts from an empty default state and is then overwritten by its own
     * combineLatest in observeOptionChanges.
     */
    private val redeemableOption1StateRelay: BehaviorRelay<CheckoutRedeemableOptionState> =
        BehaviorRelay.createDefault(CheckoutRedeemableOptionState.create())
    private val redeemableOption2StateRelay: BehaviorRelay<CheckoutRedeemableOptionState> =
        BehaviorRelay.createDefault(CheckoutRedeemableOptionState.create())
    private val redeemableOption3StateRelay: BehaviorRelay<CheckoutRedeemableOptionState> =
        BehaviorRelay.createDefault(CheckoutRedeemableOptionState.create())
    private val redeemableOption4StateRelay: BehaviorRelay<CheckoutRedeemableOptionState> =
        BehaviorRelay.createDefault(CheckoutRedeemableOptionState.create())
    /**
     * Receives the NONE option's state, whose text list is always empty.
     */
    private val redeemableOptionNoneStateRelay: BehaviorRelay<CheckoutRedeemableOptionState> =
        BehaviorRelay.createDefault(CheckoutRedeemableOptionState.create())

    /**
     * Uses a PublishRelay rather than a BehaviorRelay, so a navigation event reaches only current
     * subscribers and is not replayed to later ones.
     */
    private val navigateToRelay: PublishRelay<CheckoutRewardsViewNavigation> = PublishRelay.create()
    /**
     * Holds the single resolved selection and has no default, so the per-option states and the
     * payment manager sync wait until the first selection subscription seeds it.
     */
    private val optionSelectedRelay: BehaviorRelay<RewardsOptionLevel> = BehaviorRelay.create()
    /**
     * Seeded with None so that withLatestFrom in the second selection subscription always has a
     * value, even before any click.
     */
    private val customerClickedOptionRelay: BehaviorRelay<Option<RewardsOptionLevel>> =
        BehaviorRelay.createDefault<Option<RewardsOptionLevel>>(None)

    /**
     * Emits a navigation event only and leaves the selection untouched.
     */
    override val viewRewardsInfoClicked: Consumer<Unit> = Consumer {
        navigateToRelay.accept(CheckoutRewardsViewNavigation.RewardsInfo)
    }
    /**
     * Each button pushes its level wrapped in Some. The third selection subscription makes that
     * level the selection, and the second one reuses the latest click when availability changes.
     */
    override val optionNoneClicked: Consumer<Unit> = Consumer { customerClickedOptionRelay.accept(RewardsOptionLevel.NONE.toOption()) }
    override val option1ButtonClicked: Consumer<Unit> = Consumer { customerClickedOptionRelay.accept(RewardsOptionLevel.FIRST.toOption()) }
    override val option2ButtonClicked: Consumer<Unit> = Consumer { customerClickedOptionRelay.accept(RewardsOptionLevel.SECOND.toOption()) }
    override val option3ButtonClicked: Consumer<Unit> = Consumer { customerClickedOptionRelay.accept(RewardsOptionLevel.THIRD.toOption()) }
    override val option4ButtonClicked: Consumer<Unit> = Consumer { customerClickedOptionRelay.accept(RewardsOptionLevel.FOURTH.toOption()) }

    /**
     * A BehaviorRelay replays its latest value, so a view that subscribes late still receives the
     * current state, delivered on scheduler.
     */
    override val visibilityState: Observable<RewardsVisibilityState> = visibilityStateRelay.observeOn(scheduler)
    override val componentState: Observable<CheckoutRewardsComponentState> = componentStateRelay.observeOn(scheduler)
    override val redeemableOption1State: Observable<CheckoutRedeemableOptionState> = redeemableOption1StateRelay.observeOn(scheduler)
    override val redeemableOption2State: Observable<CheckoutRedeemableOptionState> = redeemableOption2StateRelay.observeOn(scheduler)
    override val redeemableOption3State: Observable<CheckoutRedeemableOptionState> = redeemableOption3StateRelay.observeOn(scheduler)
    override val redeemableOption4State: Observable<CheckoutRedeemableOptionState> = redeemableOption4StateRelay.observeOn(scheduler)
    override val redeemableOptionNoneState: Observable<CheckoutRedeemableOptionState> = redeemableOptionNoneStateRelay.observeOn(scheduler)

    override val navigateTo: Observable<CheckoutRewardsViewNavigation> = navigateToRelay.observeOn(scheduler)

    /**
     * Turning Skip Pay on first records NONE as the clicked option and only then informs the
     * service, so any earlier clicked level is replaced by NONE.
     */
    override fun updateSkippayStatus(enabled: Boolean) {
        if (enabled) {
            customerClickedOptionRelay.accept(RewardsOptionLevel.NONE.toOption())
        }
        checkoutRewardsService.updateSkippayStatus(enabled)
    }

    //region Observable
    init {
        // These calls read relays declared above. Kotlin runs property initializers and init
        // blocks in textual order, so the relays must stay declared before this block.
        rewardsVisibilitySubscriptions()
        // One deduplicated availability stream is handed to both subscription groups, so they
        // react to the same distinct values.
        val rewardsCheckoutAvailability = checkoutRewardsService.rewardsCheckoutAvailability
            .distinctUntilChanged()
            .autoReplay()
        redeemableSelectionSubscriptions(rewardsCheckoutAvailability)
        redeemableOptionsSubscriptions(rewardsCheckoutAvailability)
    }

    private fun rewardsVisibilitySubscriptions() {
        // Duplicate availability values are dropped before they are mapped to a visibility state.
        disposables += rewardsService.rewardsAvailability
            .distinctUntilChanged()
            .map { availability -> RewardsVisibilityState.create(availability) }
            .subscribe(visibilityStateRelay)
    }

    /**
     * Five subscriptions cooperate on optionSelectedRelay: a default seed, a re-evaluation on
     * availability changes, direct clicks, a push to the payment manager and a pull back from it.
     * The fourth and fifth form a loop, and distinctUntilChanged on both ends stops a repeated
     * value from cycling.
     */
    private fun redeemableSelectionSubscriptions(rewardsCheckoutAvailability: Observable<RewardsCheckoutAvailability>) {
        // replay().autoConnect() connects on the first subscriber and replays past details to
        // later ones. Until paymentDetails emits, withLatestFrom in the second subscription drops
        // every value.
        val isSkipPaySelectedAsPaymentType = checkoutDetails.paymentDetails()
            .replay()
            .autoConnect()
            .map { details ->
                details.isSkipPaySelectedAsPaymentType
            }
            .distinctUntilChanged()

        // Every emission is NONE, with or without the checkout formatter, so the first subscription
        // always seeds a level.
        val optionSelectedByDefault = rewardsCheckoutAvailability
            .map { checkoutRewardsService.rewardsCheckoutFormatter }
            .map { RewardsOptionLevel.NONE }

        //First Subscription: the formatter pushes the default selected option once
        disposables += optionSelectedByDefault
            .take(1)
            .subscribe(optionSelectedRelay)

        //Second Subscription: ClickedOptions are updating the default redeemable selected option
        disposables += optionSelectedByDefault
            .skip(1)
            .withLatestFrom(customerClickedOptionRelay)
            .map { (defaultSelectedOption, clickedOption) ->
                //The clicked option is kept while the default option covers its points, otherwise the default option is used.
                if (clickedOption is Some && getRedeemableOption(defaultSelectedOption).points >= getRedeemableOption(clickedOption.t).points) {
                    // Example: if NONE resolves to an option worth 1000 points and the clicked
                    // SECOND level to 500, then 1000 >= 500 holds and SECOND stays selected; with
                    // the values reversed, NONE is used instead.
                    clickedOption.t
                } else {
                    // Also reached when no click has been recorded, because the clicked relay
                    // starts as None.
                    defaultSelectedOption
                }
            }
            .withLatestFrom(isSkipPaySelectedAsPaymentType)
            .filter { (_, isSkipPayTypeSelected) ->
                //If after everything we have Skip Pay selected, only then we update the state.
                isSkipPayTypeSelected
            }
            .map { (newSelectedOption, _) -> newSelectedOption }
            .subscribe(optionSelectedRelay)

        //Third Subscription: the user is forcing new selected options
        disposables += customerClickedOptionRelay.flatten()
            .subscribe(optionSelectedRelay)

        //Forth Subscription: on every option redeemableSelectedOption set it to the paymentManager in order to know which option was selected.
        disposables += optionSelectedRelay
            .distinctUntilChanged()
            .map(::getRedeemableOption)
            .subscribe(paymentManager::setSkipRewards)

        //Fifth Subscription: on every change to paymentManager, to refresh the state and match redeemable option and payment details.
        disposables += paymentManager.skipRewards
            .distinctUntilChanged()
            .map(::getRewardsOptionLevelByRedeemOption)
            .subscribe(optionSelectedRelay)
    }

    /**
     * Builds the points summary in componentStateRelay along two paths. The available path may
     * carry a warning. The disabled path emits only for Disabled availability and carries its
     * reason with no warning. Afterwards this method wires the per-option button states.
     */
    private fun redeemableOptionsSubscriptions(rewardsCheckoutAvailability: Observable<RewardsCheckoutAvailability>) {
        // Points updates are flattened, deduplicated and shared by both component-state
        // subscriptions.
        val rewardsAvailable = checkoutRewardsService.rewardsPointsAvailable.flatten()
            .distinctUntilChanged()
            .autoReplay()

        // Emits the checkout formatter as read at each availability change. observeOptionChanges
        // uses these emissions only as triggers and reads the formatter again itself.
        val redeemableFormatter = rewardsCheckoutAvailability
            .map { checkoutRewardsService.rewardsCheckoutFormatter }
            .autoReplay()

        //First Subscription: On updates of rewards points, availability and selected option. Updating the component state
        disposables += Observables.combineLatest(
            rewardsAvailable,
            rewardsCheckoutAvailability.filter { it.isAvailable() },
            optionSelectedRelay.distinctUntilChanged().map { it != RewardsOptionLevel.NONE }
        ).map { (rewardsAvailable, _, optionIsDefined) ->
                val rewardsText = if (rewardsAvailable.limitType.toOption() is Some && !optionIsDefined)
                    // A limit warning is held back while no level is chosen. For example,
                    // CLOSE_TO_LIMIT with NONE selected gives no warning, while the same limit
                    // with FIRST selected shows the close-to-limit text.
                    None
                else
                    rewardsAvailable.limitType.toOption()

                // A null limit type, or any other type, gives no warning.
                val rewardsWarning = when (rewardsText.orNull()) {
                    RewardsPointsLimitType.LIMIT_REACHED -> resources.getString(R.string.crf_points_warning_limit_reached)
                    // CLOSE_TO_LIMIT also gives no warning when pointsToMax is null; otherwise its
                    // value fills the string's format argument.
                    RewardsPointsLimitType.CLOSE_TO_LIMIT -> rewardsAvailable.pointsToMax?.let {
                        resources.getString(R.string.crf_points_warning_close_to_limit, it)
                    }
                    else -> null
                }
                // This path never carries a disabled reason, only the confirmed points and an
                // optional warning.
                CheckoutRewardsComponentState.create(
                    None,
                    formatTotalPoints(rewardsAvailable.confirmed),
                    rewardsWarning.toOption()
                )
            }
            .subscribe(componentStateRelay)

        //Second Subscription: On updates of rewards points and disabled reason. Updating the component state
        disposables += Observables.combineLatest(
            rewardsAvailable,
            rewardsCheckoutAvailability.map { if (it is RewardsCheckoutAvailability.Disabled) Some(it.reason) else None }.flatten()
        ).map { (rewardsAvailable, disabledReason) ->
            CheckoutRewardsComponentState.create(
                disabledReason.toOption(),
                formatTotalPoints(rewardsAvailable.confirmed),
                None
            )
        }.subscribe(componentStateRelay)

        //Third Subscription: On button clicks, optionSelected state changes and rewardsFormatter pushing updates
        //Observing changes and pushing updates to each button of the selectedOption.
        observeOptionChanges(
            rewardsCheckoutAvailability,
            redeemableFormatter
        )
    }

    // region private functions
    private fun observeOptionChanges(
        rewardsCheckoutAvailability: Observable<RewardsCheckoutAvailability>,
        rewardsCheckoutFormatter: Observable<Option<RewardsCheckoutFormatter>>
    ) {

        //Option 1
        disposables += Observables.combineLatest(
            rewardsCheckoutFormatter.map {
                // The emitted formatter value is ignored: each emission reads the service's
                // current checkout formatter again through getOptionsStatus.
                getOptionsStatus(RewardsOptionLevel.FIRST)
            },
            optionSelectedRelay.distinctUntilChanged().map {
                // Is true only while FIRST is the resolved selection; distinctUntilChanged before
                // it skips recomputing when the same level repeats.
                it == RewardsOptionLevel.FIRST
            },
            rewardsCheckoutAvailability
        ).distinctUntilChanged().map { (redeemableOption, selectedOptionIsFirstOption, rewardAvailable) ->
            mapToOptionState(redeemableOption, selectedOptionIsFirstOption, rewardAvailable)
        }.subscribe(redeemableOption1StateRelay)

        //Option 2
        disposables += Observables.combineLatest(
            rewardsCheckoutFormatter.map {
                getOptionsStatus(RewardsOptionLevel.SECOND)
            },
            optionSelectedRelay.distinctUntilChanged().map {
                // Each option compares against its own level, and because optionSelectedRelay
                // holds a single level, at most one of these flags is true at a time.
                it == RewardsOptionLevel.SECOND
            },
            rewardsCheckoutAvailability
        ).distinctUntilChanged().map { (redeemableOption, selectedOptionIsSecondOption, rewardAvailable) ->
            mapToOptionState(redeemableOption, selectedOptionIsSecondOption, rewardAvailable)
        }.subscribe(redeemableOption2StateRelay)

        //Option 3
        disposables += Observables.combineLatest(
            rewardsCheckoutFormatter.map {
                getOptionsStatus(RewardsOptionLevel.THIRD)
            },
            optionSelectedRelay.distinctUntilChanged().map {
                it == RewardsOptionLevel.THIRD
            },
            rewardsCheckoutAvailability
        ).distinctUntilChanged().map { (redeemableOption, selectedOptionIsThirdOption, rewardAvailable) ->
            mapToOptionState(redeemableOption, selectedOptionIsThirdOption, rewardAvailable)
        }.subscribe(redeemableOption3StateRelay)

        //Option 4
        disposables += Observables.combineLatest(
            rewardsCheckoutFormatter.map {
                getOptionsStatus(RewardsOptionLevel.FOURTH)
            },
            optionSelectedRelay.distinctUntilChanged().map {
                it == RewardsOptionLevel.FOURTH
            },
            rewardsCheckoutAvailability
        ).distinctUntilChanged().map { (redeemableOption, selectedOptionIsFourthOption, rewardAvailable) ->
            mapToOptionState(redeemableOption, selectedOptionIsFourthOption, rewardAvailable)
        }.subscribe(redeemableOption4StateRelay)

        // Option None
        disposables += Observables.combineLatest(
            rewardsCheckoutFormatter.map {
                // The NONE state is built inline with an empty text list instead of through
                // mapToOptionState, but it uses the same enabled and selected rules.
                getOptionsStatus(RewardsOptionLevel.NONE)
            },
            optionSelectedRelay.distinctUntilChanged().map {
                // Is true right after startup, because the first selection subscription seeds
                // NONE.
                it == RewardsOptionLevel.NONE
            },
            rewardsCheckoutAvailability
        ).distinctUntilChanged().map { (redeemableOption, selectedOptionIsNoneOption, rewardAvailable) ->
            CheckoutRedeemableOptionState.create(
                redeemableOption.status.isEnabled() && rewardAvailable.isAvailable(),
                selectedOptionIsNoneOption && redeemableOption.status.isEnabled() && rewardAvailable.isAvailable(),
                listOf()
            )
        }.subscribe(redeemableOptionNoneStateRelay)
    }

    /**
     * Compares by points only, using the rewards service formatter rather than the checkout one,
     * and checks levels in enum declaration order. The first level with equal points wins, so two
     * levels with equal points map back to the earlier one. With no formatter or no match the
     * result is NONE.
     */
    internal fun getRewardsOptionLevelByRedeemOption(option: RewardsRedeemOption): RewardsOptionLevel {
        return rewardsService.rewardsFormatter.orNull()?.let { formatter ->
            RewardsOptionLevel.values().firstOrNull { option.points == formatter.getRedeemOptionByLevel(it).points }
        } ?: RewardsOptionLevel.NONE
    }

    /**
     * Falls back to RewardsRedeemOption.None when the rewards service has no formatter. The second
     * and fourth selection subscriptions rely on this to compare points and to update the payment
     * manager.
     */
    internal fun getRedeemableOption(level: RewardsOptionLevel): RewardsRedeemOption {
        return rewardsService.rewardsFormatter.orNull()?.getRedeemOptionByLevel(level) ?: RewardsRedeemOption.None
    }

    /**
     * Without a checkout formatter, every level reports the None option with DISABLED status.
     */
    private fun getOptionsStatus(level: RewardsOptionLevel): RewardsRedeemOptionStatus {
        return checkoutRewardsService.rewardsCheckoutFormatter.orNull()?.getRedeemOptionStatusByLevel(level)
            ?: RewardsRedeemOptionStatus(RewardsRedeemOption.None, RedeemOptionStatus.DISABLED)
    }

    /**
     * Builds the summary from three parts: the formatted point count, the points label and the
     * point icon. The rewards formatter then combines them.
     */
    private fun formatTotalPoints(points: Int): List<TextPart> {
        return formatter.formatTextRewards(
            TextPart.Text(
                text = numberFormatter.formatInteger(points),
                attrId = UikitR.attr.content_default.toOption(),
                fontId = UikitR.font.jet_sans_digital_extra_bold.toOption(),
                textSize = RewardsR.dimen.rewards_points_button_text_size_large.toOption()
            ),
            TextPart.TextResource(
                resourceId = R.string.crf_points,
                attrId = UikitR.attr.content_default.toOption(),
                fontId = UikitR.font.jet_sans_digital_extra_bold.toOption(),
                textSize = RewardsR.dimen.rewards_points_button_text_size_large.toOption()
            ),
            TextPart.Icon(
                resourceId = UikitR.drawable.ic_skip_point,
                attrId = UikitR.attr.support_brand_01.toOption(),
                sizeId = UikitR.dimen.rewards_points_size.toOption(),
                3
            )
        )
    }

    /**
     * A button is enabled only when its status is enabled and checkout availability allows
     * rewards. It shows as selected only if it is also enabled, so a selected level on a disabled
     * button is displayed unselected.
     */
    private fun mapToOptionState(option: RewardsRedeemOptionStatus, selected: Boolean, availability: RewardsCheckoutAvailability) =
        CheckoutRedeemableOptionState.create(
            option.status.isEnabled() && availability.isAvailable(),
            selected && option.status.isEnabled() && availability.isAvailable(),
            formatButtonText(
                option, option.status.isEnabled() && availability.isAvailable(), selected
            )
        )

    /**
     * Builds the button label from an optional lock icon, the cents value as dollars followed by a
     * line break, the point count, a space resource and a point icon whose color reflects the
     * button's state.
     */
    private fun formatButtonText(
        redeemableOption: RewardsRedeemOptionStatus,
        isRewardsEnabled: Boolean,
        isSelected: Boolean
    ): List<TextPart> {
        // Only LOCKED adds the lock icon, while both LOCKED and DISABLED grey out the point icon.
        val isOptionLocked = redeemableOption.status == RedeemOptionStatus.LOCKED
        val isOptionDisabled = redeemableOption.status == RedeemOptionStatus.DISABLED
        // The takeIf yields null for unlocked options, and filterNotNull removes it, so unlocked
        // options get four parts and locked ones five.
        return listOf(
            TextPart.Icon(
                resourceId = R.drawable.ic_lock,
                attrId = UikitR.attr.content_disabled.toOption(),
                sizeId = UikitR.dimen.rewards_points_size.toOption(),
                3
            ).takeIf { isOptionLocked },
            TextPart.Text(
                text = "${currencyFormatter.formatCentsToSmartDollars(redeemableOption.option.value)}\n",
                fontId = UikitR.font.jet_sans_digital_extra_bold.toOption(),
                textSize = RewardsR.dimen.rewards_points_button_text_size_large.toOption()
            ),
            TextPart.Text(
                text = numberFormatter.formatInteger(redeemableOption.option.points),
                fontId = UikitR.font.jet_sans_digital_regular.toOption(),
                textSize = RewardsR.dimen.rewards_points_button_text_size_small.toOption()
            ),
            TextPart.TextResource(
                resourceId = R.string.unicode_space
            ),
            TextPart.Icon(
                resourceId = UikitR.drawable.ic_skip_point,
                attrId = when {
                    // The branches are checked in order, so a disabled panel or a locked or
                    // disabled option wins over selection; for example, a selected but LOCKED
                    // option gets content_disabled.
                    !isRewardsEnabled -> UikitR.attr.content_disabled
                    isOptionLocked || isOptionDisabled -> UikitR.attr.content_disabled
                    // Only an enabled, unlocked, selected option gets the interactive color; every
                    // remaining case falls through to the brand color.
                    isSelected -> UikitR.attr.content_interactive_primary
                    else -> UikitR.attr.support_brand_01
                }.toOption(),
                sizeId = RewardsR.dimen.rewards_points_size_small.toOption()
            )
        ).filterNotNull()
    }
// endregion
}
