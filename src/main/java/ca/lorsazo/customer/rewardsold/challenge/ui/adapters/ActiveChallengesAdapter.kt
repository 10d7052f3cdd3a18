/*
 * Shows each active challenge row as a card in a RecyclerView. Rows arrive through ListAdapter's
 * submitted list and are compared by DIFF_CALLBACK. Every created holder is a Challenge card,
 * which binds a row's progress, status and points and sends taps on the card to the view model's
 * activeChallengeClicked.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.concrete.rewards.databinding.ItemActiveChallengeCardBinding
import ca.lorsazo.customer.core_android.extensions.setTextParts
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.rewardsold.challenge.ui.rewards.RewardsChallengesViewModel
import ca.lorsazo.customer.uikit.extensions.setImageUrl

class ActiveChallengesAdapter(
    val lifecycle: Lifecycle,
    val vm: RewardsChallengesViewModel,
) : ListAdapter<ActiveChallengesItemRow, ActiveChallengesAdapter.ActiveChallengesViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Only the type is checked, so any two ActiveChallenge rows count as the same item; when
         * one challenge replaces another, DiffUtil keeps the slot and the equality check below
         * decides whether the card is rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ActiveChallengesItemRow>() {
            override fun areItemsTheSame(
                old: ActiveChallengesItemRow,
                new: ActiveChallengesItemRow
            ): Boolean = old is ActiveChallengesItemRow.ActiveChallenge && new is ActiveChallengesItemRow.ActiveChallenge

            override fun areContentsTheSame(
                old: ActiveChallengesItemRow,
                new: ActiveChallengesItemRow
            ): Boolean = old == new
        }
    }

    /**
     * Binds only when the holder is a Challenge and the row safe-casts to ActiveChallenge;
     * otherwise the holder keeps what it showed before.
     */
    override fun onBindViewHolder(holder: ActiveChallengesViewHolder, position: Int) {
        when (holder) {
            is ActiveChallengesViewHolder.Challenge -> (getItem(position) as? ActiveChallengesItemRow.ActiveChallenge)?.let(holder::bind)
        }
    }

    /**
     * viewType is not consulted, so every row gets a Challenge holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveChallengesViewHolder =
        ActiveChallengesViewHolder.Challenge.create(parent, vm)

    sealed class ActiveChallengesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class Challenge(
            private val binding: ItemActiveChallengeCardBinding,
            private val vm: RewardsChallengesViewModel,
        ) : ActiveChallengesViewHolder(binding.root) {
            fun bind(itemRow: ActiveChallengesItemRow.ActiveChallenge) = with(binding) {
                // The maximum is set before the progress, so the count is applied against this
                // row's total, e.g. 2 of 5 orders.
                orderCircle.setMax(itemRow.totalOrders)
                orderCircle.setProgress(itemRow.completedOrders)
                completedChallenges.text = itemRow.completedOrdersText
                totalPoints.setTextParts(itemRow.pointsText)
                pendingStatus.text = itemRow.challengeStatusText
                // The pending text and the complete badge get opposite flags, so only one of them
                // is visible; checkCardView follows the complete state.
                pendingStatus.toggleVisibility(!itemRow.isChallengeComplete)
                completeStatus.toggleVisibility(itemRow.isChallengeComplete)
                checkCardView.toggleVisibility(itemRow.isChallengeComplete)
                // A new listener is set on every bind, so a recycled card reports the row it now
                // shows rather than an earlier one.
                activeChallengeCard.setOnClickListener(object : DebounceOnClickListener(300) {
                    override fun doClick(view: View) {
                        vm.activeChallengeClicked.accept(itemRow)
                    }
                })
                challengeIcon.setImageUrl(itemRow.challengeIconUrl, R.drawable.ic_challenge_tag_default)
            }

            companion object {
                fun create(parent: ViewGroup, vm: RewardsChallengesViewModel) = Challenge(
                    ItemActiveChallengeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), vm
                )
            }
        }
    }
}
