/*
 * Shows a rewards history list in a RecyclerView, with separators, headers, tier changes, point
 * entries and one live points-progress row. The adapter maps each RewardsHistoryStub to the
 * ordinal of its ViewTypes value, builds the matching holder in onCreateViewHolder and fills it
 * from the stub in onBindViewHolder. The points-progress row takes no data from its stub; it
 * subscribes to the adapter's progress-state stream and renders each emission. That subscription
 * lives in a per-holder CompositeDisposable, which is added to the adapter's shared disposables,
 * cleared on each rebind and cleared again in onViewRecycled.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import arrow.core.None
import arrow.core.Some
import androidx.appcompat.content.res.AppCompatResources.getDrawable

import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryEntryBinding
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryHeaderBinding
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryPointsProgressBinding
import ca.lorsazo.customer.concrete.rewards.databinding.ViewRewardsHistoryTierChangeBinding
import ca.lorsazo.customer.core_android.extensions.inflateViewHolder
import ca.lorsazo.customer.core_android.extensions.setConstraintHorizontalBias
import ca.lorsazo.customer.core_android.extensions.setGone
import ca.lorsazo.customer.core_android.extensions.setTextParts
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.reactive.compareTo
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.ui.history.RewardsHistoryStub.ViewTypes
import ca.lorsazo.customer.rewardsold.rewards.ui.profile.ProfileRewardsPointsProgressState
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import ca.lorsazo.customer.helpers.views.DebounceOnClickListener

/**
 * All constructor arguments except lifecycle are handed only to the points-progress holder. The
 * caller owns disposables; each progress holder adds its own container to it, so disposing it ends
 * every progress subscription this adapter started.
 */
class RewardsHistoryAdapter(
    val pointsProgressState: Observable<ProfileRewardsPointsProgressState>,
    val lifecycle: Lifecycle,
    val disposables: CompositeDisposable,
    val formatter: IRewardsFormatter,
    val numberFormatter: INumberFormatter,
    val onDetailsClick: () -> Unit
) : ListAdapter<RewardsHistoryStub, RewardsHistoryAdapter.RewardsHistoryViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RewardsHistoryStub>() {
            // Any two stubs of the same subtype count as the same item, so two Entry stubs at
            // different positions match and a changed field shows up as a content change. A pair
            // not matched above goes to areContentsTheSame, where no branch matches either and
            // false is returned.
            override fun areItemsTheSame(old: RewardsHistoryStub, stub: RewardsHistoryStub): Boolean {
                if (old is RewardsHistoryStub.LargeSeparator && stub is RewardsHistoryStub.LargeSeparator) return true
                if (old is RewardsHistoryStub.PointsProgress && stub is RewardsHistoryStub.PointsProgress) return true
                if (old is RewardsHistoryStub.Header && stub is RewardsHistoryStub.Header) return true
                if (old is RewardsHistoryStub.TierChange && stub is RewardsHistoryStub.TierChange) return true
                if (old is RewardsHistoryStub.Entry && stub is RewardsHistoryStub.Entry) return true

                return areContentsTheSame(old, stub)
            }

            // The fields compared here are the ones the holders display. Separators and
            // points-progress stubs are always equal, because the progress row gets its data from
            // the observable rather than from the stub.
            override fun areContentsTheSame(old: RewardsHistoryStub, stub: RewardsHistoryStub): Boolean {
                if (old is RewardsHistoryStub.LargeSeparator && stub is RewardsHistoryStub.LargeSeparator) return true
                if (old is RewardsHistoryStub.PointsProgress && stub is RewardsHistoryStub.PointsProgress) return true
                if (old is RewardsHistoryStub.Header && stub is RewardsHistoryStub.Header) {
                    // The optional description is compared with the imported compareTo extension,
                    // and only a result of 0 counts as equal.
                    return old.title == stub.title && old.description.compareTo(stub.description) == 0
                }
                if (old is RewardsHistoryStub.TierChange && stub is RewardsHistoryStub.TierChange) {
                    return old.description == stub.description &&
                            old.date == stub.date &&
                            old.icon.compareTo(stub.icon) == 0
                }
                // pending is compared because EntryViewHolder picks the value's text style from
                // it. For example, an entry whose text stays the same but whose pending flag goes
                // from true to false is a content change, so the value is restyled from Subdued to
                // Default.
                if (old is RewardsHistoryStub.Entry && stub is RewardsHistoryStub.Entry) {
                    return old.description == stub.description &&
                            old.date == stub.date &&
                            old.value == stub.value &&
                            old.pending == stub.pending
                }

                // Reached only when the two stubs are of different subtypes.
                return false
            }
        }
    }

    /**
     * onCreateViewHolder turns this number back into the enum with ViewTypes.values()[viewType],
     * so both sides must keep using the same ViewTypes enum.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).viewType.ordinal

    override fun onBindViewHolder(holder: RewardsHistoryViewHolder, position: Int) {
        val stub = getItem(position)
        // Separator rows have no bind step; the points-progress row binds without stub data. A stub
        // paired with the wrong holder type is skipped silently.
        when {
            stub is RewardsHistoryStub.Header && holder is RewardsHistoryViewHolder.HeaderViewHolder -> holder.bind(stub)
            stub is RewardsHistoryStub.Entry && holder is RewardsHistoryViewHolder.EntryViewHolder -> holder.bind(stub)
            stub is RewardsHistoryStub.TierChange && holder is RewardsHistoryViewHolder.TierChangeViewHolder -> holder.bind(stub)
            stub is RewardsHistoryStub.PointsProgress && holder is RewardsHistoryViewHolder.PointsProgressViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsHistoryViewHolder =
        when (ViewTypes.values()[viewType]) {
            ViewTypes.LARGE_SEPARATOR -> RewardsHistoryViewHolder.LargeSeparatorViewHolder.create(parent)
            ViewTypes.HEADER -> RewardsHistoryViewHolder.HeaderViewHolder.create(parent)
            ViewTypes.ENTRY -> RewardsHistoryViewHolder.EntryViewHolder.create(parent)
            ViewTypes.TIER_CHANGE -> RewardsHistoryViewHolder.TierChangeViewHolder.create(parent)
            // This holder needs the adapter's stream, formatters and click callback, so it is
            // built here rather than through a create() helper.
            ViewTypes.POINTS_PROGRESS -> {
                val binding = ViewRewardsHistoryPointsProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The history button is hidden at inflation, and the holder's init and every
                // emission hide it again.
                binding.viewPointsProgress.rewardsPointsViewHistoryButton.toggleVisibility(false)
                RewardsHistoryViewHolder.PointsProgressViewHolder(
                    binding,
                    pointsProgressState,
                    disposables,
                    formatter,
                    numberFormatter,
                    onDetailsClick
                )
            }
        }.exhaustive

    /**
     * Clearing the progress subscription here stops a recycled holder from writing into views that
     * may later be rebound. Its container stays in the shared disposables and is reused on the
     * next bind.
     */
    override fun onViewRecycled(holder: RewardsHistoryViewHolder) {
        if (holder is RewardsHistoryViewHolder.PointsProgressViewHolder) holder.unbind()
        super.onViewRecycled(holder)
    }

    /**
     * Sealed, so onBindViewHolder and onViewRecycled can tell the holder kinds apart by type
     * checks.
     */
    sealed class RewardsHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class LargeSeparatorViewHolder(view: View) : RewardsHistoryViewHolder(view) {
            companion object {
                /**
                 * The separator has no binding or bind step; it only inflates the shared
                 * large-separator layout.
                 */
                fun create(parent: ViewGroup): RewardsHistoryViewHolder = LargeSeparatorViewHolder(
                    inflateViewHolder(parent, R.layout.view_separator_large)
                )
            }
        }

        class HeaderViewHolder(val binding: ViewRewardsHistoryHeaderBinding) :
            RewardsHistoryViewHolder(binding.root) {
            companion object {
                fun create(parent: ViewGroup): RewardsHistoryViewHolder = HeaderViewHolder(
                    ViewRewardsHistoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            /**
             * Both branches set visibility because a reused holder may still show the previous
             * item's description.
             */
            fun bind(item: RewardsHistoryStub.Header) {
                with(binding) {
                    headerTitle.setText(item.title)
                    when (val description = item.description) {
                        is None -> headerDescription.setGone(true)
                        is Some -> {
                            headerDescription.setGone(false)
                            headerDescription.setText(description.t)
                        }
                    }
                }
            }
        }

        class TierChangeViewHolder(val binding: ViewRewardsHistoryTierChangeBinding) :
            RewardsHistoryViewHolder(binding.root) {
            companion object {
                fun create(parent: ViewGroup): RewardsHistoryViewHolder = TierChangeViewHolder(
                    ViewRewardsHistoryTierChangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            /**
             * The icon is an optional drawable resource loaded with AppCompatResources.getDrawable
             * using the item view's context. Both branches set visibility so a recycled holder
             * never keeps an earlier item's icon.
             */
            fun bind(item: RewardsHistoryStub.TierChange) {
                with(binding) {
                    date.setText(item.date)
                    description.setText(item.description)
                    when (val iconRes = item.icon) {
                        is None -> icon.setVisible(false)
                        is Some -> {
                            icon.setVisible(true)
                            icon.setImageDrawable(getDrawable(itemView.context, iconRes.t))
                        }
                    }
                }
            }
        }

        class EntryViewHolder(val binding: ViewRewardsHistoryEntryBinding) :
            RewardsHistoryViewHolder(binding.root) {
            companion object {
                fun create(parent: ViewGroup): RewardsHistoryViewHolder = EntryViewHolder(
                    ViewRewardsHistoryEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            /**
             * Text appearances and the icon tint are set again on every bind, so a reused holder
             * always drops its previous pending styling. The icon is tinted with the theme's
             * content_brand colour.
             */
            fun bind(item: RewardsHistoryStub.Entry) {
                with(binding) {
                    date.setText(item.date)
                    value.setText(item.value)
                    description.setText(item.description)

                    value.setTextAppearance(if (item.pending) R.style.BodyStrongS_Subdued else R.style.BodyStrongS_Default)
                    date.setTextAppearance(R.style.Caption_Subdued)
                    description.setTextAppearance(R.style.Paragraph)

                    icon.setColorFilter(itemView.context.getColorFromAttr(R.attr.content_brand))
                }
            }
        }

        /**
         * Contain own set of listener for points progress view.
         * Unbind prevents stetting state on already rebinded view.
         */
        data class PointsProgressViewHolder(
            val binding: ViewRewardsHistoryPointsProgressBinding,
            val pointsProgressState: Observable<ProfileRewardsPointsProgressState>,
            val disposables: CompositeDisposable,
            val formatter: IRewardsFormatter,
            val numberFormatter: INumberFormatter,
            val onDetailsClick: () -> Unit
        ) : RewardsHistoryViewHolder(binding.root) {
            /**
             * Holds only this holder's subscription. clear() disposes what it holds but leaves the
             * container usable, so each bind can add a fresh subscription to it.
             */
            private val localDisposable = CompositeDisposable()
            init {
                // init runs once per holder. The details click listener is set only once, wrapped
                // in DebounceOnClickListener with 300L.
                binding.viewPointsProgress.rewardsPointsViewHistoryButton.toggleVisibility(false)
                binding.viewPointsProgress.rewardsPointsViewDetailsButton.setOnClickListener(object : DebounceOnClickListener(300L) {
                    override fun doClick(view: View) {
                        onDetailsClick()
                    }
                })

                // Registering with the shared container means disposing it also ends this holder's
                // subscription, even if the view is never recycled.
                disposables += localDisposable
            }

            /**
             * Clearing first means a rebind never leaves two subscriptions writing to the same
             * views.
             */
            fun bind() {
                // The subscription is made on each bind. Each emission first writes the
                // formatted points into the state object, and the title then renders them.
                localDisposable.clear()
                localDisposable += pointsProgressState.subscribe {
                    // The formatted parts are written into the emitted object itself before the
                    // title reads them back.
                    it.pointsTextParts = ProfileRewardsPointsProgressState.formatPoints(it.rewardsPoints, formatter, numberFormatter)
                    with(binding.viewPointsProgress) {
                        rewardsPointsViewHistoryButton.toggleVisibility(false)
                        rewardsPointsViewRedeemableValueText.setText(it.redeemableValue)
                        // Each marker's horizontal bias comes from its option's optional bias and
                        // falls back to 0f when that is absent.
                        rewardsPointsViewRedeemOptionMarker1.setConstraintHorizontalBias(it.option1.bias.orNull() ?: 0f)
                        rewardsPointsViewRedeemOptionMarker2.setConstraintHorizontalBias(it.option2.bias.orNull() ?: 0f)
                        rewardsPointsViewRedeemOptionMarker3.setConstraintHorizontalBias(it.option3.bias.orNull() ?: 0f)
                        // option4 fills the maximum label, and options 3 to 1 fill the other three
                        // labels.
                        rewardsPointsViewMaxRedeemableValueText.setText(it.option4.value)
                        rewardsPointsViewThirdRedeemableValueText.setText(it.option3.value)
                        rewardsPointsViewSecondRedeemableValueText.setText(it.option2.value)
                        rewardsPointsViewFirstRedeemableValueText.setText(it.option1.value)
                        rewardsPointsViewTitleText.setTextParts(it.pointsTextParts)
                        // max is set before progress because ProgressBar clamps progress to its
                        // current max. For example, going from max 100 to max 500 with progress
                        // 300, setting progress first would clamp it to 100.
                        rewardsPointsViewProgressBar.max = it.maxPointsAvailable
                        rewardsPointsViewProgressBar.progress = it.redeemablePoints
                    }
                }
            }

            /**
             * Called from onViewRecycled. It clears the subscription but keeps the container for
             * the next bind.
             */
            fun unbind() {
                localDisposable.clear()
            }
        }
    }
}
