/*
 * Shows challenge rows in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the old one with DIFF_CALLBACK. onCreateViewHolder always builds a Challenge holder,
 * whose card layout is inflated with a binding component built from the adapter's lifecycle.
 * onBindViewHolder then binds only NewChallenge rows. A tap on a card goes through a debounced
 * listener, which pushes that row into the view model's newChallengeClicked consumer.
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
import ca.lorsazo.customer.features.challenges.ui.NewChallengesItemRow
import ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengesViewModel
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ItemChallengeCardBinding
import com.lorretor.lorsazo_android.utilities.ImageUtilities

class ChallengesAdapter(
    val lifecycle: Lifecycle,
    val vm: RewardsChallengesViewModel
) : ListAdapter<NewChallengesItemRow, ChallengesAdapter.ChallengesViewHolder>(DIFF_CALLBACK) {

    /**
     * Sealed so that onBindViewHolder's when can match on the kind of holder.
     */
    sealed class ChallengesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class Challenge(private val binding: ItemChallengeCardBinding, private val vm: RewardsChallengesViewModel) :
            ChallengesViewHolder(binding.root) {

            fun bind(itemRow: NewChallengesItemRow.NewChallenge) {

                binding.apply {
                    // Setting item lets the layout's binding expressions read this row.
                    item = itemRow
                    // A new listener is set on every bind and replaces the old one, so a recycled
                    // card reports the row it now shows.
                    challengeItem.setOnClickListener(object :
                        DebounceOnClickListener(300L) {
                        override fun doClick(view: View) {
                            vm.newChallengeClicked.accept(itemRow)
                        }
                    })
                    with(ImageUtilities) { challengeCardItemLogo.setImageUrl(
                        itemRow.challengeIconUrl,
                        R.drawable.ic_challenge_tag_default
                    ) }
                    // Applies pending binding changes now rather than on the next frame, so a
                    // rebound card does not briefly show its previous row.
                    executePendingBindings()
                }
            }

            companion object {
                /**
                 * attachToParent is false because RecyclerView adds the view to the parent itself.
                 */
                fun create(parent: ViewGroup, lifecycle: Lifecycle, vm: RewardsChallengesViewModel): Challenge {
                    val binding: ItemChallengeCardBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_challenge_card,
                            parent,
                            false,
                            DataBindingComponentImpl(lifecycle)
                        )
                    return Challenge(binding, vm)
                }
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewChallengesItemRow>(){
            override fun areItemsTheSame(
                old: NewChallengesItemRow,
                new: NewChallengesItemRow
            ): Boolean {
                // Identity depends only on the row type: any two NewChallenge rows match, which
                // leaves areContentsTheSame to decide whether the row is rebound.
                return old is NewChallengesItemRow.NewChallenge &&
                        new is NewChallengesItemRow.NewChallenge
            }

            override fun areContentsTheSame(
                old: NewChallengesItemRow,
                new: NewChallengesItemRow
            ): Boolean {
               // Uses the rows' own equals, so a row is rebound only when equals reports a
               // difference.
               return old == new
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengesViewHolder {
        // viewType is ignored, so every position gets a Challenge holder.
        return ChallengesViewHolder.Challenge.create(parent, lifecycle, vm)
    }

    override fun onBindViewHolder(holder: ChallengesViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ChallengesViewHolder.Challenge -> {
                // A row of any other type is not bound, and the holder keeps whatever it showed
                // before.
                if(item is NewChallengesItemRow.NewChallenge) holder.bind(item)
            }
        }
    }
}
