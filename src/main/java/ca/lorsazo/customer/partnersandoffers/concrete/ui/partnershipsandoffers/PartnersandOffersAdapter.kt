/*
 * Shows a list of PartnershipAndOffer items in a RecyclerView. ListAdapter compares each submitted
 * list against the previous one using PartnersAndOffersDiffCallback. Every row is a
 * PartnersOffersViewHolder built on an inflated binding and shares one click listener. Binding
 * passes the item at the given position to that holder.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnershipsandoffers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.concrete.partnersandoffers.R
import ca.lorsazo.customer.concrete.partnersandoffers.databinding.ItemPartnershipsOffersBinding
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer
import ca.lorsazo.customer.partnersandoffers.concrete.helper.PartnerItemClickListener

class PartnersandOffersAdapter(
    private val itemClickListener: PartnerItemClickListener,
) : ListAdapter<PartnershipAndOffer, RecyclerView.ViewHolder>(PartnersAndOffersDiffCallback()) {

    /**
     * Every position returns the same layout id, so there is only one view type, and
     * onCreateViewHolder does not need to check viewType.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_partnerships_offers

    /**
     * The binding is inflated with attachToParent false because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = PartnersOffersViewHolder(
        ItemPartnershipsOffersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
        itemClickListener,
    )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // currentList is the most recently submitted list after diffing, so position indexes into
        // that list.
        val partnerOfferItem = currentList[position]
        (holder as PartnersOffersViewHolder).apply {
            // The cast succeeds because onCreateViewHolder only creates PartnersOffersViewHolder;
            // adding another holder type would make this line throw ClassCastException.
            bind(partnerOfferItem)
        }
    }
}
