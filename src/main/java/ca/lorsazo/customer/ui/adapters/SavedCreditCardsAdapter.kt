/*
 * Shows saved credit cards grouped under country headings, with separator rows, in a RecyclerView
 * fed through ListAdapter. Each element's viewType picks one of three holder kinds, and
 * onBindViewHolder fills a holder only when the element at that position is of the matching kind.
 * DIFF_CALLBACK decides which rows stay, move or change when a new list is submitted. Card holders
 * keep the view model given to the adapter, and a tap on a card's delete icon sends that card's
 * reference to it.
 */
package ca.lorsazo.customer.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.extras.extensions.inflateViewHolder
import ca.lorsazo.customer.view.SavedCreditCardsViewModel
import com.lorretor.lorsazo_android.R

class SavedCreditCardsAdapter(val vm: SavedCreditCardsViewModel):
    ListAdapter<CreditCardsListElem, SavedCreditCardsAdapter.SavedCreditCardsViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedCreditCardsViewHolder =
        when (CreditCardsListElem.ViewTypes.values()[viewType]) {
            CreditCardsListElem.ViewTypes.COUNTRY ->
                SavedCreditCardsViewHolder.CountryViewHolder.create(parent)
            CreditCardsListElem.ViewTypes.CREDIT_CARD ->
                SavedCreditCardsViewHolder.CreditCardViewHolder.create(parent, vm)
            CreditCardsListElem.ViewTypes.SEPARATOR ->
                SavedCreditCardsViewHolder.SeparatorViewHolder.create(parent)
        }

    override fun onBindViewHolder(holder: SavedCreditCardsViewHolder, position: Int) {
        val it = getItem(position)
        // The item type checks below give a smart cast, so bind gets the element kind it expects.
        when (holder) {
            is SavedCreditCardsViewHolder.CreditCardViewHolder -> {
                if (it is CreditCardsListElem.CreditCardRow)
                    holder.bind(it)
            }
            is SavedCreditCardsViewHolder.CountryViewHolder -> {
                if (it is CreditCardsListElem.CountryRow)
                    holder.bind(it.countryName)
            }
            is SavedCreditCardsViewHolder.SeparatorViewHolder -> Unit
        }
    }

    /**
     * This value is what onCreateViewHolder later receives as viewType and maps back to the enum.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CreditCardsListElem>(){

            // Credit card rows count as the same item only when their contents match
            override fun areItemsTheSame(oldItem: CreditCardsListElem, newItem: CreditCardsListElem): Boolean =
                if (oldItem is CreditCardsListElem.CountryRow && newItem is CreditCardsListElem.CountryRow) {
                    // Country headings are identified by name alone, so a heading with the same
                    // name is kept rather than recreated.
                    oldItem.countryName == newItem.countryName
                }
                else if (oldItem is CreditCardsListElem.CreditCardRow && newItem is CreditCardsListElem.CreditCardRow) {
                    areContentsTheSame(oldItem, newItem)
                }
                else {
                    // Separator pairs and pairs of different kinds land here, so a separator is
                    // never the same item as any other row, even another separator.
                    false
                }

            override fun areContentsTheSame(
                oldItem: CreditCardsListElem,
                newItem: CreditCardsListElem
            ): Boolean = if (oldItem is CreditCardsListElem.SeparatorRow && newItem is CreditCardsListElem.SeparatorRow) {
                true
            }
            else if (oldItem is CreditCardsListElem.CountryRow && newItem is CreditCardsListElem.CountryRow) {
                oldItem.countryName == newItem.countryName
            }
            else if (oldItem is CreditCardsListElem.CreditCardRow && newItem is CreditCardsListElem.CreditCardRow) {
                // A card row matches only when both the reference id and the country agree; for
                // example, the same card id listed under a different country counts as changed.
                oldItem.reference.id == newItem.reference.id && oldItem.countryName == newItem.countryName
            }
            else {
                false
            }

        }
    }

    /**
     * Sealed, so the when in onBindViewHolder covers all three holders without an else branch.
     */
    sealed class SavedCreditCardsViewHolder(view: View): RecyclerView.ViewHolder(view) {
        class CountryViewHolder(view: View): SavedCreditCardsViewHolder(view){
            companion object {
                fun create(parent: ViewGroup): CountryViewHolder =
                   CountryViewHolder(inflateViewHolder(parent, R.layout.view_cc_country_row))
            }

            fun bind(countryName: String) {
                // The !! makes binding throw if the inflated layout has no view with this id.
                itemView.findViewById<TextView>(R.id.vccr_country_name)!!.text = countryName
            }
        }

        class SeparatorViewHolder(view: View): SavedCreditCardsViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup): SeparatorViewHolder =
                    SeparatorViewHolder(inflateViewHolder(parent, R.layout.view_cc_separator_row))
            }
        }

        /**
         * Holds the adapter's view model so that delete taps reach the same instance.
         */
        class CreditCardViewHolder(view: View, val vm: SavedCreditCardsViewModel): SavedCreditCardsViewHolder(view) {

            companion object {
                fun create(parent: ViewGroup, vm: SavedCreditCardsViewModel): CreditCardViewHolder =
                    SavedCreditCardsViewHolder.CreditCardViewHolder(inflateViewHolder(parent, R.layout.view_cc_card_row), vm)
            }

            fun bind(creditCard: CreditCardsListElem.CreditCardRow) {
                itemView.findViewById<ImageView>(R.id.vcccr_card_type_icon)!!.setImageResource(creditCard.iconId)
                itemView.findViewById<TextView>(R.id.vcccr_card_number)!!.text = creditCard.maskedNumber
                // The click handler is set on every bind, so the reference it sends belongs to the
                // row bound most recently, even after the holder is recycled.
                itemView.findViewById<ImageView>(R.id.vcccr_delete)!!.clicks {
                    vm.deleteCreditCardClicked.accept(creditCard.reference)
                }
            }
        }
    }
}
