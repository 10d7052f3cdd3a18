/*
 * RecyclerView adapter that lists EligibleCard rows through ListAdapter diffing with
 * DIFF_CALLBACK, binds each with EligibleCardViewHolder and forwards link taps to the given
 * listener. Two helpers change row state without submitting a new list: they set flags directly on
 * the items in currentList, then notify RecyclerView so the affected rows rebind.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.addlinkcard

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.concrete.partnersandoffers.R
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard

class LinkEligibleCardsAdapter(
    private val linkEligibleCardClickListener: LinkEligibleCardClickListener
) : ListAdapter<EligibleCard, RecyclerView.ViewHolder>(DIFF_CALLBACK)  {

    /**
     * Every row uses the same layout id as its view type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_masked_card
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        return EligibleCardViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val eligibleCardViewHolder = holder as EligibleCardViewHolder
        val currentCard = getItem(position)
        eligibleCardViewHolder.bind(currentCard, linkEligibleCardClickListener)
    }

    /**
     * Clears selection on every row and gives all the same disabled state; with three cards, rows
     * 0 to 2 rebind.
     */
    fun disableAllLinkOptions(disableAll: Boolean) {
        val newBtnStateChangeList = currentList
        for (item in newBtnStateChangeList) {
            item.isDisabled = disableAll
            item.isSelected = false
        }
        notifyItemRangeChanged(0, newBtnStateChangeList.size)
    }

    fun showSelectedItemLoader(eligibleCard: EligibleCard) {
        val newLinkLoaderStateChangeList = currentList
        // Rows are matched by masked number; the first match wins, and a card with no match (index
        // -1) changes nothing.
        val updatePosition = newLinkLoaderStateChangeList.indexOfFirst {
            it.maskedCardNumber == eligibleCard.maskedCardNumber
        }
        if (updatePosition != -1) {
            newLinkLoaderStateChangeList[updatePosition].isSelected = true
            newLinkLoaderStateChangeList[updatePosition].isDisabled = false
            notifyItemChanged(updatePosition)
        }
    }
}
