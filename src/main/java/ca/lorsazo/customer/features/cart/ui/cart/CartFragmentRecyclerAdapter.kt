/*
 * Shows cart rows of five kinds in a RecyclerView. getItemViewType reports each element's own
 * viewType, onCreateViewHolder turns that number back into a CartViewHolderViewType to inflate the
 * matching binding and holder, and onBindViewHolder casts the element to the model class that
 * holder expects. So an element's viewType and its model class must agree, or the cast throws at
 * bind time. Holders that implement Listeners have clearListeners called on them when their view
 * is recycled.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.cart.ui.cart.holder.CartFreeDeliveryViewHolder
import ca.lorsazo.customer.features.cart.ui.cart.holder.CartFreeItemMessageViewHolder
import ca.lorsazo.customer.features.cart.ui.cart.holder.CartFreeItemViewHolder
import ca.lorsazo.customer.features.cart.ui.cart.holder.CartOfferValidViewHolder
import ca.lorsazo.customer.features.cart.ui.cart.holder.CartViewHolder
import ca.lorsazo.customer.features.cart.ui.cart.model.CartFreeDeliveryModel
import ca.lorsazo.customer.features.cart.ui.cart.model.CartFreeItemMessageModel
import ca.lorsazo.customer.features.cart.ui.cart.model.CartFreeItemModel
import ca.lorsazo.customer.features.cart.ui.cart.model.CartModel
import ca.lorsazo.customer.features.cart.ui.cart.model.CartOfferValidModel
import ca.lorsazo.customer.features.cart.ui.cart.model.CartViewHolderModels
import ca.lorsazo.customer.features.cart.ui.cart.model.CartViewHolderViewType
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import ca.lorsazo.customer.kotlin.Listeners
import ca.lorsazo.customer.kotlin.clearListeners
import ca.lorsazo.customer.uikit.adapters.gencycler.GencyclerRecyclerAdapter

import com.lorretor.lorsazo_android.databinding.ViewCartFreeDeliveryBinding
import com.lorretor.lorsazo_android.databinding.ViewCartFreeItemBinding
import com.lorretor.lorsazo_android.databinding.ViewCartFreeItemMessageBinding
import com.lorretor.lorsazo_android.databinding.ViewCartItemBinding
import com.lorretor.lorsazo_android.databinding.ViewCartOfferValidBinding

/**
 * The three formatters are handed on, not used here: currencyFormatter goes only to the free-item
 * message holder, and checkoutFormatter and formatter only to the cart item holder.
 */
class CartFragmentRecyclerAdapter(
    private val currencyFormatter: ICurrencyFormatter,
    private val checkoutFormatter: ICheckoutFormatter,
    private val formatter: Formatter,
) : GencyclerRecyclerAdapter<CartViewHolderModels, RecyclerView.ViewHolder>() {

    /**
     * The model decides its own row kind, so a new row kind needs a model whose viewType maps to a
     * new CartViewHolderViewType branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return elements[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = elements[position]

        // The when has no else, so a holder class not listed here is created but never bound. A
        // holder whose model has the wrong class fails the cast with ClassCastException.
        when (holder) {
            is CartFreeItemViewHolder -> holder.bind(element as CartFreeItemModel)
            is CartFreeItemMessageViewHolder -> holder.bind(element as CartFreeItemMessageModel)
            is CartFreeDeliveryViewHolder -> holder.bind(element as CartFreeDeliveryModel)
            is CartOfferValidViewHolder -> holder.bind(element as CartOfferValidModel)
            is CartViewHolder -> holder.bind(element as CartModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An Int that CartViewHolderViewType.from does not match comes back as UNKNOWN and ends in
        // the exception below, so every viewType a model reports must be known to from.
        return when (CartViewHolderViewType.from(viewType)) {
            CartViewHolderViewType.FREE_ITEM -> {
                val layoutInflater = LayoutInflater.from(parent.context)

                // Inflating with attachToParent false is required, because RecyclerView adds the
                // item view to the parent itself.
                val binding = ViewCartFreeItemBinding.inflate(layoutInflater, parent, false)

                CartFreeItemViewHolder(binding)
            }
            CartViewHolderViewType.FREE_ITEM_MESSAGE -> {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding = ViewCartFreeItemMessageBinding.inflate(layoutInflater, parent, false)

                CartFreeItemMessageViewHolder(binding, currencyFormatter)
            }
            CartViewHolderViewType.FREE_DELIVERY -> {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding = ViewCartFreeDeliveryBinding.inflate(layoutInflater, parent, false)

                CartFreeDeliveryViewHolder(binding)
            }
            CartViewHolderViewType.CART_OFFER_VALID -> {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding = ViewCartOfferValidBinding.inflate(layoutInflater, parent, false)

                CartOfferValidViewHolder(binding)
            }
            CartViewHolderViewType.CART_ITEM -> {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding = ViewCartItemBinding.inflate(layoutInflater, parent, false)

                CartViewHolder(binding, checkoutFormatter, formatter)
            }
            // Reached only for a view type that from cannot map, so the failure shows up when the
            // row is first created rather than being shown as an empty row.
            CartViewHolderViewType.UNKNOWN -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Runs when a holder goes back to the pool for reuse, before it is bound to another element.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        // Only holders that implement Listeners are cleared. Clearing them here stops a reused
        // holder from keeping callbacks set up for the element it showed before.
        if (holder is Listeners) {
            holder.clearListeners()
        }
    }
}
