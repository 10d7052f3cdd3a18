/*
 * Diff callback for the eligible card list; both checks use EligibleCard equality, so an item
 * counts as the same only when equals returns true.
 */
@file:JvmName("LinkEligibleCardsAdapterKt")

package ca.lorsazo.customer.partnersandoffers.concrete.ui.addlinkcard

import androidx.recyclerview.widget.DiffUtil

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard

val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EligibleCard>() {
    override fun areContentsTheSame(
        oldItem: EligibleCard,
        newItem: EligibleCard
    ): Boolean {
        return (oldItem == newItem)
    }

    override fun areItemsTheSame(
        oldItem: EligibleCard,
        newItem: EligibleCard
    ): Boolean {
        return (oldItem == newItem)
    }
}
