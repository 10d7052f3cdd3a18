/*
 * Shows a checkout order's detail as a list of restaurant-name rows and compact order-item rows.
 * ListAdapter diffs each submitted list with DIFF_CALLBACK. getItemViewType takes each item's own
 * viewType(), onCreateViewHolder turns that number into a ViewType to inflate the matching holder,
 * and onBindViewHolder casts the item to the stub that holder expects. The constructor's lifecycle
 * reaches only the order-item rows, through the binding component used when they are inflated.
 */
package ca.lorsazo.customer.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewHolderCheckoutOrderItemCompactBinding

internal class CheckoutOrderDetailAdapter( val lifecycle: Lifecycle) :
    ListAdapter<CheckoutOrderDetailListItem, CheckoutOrderDetailAdapter.CheckoutOrderDetailViewHolder>(
        DIFF_CALLBACK
    ) {

    /**
     * Common supertype so one adapter type parameter covers both row holders; binding happens in
     * the subclasses.
     */
    internal abstract class CheckoutOrderDetailViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    private class RestaurantViewHolder(itemView: View) : CheckoutOrderDetailViewHolder(itemView) {
        /**
         * The inflated layout's root must be a TextView, since itemView is cast to one.
         */
        fun bind(stub: RestaurantViewStub){
            (itemView as TextView).text = stub.restaurantName
        }

        companion object {
            fun create(parent: ViewGroup): CheckoutOrderDetailViewHolder {
                // Passing parent with attach set to false gives the view its layout params while
                // leaving attachment to RecyclerView.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_checkout_detail_restaurant, parent, false)
                return RestaurantViewHolder(view)
            }
        }
    }

    private class OrderItemCompactViewHolder(private val binding: ViewHolderCheckoutOrderItemCompactBinding) :
        CheckoutOrderDetailViewHolder(binding.root) {

        fun bind(stub: OrderItemCompactViewStub) {
            binding.stub = stub
            // Applies the new stub now rather than on the next frame, so a recycled row does not
            // show the previous item's values.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup, lifecycle: Lifecycle): OrderItemCompactViewHolder {
                // The lifecycle is handed to this binding through the component passed to inflate.
                val binding =
                    DataBindingUtil.inflate<ViewHolderCheckoutOrderItemCompactBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.view_holder_checkout_order_item_compact,
                        parent,
                        false,
                        DataBindingComponentImpl(
                            lifecycle
                        )
                    )
                return OrderItemCompactViewHolder(
                    binding
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CheckoutOrderDetailViewHolder {
        // viewType must be a valid ViewType ordinal, since any other number makes the values()
        // lookup throw; the when covers every entry, so it needs no else.
        return when (ViewType.values()[viewType]) {
            ViewType.RESTAURANT -> RestaurantViewHolder.create(parent)
            ViewType.ORDER_ITEM -> OrderItemCompactViewHolder.create(parent, lifecycle)
        }
    }

    override fun onBindViewHolder(holder: CheckoutOrderDetailViewHolder, position: Int) {
        val item = getItem(position)
        // The cast assumes the item at this position has the class its viewType promised; a
        // mismatch throws ClassCastException.
        if(holder is RestaurantViewHolder){
            holder.bind(item as RestaurantViewStub)
        } else if(holder is OrderItemCompactViewHolder){
            holder.bind(item as OrderItemCompactViewStub)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType()
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<CheckoutOrderDetailListItem> =
            object : DiffUtil.ItemCallback<CheckoutOrderDetailListItem>() {
                override fun areItemsTheSame(
                    old: CheckoutOrderDetailListItem,
                    new: CheckoutOrderDetailListItem
                ): Boolean {
                    // Items carry no identity of their own, so full equality decides
                    return areContentsTheSame(old, new)
                }

                // The suppression covers lint's warning about using == on an abstract item type;
                // the result depends on how each concrete item defines equals.
                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    old: CheckoutOrderDetailListItem,
                    new: CheckoutOrderDetailListItem
                ): Boolean {
                    return old == new
                }
            }
    }
}
