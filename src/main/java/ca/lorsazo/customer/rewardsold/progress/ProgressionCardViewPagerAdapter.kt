/*
 * Shows ProgressionCard models as pages of a RecyclerView ListAdapter. Each holder inflates the
 * card layout once. Binding then copies the card's text, icon, opacities and visibility flags into
 * that layout and hands the check marks to a nested list. New lists arrive through submitList, and
 * DiffUtil decides which pages change.
 */
package ca.lorsazo.customer.rewardsold.progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.rewards.R
import com.lorretor.lorsazo_android.databinding.ViewProfileRewardsProgressionCardBinding
import ca.lorsazo.customer.core_android.extensions.setTextParts
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.rewardsold.progress.ProgressionCardType.KEEP_TIER
import ca.lorsazo.customer.rewardsold.progress.ProgressionCardType.LOCKED

class ProgressionCardViewPagerAdapter(
	val lifecycle: Lifecycle,
) : ListAdapter<ProgressionCard, ProgressionCardViewPagerAdapter.ProgressionCardViewHolder>(DiffCallback) {

	override fun onBindViewHolder(holder: ProgressionCardViewHolder, position: Int) {
		val card = getItem(position)
		holder.bind(card)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressionCardViewHolder {
		// The parent is passed for layout parameters only, because RecyclerView attaches the view
		// itself.
		val binding = ViewProfileRewardsProgressionCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ProgressionCardViewHolder(binding)
	}

	class ProgressionCardViewHolder(private val binding: ViewProfileRewardsProgressionCardBinding):
		RecyclerView.ViewHolder(binding.root) {

		fun bind(progressionCard: ProgressionCard) {
			setupView(binding, progressionCard)
		}
	}

	companion object {

		private val LAYOUT_ID = R.layout.view_profile_rewards_progression_card

		private val DiffCallback = object : DiffUtil.ItemCallback<ProgressionCard>() {
			// ProgressionCard is a data class, so identity here is full field equality. Any
			// changed field, such as daysLeft, makes DiffUtil treat the page as removed and
			// inserted rather than updated in place.
			override fun areItemsTheSame(
				old: ProgressionCard,
				new: ProgressionCard
			) = old == new

			override fun areContentsTheSame(
				old: ProgressionCard,
				new: ProgressionCard
			) = old == new
		}

		/**
		 * This lives in the companion so that it needs only a binding and a card, with no holder
		 * state. Every field is reset on each call, so recycled holders carry nothing over.
		 */
		fun setupView(
			binding: ViewProfileRewardsProgressionCardBinding,
			progressionCard: ProgressionCard
		) {
			binding.apply {

				root.alpha = progressionCard.type.cardAlpha
				textViewTitle.setText(progressionCard.title)
				textViewSubtitle.setText(progressionCard.subtitle)
				imageViewIcon.alpha = progressionCard.type.tierIconAlpha

				textViewEarningRateInfo.setTextParts(progressionCard.tierDescription)

				imageViewIcon.setImageResource(progressionCard.tierIcon)
				// The days-left text is always filled in, while its visibility depends only on
				// whether the card type is KEEP_TIER.
				textViewDaysLeft.text = root.context.getString(R.string.message_n_days_left)
					.format(progressionCard.daysLeft)
				textViewDaysLeft.toggleVisibility(progressionCard.type == KEEP_TIER)
				// The non-null assertion makes binding throw if the inflated layout lacks the
				// locked overlay view.
				root.findViewById<View>(R.id.imageViewLockedCard)!!.toggleVisibility(progressionCard.type == LOCKED)

				OrderProgressCheckMarkAdapterManager.setupData(recyclerViewCheckMarks, progressionCard.checkMarks)
			}
		}
	}
}
