/*
 * Shows challenge cards in a RecyclerView and sends taps back to RewardsChallengesViewModel. Lists
 * given to the ListAdapter are diffed with DIFF_CALLBACK. onCreateViewHolder always builds a
 * Challenge holder, and onBindViewHolder fills it from a NewChallenge row. Each bind sets a click
 * listener that sends the bound row to vm.newChallengeClicked, the one path from the list back to
 * the view model.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import androidx.appcompat.content.res.AppCompatResources.getDrawable

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.concrete.rewards.databinding.ItemChallengeCardBinding
import ca.lorsazo.customer.core_android.extensions.setTextParts
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.rewardsold.challenge.ui.NewChallengesItemRow
import ca.lorsazo.customer.rewardsold.challenge.ui.rewards.RewardsChallengesViewModel
import ca.lorsazo.customer.uikit.extensions.setImageUrl

internal class ChallengesAdapter(
    val lifecycle: Lifecycle,
    val vm: RewardsChallengesViewModel,
) : ListAdapter<NewChallengesItemRow, ChallengesAdapter.ChallengesViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengesViewHolder {
        return ChallengesViewHolder.Challenge.create(parent, vm)
    }

    override fun onBindViewHolder(holder: ChallengesViewHolder, position: Int) {
        val items = getItem(position)
        // Binding runs only when the holder is a Challenge and the row is a NewChallenge; any
        // other pairing leaves the holder's views as they were.
        if (holder is ChallengesViewHolder.Challenge && items is NewChallengesItemRow.NewChallenge) {
            holder.bind(items)
        }
    }

    sealed class ChallengesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class Challenge(
            private val binding: ItemChallengeCardBinding,
            private val vm: RewardsChallengesViewModel,
        ) : ChallengesViewHolder(binding.root) {

            companion object {
                /**
                 * Inflates with attachToRoot false, since RecyclerView attaches item views itself
                 * while the parent still supplies the layout params.
                 */
                fun create(
                    parent: ViewGroup,
                    vm: RewardsChallengesViewModel,
                ): Challenge = Challenge(
                    ItemChallengeCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    vm,
                )
            }

            /**
             * Every field and the click listener are set again on each bind, so a recycled holder
             * keeps nothing from the row it showed before.
             */
            fun bind(itemRow: NewChallengesItemRow.NewChallenge) = binding.run {
                challengeNotification.toggleVisibility(itemRow.showNotificationDot)
                challengeProgress.background = getDrawable(root.context, itemRow.progressBackground)
                challengeProgress.progress = itemRow.progress
                description.text = itemRow.description
                time.text = itemRow.timeInfo
                titleLeft.setTextParts(itemRow.title)
                status.run {
                    background = getDrawable(root.context, itemRow.readStatusBorder)
                }
                challengeCardItemLogo.alpha = itemRow.alpha

                // The listener captures itemRow, so a tap reports the row most recently bound to
                // this holder.
                challengeItem.setOnClickListener(object : DebounceOnClickListener(300L) {
                    override fun doClick(view: View) {
                        vm.newChallengeClicked.accept(itemRow)
                    }
                })

                challengeCardItemLogo.setImageUrl(itemRow.challengeIconUrl, R.drawable.ic_challenge_tag_default)
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewChallengesItemRow>() {
            override fun areItemsTheSame(
                oldItem: NewChallengesItemRow,
                newItem: NewChallengesItemRow,
            ): Boolean {
                // Any two NewChallenge rows count as the same item, so DiffUtil pairs rows by type
                // alone and areContentsTheSame decides whether a row is rebound. A changed row is
                // then handled as an update in place, not as a removal plus an insertion.
                return oldItem is NewChallengesItemRow.NewChallenge && newItem is NewChallengesItemRow.NewChallenge
            }

            // A row is rebound only when equals reports a difference.
            override fun areContentsTheSame(
                oldItem: NewChallengesItemRow,
                newItem: NewChallengesItemRow,
            ): Boolean = oldItem == newItem
        }
    }
}
