/*
 * Fills a checkout order summary list with two kinds of row: a restaurant name row and a compact
 * order item row. ListAdapter diffs each submitted list with DIFF_CALLBACK. getItemViewType turns
 * each item into an int, and onCreateViewHolder turns that int back into a ViewType to pick the
 * holder. onBindViewHolder then casts the item to the stub that its holder expects. Item rows use
 * data binding first, then set the price color and the discount or offer labels from whether the
 * stub has a discount and is a free item.
 */
package ca.lorsazo.customer.features.checkout.ui.order

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.core_android.extensions.strikethrough
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.checkout.model.ViewType
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.databinding.ViewHolderCheckoutOrderItemCompactBinding

/**
 * RecyclerView adapter to display order details.
 *
 * To add support for an additional object: Implement a view holder that extends
 * [CheckoutOrderDetailViewHolder]. Add an enum for the item type in [ViewType]. Add logic to
 * [onBindViewHolder] to call `bind` with the new [CheckoutOrderDetailListItem] and add logic in
 * [onCreateViewHolder] to create the new view holder.
 */
internal class CheckoutOrderDetailAdapter(val lifecycle: Lifecycle) :
    ListAdapter<CheckoutOrderDetailListItem, CheckoutOrderDetailAdapter.CheckoutOrderDetailViewHolder>(
        DIFF_CALLBACK
    ) {

  override fun getItemViewType(position: Int): Int {
    return getItem(position).viewType()
  }

  override fun onBindViewHolder(holder: CheckoutOrderDetailViewHolder, position: Int) {
    val item = getItem(position)

    // The holder was created from this item's own view type, so the cast fits that item. A holder
    // of any other subtype is not bound, since the when has no else branch.
    when (holder) {
      is RestaurantViewHolder -> holder.bind(item as RestaurantViewStub)
      is OrderItemCompactViewHolder -> holder.bind(item as OrderItemCompactViewStub)
    }
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int,
  ): CheckoutOrderDetailViewHolder {
    // The int is used as a position in ViewType.values(), so item view types must be that enum's
    // ordinals. Any other value throws ArrayIndexOutOfBoundsException.
    return when (ViewType.values()[viewType]) {
      ViewType.RESTAURANT -> RestaurantViewHolder.create(parent)
      ViewType.ORDER_ITEM -> OrderItemCompactViewHolder.create(parent, lifecycle)
    }
  }

  internal abstract class CheckoutOrderDetailViewHolder(itemView: View) :
      RecyclerView.ViewHolder(itemView)

  internal class OrderItemCompactViewHolder(
      val binding: ViewHolderCheckoutOrderItemCompactBinding,
  ) : CheckoutOrderDetailViewHolder(binding.root) {

    fun bind(stub: OrderItemCompactViewStub) {
      binding.stub = stub
      setUpDiscountsAndOfferVisibility(binding, stub)

      // With no discount the row is plain. With a discount, the row is either a free item, showing
      // the remaining price and a struck price, or a discounted item, showing the discount text.
      when (val discount = stub.discount) {
        is None -> setUpNormalItem(binding)
        is Some -> {
          val discountPrice = discount.t

          if (stub.isFreeItem) {
            setUpFreeItem(stub)
          } else {
            setUpDiscountedItem(discountPrice)
          }
        }
      }

      // Applies the new stub to the views now rather than on the next frame, so the row is
      // measured with its current data.
      binding.executePendingBindings()
    }

    private fun setUpDiscountsAndOfferVisibility(
        binding: ViewHolderCheckoutOrderItemCompactBinding,
        stub: OrderItemCompactViewStub,
    ) {
      // Example: a free item with a discount shows the offer icon and the remaining text and hides
      // the discount label. A free item without a discount shows neither pair.
      val isOffer = stub.isFreeItem && stub.discount.isDefined()
      val isDiscount = !stub.isFreeItem && stub.discount.isDefined()

      binding.textViewDiscountLabel.setVisible(isDiscount)
      binding.textViewDiscountValue.setVisible(isDiscount)
      binding.textViewOfferRemaining.setVisible(isOffer)
      binding.offerIcon.setVisible(isOffer)
    }

    private fun setUpFreeItem(stub: OrderItemCompactViewStub) {
      binding.textViewOfferRemaining.text = stub.remainingPrice
      binding.textViewPrice.text = stub.price.strikethrough()
      binding.textViewPrice.setTextColor(itemView.context.getColorFromAttr(R.attr.content_subdued))
    }

    /**
     * Resets the price color, since a recycled view may still carry the subdued color from an
     * earlier free item.
     */
    private fun setUpNormalItem(binding: ViewHolderCheckoutOrderItemCompactBinding) {
      binding.textViewPrice.setTextColor(itemView.context.getColorFromAttr(R.attr.content_default))
    }

    private fun setUpDiscountedItem(discount: String) {
      binding.textViewDiscountValue.text = discount
      binding.textViewPrice.setTextColor(itemView.context.getColorFromAttr(R.attr.content_default))
    }

    internal companion object {

      /**
       * Inflates the row with a DataBindingComponentImpl built from the adapter's lifecycle. The
       * view is not attached to the parent here, because RecyclerView attaches it itself.
       */
      fun create(parent: ViewGroup, lifecycle: Lifecycle): OrderItemCompactViewHolder {
        return OrderItemCompactViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                com.lorretor.lorsazo_android.R.layout.view_holder_checkout_order_item_compact,
                parent,
                false,
                DataBindingComponentImpl(lifecycle),
            )
        )
      }
    }
  }

  internal class RestaurantViewHolder(itemView: View) : CheckoutOrderDetailViewHolder(itemView) {

    /**
     * The root view of the restaurant layout must be a TextView, or this cast throws
     * ClassCastException.
     */
    fun bind(stub: RestaurantViewStub) {
      (itemView as TextView).text = stub.restaurantName
    }

    internal companion object {

      @LayoutRes
      private val layout =
          com.lorretor.lorsazo_android.R.layout.view_holder_checkout_detail_restaurant

      fun create(parent: ViewGroup): CheckoutOrderDetailViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(layout, parent, false)
        return RestaurantViewHolder(view)
      }
    }
  }

  internal companion object {
    val DIFF_CALLBACK =
        object : DiffUtil.ItemCallback<CheckoutOrderDetailListItem>() {
          @SuppressLint("DiffUtilEquals")
          override fun areContentsTheSame(
              old: CheckoutOrderDetailListItem,
              new: CheckoutOrderDetailListItem,
          ) = old == new

          // Item identity is full equality, so an item whose content changed counts as removed and
          // inserted rather than changed in place.
          override fun areItemsTheSame(
              old: CheckoutOrderDetailListItem,
              new: CheckoutOrderDetailListItem,
          ) = areContentsTheSame(old, new)
        }
  }
}
