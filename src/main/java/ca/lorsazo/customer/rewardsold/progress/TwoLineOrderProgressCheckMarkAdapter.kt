/*
 * Shows order-progress check marks as two stacked rows, each a nested horizontal RecyclerView. The
 * marks are split between the rows by ordinal at construction. On bind, a row's slice is copied
 * with margins and passed to that row's inner OrderProgressCheckMarkAdapter; the outer margins are
 * chosen by the parity of the total count.
 */
package ca.lorsazo.customer.rewardsold.progress

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.uikit.extensions.dp

private const val MAX_LINES = 2
private const val TOP = 0

class TwoLineOrderProgressCheckMarkAdapter(
    private val checkMarks: List<OrderProgressCheckMark>
) : RecyclerView.Adapter<TwoLineOrderProgressCheckMarkAdapter.TwoLineViewHolder>() {

    // Odd ordinals go on the top line, the rest on the bottom line
    private val topAndBottom: Pair<List<OrderProgressCheckMark>, List<OrderProgressCheckMark>> =
        checkMarks.partition { isOdd(it.ordinal.toInt()) }

    override fun onBindViewHolder(holder: TwoLineViewHolder, position: Int) {
        holder.bind(getCheckMarksWithMargins(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TwoLineViewHolder(RecyclerView(parent.context, null))

    /**
     * There are always two rows, even when one or both slices are empty.
     */
    override fun getItemCount(): Int = MAX_LINES

    private fun getCheckMarksWithMargins(position: Int): List<OrderProgressCheckMark> {
        val checkMarks = if (position == TOP) {
            this.topAndBottom.first
        } else {
            this.topAndBottom.second
        }
        val outerMargins = getOuterMargins(position)
        // The when checks index 0 first, so a row with a single mark gets the outer start margin
        // but regularMargin at its end.
        return checkMarks.mapIndexed { index, checkMark ->
            when (index) {
                0 -> checkMark.copy(marginStart = outerMargins.left, marginEnd = regularMargin)
                checkMarks.lastIndex -> checkMark.copy(marginStart = regularMargin, marginEnd = outerMargins.right)
                else -> checkMark.copy(marginStart = regularMargin, marginEnd = regularMargin)
            }
        }
    }

    private fun getOuterMargins(position: Int) = if (position == TOP) {
        type().top
    } else {
        type().bottom
    }

    /**
     * Odd keeps both top edges at smallMargin and insets the bottom row by largeMargin on each
     * side. Even pushes the top row toward the start and the bottom row toward the end.
     */
    enum class Type(
        val top: OuterMargin,
        val bottom: OuterMargin
    ) {
        Odd(
            top = OuterMargin(left = smallMargin, right = smallMargin),
            bottom = OuterMargin(left = largeMargin, right = largeMargin)
        ),
        Even(
            top = OuterMargin(left = smallMargin, right = largeMargin),
            bottom = OuterMargin(left = largeMargin, right = smallMargin)
        )
    }

    /**
     * Uses the parity of the full list, not of either row. For example, 5 marks give Odd, so the
     * bottom row is inset on both sides.
     */
    private fun type(): Type = if (isEven(checkMarks.size)) {
        Type.Even
    } else {
        Type.Odd
    }

    data class OuterMargin(
        val left: Int,
        val right: Int
    )

    class TwoLineViewHolder(recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView) {
        private val adapter = OrderProgressCheckMarkAdapter()

        init {
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@TwoLineViewHolder.adapter
            }
        }

        fun bind(items: List<OrderProgressCheckMark>) {
            adapter.submitList(items)
        }
    }

    companion object {
        private val smallMargin = 0.dp
        private val regularMargin = 10.dp
        private val largeMargin = 32.dp

        /**
         * Two lists count as the same item only when they are equal, so any change to a list is
         * treated as a new item.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<List<OrderProgressCheckMark>>() {
            override fun areItemsTheSame(old: List<OrderProgressCheckMark>, new: List<OrderProgressCheckMark>): Boolean = old == new

            override fun areContentsTheSame(old: List<OrderProgressCheckMark>, new: List<OrderProgressCheckMark>): Boolean = old == new
        }
    }
}
