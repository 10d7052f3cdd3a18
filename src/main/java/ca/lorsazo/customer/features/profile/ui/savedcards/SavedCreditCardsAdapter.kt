/*
 * Shows saved cards in a RecyclerView as country headings, card rows and separators, built from
 * CreditCardsListElem lists submitted to this ListAdapter. Each row's viewType is its ViewTypes
 * ordinal, which onCreateViewHolder turns back into an enum entry to choose a holder, and
 * onBindViewHolder fills that holder only when the holder and row kinds agree. DIFF_CALLBACK lets
 * ListAdapter work out which rows were added, removed or changed between submitted lists. The
 * adapter's view model is passed to each card holder, whose delete button reports that row's card
 * back to it.
 */
package ca.lorsazo.customer.features.profile.ui.savedcards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.inflateViewHolder
import ca.lorsazo.customer.features.profile.ui.savedcards.CreditCardsListElem.ViewTypes
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewCcCardRowBinding
import com.lorretor.lorsazo_android.databinding.ViewCcCountryRowBinding

class SavedCreditCardsAdapter(val vm: SavedCreditCardsViewModel) :
    ListAdapter<CreditCardsListElem, SavedCreditCardsAdapter.SavedCreditCardsViewHolder>(DIFF_CALLBACK) {

    /**
     * Returns the ordinal stored on the row, for example 1 for a CreditCardRow, which
     * onCreateViewHolder later uses as an index.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType


    /**
     * Binds only matching holder and row pairs, so separators and any mismatched pair fall through
     * the when and keep their inflated layout.
     */
    override fun onBindViewHolder(holder: SavedCreditCardsViewHolder, position: Int) {
        getItem(position).also { currentItem ->
            when {
                holder is SavedCreditCardsViewHolder.CreditCardViewHolder
                        && currentItem is CreditCardsListElem.CreditCardRow -> holder.bind(currentItem)
                holder is SavedCreditCardsViewHolder.CountryViewHolder
                        && currentItem is CreditCardsListElem.CountryRow -> holder.bind(currentItem.countryName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedCreditCardsViewHolder =
        when(ViewTypes.values()[viewType]) {
            ViewTypes.COUNTRY -> {
                SavedCreditCardsViewHolder.CountryViewHolder.create(parent)
            }

            ViewTypes.CREDIT_CARD -> {
                SavedCreditCardsViewHolder.CreditCardViewHolder.create(parent, vm)
            }

            ViewTypes.SEPARATOR -> {
                SavedCreditCardsViewHolder.SeparatorViewHolder.create(parent)
            }

        }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CreditCardsListElem>() {

            // Separators, and rows of different kinds, reach else and are never matched, so
            // DiffUtil treats them as removed and inserted rather than kept.
            override fun areItemsTheSame(
                old: CreditCardsListElem,
                new: CreditCardsListElem
            ): Boolean =
                when {
                    old is CreditCardsListElem.CountryRow && new is CreditCardsListElem.CountryRow ->
                        old.countryName == new.countryName

                    // A card row is matched on the same checks as its contents, so a card whose
                    // country name changes counts as a different item, not as a changed one.
                    old is CreditCardsListElem.CreditCardRow && new is CreditCardsListElem.CreditCardRow ->
                        areContentsTheSame(old, new)

                    else -> false

                }

            override fun areContentsTheSame(
                old: CreditCardsListElem,
                new: CreditCardsListElem
            ): Boolean =
                when {
                    // Separators carry no data, so any two of them have equal content.
                    old is CreditCardsListElem.SeparatorRow && new is CreditCardsListElem.SeparatorRow -> true

                    old is CreditCardsListElem.CountryRow && new is CreditCardsListElem.CountryRow ->
                        old.countryName == new.countryName

                    // Only the card id and the country name are compared, so a new iconId or
                    // maskedNumber on its own does not count as a change.
                    old is CreditCardsListElem.CreditCardRow && new is CreditCardsListElem.CreditCardRow ->
                        old.reference.id == new.reference.id && old.countryName == new.countryName

                    else -> false

                }
        }
    }

    sealed class SavedCreditCardsViewHolder(view: View): RecyclerView.ViewHolder(view) {
        class CountryViewHolder(val binding: ViewCcCountryRowBinding): SavedCreditCardsViewHolder(binding.root) {
            fun bind(countryName: String) {
                binding.vccrCountryName.text = countryName
            }
            companion object {
                /**
                 * Inflates with attachToRoot set to false because RecyclerView adds the view to
                 * its parent itself.
                 */
                fun create(parent: ViewGroup): CountryViewHolder =
                    CountryViewHolder(
                        ViewCcCountryRowBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
            }
        }

        class CreditCardViewHolder(
            val binding: ViewCcCardRowBinding, val vm: SavedCreditCardsViewModel
        ): SavedCreditCardsViewHolder(binding.root) {
            /**
             * Shows only the icon and the masked number; the row's countryName is used by the diff
             * but is not displayed.
             */
            fun bind(creditCard: CreditCardsListElem.CreditCardRow) {
                binding.vcccrCardTypeIcon.setImageResource(creditCard.iconId)
                binding.vcccrCardNumber.text = creditCard.maskedNumber
                // Tapping delete sends the row's CreditCard object, not its list position, to the
                // view model's deleteCreditCardClicked.
                binding.vcccrDelete.clicks { vm.deleteCreditCardClicked.accept(creditCard.reference) }
            }
            companion object {
                fun create(parent: ViewGroup, vm: SavedCreditCardsViewModel): CreditCardViewHolder =
                    CreditCardViewHolder(
                        ViewCcCardRowBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        ),
                        vm
                    )
            }
        }

        /**
         * Has no bind method, which matches onBindViewHolder skipping SeparatorRow.
         */
        class SeparatorViewHolder(view: View): SavedCreditCardsViewHolder(view) {

            companion object {
                fun create(parent: ViewGroup): SeparatorViewHolder =
                    SeparatorViewHolder(
                        inflateViewHolder(parent, R.layout.view_cc_separator_row)
                    )
            }
        }

    }
}
