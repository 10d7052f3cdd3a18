/*
 * Draws a challenge's per-order progress markers in a RecyclerView. Each ChallengeProgressNumber
 * is set on the generated binding, and its orderStatus decides whether the check card is visible
 * and how its circle and tick are tinted. DIFF_CALLBACK treats items with the same orderNumberText
 * as the same marker and rebinds them when any other field differs. Holders keep no state beyond
 * their binding, so every bind sets all the visual state again.
 */
package ca.lorsazo.customer.features.challenges.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.features.challenges.model.ChallengeProgressNumber
import ca.lorsazo.customer.features.rewards.model.ChallengeOrderStatus
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewChallengeInfoProgressNumbersBinding

class ChallengeProgressAdapter :
    ListAdapter<ChallengeProgressNumber, ChallengeProgressAdapter.ChallengeProgressViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ChallengeProgressNumber>() {
                // orderNumberText is the identity key. Two items with equal text count as one
                // moving item, and only their contents are compared.
                override fun areItemsTheSame(
                    oldItem: ChallengeProgressNumber,
                    newItem: ChallengeProgressNumber
                ): Boolean =
                    oldItem.orderNumberText == newItem.orderNumberText

                override fun areContentsTheSame(
                    oldItem: ChallengeProgressNumber,
                    newItem: ChallengeProgressNumber
                ): Boolean = oldItem == newItem
            }
    }

    class ChallengeProgressViewHolder(val binding: ViewChallengeInfoProgressNumbersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewItem: ChallengeProgressNumber) {
            binding.viewItem = viewItem

            // Inside this scope, context, show() and hide() belong to the check card view, not to
            // the holder.
            with(binding.challengeInfoProgressNumbersViewCheckCardView) {
                when (viewItem.orderStatus) {
                    ChallengeOrderStatus.PENDING,
                    ChallengeOrderStatus.COMPLETE -> {
                        // mutate() gives this view its own drawable state, so tinting it does not
                        // recolour other users of the same resource. If getDrawable returns null,
                        // the circle keeps its previous image.
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_interactive_brand_circle_with_inset
                        )?.mutate()?.let {
                            // PENDING gives an interactive_secondary circle and COMPLETE gives an
                            // interactive_brand circle.
                            it.setTint(
                                context.getColorFromAttr(
                                    if (viewItem.orderStatus == ChallengeOrderStatus.PENDING) {
                                        ca.lorsazo.customer.uikit.R.attr.interactive_secondary
                                    } else {
                                        ca.lorsazo.customer.uikit.R.attr.interactive_brand
                                    }
                                )
                            )
                            binding.challengeInfoProgressNumbersViewTickCircleImage.setImageDrawable(
                                it
                            )
                        }

                        // The tick is tinted to contrast with its circle: content_default on the
                        // pending circle and content_light on the brand circle of a complete
                        // order.
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_dark_tick
                        )?.mutate()?.let {
                            it.setTint(
                                context.getColorFromAttr(
                                    if (viewItem.orderStatus == ChallengeOrderStatus.PENDING) {
                                        ca.lorsazo.customer.uikit.R.attr.content_default
                                    } else {
                                        ca.lorsazo.customer.uikit.R.attr.content_light
                                    }
                                )
                            )
                            binding.challengeInfoProgressNumbersViewTickImage.setImageDrawable(it)
                        }
                        // The card is shown explicitly because a recycled holder may have been
                        // hidden by an earlier NOT_STARTED item.
                        show()
                    }
                    // Only visibility changes here. The drawables from an earlier bind stay on the
                    // hidden card until a PENDING or COMPLETE item sets them again.
                    ChallengeOrderStatus.NOT_STARTED -> hide()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChallengeProgressViewHolder {
        // The layout is inflated with no DataBindingComponent and is not attached to the parent,
        // so RecyclerView attaches it.
        return ViewChallengeInfoProgressNumbersBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            .let { binding ->
                ChallengeProgressViewHolder(binding)
            }
    }

    /**
     * Each position's item goes straight to bind, which sets both the data-bound fields and the
     * status visuals.
     */
    override fun onBindViewHolder(
        holder: ChallengeProgressViewHolder,
        position: Int
    ) {
        (getItem(position) as ChallengeProgressNumber).let { viewItem ->
            holder.bind(viewItem)
        }
    }
}
