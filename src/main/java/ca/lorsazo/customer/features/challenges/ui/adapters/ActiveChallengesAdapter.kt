/*
 * Shows active challenges as cards in a RecyclerView, with ListAdapter diffing each submitted list
 * through DIFF_CALLBACK. onCreateViewHolder always builds a Challenge holder, inflated with a
 * DataBindingComponentImpl made from the adapter's lifecycle. onBindViewHolder hands each
 * ActiveChallenge row to that holder. Tapping a card goes through a DebounceOnClickListener built
 * with 300L and passes the row to the view model's activeChallengeClicked.
 */
package ca.lorsazo.customer.features.challenges.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesViewModel
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ItemActiveChallengeCardBinding
import com.lorretor.lorsazo_android.utilities.ImageUtilities

class ActiveChallengesAdapter(
    val lifecycle: Lifecycle,
    val vm: RewardsChallengesViewModel
) :
    ListAdapter<ActiveChallengesItemRow, ActiveChallengesAdapter.ActiveChallengesViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        val DIFF_CALLBACK =
            object :
                DiffUtil.ItemCallback<ActiveChallengesItemRow>() {
                // Any two active challenge rows count as the same item; contents decide updates.
                override fun areItemsTheSame(
                    oldItem: ActiveChallengesItemRow,
                    newItem: ActiveChallengesItemRow
                ): Boolean =
                    oldItem is ActiveChallengesItemRow.ActiveChallenge &&
                        newItem is ActiveChallengesItemRow.ActiveChallenge

                // Because areItemsTheSame matches every pair of ActiveChallenge rows, this
                // data-class equality over all eight fields decides whether a row is rebound.
                override fun areContentsTheSame(
                    oldItem: ActiveChallengesItemRow,
                    newItem: ActiveChallengesItemRow
                ): Boolean = oldItem == newItem
            }
    }

    sealed class ActiveChallengesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class Challenge(
            private val binding: ItemActiveChallengeCardBinding,
            private val vm: RewardsChallengesViewModel
        ) : ActiveChallengesViewHolder(binding.root) {

            fun bind(itemRow: ActiveChallengesItemRow.ActiveChallenge) {
                // The row is set before executePendingBindings so the layout's expressions read
                // this row on this frame.
                binding.item = itemRow
                // A new listener replaces the holder's previous one on every bind, so a recycled
                // card reports the row it shows now and not the row it showed before.
                binding.activeChallengeCard.setOnClickListener(object : DebounceOnClickListener(300L) {
                    override fun doClick(view: View) {
                        vm.activeChallengeClicked.accept(itemRow)
                    }
                })
                // setImageUrl comes from ImageUtilities through the with scope. It gets the
                // nullable icon URL and the default challenge tag drawable.
                with(ImageUtilities) { binding.challengeIcon.setImageUrl(itemRow.challengeIconUrl, R.drawable.ic_challenge_tag_default) }
                // This forces pending bindings to run now rather than on the next frame, so a
                // recycled view never briefly shows the old row's data.
                binding.executePendingBindings()
            }

            companion object {
                /**
                 * attachToParent is false because RecyclerView attaches the view itself. The
                 * lifecycle is used only to build the DataBindingComponentImpl passed to the
                 * inflated binding.
                 */
                fun create(
                    parent: ViewGroup,
                    lifecycle: Lifecycle,
                    vm: RewardsChallengesViewModel
                ): Challenge =
                    DataBindingUtil.inflate<ItemActiveChallengeCardBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_active_challenge_card,
                        parent,
                        false,
                        DataBindingComponentImpl(lifecycle)
                    )
                        .let { binding ->
                            Challenge(binding, vm)
                        }
            }
        }
    }

    /**
     * viewType is ignored because every row uses the same card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveChallengesViewHolder =
        ActiveChallengesViewHolder.Challenge.create(parent, lifecycle, vm)

    override fun onBindViewHolder(
        holder: ActiveChallengesViewHolder,
        position: Int
    ) {
        val viewItem = getItem(position)
        // The checks match the only holder subclass and the only row subclass, so every position
        // gets bound.
        when (holder) {
            is ActiveChallengesViewHolder.Challenge -> {
                if (viewItem is ActiveChallengesItemRow.ActiveChallenge) {
                    holder.bind(viewItem)
                }
            }
        }
    }
}
