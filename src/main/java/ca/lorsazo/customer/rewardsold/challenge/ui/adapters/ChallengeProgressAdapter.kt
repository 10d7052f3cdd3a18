/*
 * Renders a row of numbered order circles for a challenge's progress. Items are compared by their
 * number text, and each is bound into a holder that sets the circle's background and label. For
 * pending or complete orders it also tints a circle and a tick image by status and shows the tick
 * card. For orders not started it hides that card.
 */
package ca.lorsazo.customer.rewardsold.challenge.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.concrete.rewards.databinding.ViewChallengeInfoProgressNumbersBinding
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.rewardsold.challenge.model.ChallengeProgressNumber
import ca.lorsazo.customer.rewardsold.rewards.model.ChallengeOrderStatus
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

class ChallengeProgressAdapter : ListAdapter<ChallengeProgressNumber, ChallengeProgressAdapter.ChallengeProgressViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChallengeProgressNumber>() {
            // Items match by orderNumberText, so two items with the same number text hold the same
            // position even if their status changed; areContentsTheSame then triggers the rebind.
            override fun areItemsTheSame(
                old: ChallengeProgressNumber,
                new: ChallengeProgressNumber
            ): Boolean = old.orderNumberText == new.orderNumberText

            override fun areContentsTheSame(
                old: ChallengeProgressNumber,
                new: ChallengeProgressNumber
            ): Boolean = old == new
        }
    }

    override fun onBindViewHolder(holder: ChallengeProgressViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeProgressViewHolder =
        ChallengeProgressViewHolder(
            ViewChallengeInfoProgressNumbersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    class ChallengeProgressViewHolder(
        val binding: ViewChallengeInfoProgressNumbersBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewItem: ChallengeProgressNumber) = with(binding) {
            // viewItem.background is a drawable resource id, resolved against the item's own
            // context.
            orderCircle.background = AppCompatResources.getDrawable(root.context, viewItem.background)
            orderCircle.text = viewItem.orderNumberText
            when (viewItem.orderStatus) {
                ChallengeOrderStatus.COMPLETE,
                ChallengeOrderStatus.PENDING,
                -> {
                    // mutate() gives this drawable its own state before tinting, so the tint does
                    // not carry over to other drawables loaded from the same resource, such as the
                    // circles in other rows.
                    ContextCompat.getDrawable(
                        challengeInfoProgressNumbersViewCheckCardView.context,
                        R.drawable.ic_interactive_brand_circle_with_inset
                    )?.mutate()?.apply {
                        // PENDING tints the circle with interactive_secondary and COMPLETE tints
                        // it with interactive_brand.
                        this.setTint(
                            challengeInfoProgressNumbersViewCheckCardView.context.getColorFromAttr(
                                if (viewItem.orderStatus == ChallengeOrderStatus.PENDING) {
                                    ca.lorsazo.customer.uikit.R.attr.interactive_secondary
                                } else {
                                    ca.lorsazo.customer.uikit.R.attr.interactive_brand
                                }
                            )
                        )
                        // If the drawable cannot be loaded, apply is skipped and the image keeps
                        // whatever an earlier bind set.
                        challengeInfoProgressNumbersViewTickCircleImage.setImageDrawable(this)
                    }
                    ContextCompat.getDrawable(
                        challengeInfoProgressNumbersViewCheckCardView.context,
                        R.drawable.ic_dark_tick
                    )?.mutate()?.apply {
                        // The tick takes the matching contrast: content_default on a pending
                        // circle, content_light on a complete one.
                        this.setTint(
                            challengeInfoProgressNumbersViewCheckCardView.context.getColorFromAttr(
                                if (viewItem.orderStatus == ChallengeOrderStatus.PENDING) {
                                    ca.lorsazo.customer.uikit.R.attr.content_default
                                } else {
                                    ca.lorsazo.customer.uikit.R.attr.content_light
                                }
                            )
                        )
                        challengeInfoProgressNumbersViewTickImage.setImageDrawable(this)
                    }
                    // show() is needed because a recycled holder may have been hidden by an
                    // earlier NOT_STARTED bind.
                    challengeInfoProgressNumbersViewCheckCardView.show()
                }
                ChallengeOrderStatus.NOT_STARTED -> {
                    // The tick images are not cleared; hiding the card is what removes them from
                    // view.
                    challengeInfoProgressNumbersViewCheckCardView.hide()
                }
            }
        }
    }
}
