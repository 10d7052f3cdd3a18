/*
 * Shows progression cards through a ListAdapter. Each card's layout is inflated with a data
 * binding component tied to the lifecycle given to the adapter. Binding a card sets it as the
 * layout's state, then hands its check marks to OrderProgressCheckMarkAdapterManager, which
 * configures the card's nested check mark RecyclerView. Cards are diffed only by plain equality.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.profile.ui.progress.ProgressionCard
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewProfileRewardsProgressionCardBinding

/**
 * Passed to every DataBindingComponentImpl this adapter creates, one for each inflated card.
 */
class ProgressionCardViewPagerAdapter(
    val lifecycle: Lifecycle
) : ListAdapter<ProgressionCard, ProgressionCardViewPagerAdapter.ProgressionCardViewHolder>(DiffCallback) {

    override fun onBindViewHolder(holder: ProgressionCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressionCardViewHolder {
        return ProgressionCardViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                LAYOUT_ID,
                parent,
                /* attachToParent */ false,
                DataBindingComponentImpl(lifecycle)
            )
        )
    }

    companion object {
        private val LAYOUT_ID = R.layout.view_profile_rewards_progression_card

        private val DiffCallback = object : DiffUtil.ItemCallback<ProgressionCard>() {
            // Equality also serves as identity here, so any change to a card makes DiffUtil treat
            // it as a removal plus an insertion rather than an update of the same item.
            override fun areItemsTheSame(
                oldCard: ProgressionCard,
                card: ProgressionCard
            ) = oldCard == card

            override fun areContentsTheSame(
                oldCard: ProgressionCard,
                card: ProgressionCard
            ) = oldCard == card

        }
    }

    class ProgressionCardViewHolder(
        private val binding: ViewProfileRewardsProgressionCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(progressionCard: ProgressionCard) {
            // The state is set first, then the nested list is set up again on every bind because
            // view holders are reused for different cards.
            binding.state = progressionCard
            OrderProgressCheckMarkAdapterManager.setupData(
                binding.recyclerViewCheckMarks,
                progressionCard.checkMarks
            )
        }
    }
}
