/*
 * Builds the content of a rewards info dialog: its title, description and tier header strings, a
 * list of tier rows, a list of redemption-option rows, and a signal that closes the dialog. The
 * rows come from one stream that maps the service's rewards availability to an optional formatter.
 * When availability is not Available, that stream emits None and the dialog is dismissed.
 * Otherwise the formatter feeds both row lists. The base points removal flag from remote config
 * picks the header strings, the tier value text and whether tier rows carry a points icon, and
 * every output is re-delivered on the injected scheduler.
 */
package ca.lorsazo.customer.features.rewards.ui.info

import androidx.annotation.AttrRes

import arrow.core.None
import arrow.core.toOption

import ca.lorsazo.customer.extras.databinding.DrawableWithSize
import ca.lorsazo.customer.services.utilities.Formatter
import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.shim.profile.Tiers
import ca.lorsazo.customer.features.rewards.data.RewardsService
import ca.lorsazo.customer.features.rewards.network.IRewardsRemoteConfigProvider
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.flatten

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import common.model.RewardsTierInfo
import common.services.rewards.RewardsAvailability
import common.services.rewards.RewardsOptionLevel

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class RewardsInfoViewModelImpl(
    rewardsService: RewardsService,
    formatter: Formatter,
    resources: Resources,
    scheduler: Scheduler,
    rewardsRemoteConfigProvider: IRewardsRemoteConfigProvider
) : RewardsInfoViewModel() {

    /**
     * BehaviorRelay keeps the latest row list, so a view that subscribes after the rows were built
     * still receives them.
     */
    private val tiersRelay = BehaviorRelay.create<List<RewardsInfoItem>>()
    private val pointsRelay = BehaviorRelay.create<List<RewardsInfoItem>>()
    /**
     * Default text is held until the init block pushes the flag-dependent text; with the flag off
     * it pushes these same strings again.
     */
    private val titleTextRelay =
        BehaviorRelay.createDefault<String>(resources.getString(R.string.far_tiers_title_modal))
    private val descriptionTextRelay =
        BehaviorRelay.createDefault<String>(resources.getString(R.string.far_tiers_description))
    private val tierHeaderRelay =
        BehaviorRelay.createDefault<String>(resources.getString(R.string.far_tiers_header_value))
    /**
     * A PublishRelay does not replay, so a dismiss event reaches only subscribers present when it
     * fires.
     */
    private val dismissDialogRelay = PublishRelay.create<Unit>()

    /**
     * Pixel sizes are read once at construction and reused for every row's icon.
     */
    val tierDrawableSize = resources.getDimensionPixelSize(R.dimen.rewards_tier_icon_size)
    val rewardsDrawableSize =
        resources.getDimensionPixelSize(ca.lorsazo.customer.uikit.R.dimen.rewards_points_size)

    override val tiers: Observable<List<RewardsInfoItem>> = tiersRelay.observeOn(scheduler)

    override val points: Observable<List<RewardsInfoItem>> = pointsRelay.observeOn(scheduler)

    override val titleText = titleTextRelay.observeOn(scheduler)

    override val descriptionText = descriptionTextRelay.observeOn(scheduler)

    override val tierHeader = tierHeaderRelay.observeOn(scheduler)

    override val dismissDialog = dismissDialogRelay.observeOn(scheduler)

    init {
        // With base points removal on, only TIER_1 and TIER_2 have text; with it off, the tier's
        // points-per-dollar number is shown.
        fun formatValueTextForStatus(tier: RewardsTierInfo): String =
            if (rewardsRemoteConfigProvider.isBasePointsRemovalEnabled()) {
                when (Tiers.from(tier.ordinal)) {
                    Tiers.TIER_1 -> resources.getString(R.string.rewards_tier1_points_per_dollar)
                    Tiers.TIER_2 -> resources.getString(R.string.rewards_tier2_points_per_dollar)
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                formatter.formatInteger(tier.pointsPerDollar)
            }

        // This single Option stream feeds the dismiss, tier and points subscriptions below.
        val replayFormatter = rewardsService
            .getRewardsAvailability()
            .map { availability ->
                if (availability is RewardsAvailability.Available) {
                    // toOption turns a null formatter into None, so Available with no formatter
                    // also dismisses the dialog.
                    availability.formatter.toOption()
                } else {
                    None
                }
            }
            .autoReplay()

        // Rewards are unavailable: close the dialog
        disposables += replayFormatter
            .filter { it.isEmpty() }
            .map { Unit }
            .subscribe(dismissDialogRelay)

        // The flag is read only once here, so the header texts do not follow later changes to the
        // remote config.
        if(rewardsRemoteConfigProvider.isBasePointsRemovalEnabled()){
            titleTextRelay.accept(resources.getString(R.string.rewards_info_fragment_title))
            descriptionTextRelay.accept(resources.getString(R.string.rewards_info_fragment_description))
            tierHeaderRelay.accept(resources.getString(R.string.rewards_info_fragment_tiers_header_value))
        } else {
            titleTextRelay.accept(resources.getString(R.string.far_tiers_title_modal))
            descriptionTextRelay.accept(resources.getString(R.string.far_tiers_description))
            tierHeaderRelay.accept(resources.getString(R.string.far_tiers_header_value))
        }

        disposables += replayFormatter.flatten()
            .map {
                // Tier info is looked up by 1-based level: the tier with ordinal 0 asks for level
                // 1, ordinal 1 for level 2, and mapNotNull drops levels with no info.
                Tiers.values().mapNotNull { tier -> it.getTierInfo(tier.ordinal + 1) }
            }
            .map {
                // Stripes use the index after filtering, so rows still alternate: indexes 0 and 2
                // get alternativeBackgroundColor and indexes 1 and 3 get backgroundColor.
                it.mapIndexed { index, value ->
                    RewardsInfoItem(
                        backgroundColor = if (index % 2 == 0) alternativeBackgroundColor else backgroundColor,
                        labelText = value.name,
                        valueText = formatValueTextForStatus(value),
                        labelDrawableLeft = DrawableWithSize(
                            formatter.getRewardsTierIcon(Tiers.from(value.ordinal)),
                            tierDrawableSize
                        )
                            .toOption(),
                        valueDrawableRight = if(rewardsRemoteConfigProvider.isBasePointsRemovalEnabled()){
                            // With base points removal on, tier rows show no points icon on the
                            // value side.
                            None
                        } else {
                            DrawableWithSize(
                                ca.lorsazo.customer.uikit.R.drawable.ic_skip_point,
                                rewardsDrawableSize
                            ).toOption()
                        },
                        isBasePointsRemovalEnabled = rewardsRemoteConfigProvider.isBasePointsRemovalEnabled()
                    )
                }
            }
            .subscribe(tiersRelay)

        disposables += replayFormatter.flatten()
            .map {
                // One redeem option is taken per RewardsOptionLevel, and options with zero or
                // negative points are left out of the list.
                RewardsOptionLevel.values().map(it::getRedeemOptionByLevel)
                    .filter { redeemOption -> redeemOption.points > 0 }
            }
            .map {
                // The label is the formatted point count and the value is the option's cent amount
                // shown as dollars, e.g. points 500 and value 500 gives the label 500 and a dollar
                // value for 500 cents.
                it.mapIndexed { index, value ->
                    RewardsInfoItem(
                        backgroundColor = if (index % 2 == 0) alternativeBackgroundColor else backgroundColor,
                        labelText = formatter.formatInteger(value.points),
                        valueText = formatter.formatCentsToSmartDollars(value.value),
                        labelDrawableRight = DrawableWithSize(
                            ca.lorsazo.customer.uikit.R.drawable.ic_skip_point,
                            rewardsDrawableSize
                        ).toOption()
                    )
                }
            }
            .subscribe(pointsRelay)
    }

    /**
     * The Done button pushes into the same relay as the unavailable case, so both close the dialog
     * the same way.
     */
    override val doneButtonClicked: Consumer<Unit> = Consumer { dismissDialogRelay.accept(Unit) }

    companion object {

        /**
         * These are theme attribute ids, not colour values; odd-indexed rows get this one and
         * even-indexed rows get the alternative.
         */
        @AttrRes
        private val backgroundColor = ca.lorsazo.customer.uikit.R.attr.background_default

        @AttrRes
        private val alternativeBackgroundColor = ca.lorsazo.customer.uikit.R.attr.container_subtle
    }
}
