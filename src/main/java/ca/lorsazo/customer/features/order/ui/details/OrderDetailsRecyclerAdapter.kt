/*
 * Builds the rows of the order details list, with one row kind per element's viewType.
 * getItemViewType reports each element's viewType. onCreateViewHolder turns that int back into an
 * OrderDetailsViewType and builds the matching holder from its inflated binding, plus whatever
 * that row needs: formatters, analytics, the shared rewards view model or click listeners.
 * onBindViewHolder then casts the element to the model class that fits the holder and binds it. An
 * element's viewType and its concrete model class must therefore agree, or binding fails with a
 * cast error.
 */
package ca.lorsazo.customer.features.order.ui.details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsViewModel
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import ca.lorsazo.customer.features.order.ui.details.viewholders.CartItemModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.CartItemOTDetailsViewHolder
import ca.lorsazo.customer.features.order.ui.details.viewholders.CourierAndCustomerInfoModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.CourierAndCustomerInfoViewHolder
import ca.lorsazo.customer.features.order.ui.details.viewholders.DeliveryImageModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.DeliveryImageViewHolder
import ca.lorsazo.customer.features.order.ui.details.viewholders.OrderDetailsRestaurantModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.OrderDetailsRestaurantViewHolder
import ca.lorsazo.customer.features.order.ui.details.viewholders.OrderDetailsViewType
import ca.lorsazo.customer.features.order.ui.details.viewholders.OrderTrackerDetailsModels
import ca.lorsazo.customer.features.order.ui.details.viewholders.PaymentDetailViewHolder
import ca.lorsazo.customer.features.order.ui.details.viewholders.PaymentModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.ReorderClickListener
import ca.lorsazo.customer.features.order.ui.details.viewholders.ReorderResetListener
import ca.lorsazo.customer.features.order.ui.details.viewholders.RewardModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.RewardsDetailsViewHolder
import ca.lorsazo.customer.features.order.ui.details.viewholders.SubtotalOTDetailsModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.SubtotalOTDetailsViewHolder
import ca.lorsazo.customer.features.order.ui.details.viewholders.TaxesAndFeesItemClickListener
import ca.lorsazo.customer.features.order.ui.details.viewholders.TotalOTDetailsModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.TotalOTDetailsViewHolder
import ca.lorsazo.customer.features.order.ui.details.viewholders.VendorRegistrationModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.VendorRegistrationOTDetailsViewHolder
import ca.lorsazo.customer.kotlin.addListener
import ca.lorsazo.customer.orderreview.concrete.databinding.DeliveryImageItemViewBinding
import ca.lorsazo.customer.uikit.adapters.gencycler.GencyclerRecyclerAdapter

import com.lorretor.lorsazo_android.databinding.ViewCartItemDetailsBinding
import com.lorretor.lorsazo_android.databinding.ViewOrderDetailsBinding
import com.lorretor.lorsazo_android.databinding.ViewOrderDetailsRestaurantRowBinding
import com.lorretor.lorsazo_android.databinding.ViewOrderDetailsRewardsRowBinding
import com.lorretor.lorsazo_android.databinding.ViewOtCourierCustomerInforBinding
import com.lorretor.lorsazo_android.databinding.ViewOtTotalBinding
import com.lorretor.lorsazo_android.databinding.ViewOtVendorRegistrationBinding
import com.lorretor.lorsazo_android.databinding.ViewPaymentDetailBinding

/**
 * The formatters, analytics and rewards view model are handed to the holders that need them as
 * each one is created. The two click listeners are attached to every new holder of the row kind
 * that uses them, not once per adapter.
 */
class OrderDetailsRecyclerAdapter(
    val dateFormatter: IDateFormatter,
    val currencyFormatter:ICurrencyFormatter,
    val checkoutFormatter: ICheckoutFormatter,
    val formatter: Formatter,
    val analytics: Analytics,
    private val rewardsViewModel: ReceiptRewardsDetailsViewModel,
    private val taxesAndFeesItemClickListener: TaxesAndFeesItemClickListener,
    private val reorderClickListener: ReorderClickListener
) : GencyclerRecyclerAdapter<OrderTrackerDetailsModels, RecyclerView.ViewHolder>() {

    /**
     * Public and nullable, so it can be set from outside; it holds null until something assigns
     * it, and any user must handle that case.
     */
    var resetReorderListener: ReorderResetListener? = null
    /**
     * The view type comes straight from the model, so it alone decides which holder class
     * onCreateViewHolder builds. RecyclerView only recycles a holder into positions that report
     * the same value.
     */
    override fun getItemViewType(position: Int): Int {
        return elements[position].viewType
    }

    /**
     * Dispatch goes by the holder's runtime class, not by the view type. A holder already built
     * for one type therefore always gets the model class that type implies. If an element's class
     * does not match, the unchecked cast throws ClassCastException. A holder that matches no
     * branch is left unbound without any error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = elements[position]
        if (holder is CartItemOTDetailsViewHolder) {
            holder.bind(item as CartItemModel)
        } else if (holder is VendorRegistrationOTDetailsViewHolder) {
            holder.bind(item as VendorRegistrationModel)
        } else if (holder is CourierAndCustomerInfoViewHolder) {
            holder.bind(item as CourierAndCustomerInfoModel)
        } else if (holder is OrderDetailsRestaurantViewHolder) {
            holder.bind(item as OrderDetailsRestaurantModel)
        } else if (holder is SubtotalOTDetailsViewHolder) {
            holder.bind(item as SubtotalOTDetailsModel)
        } else if (holder is TotalOTDetailsViewHolder) {
            holder.bind(item as TotalOTDetailsModel)
        } else if (holder is RewardsDetailsViewHolder){
            holder.bind(item as RewardModel)
        } else if(holder is PaymentDetailViewHolder){
            holder.bind(item as PaymentModel)
        } else if(holder is DeliveryImageViewHolder){
            holder.bind(item as DeliveryImageModel)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The when is exhaustive over OrderDetailsViewType, so every enum value needs a branch.
        // Each branch except UNKNOWN must return a holder.
        return when (val type = OrderDetailsViewType.fromInt(viewType)) {
            OrderDetailsViewType.CART_ITEM -> {
                // Every branch inflates with attachToRoot false because RecyclerView attaches item
                // views itself. Passing parent still lets the layout params from the row XML
                // apply.
                CartItemOTDetailsViewHolder(
                    binding = ViewCartItemDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    checkoutFormatter = checkoutFormatter,
                    formatter = formatter
                )
            }
            OrderDetailsViewType.VENDOR_REGISTRATION -> {
                VendorRegistrationOTDetailsViewHolder(
                    ViewOtVendorRegistrationBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            OrderDetailsViewType.COURIER_AND_CUSTOMER_INFO -> {
                CourierAndCustomerInfoViewHolder(
                    ViewOtCourierCustomerInforBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    dateFormatter = dateFormatter
                )
            }
            // This is the only branch that sets resetReorderListener. If more than one restaurant
            // holder is created, the last assignment wins.
            OrderDetailsViewType.ORDER_DETAILS_RESTAURANT -> {
                OrderDetailsRestaurantViewHolder(
                    binding = ViewOrderDetailsRestaurantRowBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), analytics = analytics
                ).apply {
                    // Inside apply, this is the new restaurant row holder, not the adapter.
                    resetReorderListener = this
                    // The same reorderClickListener from the constructor is registered on each
                    // restaurant holder as it is created.
                    addListener(reorderClickListener)
                }
            }
            OrderDetailsViewType.SUBTOTAL -> {
                SubtotalOTDetailsViewHolder(
                    ViewOrderDetailsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ).apply {
                    // Subtotal rows are the only holders given the taxes-and-fees listener.
                    addListener(taxesAndFeesItemClickListener)
                }
            }
            OrderDetailsViewType.TOTAL -> {
                TotalOTDetailsViewHolder(
                    ViewOtTotalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // Both formatters are passed by position, date first and currency second, so they must
            // follow the holder's constructor order.
            OrderDetailsViewType.PAYMENT -> {
                PaymentDetailViewHolder(
                    ViewPaymentDetailBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), dateFormatter, currencyFormatter
                )
            }
            // Every reward row shares the single rewardsViewModel instance given to the adapter.
            OrderDetailsViewType.REWARD -> {
                RewardsDetailsViewHolder(
                    binding = ViewOrderDetailsRewardsRowBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false),
                    viewModel = rewardsViewModel
                )
            }
            // This row needs nothing but its binding.
            OrderDetailsViewType.DELIVERY_IMAGE -> {
                DeliveryImageViewHolder(binding = DeliveryImageItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            // UNKNOWN has no layout, so building a holder for it throws. Elements must never
            // report a view type that fromInt maps to UNKNOWN.
            OrderDetailsViewType.UNKNOWN -> {
                throw IllegalArgumentException("Unknown view type")
            }
        }
    }
}
