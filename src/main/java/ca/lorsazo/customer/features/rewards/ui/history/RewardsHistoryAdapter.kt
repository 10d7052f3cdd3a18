/*
 * Renders a rewards history list in a RecyclerView, where each RewardsHistoryStub item is drawn as
 * one of five row kinds. getItemViewType turns an item into its ViewTypes ordinal,
 * onCreateViewHolder turns that ordinal back into a holder, and onBindViewHolder pairs each item
 * subtype with its holder subtype. The points-progress row does not bind from item data. It
 * subscribes to the view model's pointsProgressState on each bind and stops on recycle. Its
 * per-holder subscription container is also registered in the shared CompositeDisposable, so
 * disposing that container ends every such subscription. DIFF_CALLBACK decides how list updates
 * are animated and which rows are rebound.
 */
package ca.lorsazo.customer.features.rewards.ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.core_android.extensions.setGone
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.inflateViewHolder
import ca.lorsazo.customer.features.profile.ui.rewards.history.RewardsHistoryViewModel
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryAdapter.RewardsHistoryViewHolder.EntryViewHolder
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryAdapter.RewardsHistoryViewHolder.HeaderViewHolder
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryAdapter.RewardsHistoryViewHolder.LargeSeparatorViewHolder
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryAdapter.RewardsHistoryViewHolder.PointsProgressViewHolder
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryAdapter.RewardsHistoryViewHolder.TierChangeViewHolder
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryStub.Entry
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryStub.Header
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryStub.LargeSeparator
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryStub.PointsProgress
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryStub.TierChange
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryStub.ViewTypes.ENTRY
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryStub.ViewTypes.HEADER
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryStub.ViewTypes.LARGE_SEPARATOR
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryStub.ViewTypes.POINTS_PROGRESS
import ca.lorsazo.customer.features.rewards.ui.history.RewardsHistoryStub.ViewTypes.TIER_CHANGE
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.reactive.compareTo
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.uikit.R as UikitR
import com.lorretor.lorsazo_android.databinding.ViewRewardsHistoryEntryBinding
import com.lorretor.lorsazo_android.databinding.ViewRewardsHistoryHeaderBinding
import com.lorretor.lorsazo_android.databinding.ViewRewardsHistoryPointsProgressBinding
import com.lorretor.lorsazo_android.databinding.ViewRewardsHistoryTierChangeBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * vm and disposables are passed only to points-progress holders, and lifecycle is used only for
 * that row's data binding component.
 */
class RewardsHistoryAdapter(
    val vm: RewardsHistoryViewModel,
    val lifecycle: Lifecycle,
    val disposables: CompositeDisposable
) :
    ListAdapter<RewardsHistoryStub, RewardsHistoryAdapter.RewardsHistoryViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the only value onCreateViewHolder receives, so it must match the index
        // used by ViewTypes.values() there.
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: RewardsHistoryViewHolder, position: Int) {
        val item = getItem(position)

        // Only these three rows take item data. Separator rows have no bind step, the points-progress
        // row binds without item data, and a mismatched item and holder pair is skipped silently
        // rather than throwing.
        if (item is Header && holder is HeaderViewHolder) {
            holder.bind(item)
        } else if (item is Entry && holder is EntryViewHolder) {
            holder.bind(item)
        } else if (item is TierChange && holder is TierChangeViewHolder) {
            holder.bind(item)
        } else if (item is PointsProgress && holder is PointsProgressViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsHistoryViewHolder {
        // Indexing values() throws for an int outside the enum's range, so only ordinals produced
        // by getItemViewType may reach this point.
        return when (RewardsHistoryStub.ViewTypes.values()[viewType]) {
            LARGE_SEPARATOR -> {
                LargeSeparatorViewHolder.create(parent)
            }
            HEADER -> {
                HeaderViewHolder.create(parent)
            }
            ENTRY -> {
                EntryViewHolder.create(parent)
            }
            TIER_CHANGE -> {
                TierChangeViewHolder.create(parent)
            }
            POINTS_PROGRESS -> {
                // This row is built inline rather than through a create helper because it needs
                // the view model, the shared disposables and a lifecycle-aware binding component.
                // The !! asserts that inflation returned a binding.
                PointsProgressViewHolder(
                     DataBindingUtil.inflate<ViewRewardsHistoryPointsProgressBinding>(
                         LayoutInflater.from(parent.context),
                         R.layout.view_rewards_history_points_progress,
                         parent,
                         false,
                         DataBindingComponentImpl(lifecycle)
                     )!!,
                    vm,
                    disposables
                )
            }
        }.exhaustive

    }

    override fun onViewRecycled(holder: RewardsHistoryViewHolder) {
        // The points-progress subscription is created on each bind, so recycling
        // is where it stops. This runs before super so the subscription ends before the holder
        // goes back to the pool.
        if(holder is PointsProgressViewHolder) {
            holder.unbind()
        }
        super.onViewRecycled(holder)
    }

    companion object {
        /**
         * Any two items of the same subtype count as the same item, so identity is never tracked.
         * For example, going from [Header, Entry A] to [Header, Entry B] keeps both rows in place.
         * Entry A and Entry B match as items but differ in contents, so that row is rebound
         * instead of being removed and inserted.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RewardsHistoryStub>() {
            override fun areItemsTheSame(old: RewardsHistoryStub, new: RewardsHistoryStub): Boolean {
                return old is LargeSeparator && new is LargeSeparator ||
                    old is PointsProgress && new is PointsProgress ||
                    old is Header && new is Header ||
                    old is TierChange && new is TierChange ||
                    old is Entry && new is Entry ||
                    areContentsTheSame(old, new)
            }

            // Separators and points-progress rows have no compared fields and always match, so a
            // list update never rebinds the points-progress row; its state arrives only through
            // its subscription. Header descriptions and tier icons are compared with the imported
            // compareTo and count as equal when it returns 0.
            override fun areContentsTheSame(old: RewardsHistoryStub, new: RewardsHistoryStub): Boolean =
                old is LargeSeparator && new is LargeSeparator ||
                    old is PointsProgress && new is PointsProgress ||
                    (old is Header && new is Header && old.title == new.title && old.description.compareTo(new.description) == 0) ||
                    (old is Entry && new is Entry && old.description == new.description && old.date == new.date &&
                    old.value == new.value && old.pending == new.pending) ||
                    (old is TierChange && new is TierChange && old.description == new.description && old.date == new.date && old.icon.compareTo(new.icon) == 0)
        }
    }


    /**
     * Being sealed, every row holder is one of these subclasses, which is what the type checks in
     * onBindViewHolder and onViewRecycled switch on.
     */
    sealed class RewardsHistoryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        data class PointsProgressViewHolder(
            val binding: ViewRewardsHistoryPointsProgressBinding,
            val vm: RewardsHistoryViewModel,
            val disposables: CompositeDisposable
        ): RewardsHistoryViewHolder(binding.root) {

            /**
             * Holds at most the current pointsProgressState subscription. clear disposes what it
             * holds but leaves the container usable, which lets the same holder subscribe again
             * after rebinding or recycling.
             */
            private val localDisposable: CompositeDisposable = CompositeDisposable()

            init {
                // The listener does not depend on item data, so it is set once at creation rather
                // than on each bind. Each click that DebounceOnClickListener passes through pushes
                // Unit into viewRewardsInfoClicked.
                binding.viewPointsProgress.rewardsPointsViewDetailsButton.setOnClickListener(object : DebounceOnClickListener(300L) {
                    override fun doClick(view: View) {
                        vm.viewRewardsInfoClicked.accept(Unit)
                    }
                })

                // Disposing the adapter's container also disposes this one, ending subscriptions
                // of holders that are never recycled. If that container is already disposed,
                // RxJava disposes localDisposable at once, and later subscriptions added in bind
                // are disposed as soon as they are added.
                disposables += localDisposable
            }

            fun bind() {
                // Without this step, rebinding a holder that was never recycled would leave two
                // subscriptions, each calling setState.
                localDisposable.clear()
                localDisposable += vm.pointsProgressState.subscribe { state ->
                    binding.viewPointsProgress.setState(state)
                }
            }

            fun unbind() {
                localDisposable.clear()
            }
        }

        class LargeSeparatorViewHolder(view: View) : RewardsHistoryViewHolder(view) {
            companion object {
                /**
                 * Each create helper returns the base type so that every branch of the when in
                 * onCreateViewHolder yields the same type.
                 */
                fun create(parent: ViewGroup): RewardsHistoryViewHolder {
                    // The separator layout is static, which is why this holder has no bind method.
                    val view = inflateViewHolder(parent, R.layout.view_separator_large)
                    return RewardsHistoryViewHolder.LargeSeparatorViewHolder(view)
                }
            }
        }

        class HeaderViewHolder(val binding: ViewRewardsHistoryHeaderBinding): RewardsHistoryViewHolder(binding.root) {

            fun bind(item: Header) {
                binding.headerTitle.setText(item.title)

                // Both branches set visibility because holders are reused. A description hidden
                // for an earlier item would otherwise stay hidden, or a visible one would keep
                // stale text.
                when(val description = item.description) {
                    is Some -> {
                        val messageResId: Int = description.t
                        binding.headerDescription.setGone(false)
                        binding.headerDescription.setText(messageResId)
                    }
                    None -> { binding.headerDescription.setGone(true) }
                }
            }

            companion object {
                fun create(parent: ViewGroup): RewardsHistoryViewHolder {
                    val binding = ViewRewardsHistoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return RewardsHistoryViewHolder.HeaderViewHolder(binding)
                }
            }
        }

        class TierChangeViewHolder(val binding: ViewRewardsHistoryTierChangeBinding): RewardsHistoryViewHolder(binding.root) {
            fun bind(item: TierChange) {
                binding.date.setText(item.date)
                binding.description.setText(item.description)
                val icon = item.icon
                // As with the header description, visibility is set in both branches so that a
                // reused holder does not keep the previous item's icon.
                when(icon) {
                    is Some -> {
                        binding.icon.setVisible(true)
                        binding.icon.setImageDrawable(AppCompatResources.getDrawable(itemView.context, icon.t))
                    }
                    None -> { binding.icon.setVisible(false) }
                }
            }

            companion object {
                fun create(parent: ViewGroup): RewardsHistoryViewHolder {
                    val binding = ViewRewardsHistoryTierChangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return RewardsHistoryViewHolder.TierChangeViewHolder(binding)
                }
            }
        }

        class EntryViewHolder(val binding: ViewRewardsHistoryEntryBinding): RewardsHistoryViewHolder(binding.root) {
            fun bind(item: Entry) {
                binding.date.setText(item.date)
                binding.value.setText(item.value)
                binding.description.setText(item.description)

                // Holders are reused, so the value style is reapplied on every bind. A pending
                // item gets BodyStrongS_Subdued and a settled one gets BodyStrongS_Default, which
                // keeps a settled row from keeping a pending row's subdued style.
                binding.value.setTextAppearance(
                    if (item.pending) {
                        UikitR.style.BodyStrongS_Subdued
                    } else {
                        UikitR.style.BodyStrongS_Default
                    }
                )

                // These styles and the brand tint do not depend on the item but are still
                // reapplied each time the row is bound.
                binding.date.setTextAppearance(UikitR.style.Caption_Subdued)
                binding.description.setTextAppearance(UikitR.style.BodyS_Default)
                binding.icon.setColorFilter(itemView.context.getColorFromAttr(UikitR.attr.content_brand))
            }

            companion object {
                fun create(parent: ViewGroup): RewardsHistoryViewHolder {
                    val binding = ViewRewardsHistoryEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return RewardsHistoryViewHolder.EntryViewHolder(binding)
                }
            }
        }

    }


}
