/*
 * Builds the content of a rewards info dialog: a list of tier rows, a list of redemption rows,
 * three header strings and a dismiss signal, each exposed as a stream observed on the given
 * scheduler. Everything starts from the rewards service's availability stream, which is turned
 * into an optional formatter. An absent formatter dismisses the dialog, and a present one is
 * turned into both row lists. A remote config flag picks the header strings once at construction
 * and decides how tier rows show their value and whether they carry a points icon. The view
 * reports its creation and the done button through two consumers, and every subscription is
 * disposed in onCleared.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.info

import androidx.annotation.AttrRes

import arrow.core.None
import arrow.core.toOption

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.core_android.utils.DrawableWithSize
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.delegates.IRewardsAnalyticsDelegate
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsAvailability
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsScreenOrigin
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTierInfo
import ca.lorsazo.customer.rewardsold.rewards.network.IRewardsRemoteConfigProvider
import ca.lorsazo.customer.shim.profile.Tiers
import ca.lorsazo.customer.uikit.R as uikitR

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

/**
 * The formatter argument here only supplies tier icons; the per-tier and redeem-option data come
 * from the formatter carried by each Available availability.
 */
class RewardsInfoViewModelImpl(
    private val analyticsDelegate: IRewardsAnalyticsDelegate,
    rewardsService: RewardsService,
    formatter: IRewardsFormatter,
    val numberFormatter: INumberFormatter,
    currencyFormatter: ICurrencyFormatter,
    val resources: Resources,
    scheduler: Scheduler,
    val rewardsRemoteConfigProvider: IRewardsRemoteConfigProvider
) : RewardsInfoViewModel() {

    /**
     * Both list relays start empty, so tiers and points emit nothing until the first available
     * formatter has been mapped.
     */
    private val tiersRelay = BehaviorRelay.create<List<RewardsInfoItem>>()
    private val pointsRelay = BehaviorRelay.create<List<RewardsInfoItem>>()
    /**
     * The init block replaces this default during construction, so a subscriber sees the
     * flag-chosen text as its first value.
     */
    private val titleTextRelay: BehaviorRelay<String> =
        BehaviorRelay.createDefault(resources.getString(R.string.far_tiers_title_modal))
    private val descriptionTextRelay: BehaviorRelay<String> =
        BehaviorRelay.createDefault(resources.getString(R.string.far_tiers_description))
    private val tierHeaderRelay: BehaviorRelay<String> =
        BehaviorRelay.createDefault(resources.getString(R.string.far_tiers_header_value))
    /**
     * A publish relay keeps no value, so a dismiss sent before the view subscribes to
     * dismissDialog is lost.
     */
    private val dismissDialogRelay = PublishRelay.create<Unit>()
    private val viewCreatedRelay = PublishRelay.create<Unit>()

    /**
     * Ends the analytics, dismiss and list subscriptions made in init; the relays keep their last
     * values.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    override val doneButtonClicked = Consumer<Unit> {
        dismissDialogRelay.accept(Unit)
    }

    override val tiers: Observable<List<RewardsInfoItem>> =
        tiersRelay
            .observeOn(scheduler)

    override val points: Observable<List<RewardsInfoItem>> =
        pointsRelay
            .observeOn(scheduler)

    override val titleText: Observable<String> =
        titleTextRelay.observeOn(scheduler)

    override val descriptionText: Observable<String> =
        descriptionTextRelay.observeOn(scheduler)

    override val tierHeader: Observable<String> =
        tierHeaderRelay.observeOn(scheduler)

    override val dismissDialog: Observable<Unit> =
        dismissDialogRelay
            .observeOn(scheduler)

    /**
     * Exposes the relay itself, so each value the view pushes logs one screen view.
     */
    override val viewCreated: Consumer<Unit> = viewCreatedRelay

    /**
     * Declared after the properties above but before init, so it already exists when init adds
     * subscriptions to it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Pixel sizes are read once at construction and attached to the tier and points icons.
     */
    val tierDrawableSize =
        resources.getDimensionPixelSize(R.dimen.rewards_tier_icon_size)
    val rewardsDrawableSize =
        resources.getDimensionPixelSize(uikitR.dimen.rewards_points_size)

    init {
        disposables += viewCreatedRelay
            .subscribe { analyticsDelegate.onScreenViewed(RewardsScreenOrigin.REWARDS_INFO, true) }

        // Available yields its formatter, or None if that formatter is null, and any other state
        // yields None; the three subscriptions below all read this stream.
        val formatters = rewardsService.rewardsAvailability
            .map { availability ->
                when (availability) {
                    is RewardsAvailability.Available -> availability.formatter.toOption()
                    else -> None
                }
            }
            .autoReplay()

        // Each empty option sends one dismiss; options holding a formatter send nothing here.
        disposables += formatters
            .filter { it.isEmpty() } // dismiss when rewards are unavailable
            .map { Unit }
            .subscribe(dismissDialogRelay)

        // The flag is read only once here, so the header texts do not follow later changes to it;
        // the else branch re-sends the strings the relays were created with.
        if (rewardsRemoteConfigProvider.isBasePointsRemovalEnabled) {
            titleTextRelay.accept(resources.getString(R.string.rewards_info_fragment_title))
            descriptionTextRelay.accept(resources.getString(R.string.rewards_info_fragment_description))
            tierHeaderRelay.accept(resources.getString(R.string.rewards_info_fragment_tiers_header_value))
        } else {
            titleTextRelay.accept(resources.getString(R.string.far_tiers_title_modal))
            descriptionTextRelay.accept(resources.getString(R.string.far_tiers_description))
            tierHeaderRelay.accept(resources.getString(R.string.far_tiers_header_value))
        }

        // The formatter's tier levels are 1-based: enum ordinal 0 asks for level 1 and ordinal 1
        // for level 2. Tiers with no info are dropped, so the list can be shorter than the enum.
        disposables += formatters
            .flatten()
            .map { rFormatter ->
                Tiers.values().mapNotNull { t ->
                    rFormatter.getTierInfo(t.ordinal + 1)
                }
            }
            .map { tiers ->
                tiers.mapIndexed { i, tier ->
                    val name = tier.name
                    val value = formatValueTextForStatus(tier)
                    // The icon is chosen from the tier info's own ordinal through Tiers.from, not
                    // from the row position.
                    val icon = DrawableWithSize(formatter.getRewardsTierIcon(Tiers.from(tier.ordinal)), tierDrawableSize).toOption()
                    // The flag is read for each row here, unlike the header texts.
                    val pointsIcon = if (!rewardsRemoteConfigProvider.isBasePointsRemovalEnabled) {
                        DrawableWithSize(uikitR.drawable.ic_skip_point, rewardsDrawableSize).toOption()
                    } else None
                    // Stripes start with the alternate background, so rows 0, 1, 2 get
                    // alternative, default, alternative; i counts only the tiers that were kept.
                    val bgColor = if (i % 2 == 0) {
                        alternativeBackgroundColor
                    } else {
                        backgroundColor
                    }
                    RewardsInfoItem(
                        bgColor,
                        name,
                        value,
                        labelDrawableLeft = icon,
                        valueDrawableRight = pointsIcon,
                        isBasePointsRemovalEnabled =
                            rewardsRemoteConfigProvider.isBasePointsRemovalEnabled
                    )
                }
            }
            .subscribe(tiersRelay)

        // One redeem option is requested per option level, and options with zero or fewer points
        // are dropped before striping, so indices count only the kept options.
        disposables += formatters
            .flatten()
            .map { rFormatter ->
                RewardsOptionLevel.values()
                    .map { l -> rFormatter.getRedeemOptionByLevel(l) }
                    .filter { r -> r.points > 0 }
            }
            .map { points ->
                points.mapIndexed { i, option ->
                    val point = numberFormatter.formatInteger(option.points)
                    // option.value is in cents and is rendered as dollars by the currency
                    // formatter.
                    val value = currencyFormatter.formatCentsToSmartDollars(option.value)
                    // Every points row shows the same points icon to the right of its label.
                    val icon = DrawableWithSize(uikitR.drawable.ic_skip_point, rewardsDrawableSize).toOption()
                    val bgColor = if (i % 2 == 0) {
                        alternativeBackgroundColor
                    } else {
                        backgroundColor
                    }
                    RewardsInfoItem(
                        bgColor,
                        labelText = point,
                        valueText = value,
                        labelDrawableRight = icon
                    )
                }
            }
            .subscribe(pointsRelay)
    }

    /**
     * With the flag on, the value is a fixed per-dollar string picked by tier, and only TIER_1 and
     * TIER_2 have one; any other tier throws. With the flag off, it is the tier's pointsPerDollar
     * formatted as an integer.
     */
    private fun formatValueTextForStatus(tier: RewardsTierInfo): String =
        if (rewardsRemoteConfigProvider.isBasePointsRemovalEnabled) {
            when (Tiers.from(tier.ordinal)) {
                Tiers.TIER_1 -> resources.getString(R.string.rewards_tier1_points_per_dollar)
                Tiers.TIER_2 -> resources.getString(R.string.rewards_tier2_points_per_dollar)
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            numberFormatter.formatInteger(tier.pointsPerDollar)
        }

    /**
     * These are theme attribute ids, not colour values: even rows use container_subtle and odd
     * rows use background_default.
     */
    companion object {
        @AttrRes
        private val backgroundColor = uikitR.attr.background_default

        @AttrRes
        private val alternativeBackgroundColor = uikitR.attr.container_subtle
    }
}
