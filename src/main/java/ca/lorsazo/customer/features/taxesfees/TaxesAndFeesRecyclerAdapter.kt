/*
 * Binds TaxesAndFees elements held by GencyclerRecyclerAdapter to rows. Each view holder wraps an
 * inflated item binding, and binding a position hands that element to the holder's bind method.
 */
package ca.lorsazo.customer.features.taxesfees

import android.view.LayoutInflater
import android.view.ViewGroup
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFees
import ca.lorsazo.customer.uikit.adapters.gencycler.GencyclerRecyclerAdapter
import com.lorretor.lorsazo_android.databinding.ItemTaxesAndFeesBinding

class TaxesAndFeesRecyclerAdapter : GencyclerRecyclerAdapter<TaxesAndFees, TaxesAndFeesItemViewHolder>() {

    override fun onBindViewHolder(holder: TaxesAndFeesItemViewHolder, position: Int) {
        holder.bind(elements[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TaxesAndFeesItemViewHolder {
        // Passing false for attachToParent leaves adding the row to the RecyclerView itself.
        return TaxesAndFeesItemViewHolder(
            ItemTaxesAndFeesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
