/*
 * Splits check marks into two horizontal rows that are shown as the two items of an outer list.
 * Marks with odd ordinals form the top row at position 0 and the rest form the bottom row. Whether
 * the total count is even or odd picks the outer margins of both rows. Each mark is copied with
 * its start and end margins and then submitted to its row's own OrderProgressCheckMarkAdapter.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.getDp
import ca.lorsazo.customer.features.profile.ui.progress.OrderProgressCheckMark

class TwoLineOrderProgressCheckMarkAdapter(
    private val checkMarks: List<OrderProgressCheckMark>
) :
    RecyclerView.Adapter<TwoLineOrderProgressCheckMarkAdapter.TwoLineViewHolder>() {

    companion object {

        private const val MAX_LINES = 2

        /**
         * Only position 0 is the top row; every other position is treated as the bottom row.
         */
        private const val TOP = 0

        val DIFF_CALLBACK: DiffUtil.ItemCallback<List<OrderProgressCheckMark>> =
            object : DiffUtil.ItemCallback<
                List<OrderProgressCheckMark>>() {

                override fun areItemsTheSame(
                    oldItemList: List<OrderProgressCheckMark>,
                    itemList: List<OrderProgressCheckMark>
                ) = oldItemList == itemList

                override fun areContentsTheSame(
                    oldItemList: List<OrderProgressCheckMark>,
                    itemList: List<OrderProgressCheckMark>
                ) = oldItemList == itemList
            }

        /**
         * Computed once through getDp and shared by all instances and by the Type entries.
         */
        private val smallMargin = getDp(0)
        private val regularMargin = getDp(10)
        private val largeMargin = getDp(32)
    }

    /**
     * Outer margins for the first and last mark of each row. For example, ordinals 1 to 7 give a
     * top row of 4 and a bottom row of 3, an odd total. The top row then has small margins at both
     * edges, and the bottom row is inset by the large margin on both sides.
     */
    enum class Type(
        val top: OuterMargin,
        val bottom: OuterMargin
    ) {
        Odd(
            OuterMargin(left = smallMargin, smallMargin),
            bottom = OuterMargin(left = largeMargin, largeMargin)
        ),
        Even(
            OuterMargin(left = smallMargin, largeMargin),
            bottom = OuterMargin(left = largeMargin, smallMargin)
        )
    }

    data class OuterMargin(
        val left: Int,
        val right: Int
    )

    /**
     * The first list holds the marks whose ordinal is odd and the second the rest; each keeps the
     * order of the input list.
     */
    private val topAndBottom: Pair<List<OrderProgressCheckMark>,
        List<OrderProgressCheckMark>> =
        checkMarks.partition { isOdd(it.ordinal.toInt()) }

    private fun getCheckMarksWithMargins(position: Int): List<OrderProgressCheckMark> {
        val currentLine = when (position) {
            TOP -> topAndBottom.component1()
            else -> topAndBottom.component2()
        }

        val outerMargins = getOuterMargins(position)

        // A row with one mark takes the index 0 branch, so its end margin is regularMargin and not
        // the outer right margin. An empty row maps to an empty list.
        return currentLine.mapIndexed { index, checkMark ->
            when {
                index == 0 -> checkMark.copy(
                    marginStart = outerMargins.left,
                    marginEnd = regularMargin
                )
                index == currentLine.lastIndex -> checkMark.copy(
                    marginStart = regularMargin,
                    marginEnd = outerMargins.right
                )
                else -> {
                    checkMark.copy(
                        marginStart = regularMargin,
                        marginEnd = regularMargin
                    )
                }
            }
        }
    }

    private fun getOuterMargins(position: Int) =
        when (position) {
            TOP -> type().top
            else -> type().bottom
        }

    private fun type(): Type = when {
        // The parity of the whole list, not of either row, selects the margins.
        isEven(checkMarks.size) -> Type.Even
        else -> Type.Odd
    }

    override fun onBindViewHolder(
        holder: TwoLineViewHolder,
        position: Int
    ) {
        holder.bind(getCheckMarksWithMargins(position))
    }

    /**
     * Each row is a plain RecyclerView created in code with no attributes.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = TwoLineViewHolder(RecyclerView(parent.context, null))

    /**
     * There are always two rows, even when one of them holds no marks.
     */
    override fun getItemCount() = MAX_LINES

    class TwoLineViewHolder(recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView) {

        /**
         * Each row holder owns its adapter, so diffing applies across rebinds of the same holder.
         */
        private val adapter = OrderProgressCheckMarkAdapter()

        init {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    /* reverseLayout */
                    false
                )
                adapter = this@TwoLineViewHolder.adapter
            }
        }

        fun bind(items: List<OrderProgressCheckMark>) = adapter.submitList(items)
    }
}
